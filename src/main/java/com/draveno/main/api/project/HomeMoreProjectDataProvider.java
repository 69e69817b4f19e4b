/*
 * Pages the projects of one home "more" section. setType stores the section number, and getData
 * sends it with each page number to MainAPI.getHomeMoreList. format then reads the answer with
 * ProjectDataHelper.formatProject2 instead of the base class's formatProject.
 */
package com.draveno.main.api.project;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.server.entity.Data;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.busniess.data.ProjectDataHelper;
import com.draveno.main.api.MainAPI;

import io.reactivex.Observable;

import java.util.List;

/**
 * 首页 "更多"：一个分区（type 为它的 headerId）在当前年级下的项目
 */
public class HomeMoreProjectDataProvider extends ProjectDataProvider {
    /**
     * Kept as a plain int, so it serializes with the provider; it reads 0 until setType is called.
     */
    private int mType;

    public void setType(int type) {
        mType = type;
    }

    @Override
    public Observable<Data<JSONObject>> getData(int p) {
        return MainAPI.getHomeMoreList(mType, p);
    }

    /**
     * Course.GetList answers with the projects under "list" of its first info.
     */
    @Override
    public List<ProjectBean> format(Data<JSONObject> data) {
        return ProjectDataHelper.formatProject2(data.getInfo());
    }
}
