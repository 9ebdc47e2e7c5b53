// Stand-in for the app's backend, for local runs and tests only: admin/... paths.
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

/** Look-ups of other users. */
final class AdminApi {

    private AdminApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("admin/getUserInfo", AdminApi::getUserInfo);
    }

    /**
     * Body: authToken, customerPhone. Answers the user with that phone number (staff or customer)
     * and their level; an unknown number is refused with NOT_FOUND.
     */
    static Object getUserInfo(Request r) throws ApiError {
        r.user();
        Store.User u = r.store.userByPhone(r.requireString("customerPhone"));
        if (u == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No user is registered with this number");
        }
        JsonObject d = new JsonObject();
        d.addProperty("userId", u.userId);
        d.addProperty("userLevel", u.userLevel);
        d.addProperty("customerName", u.firstName + " " + u.lastName);
        d.addProperty("customerEmail", u.email);
        d.addProperty("customerPhone", u.phoneNumber);
        return d;
    }
}
