package com.draveno.common.utils;

/**
 * Writes a length of time as text, after a fixed beginning (setBeforeString). The time is in
 * milliseconds, or seconds after setUnit(UNIT_SECOND). Model MODEL_CHINESE spells the units
 * (1天02小时03分04秒); any other model is a clock (26:03:04, hours running past a day).
 * With setMinLength(true) the Chinese units that lead with zero are left out and nothing is
 * padded (3分5秒); else hours, minutes and seconds always show, two digits each.
 */
public class Parser {
    public static final int UNIT_MILLISECOND = 0;
    public static final int UNIT_SECOND = 1;
    public static final int MODEL_CHINESE = 5;

    private String mBeforeString = "";
    private int mModel;
    private int mUnit = UNIT_MILLISECOND;
    private boolean mMinLength;

    public void setBeforeString(String beforeString) {
        mBeforeString = beforeString == null ? "" : beforeString;
    }

    public void setModel(int model) {
        mModel = model;
    }

    public void setUnit(int unit) {
        mUnit = unit;
    }

    public void setMinLength(boolean minLength) {
        mMinLength = minLength;
    }

    /** Negative times count as 0. */
    public String parse(long time) {
        long seconds = Math.max(0, mUnit == UNIT_SECOND ? time : time / 1000);
        long days = seconds / 86400;
        long hours = seconds / 3600 % 24;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        StringBuilder sb = new StringBuilder(mBeforeString);
        if (mModel == MODEL_CHINESE) {
            boolean shown = false;
            if (days > 0) {
                sb.append(days).append("天");
                shown = true;
            }
            shown = part(sb, hours, "小时", shown || !mMinLength);
            part(sb, minutes, "分", shown);
            sb.append(mMinLength ? String.valueOf(secs) : two(secs)).append("秒");
        } else {
            sb.append(two(seconds / 3600)).append(":").append(two(minutes)).append(":").append(two(secs));
        }
        return sb.toString();
    }

    /** Appends the unit when shown already or not zero; tells whether the units go on showing. */
    private boolean part(StringBuilder sb, long value, String unit, boolean shown) {
        if (!shown && value == 0) {
            return false;
        }
        sb.append(mMinLength ? String.valueOf(value) : two(value)).append(unit);
        return true;
    }

    private static String two(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
