/*
 * Builds styled text for the practice header statistics: each method shows a number in a large
 * span with a category color, followed by a unit label in a smaller span with a shared normal
 * color. Duration text first turns a string of seconds into days, hours, minutes and seconds
 * through TimeUtil.getTime, then writes only the parts it needs. The two size fields apply to
 * every method.
 */
package com.draveno.main.practice.utils;

import android.text.SpannableStringBuilder;

import com.draveno.common.utils.ResourceUtil;
import com.draveno.common.utils.SpannableStringUtils;
import com.draveno.common.utils.WordUtil;
import com.draveno.main.R;

public class PracticeTextUtil {
    /**
     * Both sizes are public and not final, so a change made anywhere affects every string built
     * afterward; TEXT_SIZE styles the number and TEXT_NORMAL_SIZE the unit label.
     */
    public static int TEXT_SIZE = 20;
    public static int TEXT_NORMAL_SIZE = 12;

    //天数
    public static SpannableStringBuilder getDayText(String data) {
        // The passed string is shown as it is, with no parsing; in each chain the size and color
        // calls style the segment they follow.
        return SpannableStringUtils.getBuilder(data)
                .setTextSize(TEXT_SIZE).setForegroundColor(ResourceUtil.getColor(R.color.home_practice_header_day))
                .append(WordUtil.getString(R.string.practice_day)).setTextSize(TEXT_NORMAL_SIZE).setForegroundColor(ResourceUtil.getColor(R.color.home_practice_header_normal_text))
                .create();
    }

    /**
     * 解析用时数据
     * 大于60，分离出分钟、秒
     * 大于60分，分离出时、分、秒
     * 大于1天，分离出天、时、分、秒
     */
    public static SpannableStringBuilder getDurationText(String data) {
        //拆解
        TimeUtil.Time time = TimeUtil.getTime(Long.parseLong(data));
        // The parse above throws NumberFormatException for non-numeric input before anything is
        // built. Starting from an empty builder lets each unit be appended only when it is needed.
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("");
        // A larger unit with a zero count is skipped, so 3605 gives 1 hour then 5 seconds with no
        // minute part, while 3725 gives 1 hour, 2 minutes and 5 seconds.
        if (time.getDay() > 0) {
            builder.append(String.valueOf(time.getDay())).setTextSize(TEXT_SIZE).setForegroundColor(ResourceUtil.getColor(R.color.home_practice_header_duration))
                    .append(WordUtil.getString(R.string.practice_day)).setTextSize(TEXT_NORMAL_SIZE).setForegroundColor(ResourceUtil.getColor(R.color.home_practice_header_normal_text));
        }
        if (time.getHour() > 0) {
            builder.append(String.valueOf(time.getHour())).setTextSize(TEXT_SIZE).setForegroundColor(ResourceUtil.getColor(R.color.home_practice_header_duration))
                    .append(WordUtil.getString(R.string.practice_hour)).setTextSize(TEXT_NORMAL_SIZE).setForegroundColor(ResourceUtil.getColor(R.color.home_practice_header_normal_text));
        }
        if (time.getMinute() > 0) {
            builder.append(String.valueOf(time.getMinute())).setTextSize(TEXT_SIZE).setForegroundColor(ResourceUtil.getColor(R.color.home_practice_header_duration))
                    .append(WordUtil.getString(R.string.practice_minute)).setTextSize(TEXT_NORMAL_SIZE).setForegroundColor(ResourceUtil.getColor(R.color.home_practice_header_normal_text));

        }
        // Seconds use >= so they are written even when zero: 0 gives "0" plus the second label,
        // and 60 gives 1 minute 0 seconds. A negative input leaves seconds negative and every
        // other part zero, so the result is empty.
        if (time.getSecond() >= 0) {
            builder.append(String.valueOf(time.getSecond())).setTextSize(TEXT_SIZE).setForegroundColor(ResourceUtil.getColor(R.color.home_practice_header_duration))
                    .append(WordUtil.getString(R.string.practice_second)).setTextSize(TEXT_NORMAL_SIZE).setForegroundColor(ResourceUtil.getColor(R.color.home_practice_header_normal_text));
        }
        return builder.create();
    }

    //创作次数
    public static SpannableStringBuilder getCreateText(String data) {
        return SpannableStringUtils.getBuilder(data)
                .setTextSize(TEXT_SIZE).setForegroundColor(ResourceUtil.getColor(R.color.home_practice_header_create))
                .append(WordUtil.getString(R.string.practice_times)).setTextSize(TEXT_NORMAL_SIZE).setForegroundColor(ResourceUtil.getColor(R.color.home_practice_header_normal_text))
                .create();

    }

    //题目数
    public static SpannableStringBuilder getAnswerText(String data) {
        return SpannableStringUtils.getBuilder(data)
                .setTextSize(TEXT_SIZE).setForegroundColor(ResourceUtil.getColor(R.color.home_practice_header_answer))
                .append(WordUtil.getString(R.string.practice_dao)).setTextSize(TEXT_NORMAL_SIZE).setForegroundColor(ResourceUtil.getColor(R.color.home_practice_header_normal_text))
                .create();

    }

    public static SpannableStringBuilder getCorrectText(String data) {
        // The number is not scaled and only a literal percent sign follows it, so "85" shows as
        // 85%.
        return SpannableStringUtils.getBuilder(data)
                .setTextSize(TEXT_SIZE).setForegroundColor(ResourceUtil.getColor(R.color.home_practice_header_correct))
                .append("%").setTextSize(TEXT_NORMAL_SIZE).setForegroundColor(ResourceUtil.getColor(R.color.home_practice_header_normal_text))
                .create();
    }

}
