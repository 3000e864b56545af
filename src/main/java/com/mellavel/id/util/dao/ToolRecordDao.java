package com.mellavel.id.util.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.mellavel.id.data.bean.ToolRecord;

@Dao
public interface ToolRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ToolRecord record);

    @Update
    void update(ToolRecord record);

    @Query("SELECT * FROM tool_record WHERE timestamp = :timestamp")
    ToolRecord getById(long timestamp);
}
