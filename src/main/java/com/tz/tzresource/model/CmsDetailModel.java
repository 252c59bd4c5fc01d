/*
 * Holds one CMS article for display: title, release date, view count and content, all as strings,
 * plus its attachments as ProjectFileModel entries.
 */
package com.tz.tzresource.model;

import java.util.List;

/**
 * Reply of /cms/getCmsDetail, parsed bare. content is HTML.
 */
public class CmsDetailModel {
    private String title;
    private String release_date;
    /**
     * A count kept as text.
     */
    private String views;
    private String content;
    private List<ProjectFileModel> attach;

    public String getTitle() {
        return title;
    }

    public String getRelease_date() {
        return release_date;
    }

    public String getViews() {
        return views;
    }

    public String getContent() {
        return content;
    }

    public List<ProjectFileModel> getAttach() {
        return attach;
    }
}
