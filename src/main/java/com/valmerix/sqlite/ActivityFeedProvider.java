/*
 * Exposes three SQLite tables, offline_feed, offline_doc_video and offline_question, through the
 * ContentProvider interface, using the static uriMatcher to turn each incoming URI into one of six
 * route codes. Every data method first matches the URI and then picks the table. For single-row
 * codes it replaces the caller's selection with an _id filter built from the last path segment.
 * All database access goes through dbHelper, which onCreate builds before the platform routes
 * calls here. Writes notify the resolver on the request URI, and query tags its cursor with that
 * same URI, so readers can learn of changes made through this provider.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Serves three tables from one database under the "com.valmerix.gstactivity_feed" authority. Each
 * table has a collection URI and a single-row URI that selects by "_id".
 */
public class ActivityFeedProvider extends ContentProvider {
    /**
     * Shared routing table, filled once by the static block when the class loads and public so
     * other code can match against the same codes. A URI that fits no route gives NO_MATCH, which
     * every switch below sends to its default branch and an exception.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Codes come in pairs per table: the round value is the whole table and the value one higher
     * is a single row. getType, query, insert, update and delete all switch on these values.
     */
    private static final int ACTIVITY_FEEDS = 100;
    private static final int ACTIVITY_FEED_ID = 101;
    private static final int DOC_VIDEOS = 300;
    private static final int DOC_VIDEO_ID = 301;
    private static final int QUESTIONS = 500;
    private static final int QUESTION_ID = 501;
    /**
     * Built in onCreate and used by every data method; it stays null until the platform has called
     * onCreate.
     */
    public ActivityFeedDbHelper dbHelper;

    static {
        uriMatcher.addURI("com.valmerix.gstactivity_feed", "activity_feed_offline", ACTIVITY_FEEDS);
        // The wildcard accepts any text segment, unlike the digits-only routes below. Every
        // handler of ACTIVITY_FEED_ID still reads the segment with ContentUris.parseId, which
        // throws NumberFormatException for a segment that is not a number.
        uriMatcher.addURI("com.valmerix.gstactivity_feed", "activity_feed_offline/*", ACTIVITY_FEED_ID);
        uriMatcher.addURI("com.valmerix.gstactivity_feed", "timeline_doc_video", DOC_VIDEOS);
        // The # pattern matches digits only, so timeline_doc_video/abc falls through to NO_MATCH
        // and reaches the default branch instead of parseId.
        uriMatcher.addURI("com.valmerix.gstactivity_feed", "timeline_doc_video/#", DOC_VIDEO_ID);
        uriMatcher.addURI("com.valmerix.gstactivity_feed", "timeline_question", QUESTIONS);
        uriMatcher.addURI("com.valmerix.gstactivity_feed", "timeline_question/#", QUESTION_ID);
    }

            @Override
            public final boolean onCreate() {
                Log.e("appstart"," ActivityFeedDbHelper");
                // Passes the database file name, a null cursor factory and schema version 3 to the
                // helper. The provider keeps this one helper for its lifetime, and returning true
                // tells the platform the provider loaded.
                dbHelper = new ActivityFeedDbHelper(getContext(), "saved_activity_feed.db", null, 3);
                return true;
            }

            @Nullable
            @Override
            public final Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                                @Nullable String[] selectionArgs, @Nullable String sortOrder) {
                // The database is opened before the URI is matched, so an unknown URI still opens
                // it before the default branch throws.
                SQLiteDatabase database = dbHelper.getReadableDatabase();
                Cursor cursor;
                int match = uriMatcher.match(uri);
                switch (match) {
                    case ACTIVITY_FEEDS:
                        // Collection reads pass the caller's projection, selection, arguments and
                        // sort order straight through, with no grouping or having clause.
                        cursor = database.query("offline_feed", projection, selection, selectionArgs, null, null, sortOrder);
                        break;
                    case ACTIVITY_FEED_ID:
                        // The caller's selection and arguments are replaced, not combined, so
                        // extra filters sent with a single-row URI are dropped. Example:
                        // .../activity_feed_offline/42 gives selection _id=? with argument "42".
                        // parseId turns 007 into 7, so that argument becomes "7".
                        selection = "_id=?";
                        selectionArgs = new String[] { String.valueOf(ContentUris.parseId(uri)) };
                        cursor = database.query("offline_feed", projection, selection, selectionArgs, null, null, sortOrder);
                        break;
                    case DOC_VIDEOS:
                        cursor = database.query("offline_doc_video", projection, selection, selectionArgs, null, null, sortOrder);
                        break;
                    case DOC_VIDEO_ID:
                        // Same _id rewrite against offline_doc_video. The # route guarantees
                        // digits, but a digit run beyond the range of a long still makes parseId
                        // throw NumberFormatException.
                        selection = "_id=?";
                        selectionArgs = new String[] { String.valueOf(ContentUris.parseId(uri)) };
                        cursor = database.query("offline_doc_video", projection, selection, selectionArgs, null, null, sortOrder);
                        break;
                    case QUESTIONS:
                        cursor = database.query("offline_question", projection, selection, selectionArgs, null, null, sortOrder);
                        break;
                    case QUESTION_ID:
                        // Same _id rewrite against offline_question. As with the doc video route,
                        // only digit segments reach this point.
                        selection = "_id=?";
                        selectionArgs = new String[] { String.valueOf(ContentUris.parseId(uri)) };
                        cursor = database.query("offline_question", projection, selection, selectionArgs, null, null, sortOrder);
                        break;
                    default:
                        // Thrown before any cursor exists, so nothing needs closing on this path.
                        throw new IllegalArgumentException("Cannot query unknown URI " + uri);
                }
                // Registers the request URI rather than a table URI, so the cursor is tied to the
                // notifyChange calls that insert, update and delete below make for that URI.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            }

            /**
             * Maps each route to a MIME type: dir for the three collection routes and item for the
             * three single-row routes, with the path name as the last part. An unmatched URI
             * throws here rather than getting a null type.
             */
            @Nullable
            @Override
            public final String getType(@NonNull Uri uri) {
                int match = uriMatcher.match(uri);
                switch (match){
                    case ACTIVITY_FEEDS:
                        return "vnd.android.cursor.dir/com.valmerix.gstactivity_feed/activity_feed_offline";
                    case ACTIVITY_FEED_ID:
                        return "vnd.android.cursor.item/com.valmerix.gstactivity_feed/activity_feed_offline";
                    case DOC_VIDEOS:
                        return "vnd.android.cursor.dir/com.valmerix.gstactivity_feed/timeline_doc_video";
                    case DOC_VIDEO_ID:
                        return "vnd.android.cursor.item/com.valmerix.gstactivity_feed/timeline_doc_video";
                    case QUESTIONS:
                        return "vnd.android.cursor.dir/com.valmerix.gstactivity_feed/timeline_question";
                    case QUESTION_ID:
                        return "vnd.android.cursor.item/com.valmerix.gstactivity_feed/timeline_question";
                    default:
                        throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
                }
            }

            /**
             * Only the three collection URIs accept inserts. Each table requires its own data
             * column to be present and non-null, SQLite assigns the row id, and the returned URI
             * is the request URI with that id appended.
             */
            @Nullable
            @Override
            public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
                final int match = uriMatcher.match(uri);
                SQLiteDatabase database = dbHelper.getWritableDatabase();
                long id;
                switch (match) {
                    case ACTIVITY_FEEDS: {
                        // getAsString turns non-string values into text, so only a missing key or
                        // a null value fails here. Every other key in values goes to SQLite
                        // unchecked.
                        final String link = values.getAsString("feed_data");
                        if (link == null) {
                            throw new IllegalArgumentException("feed requires data");
                        }
                        // SQLiteDatabase.insert catches SQL errors such as constraint violations
                        // and returns -1 instead of throwing. The check below relies on that.
                        id = database.insert("offline_feed", null, values);

                        /* If the insertion was not successful, we should log an error and return null */
                        if (id == -1) {
                            Log.e("ActivityFeedProvider", "Failed to insert row for " + uri);
                            return null;
                        }

                        /* Notifies the registered observers that the row was inserted */
                        getContext().getContentResolver().notifyChange(uri, null);
                        // Example: inserting at .../activity_feed_offline with new row id 12
                        // returns .../activity_feed_offline/12, which matches ACTIVITY_FEED_ID for
                        // later reads.
                        return ContentUris.withAppendedId(uri, id);
                    }
                    case DOC_VIDEOS: {
                        // Same contract as the feed case, with doc_video_data as the required
                        // column. The braces give each case its own scope, which is why the
                        // questions case can declare another local named data.
                        final String data = values.getAsString("doc_video_data");
                        if(data == null) {
                            throw new IllegalArgumentException("timeline requires data");
                        }
                        id = database.insert("offline_doc_video", null, values);

                        /* If the insertion was not successful, we should log an error and return null */
                        if (id == -1) {
                            Log.e("ActivityFeedProvider", "Failed to insert row for " + uri);
                            return null;
                        }

                        /* Notifies the registered observers that the row was inserted */
                        getContext().getContentResolver().notifyChange(uri, null);
                        // Example: row id 5 gives .../timeline_doc_video/5, a digits-only segment
                        // that DOC_VIDEO_ID accepts.
                        return ContentUris.withAppendedId(uri, id);
                    }
                    case QUESTIONS: {
                        final String data = values.getAsString("question_data");
                        if (data == null) {
                            throw new IllegalArgumentException("timeline requires data");
                        }

                        id = database.insert("offline_question", null, values);

                        // Same -1 check as above: a failed insert returns null and sends no
                        // notification.
                        if (id == -1) {
                            Log.e("ActivityFeedProvider", "Failed to insert row for " + uri);
                            return null;
                        }

                        /* Notifies the registered observers that the row was inserted */
                        getContext().getContentResolver().notifyChange(uri, null);
                        return ContentUris.withAppendedId(uri, id);
                    }
                    default:
                        // Single-row URIs also land here, because a row's _id comes from SQLite
                        // and not from the URI.
                        throw new IllegalArgumentException("Insertion is not supported for " + uri);
                }
            }

                    /**
                     * Shared by both feed update routes, which settle selection and selectionArgs
                     * before calling. feed_data may be left out for a partial update, but it may
                     * not be set to null. For example, values without feed_data pass, while values
                     * holding feed_data mapped to null throw. It returns the count SQLite reports
                     * and notifies the request URI only when that count is nonzero.
                     */
                    public final int updateFeed(Uri uri, ContentValues contentValues,
                                           String selection, String[] selectionArgs) {

                        final String data = contentValues.getAsString("feed_data");
                        if (data == null && contentValues.containsKey("feed_data")) {
                            throw new IllegalArgumentException("offline feed requires data");
                        }

                        /* If there are no values to update, then don't try to update the database */
                        if (contentValues.size() == 0) {
                            // Returning here also means the database is never opened and no
                            // observer is notified for an empty values set.
                            return 0;
                        }

                        SQLiteDatabase database = dbHelper.getWritableDatabase();
                        // A null selection updates every row of offline_feed, and the collection
                        // route allows that.
                        int rowsUpdated = database.update("offline_feed", contentValues, selection, selectionArgs);
                        if (rowsUpdated != 0) {
                            getContext().getContentResolver().notifyChange(uri, null);
                        }
                        /* Returns the number of database rows affected by the update statement */
                        return rowsUpdated;
                    }

                    /**
                     * Same flow as updateFeed against offline_doc_video: doc_video_data may be
                     * omitted but not set to null, and an empty values set returns 0 without
                     * touching the database.
                     */
                    public final int updateDocVideo(Uri uri, ContentValues contentValues,
                                               String selection, String[] selectionArgs) {

                        final String data = contentValues.getAsString("doc_video_data");
                        if (data == null && contentValues.containsKey("doc_video_data")) {
                            throw new IllegalArgumentException("offline feed requires data");
                        }

                        /* If there are no values to update, then don't try to update the database */
                        if (contentValues.size() == 0) {
                            return 0;
                        }

                        SQLiteDatabase database = dbHelper.getWritableDatabase();
                        int rowsUpdated = database.update("offline_doc_video", contentValues, selection, selectionArgs);
                        if (rowsUpdated != 0) {
                            getContext().getContentResolver().notifyChange(uri, null);
                        }
                        /* Returns the number of database rows affected by the update statement */
                        return rowsUpdated;
                    }

                    /**
                     * Same flow as updateFeed against offline_question, with question_data as the
                     * column that may be omitted but not nulled.
                     */
                    public final int updateQuestion(Uri uri, ContentValues contentValues,
                                               String selection, String[] selectionArgs) {

                        final String data = contentValues.getAsString("question_data");
                        if (data == null && contentValues.containsKey("question_data")) {
                            throw new IllegalArgumentException("offline feed requires data");
                        }

                        /* If there are no values to update, then don't try to update the database */
                        if (contentValues.size() == 0) {
                            return 0;
                        }

                        SQLiteDatabase database = dbHelper.getWritableDatabase();
                        int rowsUpdated = database.update("offline_question", contentValues, selection, selectionArgs);
                        if (rowsUpdated != 0) {
                            getContext().getContentResolver().notifyChange(uri, null);
                        }
                        /* Returns the number of database rows affected by the update statement */
                        return rowsUpdated;
                    }

                    /**
                     * Routes each URI to its per-table helper. Collection routes forward the
                     * caller's filter unchanged, while single-row routes replace it with _id=? and
                     * the parsed id, so the helpers never need to know which route was taken. The
                     * URI passed on, and later notified, is always the request URI.
                     */
                    @Override
                    public final int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection,
                                      @Nullable String[] selectionArgs) {

                        final int match = uriMatcher.match(uri);
                        switch (match) {
                            case ACTIVITY_FEEDS:
                                return updateFeed(uri, contentValues, selection, selectionArgs);

                            // Example: updating .../activity_feed_offline/3 sets the filter to
                            // _id=? with "3" and discards any selection the caller supplied.
                            case ACTIVITY_FEED_ID: {
                                selection = "_id=?";
                                selectionArgs = new String[] { String.valueOf(ContentUris.parseId(uri)) };
                                return updateFeed(uri, contentValues, selection, selectionArgs);
                            }

                            case DOC_VIDEOS:
                                return updateDocVideo(uri, contentValues, selection, selectionArgs);

                            case DOC_VIDEO_ID: {
                                selection = "_id=?";
                                selectionArgs = new String[] { String.valueOf(ContentUris.parseId(uri)) };
                                return updateDocVideo(uri, contentValues, selection, selectionArgs);
                            }

                            case QUESTIONS:
                                return updateQuestion(uri, contentValues, selection, selectionArgs);

                            case QUESTION_ID: {
                                selection = "_id=?";
                                selectionArgs = new String[] { String.valueOf(ContentUris.parseId(uri)) };
                                return updateQuestion(uri, contentValues, selection, selectionArgs);
                            }

                            default:
                                throw new IllegalArgumentException("Update is not supported for " + uri);
                        }
                    }

                    /**
                     * Follows the same routing as update, but calls SQLite directly instead of
                     * using helpers. A null selection on a collection URI deletes every row in
                     * that table. Single-row URIs delete only the row with the parsed _id.
                     */
                    @Override
                    public final int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
                        SQLiteDatabase database = dbHelper.getWritableDatabase();
                        int rowsDeleted;
                        final int match = uriMatcher.match(uri);
                        switch (match) {
                            case ACTIVITY_FEEDS:
                                rowsDeleted = database.delete("offline_feed", selection, selectionArgs);
                                break;
                            case ACTIVITY_FEED_ID:
                                selection = "_id=?";
                                selectionArgs = new String[] { String.valueOf(ContentUris.parseId(uri)) };
                                rowsDeleted = database.delete("offline_feed", selection, selectionArgs);
                                break;
                            case DOC_VIDEOS:
                                rowsDeleted = database.delete("offline_doc_video", selection, selectionArgs);
                                break;
                            case DOC_VIDEO_ID:
                                selection = "_id=?";
                                selectionArgs = new String[] { String.valueOf(ContentUris.parseId(uri)) };
                                rowsDeleted = database.delete("offline_doc_video", selection, selectionArgs);
                                break;
                            case QUESTIONS:
                                rowsDeleted = database.delete("offline_question", selection, selectionArgs);
                                break;
                            case QUESTION_ID:
                                selection = "_id=?";
                                selectionArgs = new String[] { String.valueOf(ContentUris.parseId(uri)) };
                                rowsDeleted = database.delete("offline_question", selection, selectionArgs);
                                break;
                            default:
                                throw new IllegalArgumentException("Deletion is not supported for " + uri);
                        }
                        // Notifies only on a nonzero count, so deleting an id that is not present
                        // leaves observers untouched.
                        if (rowsDeleted != 0) {
                            getContext().getContentResolver().notifyChange(uri, null);
                        }
                        return rowsDeleted;
                    }
                }
