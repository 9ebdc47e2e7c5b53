// Stand-in for the app's backend, for local runs and tests only: a refused call and its error code.
package backend;

/**
 * Thrown by a handler to answer with a non-zero errorCode. The codes live here so every handler uses
 * the same ones.
 */
public final class ApiError extends Exception {

    private static final long serialVersionUID = 1L;

    /** A required field is missing or cannot be read (e.g. a date not in the app's format). */
    public static final int BAD_REQUEST = 1001;
    /** The phone number or e-mail is known but the password is wrong. */
    public static final int INVALID_CREDENTIALS = 1002;
    /** No account has that phone number or e-mail; the login screen offers sign-up on this code. */
    public static final int NOT_REGISTERED = 1003;
    /** The city, station or other thing asked for does not exist. */
    public static final int NOT_FOUND = 1004;
    /** The one-time code is wrong, or none was sent to that number. */
    public static final int INVALID_OTP = 1005;
    /** The user may not make this change, or the booking's state does not allow it. */
    public static final int NOT_ALLOWED = 1021;
    /**
     * The authToken is missing, unknown or logged out. The screens log the user out on this code
     * (it is the first of the six session codes they test for).
     */
    public static final int INVALID_SESSION = 1011;

    public final int code;
    /** What to send as "data" with the error, or null to leave "data" out. */
    public final transient Object data;

    public ApiError(int code, String message) {
        this(code, message, null);
    }

    public ApiError(int code, String message, Object data) {
        super(message, null, false, false);
        this.code = code;
        this.data = data;
    }
}
