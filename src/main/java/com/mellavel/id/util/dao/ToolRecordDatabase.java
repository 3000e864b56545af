/*
 * Lazily built, process-wide Room database tool_record.db holding ToolRecord rows. getInstance
 * checks the volatile field, then checks again under the class lock, so concurrent first calls
 * build one instance.
 */
package com.mellavel.id.util.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.mellavel.id.data.bean.ToolRecord;

@Database(entities = {ToolRecord.class}, version = 1, exportSchema = false)
public abstract class ToolRecordDatabase extends RoomDatabase {
    private static volatile ToolRecordDatabase instance;

    public abstract ToolRecordDao toolRecordDao();

    // Main-thread queries are allowed, so getAll and getById run on the caller's thread, the UI
    // thread included.
    public static ToolRecordDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (ToolRecordDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                                    ToolRecordDatabase.class, "tool_record.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
