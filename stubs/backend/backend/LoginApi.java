// Stand-in for the app's backend, for local runs and tests only: login/... paths.
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

/** Log in and out. */
final class LoginApi {

    private LoginApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("login/doLogin", LoginApi::doLogin);
        routes.put("login/doLogout", LoginApi::doLogout);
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
            throw loginError(ApiError.NOT_REGISTERED, byPhone
                    ? "This phone number is not registered" : "This e-mail is not registered");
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
