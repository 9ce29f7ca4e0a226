package com.valmerix.datamodels;

import java.io.Serializable;

/** A course, or one item of a course's details. */
public class Course implements Serializable {
    /**
     * Serializable so the course can travel in a fragment's "course" argument.
     */
    private final String id;
    private final String title;

    public Course(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
