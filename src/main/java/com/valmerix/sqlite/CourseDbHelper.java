/*
 * Keeps the course cache in one courses table whose rows get an _id key ahead of course_id,
 * course_string and course_date; callers choose the file name and version.
 */
package com.valmerix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** The cached course details. */
public class CourseDbHelper extends OfflineCacheDbHelper {
    public CourseDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version, "courses (course_id TEXT, course_string TEXT, course_date TEXT)");
    }
}
