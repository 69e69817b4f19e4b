package com.draveno.common.mob;

/**
 * What to share: a web page (title, description, image, link) or a local picture.
 */
public class ShareData {
    private String mTitle;
    private String mDes;
    private String mImgUrl;
    private String mWebUrl;
    private String mLocalPath;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDes(String des) {
        mDes = des;
    }

    public void setImgUrl(String imgUrl) {
        mImgUrl = imgUrl;
    }

    public void setWebUrl(String webUrl) {
        mWebUrl = webUrl;
    }

    public void setLocalPath(String localPath) {
        mLocalPath = localPath;
    }
}
