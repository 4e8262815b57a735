package android.media.ViviTV.model;

/**
 * Result of a simple API call.
 */
public class RequestResultInfo {
    /**
     * Stays false unless something sets the field; there is no setter.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
