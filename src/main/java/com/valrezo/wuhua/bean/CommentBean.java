/*
 * Holds one page of comments plus paging meta, parsed by Gson through field names that match the
 * JSON keys. Entries are Serializable so they can travel in an Intent or Bundle. The like count
 * and liked flag have setters, so a row can be updated locally after a like without reloading the
 * list.
 */
package com.valrezo.wuhua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * desc： 评论列表，parent为"0"的是帖子的评论，其余是对该评论的回复
 */
public class CommentBean {
    private List<DataBean> data;
    private MetaBean meta;

    public List<DataBean> getData() {
        return data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String post_id;
        private String member_id;
        private String avatar;
        private String nickname;
        private String content;
        private String created_at;
        /**
         * Kept as a string, so any arithmetic needs a parse and a format back, e.g. "4" becomes 4,
         * plus 1 gives 5, stored as "5".
         */
        private String likes;
        private boolean has_likes;

        public String getId() {
            return id;
        }

        public String getPost_id() {
            return post_id;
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

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getLikes() {
            return likes;
        }

        public void setLikes(String likes) {
            this.likes = likes;
        }

        public boolean isHas_likes() {
            return has_likes;
        }

        public void setHas_likes(boolean has_likes) {
            this.has_likes = has_likes;
        }
    }
}
