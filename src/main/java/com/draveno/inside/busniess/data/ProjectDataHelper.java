/*
 * Converts fastjson objects from a server response into concrete ProjectBean subclasses. Most list
 * formatters pass each element through valueProject, which picks the bean class from the "sort"
 * field and returns null for unknown sorts; those nulls are dropped. formatProjectNew skips that
 * dispatch and maps every element straight to CourseBean. getType then reduces a converted item to
 * the code 1 or 2.
 */
package com.draveno.inside.busniess.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.draveno.inside.bean.ContentBean;
import com.draveno.inside.bean.CourseBean;
import com.draveno.inside.bean.LiveBean;
import com.draveno.inside.bean.PackgeBean;
import com.draveno.inside.bean.ProjectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据处理类
 *
 */
public class ProjectDataHelper {

    /**
     * Null input gives an empty list. Elements whose sort matches no bean type are skipped, so the
     * result can be shorter than the input.
     */
    public static List<ProjectBean> formatProject(List<JSONObject> data) {
        if (data == null) {
            return new ArrayList<>(0);
        }
        int size = data.size();
        List<ProjectBean> list = new ArrayList<ProjectBean>(data.size());
        for (int i = 0; i < size; i++) {
            ProjectBean project = valueProject(data.get(i));
            if (project != null) {
                list.add(project);
            }
        }
        return list;
    }

    /**
     * Only the "list" array inside the first element is read, and any later elements are ignored.
     * The array is serialized and parsed again to get a List of JSONObject.
     */
    public static List<ProjectBean> formatProject2(List<JSONObject> data) {
        if (data == null || data.isEmpty()) {
            return new ArrayList<>(0);
        }
        JSONArray array=data.get(0).getJSONArray("list");
        if (array == null) {
            return new ArrayList<>(0);
        }
        List<JSONObject> items=JSONObject.parseArray(array.toJSONString(),JSONObject.class);
        int size = items.size();
        List<ProjectBean> list = new ArrayList<ProjectBean>(items.size());
        for (int i = 0; i < size; i++) {
            ProjectBean project = valueProject(items.get(i));
            if (project != null) {
                list.add(project);
            }
        }
        return list;
    }
    public static List<ProjectBean> formatProject(JSONArray array) {
        if (array == null) {
            return new ArrayList<>(0);
        }
        int size = array.size();
        List<ProjectBean> list = new ArrayList<>(array.size());
        for (int i = 0; i < size; i++) {
            ProjectBean project = valueProject(array.getJSONObject(i));
            if (project != null) {
                list.add(project);
            }
        }
        return list;

    }

    /**
     * The sort field is never consulted and handlePrice is not cleared, unlike valueProject. Every
     * element becomes a CourseBean, whatever kind it is.
     */
    public static List<ProjectBean> formatProjectNew(JSONArray array) {
        if (array == null) {
            return new ArrayList<>(0);
        }
        int size = array.size();
        List<ProjectBean> list = new ArrayList<ProjectBean>(array.size());
        for (int i = 0; i < size; i++) {
            ProjectBean project = array.getJSONObject(i).toJavaObject(CourseBean.class);
            if (project != null) {
                list.add(project);
            }
        }
        return list;
    }

    /**
     * The caller's object is changed: handlePrice is set to null before conversion, so that value
     * never reaches the bean. The json argument must not be null. For example, sort 3 yields a
     * LiveBean, while sort 7 yields null.
     */
    public static ProjectBean valueProject(JSONObject json) {
        json.put("handlePrice", null);
        Integer type = json.getInteger("sort");
        // a missing sort is treated as a package
        if (type == null) {
            type = 5;
        }
        switch (type) {
            case 1:
                return json.toJavaObject(CourseBean.class);
            case 2:
            case 3:
            case 4:
                return json.toJavaObject(LiveBean.class);
            case 5: {
                PackgeBean packgeBean = json.toJavaObject(PackgeBean.class);
                // The package branch is the only one that sets projectType explicitly, to 5.
                packgeBean.setProjectType(type);
                return packgeBean;
            }
            case 0:
            case 6:
                return json.toJavaObject(ContentBean.class);
            default:
                return null;
        }
    }
    /**
     * A null item gives data minus one, so data 3 returns 2. Otherwise packages give 2 and any
     * other bean gives 1.
     */
    public static int getType(ProjectBean item, int data) {
        if (item == null) {
            return data - 1;
        }
        if (item instanceof PackgeBean) {
            return 2;
        } else {
            return 1;
        }
    }
}
