package com.draveno.inside.bean.banner;

/**
 * A banner page: the image to show and the link data opened on a click.
 */
public interface IBanner {
    String getImageUrl();

    String getData();
}
