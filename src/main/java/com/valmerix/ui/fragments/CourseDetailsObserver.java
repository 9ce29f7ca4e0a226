/*
 * Reacts to a course-details change by sending a new request for one course and handing the reply
 * to a CourseDetailsCallback. The endpoint depends on whether the fragment's session returns a
 * non-empty token. The fragment, course and userTriggered flag given at construction all go to the
 * callback.
 */
package com.valmerix.ui.fragments;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

public final class CourseDetailsObserver implements Observer {
    public final ChapterWiseTestsFragment fragment;

    public final String courseId;
    public final Course course;
    public final boolean userTriggered;

    public CourseDetailsObserver(ChapterWiseTestsFragment fragment, String courseId, Course course,
                                 boolean userTriggered) {
        this.fragment = fragment;
        this.courseId = courseId;
        this.course = course;
        this.userTriggered = userTriggered;
    }

    @Override
    public final void onChanged(Object obj) {
        // The raw Observer value is cast unchecked, so null passes the cast and any other type
        // throws ClassCastException.
        CourseDetailsObject courseDetailsObject = (CourseDetailsObject) obj;
        CommonParams.Builder builder = new CommonParams.Builder();
        // Each add takes the value first and the parameter name second.
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(fragment.userSessionManager.getToken(), "token");
        builder.add(courseId, "courseId");
        builder.add("", "lastUpdateDateTime");
        // The request always sends userTriggered as false, whatever the field holds; the field
        // itself only reaches the callback.
        builder.add(Boolean.FALSE, "userTriggered");
        builder.add("", "sourceUrl");
        CommonParams commonParams = new CommonParams(builder);
        // Logged-in users fetch full details, others use the logout endpoint
        (!TextUtils.isEmpty(fragment.userSessionManager.getToken())
                ? RestClient.getApiService().getAllCourseDetails(commonParams.getParams())
                : RestClient.getApiService().getCourseDetailsLogout(commonParams.getParams()))
                .enqueue(new CourseDetailsCallback(fragment, fragment.requireActivity(),
                        commonParams.toString(), course, userTriggered));
        if (courseDetailsObject != null) {
            courseDetailsObject.getItems().size();
        }
    }
}
