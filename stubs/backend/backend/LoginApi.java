// Stand-in for the app's backend, for local runs and tests only: login/... paths.
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

/** Log in and out, reset a forgotten password, sign up a number with a one-time code. */
final class LoginApi {

    private LoginApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("login/doLogin", LoginApi::doLogin);
        routes.put("login/doLogout", LoginApi::doLogout);
        routes.put("login/forgotPassword", LoginApi::forgotPassword);
        routes.put("login/resetPassword", LoginApi::resetPassword);
        routes.put("login/doOTPGeneration", LoginApi::doOTPGeneration);
        routes.put("login/doOTPVerification", LoginApi::doOTPVerification);
    }

    /**
     * Body: phoneNumber or email (the other one is sent empty), and password. Answers the user and a
     * fresh accessToken, which later calls send back as "authToken". The same path also accepts a
     * session check, a body with "accesstoken" and no credentials: it answers the same data for a
     * still-valid token.
     */
    static Object doLogin(Request r) throws ApiError {
        String phone = r.string("phoneNumber");
        String email = r.string("email");
        boolean byPhone = phone != null && !phone.isBlank();
        boolean byEmail = email != null && !email.isBlank();

        if (!byPhone && !byEmail && r.string("accesstoken") != null) {
            String token = r.string("accesstoken");
            Store.User user = r.store.userForToken(token);
            if (user == null) {
                throw new ApiError(ApiError.INVALID_SESSION, "Your session is not valid. Please log in again.");
            }
            return userData(user, token);
        }
        if (!byPhone && !byEmail) {
            throw loginError(ApiError.BAD_REQUEST, "Enter your phone number or e-mail");
        }
        Store.User user = byPhone ? r.store.userByPhone(phone.trim()) : r.store.userByEmail(email.trim());
        if (user == null) {
            // A pending sign-up: its token and the typed password wait for login/doOTPVerification.
            Store.User pending = new Store.User();
            pending.phoneNumber = byPhone ? phone.trim() : null;
            pending.email = byEmail ? email.trim() : null;
            pending.password = r.string("password");
            pending.userType = "customer";
            String token = r.store.randomToken();
            r.store.pendingSignUps.put(token, pending);
            throw new ApiError(ApiError.NOT_REGISTERED, byPhone
                    ? "This phone number is not registered" : "This e-mail is not registered", userData(pending, token));
        }
        String password = r.string("password");
        if (password == null || !password.equals(user.password)) {
            throw loginError(ApiError.INVALID_CREDENTIALS, "Invalid credentials");
        }
        return userData(user, r.store.openSession(user));
    }

    /** Body: authToken. The token is refused from then on. */
    static Object doLogout(Request r) throws ApiError {
        r.user();
        r.store.closeSession(r.string("authToken"));
        return null;
    }

    /**
     * Body: phoneNumber (and device fields). Sends a one-time code to a registered number and answers
     * the user with an "authToken" that only login/resetPassword and login/doOTPVerification accept.
     */
    static Object forgotPassword(Request r) throws ApiError {
        Store.User user = r.store.userByPhone(r.requireString("phoneNumber"));
        if (user == null) {
            throw new ApiError(ApiError.NOT_REGISTERED, "This phone number is not registered");
        }
        r.store.sendOtp(user.phoneNumber);
        String token = r.store.randomToken();
        r.store.resetTokens.put(token, user.userId);
        JsonObject d = new JsonObject();
        d.addProperty("userId", user.userId);
        d.addProperty("userLevel", user.userLevel);
        d.addProperty("authToken", token);
        d.addProperty("firstName", user.firstName);
        d.addProperty("lastName", user.lastName);
        d.addProperty("email", user.email);
        d.addProperty("phoneNumber", user.phoneNumber);
        return d;
    }

    /**
     * Body: authToken (from login/forgotPassword), otp and the new password. Sets the password, spends
     * the code and the token, and answers a new session as login/doLogin does.
     */
    static Object resetPassword(Request r) throws ApiError {
        Store.User user = resetUser(r);
        checkOtp(r.store, user.phoneNumber, r.string("otp"));
        String password = r.string("password");
        if (password == null || password.trim().length() < 6) {
            throw new ApiError(ApiError.BAD_REQUEST, "The password must have at least 6 characters");
        }
        user.password = password;
        r.store.lastOtp.remove(user.phoneNumber);
        r.store.resetTokens.remove(r.string("authToken"));
        return userData(user, r.store.openSession(user));
    }

    /** Body: phoneNumber (plus authToken, names and e-mail, unused). Sends a new code to the number. */
    static Object doOTPGeneration(Request r) throws ApiError {
        String phone = r.requireString("phoneNumber");
        if (!phone.matches("[0-9]{10}")) {
            throw new ApiError(ApiError.BAD_REQUEST, "Enter a valid 10-digit phone number");
        }
        r.store.sendOtp(phone);
        return new JsonObject();
    }

    /**
     * Two bodies share this path. Sign-up: phoneNumber and otp (plus authToken, firstName, lastName,
     * email); the right code is spent and registers the number as a customer (level 0) unless it has
     * an account, with the password of the pending sign-up of authToken, whose token becomes its session.
     * Forgot password: authToken (from login/forgotPassword) and otp; the right code is kept for
     * login/resetPassword.
     */
    static Object doOTPVerification(Request r) throws ApiError {
        String phone = r.string("phoneNumber");
        if (phone == null || phone.isBlank()) {
            checkOtp(r.store, resetUser(r).phoneNumber, r.string("otp"));
            return null;
        }
        phone = phone.trim();
        checkOtp(r.store, phone, r.string("otp"));
        r.store.lastOtp.remove(phone);
        String token = r.string("authToken");
        Store.User pending = token == null ? null : r.store.pendingSignUps.remove(token);
        if (r.store.userByPhone(phone) == null) {
            Store.User user = pending == null ? new Store.User() : pending;
            user.userId = r.store.users.stream().mapToLong(u -> u.userId).max().orElse(100) + 1;
            user.phoneNumber = phone;
            String email = r.string("email");
            if (email != null && !email.isBlank()) user.email = email.trim();
            user.firstName = r.string("firstName");
            user.lastName = r.string("lastName");
            user.userType = "customer";
            r.store.users.add(user);
            if (pending != null) r.store.sessions.put(token, user.userId);
        }
        return null;
    }

    /** The user a login/forgotPassword token was given for. */
    private static Store.User resetUser(Request r) throws ApiError {
        String token = r.string("authToken");
        Long userId = token == null ? null : r.store.resetTokens.get(token);
        if (userId == null) {
            throw new ApiError(ApiError.INVALID_SESSION, "This request is not valid any more. Ask for a new OTP.");
        }
        return r.store.userById(userId);
    }

    private static void checkOtp(Store store, String phoneNumber, String otp) throws ApiError {
        String sent = store.lastOtp.get(phoneNumber);
        if (sent == null || otp == null || !sent.equals(otp.trim())) {
            throw new ApiError(ApiError.INVALID_OTP, "The OTP is not valid");
        }
    }

    /** The user as the app's sign-in data reads it. */
    private static JsonObject userData(Store.User user, String token) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", String.valueOf(user.userId));
        d.addProperty("accessToken", token);
        d.addProperty("userLevel", user.userLevel);
        d.addProperty("userType", user.userType);
        d.addProperty("firstName", user.firstName);
        d.addProperty("lastName", user.lastName);
        d.addProperty("email", user.email);
        d.addProperty("phoneNumber", user.phoneNumber);
        return d;
    }

    /**
     * A refused login carries an empty "data" object: the login screen shows errorMessage only when
     * data is present, and shows a generic error otherwise.
     */
    private static ApiError loginError(int code, String message) {
        return new ApiError(code, message, new JsonObject());
    }
}
