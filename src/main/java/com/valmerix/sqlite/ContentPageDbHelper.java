package com.valmerix.sqlite;

import android.content.Context;

/** The content pages, discuss lists and questions saved for offline reading. */
public class ContentPageDbHelper extends OfflineCacheDbHelper {
    public ContentPageDbHelper(Context context) {
        // Version 1. Raising it drops all three tables, and every saved page, on the next open.
        super(context, "offline_content_page.db", null, 1,
                "offline_content (content_id TEXT, content_page_data TEXT)",
                "offline_discuss_list (list_name TEXT, list_data TEXT)",
                "offline_question_list (post_id TEXT, post_data TEXT)");
    }
}
