/*
 * Holds one server call's result as a success flag with either data or an error message.
 * BaseCallback fills data only on success and the message only on failure, leaving the other null.
 */
package app.main.base;

/**
 * A server call's outcome: the data on success, the error message on failure.
 */
public class ApiResponse<S, F> {
    public final boolean success;
    public final S data;
    public final F errorMessage;

    public ApiResponse(boolean success, S data, F errorMessage) {
        this.success = success;
        this.data = data;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public S getData() {
        return data;
    }

    public F getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // For example, a parse failure on a 500 reply prints as "failure: HTTP 500".
        return success ? "success: " + data : "failure: " + errorMessage;
    }
}
