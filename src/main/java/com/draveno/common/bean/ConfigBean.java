/*
 * Getter and setter holder for the config that CommonAPI.getConfig receives and passes to
 * CommonAppConfig.setConfig. There is no logic: each field keeps whatever was last set, with
 * strings null and videoLamp 0 until then.
 */
package com.draveno.common.bean;

/**
 * App configuration: share texts for the agent link, the latest version, the video watermark
 * switch, the video service's app id and the name of points.
 */
public class ConfigBean {
    /**
     * Held as an int rather than a boolean, so any nonzero value has to be interpreted by the
     * reader, and it stays 0 when never set.
     */
    private int videoLamp;
    /**
     * Kept as text, not a number, exactly as it is set.
     */
    private String txVodAppid;
    private String votesName;

    private String agentShareTitle;
    private String agentShareDes;
    private String agentShareImgUrl;
    /**
     * The version is held as a string, so any comparison with the installed version has to work on
     * text or parse it first.
     */
    private String version;
    private String updateDes;
    /**
     * Only the link is stored here; nothing in this class downloads it.
     */
    private String downloadApkUrl;

    public String getAgentShareTitle() {
        return agentShareTitle;
    }

    public void setAgentShareTitle(String agentShareTitle) {
        this.agentShareTitle = agentShareTitle;
    }

    public String getAgentShareDes() {
        return agentShareDes;
    }

    public void setAgentShareDes(String agentShareDes) {
        this.agentShareDes = agentShareDes;
    }

    public String getAgentShareImgUrl() {
        return agentShareImgUrl;
    }

    public void setAgentShareImgUrl(String agentShareImgUrl) {
        this.agentShareImgUrl = agentShareImgUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdateDes() {
        return updateDes;
    }

    public void setUpdateDes(String updateDes) {
        this.updateDes = updateDes;
    }

    public String getDownloadApkUrl() {
        return downloadApkUrl;
    }

    public void setDownloadApkUrl(String downloadApkUrl) {
        this.downloadApkUrl = downloadApkUrl;
    }

    public int getVideoLamp() {
        return videoLamp;
    }

    public void setVideoLamp(int videoLamp) {
        this.videoLamp = videoLamp;
    }

    public String getTxVodAppid() {
        return txVodAppid;
    }

    public void setTxVodAppid(String txVodAppid) {
        this.txVodAppid = txVodAppid;
    }

    public String getVotesName() {
        return votesName;
    }

    public void setVotesName(String votesName) {
        this.votesName = votesName;
    }
}
