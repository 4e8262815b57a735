/*
 * Holds one location record with a stored time string and formats that time for display. The time
 * is expected in the yyyy-MM-dd HH:mm pattern that strToDateLong reads, and getTime shortens it to
 * HH:mm. getShortDescription joins the name and that short time. nextMinute is a separate helper
 * that steps an HH:mm string forward by one minute. Every formatter is created per call and uses
 * the default time zone.
 */
package android.media.ViviTV.model;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DualTimezoneInfo {

    private String code;
    private String festival;
    private int level;
    private String locationId;
    private String name;
    private String nameEn;
    private String namePinyin;
    private String path;
    private String pid;
    private String sortIndex;
    private String time;

    /**
     * Parses from index 0 with the ParsePosition form of parse. This form returns null instead of
     * throwing when the text does not match the pattern, and it ignores any text after the
     * minutes.
     */
    public static Date strToDateLong(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getTime() {
        // A null field and text that fails to parse both end in a null result.
        Date date = time == null ? null : strToDateLong(time);
        if (date == null)
            return null;
        // Keeps only hour and minute, so stored text ending in 08:05 gives "08:05" and the date
        // part is dropped.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(date);
    }

    public String getShortDescription() {
        String locationName = this.getName();
        // A missing name or time becomes "". For example, name "X" with no time gives "X " with
        // one trailing space.
        if (locationName == null)
            locationName = "";

        String time = this.getTime();
        if (time == null)
            time = "";

        // The locale does not change %s output for plain strings, so the result is just the two
        // parts joined by one space.
        return String.format(Locale.CHINA, "%s %s", locationName, time);
    }

    /**
     * Adds one minute to an "HH:mm" time. The hour wraps, so "23:59" gives "00:00". Returns ""
     * when the input is null or does not parse.
     */
    public final String nextMinute(String time) {
        String result = "";
        if (time == null)
            return result;
        SimpleDateFormat sdfSource = new SimpleDateFormat("HH:mm");
        try {
            // Parsing only HH:mm gives a Date on a fixed base day in the default time zone. The
            // Calendar below uses the same zone, so the hour and minute survive the round trip.
            Date date = sdfSource.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // At 23:59 the added minute carries into the next day, but only HH:mm is formatted
            // back, which is how the hour wraps.
            calendar.add(Calendar.MINUTE, 1);
            result = sdfSource.format(calendar.getTime());

        } catch (ParseException e) {
            // The trace goes to standard error, and result keeps its initial "".
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Stored unparsed. getTime returns a reformatted value rather than this string, so a get after
     * a set need not equal what was passed in.
     */
    public void setTime(String time) {
        this.time = time;
    }
}
