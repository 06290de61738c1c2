package com.stark.picselect.entity;

/**
 * Stand-in for the stark media picker library's media item; written from its callers in this app.
 * One picture on the device, known by its file path.
 */
public class SelectMediaEntity {
    private String path;

    public SelectMediaEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
