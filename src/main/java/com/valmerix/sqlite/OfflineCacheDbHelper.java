package com.valmerix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * An offline cache database. Each table is given as "name (data columns)" and gets an "_id" key
 * first; an upgrade drops the tables and creates them anew, since the server has all their data.
 */
class OfflineCacheDbHelper extends SQLiteOpenHelper {
    private final String[] tables;

    OfflineCacheDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
                         String... tables) {
        super(context, name, factory, version);
        this.tables = tables;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : tables) {
            // Adds the key after the first "(": "courses (course_id TEXT)" becomes "courses (_id
            // INTEGER PRIMARY KEY AUTOINCREMENT, course_id TEXT)".
            db.execSQL("CREATE TABLE " + table.replaceFirst("\\(", "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "));
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : tables) {
            // The name is everything before the first space; a table string with no space throws
            // here.
            db.execSQL("DROP TABLE IF EXISTS " + table.substring(0, table.indexOf(' ')));
        }
        onCreate(db);
    }
}
