package com.valmerix.datamodels;

import java.util.List;

/** The server's answer to a course-details request. */
public class CourseDetailsObject {
    /**
     * Filled by Gson from the "items" array; stays null when the answer has none.
     */
    private List<Course> items;

    public List<Course> getItems() {
        return items;
    }
}
