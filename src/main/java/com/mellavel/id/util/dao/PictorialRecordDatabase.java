/*
 * Room database pictorial_record.db for saved photo records, built lazily and shared. The volatile
 * field and the second null check inside the lock stop two threads from each building one.
 */
package com.mellavel.id.util.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {PictorialRecord.class}, version = 1, exportSchema = false)
public abstract class PictorialRecordDatabase extends RoomDatabase {
    private static volatile PictorialRecordDatabase instance;

    public abstract PictorialRecordDao pictorialRecordDao();

    // Main-thread queries are allowed, so DAO calls from UI code run synchronously instead of
    // throwing.
    public static PictorialRecordDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (PictorialRecordDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                                    PictorialRecordDatabase.class, "pictorial_record.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
