/*
 * Holds the current navigation path in static fields shared across the process; LogRecord copies
 * these values when certain records are built.
 */
package android.media.ViviTV.model;

public class LogViewStep {
    private static String FIRST_LEVEL_NAME = "";
    private static String SECOND_BLOCK_NAME = "";
    private static String RECOMMEND_ID = "";

    public static String getFirstLevelName() {
        return FIRST_LEVEL_NAME;
    }
    public static String getRecommendId() {
        return RECOMMEND_ID;
    }
    public static String getSecondBlockName() {
        return SECOND_BLOCK_NAME;
    }
    /**
     * Choosing a new first level clears the deeper levels, so callers must set first, then second,
     * then recommendId.
     */
    public static void setFirstLevelName(String firstLevelName) {
        SECOND_BLOCK_NAME = "";
        RECOMMEND_ID = "";
        FIRST_LEVEL_NAME = firstLevelName;
    }
    public static void setRecommendId(String recommendId) {
        RECOMMEND_ID = recommendId;
    }

    public static void setSecondBlockName(String secondBlockName) {
        RECOMMEND_ID = "";
        SECOND_BLOCK_NAME = secondBlockName;
    }
}
