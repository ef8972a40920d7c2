/*
 * Immutable record of a like or collect change on one post: its kind, a boolean state and the post
 * id, all set once in the constructor.
 */
package com.valrezo.wuhua.event;

/**
 * desc： 帖子详情里点赞或收藏，type为"like"或"collection"
 */
public class LikeOrCollectionEvent {
    private final String type;
    private final boolean state;
    private final String postId;

    public LikeOrCollectionEvent(String type, boolean state, String postId) {
        this.type = type;
        this.state = state;
        this.postId = postId;
    }

    public String getType() {
        return type;
    }

    public boolean isState() {
        return state;
    }

    public String getPostId() {
        return postId;
    }
}
