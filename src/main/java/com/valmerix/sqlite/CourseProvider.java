/*
 * Serves the courses table through the ContentProvider interface, with one collection route and
 * one single-row route that filters on course_id instead of _id. Each method matches the URI via
 * the static uriMatcher, picks the filter and works through dbHelper, which onCreate builds.
 * Writes notify the request URI, and query registers its cursor on that URI so it can be told of
 * those changes.
 */
package com.valmerix.sqlite;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;


/**
 * Single-table provider for cached courses under the "com.valmerix.gst" authority. Rows are
 * addressed by course_id, not by _id.
 */
public class CourseProvider extends ContentProvider {
    /**
     * Shared static routing table with two codes, COURSES and COURSE_ID; any other URI gives
     * NO_MATCH and makes the methods below throw.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int COURSES = 100;
    private static final int COURSE_ID = 101;
    public CourseDbHelper dbHelper;

    static {
        uriMatcher.addURI("com.valmerix.gst", "courses", COURSES);
        // The wildcard accepts any segment. query, update and delete read it with
        // ContentUris.parseId, so a segment that is not a number throws NumberFormatException
        // there.
        uriMatcher.addURI("com.valmerix.gst", "courses/*", COURSE_ID);
    }

    @Override
    public final boolean onCreate() {
        Log.e("appstart"," CourseDbHelper");
        // One helper per provider instance, shared by every data method; returning true reports a
        // successful load.
        dbHelper = new CourseDbHelper(getContext(), "offline_courses.db", null, 4);
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor;
        int match = uriMatcher.match(uri);
        switch (match) {
            case COURSES:
                cursor = database.query("courses", projection, selection, selectionArgs,
                        null, null, sortOrder);
                break;
            case COURSE_ID:
                selection = "course_id=?";
                // The caller's filter is replaced. Example: .../courses/42 gives course_id=? with
                // "42", and parseId turns 0042 into 42.
                selectionArgs = new String[] { String.valueOf(ContentUris.parseId(uri)) };
                cursor = database.query("courses", projection, selection, selectionArgs,
                        null, null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Cannot query unknown URI " + uri);
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public final String getType(Uri uri){
        int match = uriMatcher.match(uri);
        switch (match){
            case COURSES:
                return "vnd.android.cursor.dir/com.valmerix.gst/courses";
            case COURSE_ID:
                return "vnd.android.cursor.item/com.valmerix.gst/courses";
            default:
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
        }
    }

    /**
     * Checks the route before reading values or opening the database. course_id, course_string and
     * course_date are required and checked in that order, so the first missing one is the one
     * reported.
     */
    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        final int match = uriMatcher.match(uri);
        if (match != COURSES) {
            throw new IllegalArgumentException("Insertion is not supported for " + uri);
        }

        final String cid = values.getAsString("course_id");
                if (cid == null) {
                    throw new IllegalArgumentException("Course requires a course id");
                }
                final String data = values.getAsString("course_string");
                if (data == null) {
                    throw new IllegalArgumentException("Course requires data string");
                }
                final String date = values.getAsString("course_date");
                if(date == null) {
                    throw new IllegalArgumentException("Course requires a date");
                }
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            // SQLiteDatabase.insert returns -1 on SQL errors such as a constraint violation.
            // Otherwise the row id is used only for this check.
            long id = database.insert("courses", null, values);

            if (id == -1) {
                Log.e("CourseProvider", "Failed to insert row for " + uri);
                return null;
            }

            /* Notifies the registered observers that the row was inserted */
            getContext().getContentResolver().notifyChange(uri, null);
            // The returned URI carries the course_id rather than the row id. Example: inserting
            // course_id 42 at .../courses returns .../courses/42.
            return Uri.withAppendedPath(uri, cid);
    }

    /**
     * The three checked columns may be omitted for a partial update but may not be set to null. An
     * empty values set returns 0 without opening the database. A notification follows only a
     * nonzero row count.
     */
    public final int updateCourses(Uri uri, ContentValues values,
                              String selection, String[] selectionArgs) {
        final String cid = values.getAsString("course_id");
                if (cid == null && values.containsKey("course_id")) {
                    throw new IllegalArgumentException("Course requires a course id");
                }
                final String data = values.getAsString("course_string");
                if (data == null && values.containsKey("course_string")) {
                    throw new IllegalArgumentException("Course requires data string");
                }
                final String date = values.getAsString("course_date");
                if(date == null && values.containsKey("course_date")) {
                    throw new IllegalArgumentException("Course requires a date");
                }

                /* If there are no values to update, then don't try to update the database */
        if (values.size() == 0) {
            return 0;
        }

                SQLiteDatabase database = dbHelper.getWritableDatabase();
                int rowsUpdated = database.update("courses", values, selection, selectionArgs);
                if (rowsUpdated != 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                /* Returns the number of database rows affected by the update statement */
                return rowsUpdated;
        }

    @Override
    public final int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {

        final int match = uriMatcher.match(uri);
        switch (match) {
            case COURSES:
                return updateCourses(uri, values, selection, selectionArgs);

            case COURSE_ID:
                // Same parse as in query; any selection the caller supplied is discarded.
                selection = "course_id=?";
                selectionArgs = new String[] { String.valueOf(ContentUris.parseId(uri)) };
                return updateCourses(uri, values, selection, selectionArgs);

            default:
                throw new IllegalArgumentException("Update is not supported for " + uri);
        }
    }

    /**
     * A null selection on the collection route deletes every course. Single-row deletes filter by
     * the parsed course_id, and observers are notified only when rows were removed.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int rowsDeleted;
        final int match = uriMatcher.match(uri);
        switch (match) {
            case COURSES:
                rowsDeleted = database.delete("courses", selection, selectionArgs);
                break;
            case COURSE_ID:
                selection = "course_id=?";
                selectionArgs = new String[] { String.valueOf(ContentUris.parseId(uri)) };
                rowsDeleted = database.delete("courses", selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Deletion is not supported for " + uri);
        }
        if (rowsDeleted != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsDeleted;
    }
}
