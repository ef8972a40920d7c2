/*
 * Post detail parsed by Gson: author id, avatar and nickname, creation time, like count, the
 * content string, and the current user's like and collect flags.
 */
package com.valrezo.wuhua.bean;

/**
 * desc： 帖子详情，content里的各项以★分隔
 */
public class PostDetailBean {
    /**
     * Null when the response has no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String member_id;
        private String avatar;
        private String nickname;
        private String created_at;
        private String likes;
        /**
         * A single string holding several items; splitting on ★ gives them back, e.g. "a★b" gives
         * a and b.
         */
        private String content;
        private boolean has_likes;
        private boolean has_collected;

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

        public String getLikes() {
            return likes;
        }

        public String getContent() {
            return content;
        }

        public boolean isHas_likes() {
            return has_likes;
        }

        public boolean isHas_collected() {
            return has_collected;
        }
    }
}
