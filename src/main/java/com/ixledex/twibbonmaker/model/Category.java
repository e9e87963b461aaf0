/*
 * Holds a category's title and image reference, both fixed at construction.
 */
package com.ixledex.twibbonmaker.model;

public class Category {
    public final String title;
    public final String image;

    public Category(String title, String image) {
        this.title = title;
        this.image = image;
    }
}
