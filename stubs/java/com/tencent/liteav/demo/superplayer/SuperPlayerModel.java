/** Stand-in for the Tencent SuperPlayer's play model (not rebuilt): the URL to play. */
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public String url;
}
