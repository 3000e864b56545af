/*
 * Read-only lookup of photo sizes: one by its name primary key, or all rows in no set order.
 */
package com.mellavel.id.util.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SpecificationDao {
    @Query("SELECT * FROM specification WHERE name = :name")
    Specification findByName(String name);

    @Query("SELECT * FROM specification")
    List<Specification> getAll();
}
