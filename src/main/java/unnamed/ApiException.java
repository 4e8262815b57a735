package unnamed;

/**
 * Wraps an error code and message. The message passed to Exception comes from error.getMessage().
 */
public final class ApiException extends Exception {
    IabResult error;

    public ApiException(int code, String msg, Exception e) {
        this(new IabResult(code, msg), e);
    }

    public ApiException(int code, String msg) {
        this(new IabResult(code, msg));
    }

    private ApiException(IabResult error) {
        this(error, null);
    }

    private ApiException(IabResult error, Exception e) {
        super(error.getMessage(), e);
        this.error = error;
    }
}
