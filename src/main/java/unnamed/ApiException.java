package unnamed;

import com.facebook.drawee.R;

/**
 * Wraps an error code and message. The message passed to Exception comes from error.b().
 */
public final class ApiException extends Exception {
    R error;

    public ApiException(int code, String msg, Exception e) {
        this(new R(code, msg), e);
    }

    public ApiException(int code, String msg) {
        this(new R(code, msg));
    }

    private ApiException(R error) {
        this(error, null);
    }

    private ApiException(R error, Exception e) {
        super(error.b(), e);
        this.error = error;
    }
}
