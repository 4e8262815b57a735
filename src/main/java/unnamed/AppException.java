/*
 * Checked exception whose message always gets a fixed version suffix after the caller's text.
 */
package unnamed;

/**
 * Base class for application-specific exceptions
 *
 */
public class AppException extends Exception {

    public AppException(String message) {
        super(message + ". Version: 2.7.0");
    }

    public AppException(String message, Throwable cause) {
        super(message + ". Version: 2.7.0", cause);
    }
}
