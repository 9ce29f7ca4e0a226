package com.valmerix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** The activity feed, timeline doc videos and timeline questions saved for offline reading. */
public class ActivityFeedDbHelper extends OfflineCacheDbHelper {
    /**
     * Each table must keep the "name (columns)" form; the parent cuts the name at the first space
     * and adds the key after the first "(".
     */
    public ActivityFeedDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version,
                "offline_feed (feed_data TEXT)",
                "offline_doc_video (doc_video_data TEXT)",
                "offline_question (question_data TEXT)");
    }
}
