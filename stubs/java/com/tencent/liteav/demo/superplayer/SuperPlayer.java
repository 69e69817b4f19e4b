/** Stand-in for the Tencent SuperPlayer engine behind SuperPlayerView (not rebuilt): it only
 *  keeps the start time it is given, since nothing is played. */
package com.tencent.liteav.demo.superplayer;

public class SuperPlayer {
    private long mStartTime;

    public void setStartTime(long seconds) {
        mStartTime = seconds;
    }
}
