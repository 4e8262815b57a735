// Stand-in for the Play billing sample's IabResult (never published to a registry): a billing response code and its message.
package unnamed;

public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        // The sample puts the code's description here, not its number.
        this.message = message == null || message.trim().length() == 0 ? "(response: " + response + ")" : message + " (response: " + response + ")";
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message;
    }
}
