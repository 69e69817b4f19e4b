package com.draveno.common.event;

/**
 * Posted on EventBus when the user follows or unfollows someone: whom (toUid) and the new state
 * (attention 1: following, 0: not).
 */
public class FollowEvent {
    private final String mToUid;
    private final int mAttention;

    public FollowEvent(String toUid, int attention) {
        mToUid = toUid;
        mAttention = attention;
    }

    public String getToUid() {
        return mToUid;
    }

    public int getAttention() {
        return mAttention;
    }
}
