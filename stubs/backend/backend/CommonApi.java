// Stand-in for the app's backend, for local runs and tests only: common/... paths.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/** Settings shared by all screens. */
final class CommonApi {

    private CommonApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("common/getGlobalConstants", CommonApi::getGlobalConstants);
    }

    /** Body: authToken (bookingId is ignored). Answers the settings of the seed. */
    static Object getGlobalConstants(Request r) throws ApiError {
        r.user();
        Store.Settings s = r.store.settings;
        JsonObject all = new JsonObject();
        all.addProperty("partnerAppVersion", s.partnerAppVersion);
        all.add("paymentVia", strings(s.paymentVia));
        all.add("bookingSource", strings(s.bookingSource));
        all.add("swapBikeReasons", strings(s.swapBikeReasons));
        all.addProperty("accessoryDecryptKey", s.accessoryDecryptKey);
        JsonObject d = new JsonObject();
        d.add("globalConstantsData", all);
        return d;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }
}
