/*
 * Room access to the indent table. insert replaces any row with the same timestamp, update changes
 * an existing row, and reads go by timestamp or list newest first.
 */
package com.mellavel.id.util.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface IndentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Indent indent);

    @Update
    void update(Indent indent);

    @Query("SELECT * FROM indent WHERE timestamp = :timestamp")
    Indent findByTimestamp(long timestamp);

    @Query("SELECT * FROM indent ORDER BY timestamp DESC")
    List<Indent> getAll();
}
