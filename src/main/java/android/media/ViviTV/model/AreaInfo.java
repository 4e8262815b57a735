/*
 * Immutable name and code pair. Both final fields are set once in the constructor and are not
 * checked for null.
 */
package android.media.ViviTV.model;

/**
 * A region offered at registration.
 */
public class AreaInfo {
    private final String name;
    private final String code;

    public AreaInfo(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
