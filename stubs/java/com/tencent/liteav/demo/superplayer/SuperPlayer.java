/** Stand-in for the Tencent SuperPlayer engine behind SuperPlayerView (not rebuilt): nothing is
 *  played, so the start time it is given has no use. */
package com.tencent.liteav.demo.superplayer;

public class SuperPlayer {

    public void setStartTime(long seconds) {
    }
}
