/*
 * Pairs a value string with a spellingFirstChar string, set through the two-argument constructor
 * or the setters. The no-argument constructor leaves both fields null.
 */
package android.media.ViviTV.model;

public class HotWordInfo {
    private String value;

    private String spellingFirstChar;


    public HotWordInfo() {
    }

    public HotWordInfo(String value, String spellingFirstChar) {
        this.value = value;
        this.spellingFirstChar = spellingFirstChar;
    }

    public String getSpellingFirstChar() {
        return spellingFirstChar;
    }

    public void setSpellingFirstChar(String spellingFirstChar) {
        this.spellingFirstChar = spellingFirstChar;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
