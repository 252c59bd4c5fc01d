package com.tz.tzresource.model;

/**
 * Reply of the version check, parsed bare. updates is HTML; length is the apk's size in bytes.
 */
public class UpdateVersionModel {
    private String version;
    private String minVersion;
    private String updates;
    private String fileName;
    private int length;

    public String getVersion() {
        return version;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getUpdates() {
        return updates;
    }

    public String getFileName() {
        return fileName;
    }

    public int getLength() {
        return length;
    }
}
