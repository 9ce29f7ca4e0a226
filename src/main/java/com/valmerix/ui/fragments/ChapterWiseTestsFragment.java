/*
 * Inflates the layout, then in onViewCreated creates a LiveData of course details, observed by a
 * CourseDetailsObserver tied to the view's lifecycle, and seeds it with the row that cachedDetails
 * reads through the content provider. showItems writes the item titles into the course_titles view
 * and is what CourseDetailsCallback calls with fetched details.
 */
package com.valmerix.ui.fragments;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.valmerix.R;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter-wise tests of the course in the "course_id" and "course" arguments. Each emission of
 * the course's details fetches them anew; the first emission is the copy cached in CourseProvider.
 */
public class ChapterWiseTestsFragment extends Fragment {
    public UserCacheManager userSessionManager;
    private TextView titles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chapter_wise_tests, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titles = view.findViewById(R.id.course_titles);
        userSessionManager = UserCacheManager.from(requireContext());
        String courseId = requireArguments().getString("course_id");
        // requireArguments throws when the fragment has no arguments; a missing "course" key gives
        // a null Course.
        Course course = (Course) requireArguments().getSerializable("course");
        MutableLiveData<CourseDetailsObject> details = new MutableLiveData<>();
        // Registered before the value is set; LiveData delivers only once the view lifecycle
        // reaches STARTED, so the first emission arrives after onViewCreated returns.
        details.observe(getViewLifecycleOwner(), new CourseDetailsObserver(this, courseId, course, false));
        // Emits even when nothing is cached, with null as the value.
        details.setValue(cachedDetails(courseId));
    }

    /** The course's details as last saved in CourseProvider, or null. */
    private CourseDetailsObject cachedDetails(String courseId) {
        Uri uri = Uri.parse("content://com.valmerix.gst/courses/" + courseId);
        try (Cursor cursor = requireContext().getContentResolver()
                .query(uri, new String[] { "course_string" }, null, null, null)) {
            // Only the first row's course_string is read; no row gives null.
            return cursor != null && cursor.moveToFirst()
                    ? new Gson().fromJson(cursor.getString(0), CourseDetailsObject.class) : null;
        }
    }

    /** Shows the items' titles, one a line. */
    public void showItems(List<Course> items) {
        List<String> lines = new ArrayList<>();
        for (Course item : items) {
            lines.add(item.getTitle());
        }
        // Titles "Ch 1" and "Ch 2" become the two-line text "Ch 1\nCh 2"; an empty list clears the
        // text.
        titles.setText(TextUtils.join("\n", lines));
    }
}
