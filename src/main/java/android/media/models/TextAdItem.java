package android.media.models;

import java.io.Serializable;

/**
 * One scrolling text advertisement and the address it opens.
 */
public class TextAdItem implements Serializable {
    /**
     * Serializable: renaming or retyping this field changes the serialized form.
     */
    private String target;

    public String getTarget() {
        return target;
    }
}
