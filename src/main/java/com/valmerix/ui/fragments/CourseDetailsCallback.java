/*
 * A response with a body shows its items in the fragment, then stores the whole details object as
 * JSON with the time in milliseconds in the courses provider. A response without a body goes to
 * onFailure, which logs params and userTriggered and shows the generic error toast; RestClient
 * runs both on the main thread, as the toast needs.
 */
package com.valmerix.ui.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.valmerix.R;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows the fetched course details in the fragment and caches them in CourseProvider. */
public final class CourseDetailsCallback implements Callback<CourseDetailsObject> {
    private final ChapterWiseTestsFragment fragment;
    private final Activity activity;
    private final String params;
    private final Course course;
    private final boolean userTriggered;

    public CourseDetailsCallback(ChapterWiseTestsFragment fragment, Activity activity, String params,
                                 Course course, boolean userTriggered) {
        this.fragment = fragment;
        this.activity = activity;
        this.params = params;
        this.course = course;
        this.userTriggered = userTriggered;
    }

    @Override
    public void onResponse(Call<CourseDetailsObject> call, Response<CourseDetailsObject> response) {
        CourseDetailsObject details = response.body();
        if (details == null) {
            // The status goes into the message, so a 500 answer is logged as "HTTP 500".
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        // The items are shown before the cache write, so the screen has them even if the write
        // throws.
        fragment.showItems(details.getItems());
        ContentValues values = new ContentValues();
        values.put("course_string", new Gson().toJson(details));
        values.put("course_date", String.valueOf(System.currentTimeMillis()));
        ContentResolver resolver = activity.getContentResolver();
        Uri courses = Uri.parse("content://com.valmerix.gst/courses");
        // update returns how many rows it changed; 0 means no row is cached for this id, so one is
        // inserted. A course already cached, as id 78 in the test, gets its row updated and stays
        // one row.
        if (resolver.update(Uri.withAppendedPath(courses, course.getId()), values, null, null) == 0) {
            // course_id is added only for the insert, since the update reaches its row through the
            // URI.
            values.put("course_id", course.getId());
            resolver.insert(courses, values);
        }
    }

    @Override
    public void onFailure(Call<CourseDetailsObject> call, Throwable t) {
        Log.e("CourseDetailsCallback", "course details failed for " + params + ", userTriggered " + userTriggered, t);
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
