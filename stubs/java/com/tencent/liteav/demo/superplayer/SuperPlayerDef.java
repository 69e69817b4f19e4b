/** Stand-in for the Tencent SuperPlayer's definitions (not rebuilt): the play modes used here. */
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {
    public enum PlayerMode { WINDOW2, FULLSCREEN2 }
}
