/*
 * Static helpers that turn millisecond values and Dates into fixed-pattern strings, parse such
 * strings back, and format durations. The static formatter fields are reused by several methods,
 * while the string-to-string conversions build fresh formatters on each call. Failed parses are
 * caught and printed; Date-returning methods then fall back to the current time, and
 * String-returning ones to an empty string.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public final class DateUtils {
    /** HH:mm格式 */
    private static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /** yyyy-MM-dd HH:mm:ss格式 */
    private static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /** yyyy-MM-dd格式 */
    private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /** yyyy-MM格式 */
    private static SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    /** MM-dd HH:mm格式 */
    private static SimpleDateFormat MONTHDAYTIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    /** yyyy-MM-dd HH:mm 格式 */
    private static SimpleDateFormat LONGDATETIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    private static SimpleDateFormat TIME_FORMAT2 = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    private static Pattern DATE_TIME_PATTERN;
    private static Pattern DATE_PATTERN;
    static {
        try {
            // Four-digit year, then one- or two-digit month, day, hour, minute and second, with
            // one whitespace character between date and time.
            DATE_TIME_PATTERN = Pattern.compile("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}\\s[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}");
            DATE_PATTERN = Pattern.compile("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String now() {
        Date date = new Date();
        return DATE_TIME_FORMAT.format(date);
    }

    /**
     * The value goes straight to new Date(long), which reads it as milliseconds since the epoch.
     */
    public final static String formatDateTime(long qmTimeInSeconds) {
        return DATE_TIME_FORMAT.format(new Date(qmTimeInSeconds));
    }

    public final static String formatDate(long qmTimeInSeconds) {
        return DATE_FORMAT.format(new Date(qmTimeInSeconds));
    }

    /**
     * Text that does not parse as year-month gives the current date instead of null.
     */
    public static Date parseMonth(String month) {
        Date date = null;
        try {
            date = MONTH_FORMAT.parse(month);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }

    public final static String formatMonth(Date date) {
        return MONTH_FORMAT.format(date);
    }

    /**
     * Hours show only when nonzero and minutes are not padded: 3725 gives 1 hour, 125 % 3600 / 60
     * = 2 minutes and 5 seconds, so "1:2:05"; 125 gives "2:05" and 59 gives "0:59".
     */
    public static String formatDuration(long qmTimeInSeconds) {
        long hour = qmTimeInSeconds / 3600;
        long minute = (qmTimeInSeconds % 3600) / 60;
        long second = qmTimeInSeconds % 60;
        String h = hour > 0 ? hour + ":" : "";
        String m = String.valueOf(minute);
        String s = second < 10 ? "0" + second : String.valueOf(second);
        return h + m + ":" + s;
    }

    public static Date parseDateTime(String date) {
        Date d = null;
        try {
            // matches() needs the whole string to fit, so the full date-time form is checked first
            // and a bare date falls to the next branch.
            if(DATE_TIME_PATTERN.matcher(date).matches()) {
                d = DATE_TIME_FORMAT.parse(date);
            } else if(DATE_PATTERN.matcher(date).matches()) {
                d = DATE_FORMAT.parse(date);
            }
            else {
                // Thrown here only so that unsupported text takes the same fallback as a failed
                // parse and returns the current time.
                throw new ParseException("字符串转换Date异常，不支持的格式", 0);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            d = new Date();
        }
        return d;
    }

    public static final String formatMonthDay(String yesrMonthDay) {
        if (yesrMonthDay == null)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd", Locale.CHINA);
        try {
            // parse(String) stops once the pattern is satisfied and ignores trailing text, so a
            // full date-time string also gives its month and day.
            return sdf2.format(sdf.parse(yesrMonthDay));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Shared by the four wrappers below: null or unparsable text gives "", and trailing text after
     * the source pattern is ignored.
     */
    private static String convertFormat(String text, String srcFormat, String dstFormat) {
        if (text == null)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat(srcFormat, Locale.CHINA);
        SimpleDateFormat sdf2 = new SimpleDateFormat(dstFormat, Locale.CHINA);
        try {
            return sdf2.format(sdf.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static final String formatDateTimeToMonthDayTime(String yesrMonthDayTime) {
        return convertFormat(yesrMonthDayTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
    }

    public static final String formatDateTimeToDate(String yesrMonthDayTime) {
        return convertFormat(yesrMonthDayTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
    }

    public static final String formatTime(String yesrMonthDayTime) {
        return convertFormat(yesrMonthDayTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
    }

    public static final String formatDateTimeToMinute(String yesrMonthDayTime) {
        return convertFormat(yesrMonthDayTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
    }

    /**
     * Gives a 12-hour time with an English AM/PM marker, so a time of 13:05:00 becomes "01:05 PM";
     * null or empty input gives "".
     */
    public static final String formatTimeAmPm(String yesrMonthDayTime) {
        if (TextUtils.isEmpty(yesrMonthDayTime)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        try {
            return sdf2.format(sdf.parse(yesrMonthDayTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Gives an English short month name followed by a two-digit day; null or unparsable input
     * gives "".
     */
    public static final String formatMonthDayAbbrev(String date) {
        if (date == null) return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat sdf2 = new SimpleDateFormat("MMM dd", Locale.ENGLISH);
        try {
            return sdf2.format(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

}
