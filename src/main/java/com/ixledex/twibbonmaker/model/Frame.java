package com.ixledex.twibbonmaker.model;

import java.util.Objects;

/**
 * One frame of a feed or of Frame.json. Two frames are equal when all four fields are, so a frame
 * read back from the favorites store matches the one shown in a list.
 */
public class Frame {
    public final int id;
    public final String title;
    public final String image;
    public final String category;

    public Frame(int id, String title, String image, String category) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.category = category;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Frame)) {
            return false;
        }
        Frame frame = (Frame) o;
        return id == frame.id && Objects.equals(title, frame.title)
                && Objects.equals(image, frame.image) && Objects.equals(category, frame.category);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, image, category);
    }
}
