package com.draveno.common.mob;

/**
 * A share target offered in the share sheet: its type (the key MobShareUtil takes), name and icon.
 */
public class MobBean {
    private final String mType;
    private final int mName;
    private final int mIcon;

    public MobBean(String type, int name, int icon) {
        mType = type;
        mName = name;
        mIcon = icon;
    }

    public String getType() {
        return mType;
    }

    public int getName() {
        return mName;
    }

    public int getIcon() {
        return mIcon;
    }
}
