/*
 * Room access to pictorial_record rows keyed by timestamp. insert replaces a clashing row, and
 * findDisplayed lists newest first.
 */
package com.mellavel.id.util.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface PictorialRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PictorialRecord record);

    @Update
    void update(PictorialRecord record);

    @Query("SELECT * FROM pictorial_record WHERE timestamp = :timestamp")
    PictorialRecord findByTimestamp(long timestamp);

    /**
     * Room stores booleans as integers, so 1 matches rows whose displayStatus is true.
     */
    @Query("SELECT * FROM pictorial_record WHERE displayStatus = 1 ORDER BY timestamp DESC")
    List<PictorialRecord> findDisplayed();
}
