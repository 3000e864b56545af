/*
 * Room database of photo sizes whose rows come from a bundled JSON asset. When specification.db is
 * first created, Room's onCreate callback runs seed, which reads the asset as UTF-8, parses it as
 * an array of objects and inserts one row per object. Each object must carry a string name and all
 * six integer columns. onCreate runs only when the file is created, so later opens reuse the rows
 * seeded then.
 */
package com.mellavel.id.util.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

// Seeded on creation from assets/specifications.json.
@Database(entities = {Specification.class}, version = 1, exportSchema = false)
public abstract class SpecificationDatabase extends RoomDatabase {
    private static final String SEED_ASSET = "specifications.json";
    // Each entry is both the JSON key read and the column written, so it must match a
    // Specification field and appear in every asset object.
    private static final String[] INT_COLUMNS = {"pixel1", "pixel2", "across", "vertical", "angle", "margin"};
    private static volatile SpecificationDatabase instance;

    public abstract SpecificationDao specificationDao();

    public static SpecificationDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (SpecificationDatabase.class) {
                if (instance == null) {
                    final Context appContext = context.getApplicationContext();
                    instance = Room.databaseBuilder(appContext, SpecificationDatabase.class, "specification.db")
                            .allowMainThreadQueries()
                            .addCallback(new RoomDatabase.Callback() {
                                // Because seeding runs inside Room's first open, its exception
                                // escapes from whichever call first opens the database.
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    seed(appContext, db);
                                }
                            })
                            .build();
                }
            }
        }
        return instance;
    }

    static void seed(Context context, SupportSQLiteDatabase db) {
        try {
            JSONArray array = new JSONArray(readAsset(context, SEED_ASSET));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                ContentValues values = new ContentValues();
                // A duplicate name in the asset replaces the earlier row, because name is the
                // primary key and the insert uses replace.
                values.put("name", item.getString("name"));
                for (String column : INT_COLUMNS) {
                    values.put(column, item.getInt(column));
                }
                // SupportSQLiteDatabase.insert takes SQLiteDatabase.CONFLICT_* codes, not OnConflictStrategy values.
                db.insert("specification", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
        } catch (IOException | JSONException e) {
            // Wrapping the error as unchecked lets it leave onCreate, which declares no checked
            // exceptions; seeding stops at the first bad object.
            throw new IllegalStateException("Cannot seed specifications from " + SEED_ASSET, e);
        }
    }

    // Reads the whole asset in 4096-byte chunks and decodes it only at the end, so a multi-byte
    // UTF-8 character split across chunks still decodes correctly.
    private static String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
