package com.tz.tzresource.model;

/**
 * An attachment: file name and download path.
 */
public class ProjectFileModel {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
