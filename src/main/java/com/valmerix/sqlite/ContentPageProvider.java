/*
 * Exposes three SQLite tables, offline_content, offline_discuss_list and offline_question_list,
 * through the ContentProvider interface, routing each URI via the static uriMatcher. Collection
 * routes pass the caller's filter through. Single-row routes ignore it and instead filter on the
 * last path segment as plain text, against content_id, _id, list_name or post_id depending on the
 * route. All access goes through dbHelper, built in onCreate. Inserts, updates and deletes notify
 * the request URI, and query tags its cursor with that URI.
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
 * Serves three tables under the "com.valmerix.gstcontent_page" authority. Single-row URIs select by
 * a text key taken from the last path segment, except a numeric content page segment, which is the _id.
 */
public class ContentPageProvider extends ContentProvider {

    /**
     * Shared static routing table filled once by the static block. A URI that fits no route gives
     * NO_MATCH, and every switch below throws for it.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Each table's codes share a round value, and getType, query, update and delete switch on
     * them. The content page table has two single-row codes, one per key column.
     */
    private static final int CONTENT_PAGES = 200;
    private static final int CONTENT_PAGE_GUID = 201;
    private static final int CONTENT_PAGE_ID = 202;
    private static final int DISCUSS = 400;
    private static final int DISCUSS_TABS = 402;
    private static final int QUESTIONS = 600;
    private static final int QUESTION_POST = 601;
    /**
     * Built in onCreate and read by every data method; it is null before onCreate runs.
     */
    public ContentPageDbHelper dbHelper;

    static {
        uriMatcher.addURI("com.valmerix.gstcontent_page", "content_page_offline", CONTENT_PAGES);
        // The digits-only route is registered before the wildcard route for the same path, so a
        // numeric segment, as in the URI that insert returns, selects by _id.
        uriMatcher.addURI("com.valmerix.gstcontent_page", "content_page_offline/#", CONTENT_PAGE_ID);
        uriMatcher.addURI("com.valmerix.gstcontent_page", "content_page_offline/*", CONTENT_PAGE_GUID);
        uriMatcher.addURI("com.valmerix.gstcontent_page", "discuss_offline", DISCUSS);
        // The wildcard takes any single segment. Example: .../discuss_offline/home routes to
        // DISCUSS_TABS and selects the list named home.
        uriMatcher.addURI("com.valmerix.gstcontent_page", "discuss_offline/*", DISCUSS_TABS);
        uriMatcher.addURI("com.valmerix.gstcontent_page", "questions_offline", QUESTIONS);
        // Likewise any segment after questions_offline is taken as a post_id, with no numeric
        // parsing.
        uriMatcher.addURI("com.valmerix.gstcontent_page", "questions_offline/*", QUESTION_POST);
    }

    @Override
    public final boolean onCreate() {
        Log.e("appstart"," ContentPageDbHelper");
        // One helper per provider instance, shared by all data methods; returning true reports a
        // successful load.
        dbHelper = new ContentPageDbHelper(getContext());
        return true;
    }

    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable  String selection,
                        @Nullable String[] selectionArgs, @Nullable  String sortOrder) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor;
        int match = uriMatcher.match(uri);
        switch (match) {
            case CONTENT_PAGES:
                // Collection read passes the caller's projection, filter and sort order through
                // unchanged.
                cursor = database.query("offline_content", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case CONTENT_PAGE_GUID:
                // The segment is bound as text without parsing, and the caller's selection and
                // arguments are ignored. Example: .../content_page_offline/a1b2 queries
                // content_id=? with "a1b2".
                cursor = database.query("offline_content", projection, "content_id=?", new String[] { uri.getLastPathSegment() }, null, null, sortOrder);
                break;
            case CONTENT_PAGE_ID:
                // Reached only for digits-only segments. They are bound exactly as written, so no
                // parsing takes place and a long digit run cannot overflow here.
                cursor = database.query("offline_content", projection, "_id=?", new String[] { uri.getLastPathSegment() }, null, null, sortOrder);
                break;
            case DISCUSS:
                cursor = database.query("offline_discuss_list", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case DISCUSS_TABS:
                // Reads the rows of one list by the name in the URI, ignoring the caller's filter.
                cursor = database.query("offline_discuss_list", projection, "list_name=?", new String[] { uri.getLastPathSegment() }, null, null, sortOrder);
                break;
            case QUESTIONS:
                cursor = database.query("offline_question_list", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case QUESTION_POST:
                cursor = database.query("offline_question_list", projection, "post_id=?", new String[] { uri.getLastPathSegment() }, null, null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Cannot query unknown URI " + uri);
        }
        // Ties the cursor to the request URI, which the write methods below pass to notifyChange.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Both content page row routes share one item type because they differ only in the key column.
     * An unmatched URI throws instead of returning null.
     */
    @Nullable
    @Override
    public final String getType(@NonNull Uri uri){
        int match = uriMatcher.match(uri);
        switch (match){
            case CONTENT_PAGES:
                return "vnd.android.cursor.dir/com.valmerix.gstcontent_page/content_page_offline";
            case CONTENT_PAGE_GUID:
            case CONTENT_PAGE_ID:
                return "vnd.android.cursor.item/com.valmerix.gstcontent_page/content_page_offline";
            case DISCUSS:
                return "vnd.android.cursor.dir/com.valmerix.gstcontent_page/discuss_offline";
            case DISCUSS_TABS:
                return "vnd.android.cursor.item/com.valmerix.gstcontent_page/discuss_offline";
            case QUESTIONS:
                return "vnd.android.cursor.dir/com.valmerix.gstcontent_page/questions_offline";
            case QUESTION_POST:
                return "vnd.android.cursor.item/com.valmerix.gstcontent_page/questions_offline";
            default:
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
        }
    }

    /**
     * Accepts only collection URIs. Each table needs two non-null columns, checked in order, so
     * values missing both report only the first. The cases share one switch scope without braces,
     * which is why every local has its own name, such as postData.
     */
    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        final int match = uriMatcher.match(uri);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id;
        switch (match) {
            case CONTENT_PAGES:
                Log.e("deeplink" + match, "_____");
                // getAsString turns non-string values into text, so only an absent or null
                // content_id throws.
                final String cid = values.getAsString("content_id");
                if (cid == null) {
                    throw new IllegalArgumentException("Content requires a content id");
                }
                final String data = values.getAsString("content_page_data");
                if(data == null) {
                    throw new IllegalArgumentException("Content requires data");
                }
                // insert returns -1 on SQL errors such as constraint violations instead of
                // throwing, which the next check relies on.
                id = database.insert("offline_content", null, values);
                if (id == -1) {
                    Log.e("ContentPageProvider", "Failed to insert row for " + uri);
                    return null;
                }

                getContext().getContentResolver().notifyChange(uri, null);

                // Example: new row id 15 returns .../content_page_offline/15. That digits-only
                // segment routes back through CONTENT_PAGE_ID to this row's _id.
                return ContentUris.withAppendedId(uri, id);

            case DISCUSS:
                // The discuss list case requires list_name and list_data, in that order, before
                // inserting.
                final String name = values.getAsString("list_name");
                if (name == null) {
                    throw new IllegalArgumentException("Content requires a guid");
                }
                final String list = values.getAsString("list_data");
                if(list == null) {
                    throw new IllegalArgumentException("Content requires this field");
                }
                id = database.insert("offline_discuss_list", null, values);
                if (id == -1) {
                    Log.e("ContentPageProvider", "Failed to insert row for " + uri);
                    return null;
                }

                getContext().getContentResolver().notifyChange(uri, null);

                return ContentUris.withAppendedId(uri, id);

            case QUESTIONS:
                // The question case requires post_id and then post_data.
                final String post = values.getAsString("post_id");
                if (post == null) {
                    throw new IllegalArgumentException("Question requires a post id.");
                }
                final String postData = values.getAsString("post_data");
                if (postData == null) {
                    throw new IllegalArgumentException("Question requires post data");
                }
                id = database.insert("offline_question_list", null, values);

                if (id == -1) {
                    Log.e("ContentPageProvider", "Failed to insert row for " + uri);
                    return null;
                }

                getContext().getContentResolver().notifyChange(uri, null);

                return ContentUris.withAppendedId(uri, id);

            default:
                // Single-row routes land here as well; rows are only created through collection
                // URIs.
                throw new IllegalArgumentException("Insertion is not supported for " + uri);
        }
    }

    /**
     * Shared by the three content page update routes, which settle the filter before calling.
     * content_id and content_page_data may be omitted for a partial update but not set to null. An
     * empty values set returns 0 before the database is opened, so nothing is notified.
     */
    public final int updateContent(Uri uri, ContentValues contentValues,
                              String selection, String[] selectionArgs) {
        final String cid = contentValues.getAsString("content_id");
        if (cid == null && contentValues.containsKey("content_id")) {
            throw new IllegalArgumentException("Content requires a guid");
        }
        final String data = contentValues.getAsString("content_page_data");
        if (data == null && contentValues.containsKey("content_page_data")) {
            throw new IllegalArgumentException("Content requires this field");
        }
                /* If there are no values to update, then don't try to update the database */
        if (contentValues.size() == 0) {
            return 0;
        }

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // With a null selection, every row of offline_content is updated.
        int rowsUpdated = database.update("offline_content", contentValues, selection, selectionArgs);
        if (rowsUpdated != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
                /* Returns the number of database rows affected by the update statement */
        return rowsUpdated;
    }

    /**
     * Same rules as updateContent, applied to list_name and list_data in offline_discuss_list.
     */
    public final int updateDiscussList(Uri uri, ContentValues contentValues,
                              String selection, String[] selectionArgs) {
        final String name = contentValues.getAsString("list_name");
        if (name == null && contentValues.containsKey("list_name")) {
            throw new IllegalArgumentException("list requires a name");
        }
        final String list = contentValues.getAsString("list_data");
        if (list == null && contentValues.containsKey("list_data")) {
            throw new IllegalArgumentException("list requires data");
        }
                /* If there are no values to update, then don't try to update the database */
        if (contentValues.size() == 0) {
            return 0;
        }

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int rowsUpdated = database.update("offline_discuss_list", contentValues, selection, selectionArgs);
        if (rowsUpdated != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
                /* Returns the number of database rows affected by the update statement */
        return rowsUpdated;
    }

    /**
     * Same rules as updateContent, applied to post_id and post_data in offline_question_list.
     */
    public final int updateQuestionList(Uri uri, ContentValues contentValues,
                              String selection, String[] selectionArgs) {
        final String post = contentValues.getAsString("post_id");
        if (post == null && contentValues.containsKey("post_id")) {
            throw new IllegalArgumentException("question requires a post id");
        }
        final String data = contentValues.getAsString("post_data");
        if (data == null && contentValues.containsKey("post_data")) {
            throw new IllegalArgumentException("question requires post data");
        }
                /* If there are no values to update, then don't try to update the database */
        if (contentValues.size() == 0) {
            return 0;
        }

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int rowsUpdated = database.update("offline_question_list", contentValues, selection, selectionArgs);
        // Here the notification is also skipped when getContext returns null, whereas the other
        // write paths call it unconditionally.
        if (rowsUpdated != 0 && getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
                /* Returns the number of database rows affected by the update statement */
        return rowsUpdated;
    }

    /**
     * Collection routes forward the caller's filter. Single-row routes build a fresh filter from
     * the segment and discard the caller's. Example: .../questions_offline/p9 updates the rows
     * whose post_id is p9.
     */
    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection,
                      @Nullable String[] selectionArgs) {

        final int match = uriMatcher.match(uri);
        switch (match) {
            case CONTENT_PAGES:
                return updateContent(uri, contentValues, selection, selectionArgs);

            case CONTENT_PAGE_GUID:
                return updateContent(uri, contentValues, "content_id=?", new String[] { uri.getLastPathSegment() });

            case CONTENT_PAGE_ID:
                // Digits-only segments only, bound as text to _id, because the # route was
                // registered first.
                return updateContent(uri, contentValues, "_id=?", new String[] { uri.getLastPathSegment() });

            case DISCUSS:
                return updateDiscussList(uri, contentValues, selection, selectionArgs);

            case DISCUSS_TABS:
                return updateDiscussList(uri, contentValues, "list_name=?", new String[] { uri.getLastPathSegment() });

            case QUESTIONS:
                return updateQuestionList(uri, contentValues, selection, selectionArgs);

            case QUESTION_POST:
                return updateQuestionList(uri, contentValues, "post_id=?", new String[] { uri.getLastPathSegment() });

            default:
                throw new IllegalArgumentException("Update is not supported for " + uri);
        }
    }

    /**
     * Same routing as update. A null selection on a collection URI clears that whole table.
     * Observers hear of a delete only when at least one row was removed.
     */
    @Override
    public final int delete(@NonNull  Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int rowsDeleted;
        final int match = uriMatcher.match(uri);
        switch (match) {
            case CONTENT_PAGES:
                rowsDeleted = database.delete("offline_content", selection, selectionArgs);
                break;
            case CONTENT_PAGE_GUID:
                // The caller's filter is overwritten, so only rows whose content_id equals the
                // segment are deleted.
                selection = "content_id=?";
                selectionArgs = new String[] { uri.getLastPathSegment() };
                rowsDeleted = database.delete("offline_content", selection, selectionArgs);
                break;
            case CONTENT_PAGE_ID:
                selection = "_id=?";
                selectionArgs = new String[] { uri.getLastPathSegment() };
                rowsDeleted = database.delete("offline_content", selection, selectionArgs);
                break;
            case DISCUSS:
                rowsDeleted = database.delete("offline_discuss_list", selection, selectionArgs);
                break;
            case DISCUSS_TABS:
                selection = "list_name=?";
                selectionArgs = new String[] { uri.getLastPathSegment() };
                rowsDeleted = database.delete("offline_discuss_list", selection, selectionArgs);
                break;
            case QUESTIONS:
                rowsDeleted = database.delete("offline_question_list", selection, selectionArgs);
                break;
            case QUESTION_POST:
                selection = "post_id=?";
                selectionArgs = new String[] { uri.getLastPathSegment() };
                rowsDeleted = database.delete("offline_question_list", selection, selectionArgs);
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
