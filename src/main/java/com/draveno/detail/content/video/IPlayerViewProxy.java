package com.draveno.detail.content.video;

/**
 * What the detail screens ask of a player.
 */
public interface IPlayerViewProxy {
    void startPlay(String path, String thumb);

    void seekTo(long seconds);

    void resume();

    void pause();

    void release();
}
