package com.draveno.main.api.project;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.server.entity.Data;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.busniess.data.ProjectDataHelper;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

/**
 * The pages of projects that ProjectListActivity shows: the request of a page and the projects of
 * its answer. It travels in the screen's intent, so it keeps only plain fields.
 */
public abstract class ProjectDataProvider implements Serializable {

    /**
     * The server's answer for page p (from 1).
     */
    public abstract Observable<Data<JSONObject>> getData(int p);

    /**
     * The projects of an answer; by default its info holds them.
     */
    public List<ProjectBean> format(Data<JSONObject> data) {
        return ProjectDataHelper.formatProject(data.getInfo());
    }
}
