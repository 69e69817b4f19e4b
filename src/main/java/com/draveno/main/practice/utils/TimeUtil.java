/*
 * Splits a count of seconds into days, hours, minutes and seconds by repeated division and
 * remainder, and returns them in a Time value holder.
 */
package com.draveno.main.practice.utils;

public class TimeUtil {
    public static Time getTime(long secord) {
        long timeSecond = 0;
        long timeMinute = 0;
        long timeHour = 0;
        long timeDay = 0;
        long temp = 0;
        // Each tier runs only when the tier below overflows: 90061 gives 1501 minutes and 1
        // second, then 25 hours and 1 minute, then 1 day and 1 hour. Input under 60, negatives
        // included, is stored as seconds alone.
        if (secord >= 60) {
            temp = secord / 60;
            timeSecond = secord % 60;
            if (temp >= 60) {
                timeMinute = temp % 60;
                temp = temp / 60;
                // Hours over 23 roll into days; days are not split further.
                if (temp > 23) {
                    timeHour = temp % 24;
                    timeDay = temp / 24;
                } else {
                    timeHour = temp;
                }
            } else {
                timeMinute = temp;
            }
        } else {
            timeSecond = secord;
        }
        return new Time(timeSecond, timeMinute, timeHour, timeDay);
    }

    /**
     * Package-private, so only code in this package can name the type; the constructor takes its
     * parts in second-to-day order.
     */
    static class Time {
        //秒
        private long second = 0;
        //分
        private long minute = 0;
        //小时
        private long hour = 0;
        //天
        private long day = 0;

        public Time(long second, long minute, long hour, long day) {
            this.second = second;
            this.minute = minute;
            this.hour = hour;
            this.day = day;
        }

        public long getSecond() {
            return second;
        }

        public void setSecond(long second) {
            this.second = second;
        }

        public long getMinute() {
            return minute;
        }

        public void setMinute(long minute) {
            this.minute = minute;
        }

        public long getHour() {
            return hour;
        }

        public void setHour(long hour) {
            this.hour = hour;
        }

        public long getDay() {
            return day;
        }

        public void setDay(long day) {
            this.day = day;
        }
    }
}
