/*
 * Room access to tool_record rows keyed by timestamp. It is an abstract class rather than an
 * interface so that update can wrap the generated updateRecord in a null check.
 */
package com.mellavel.id.util.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.mellavel.id.data.bean.ToolRecord;

import java.util.List;

@Dao
public abstract class ToolRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(ToolRecord record);

    /**
     * Package-private so that callers go through update. Room matches the row by primary key and
     * changes nothing when no row has it.
     */
    @Update
    abstract void updateRecord(ToolRecord record);

    /** Callers pass the record that getById found, so a missing record (null) updates nothing. */
    public void update(ToolRecord record) {
        if (record != null) {
            updateRecord(record);
        }
    }

    @Query("SELECT * FROM tool_record WHERE timestamp = :timestamp")
    public abstract ToolRecord getById(long timestamp);

    @Query("SELECT * FROM tool_record ORDER BY timestamp DESC")
    public abstract List<ToolRecord> getAll();
}
