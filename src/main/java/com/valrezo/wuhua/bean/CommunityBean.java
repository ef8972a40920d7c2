/*
 * One page of community posts plus paging meta, filled by Gson from keys that match these field
 * names, so renaming a field leaves it null. Each post carries author data, a title, counts as
 * strings, the current user's like and collect flags, and an image album. The flags and the like
 * count have setters, so a list item can follow a change without a reload.
 */
package com.valrezo.wuhua.bean;

import java.util.List;

/**
 * desc： 社区帖子列表
 */
public class CommunityBean {
    private List<DataBean> data;
    private MetaBean meta;

    public List<DataBean> getData() {
        return data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public static class DataBean {
        private String id;
        private String member_id;
        private String avatar;
        private String nickname;
        private String created_at;
        private String title;
        private String likes;
        private String comments;
        private boolean has_likes;
        private boolean has_collected;
        /**
         * Image addresses for the post; null when the key is absent, so check it before iterating.
         */
        private List<String> album;

        public String getId() {
            return id;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getTitle() {
            return title;
        }

        public String getLikes() {
            return likes;
        }

        public void setLikes(String likes) {
            this.likes = likes;
        }

        public String getComments() {
            return comments;
        }

        public boolean isHas_likes() {
            return has_likes;
        }

        public void setHas_likes(boolean has_likes) {
            this.has_likes = has_likes;
        }

        public boolean isHas_collected() {
            return has_collected;
        }

        public void setHas_collected(boolean has_collected) {
            this.has_collected = has_collected;
        }

        public List<String> getAlbum() {
            return album;
        }
    }
}
