/*
 * Room database file indent.db, holding only the indent table. getInstance builds it once and
 * shares it: it checks the volatile field, then checks again under the class lock, so concurrent
 * first calls build a single instance.
 */
package com.mellavel.id.util.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {Indent.class}, version = 1, exportSchema = false)
public abstract class IndentDatabase extends RoomDatabase {
    private static volatile IndentDatabase instance;

    public abstract IndentDao indentDao();

    // Building from the application context keeps the shared instance from holding an activity.
    // Main-thread queries are allowed, so UI code can call the DAO directly without Room throwing.
    public static IndentDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (IndentDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                                    IndentDatabase.class, "indent.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
