/*
 * Models one ranking answer: the current user's figures in User and the ranked rows in TopList.
 * The page's type and each row's type are set separately, and each row reports its own type to the
 * adapter. Scores and counts are kept as strings, so nothing is parsed here.
 */
package com.draveno.main.view.proxy.listdata;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One ranking page: the user's own figures and the ranked rows; type 1 ranks study hours, 0 points.
 */
public class TopListBean {

    /**
     * The page's ranking kind, returned by getItemType.
     */
    private int type;
    private User user;
    private List<TopList> list;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Shares MultiItemEntity's method name, but this outer class does not implement that
     * interface; it only returns type.
     */
    public int getItemType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<TopList> getList() {
        return list;
    }

    public void setList(List<TopList> list) {
        this.list = list;
    }

    /**
     * The user's own score, part and all figures.
     */
    public static class User {
        /**
         * Kept as received text; not converted to a number here.
         */
        private String score;
        private String partnum;
        private String allnum;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getPartnum() {
            return partnum;
        }

        public void setPartnum(String partnum) {
            this.partnum = partnum;
        }

        public String getAllnum() {
            return allnum;
        }

        public void setAllnum(String allnum) {
            this.allnum = allnum;
        }
    }

    /**
     * One ranked row.
     */
    public static class TopList implements MultiItemEntity {
        /**
         * The row's adapter item type, set separately from the page's type.
         */
        private int type;
        private String user_nickname;
        private String avatar;
        private String score;

        public void setType(int type) {
            this.type = type;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        @Override
        public int getItemType() {
            // A multi-type adapter picks this row's layout by this value.
            return type;
        }
    }
}
