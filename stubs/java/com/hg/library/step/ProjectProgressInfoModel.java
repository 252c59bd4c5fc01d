/*
 * Stand-in for com.hg.library's step model (not served here): one step of a project's progress,
 * read from GET /progress/getProjectProgressInfoList ({"step": int, "name": String}).
 */
package com.hg.library.step;

public class ProjectProgressInfoModel {

    private int step;
    private String name;

    public int getStep() {
        return step;
    }

    public String getName() {
        return name;
    }
}
