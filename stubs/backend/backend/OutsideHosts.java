// Stand-ins for hosts these machines lack, for local runs and tests only: Paytm's POS service and
// the card reader.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Payments through Paytm or the card reader never go through by themselves here: each one asked
 * for is kept as a Store.HostPayment that stays unpaid until a test sets its paid flag.
 */
final class OutsideHosts {

    /** The card reader's base URL on this server (the app's BASE_URL_CARD_READER setting points here). */
    static final String CARD_READER = "/CardReader/v1/rest/";

    private OutsideHosts() {
    }

    static void install(HttpServer http, Store store) {
        http.createContext("/PaytmPOS/v1/rest/payment/", e -> reply(e, store, OutsideHosts::paytm));
        http.createContext(CARD_READER, e -> reply(e, store, OutsideHosts::cardReader));
    }

    private interface Answer {
        JsonObject answer(Store store, String path, JsonObject body, String query);
    }

    private static void reply(HttpExchange exchange, Store store, Answer answer) throws IOException {
        try (exchange) {
            JsonObject out;
            try {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                synchronized (store) {
                    out = answer.answer(store, exchange.getRequestURI().getPath(), body, exchange.getRequestURI().getRawQuery());
                }
            } catch (RuntimeException e) {
                out = error(ApiError.BAD_REQUEST, "Bad request: " + e.getMessage());
            }
            byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    /**
     * payment/withdrawAmount {authToken, bookingId, mobileNumber, amount, otp, orderId, ...}: asks the
     * customer's wallet for (at most) what is due under the reference orderId; answers a
     * transactionId only once that payment is paid. payment/checkTransactionStatus {authToken,
     * bookingId, orderId}: SUCCESS with the transaction once paid, PENDING before.
     */
    private static JsonObject paytm(Store store, String path, JsonObject body, String query) {
        if (store.userForToken(text(body, "authToken")) == null) {
            return error(ApiError.INVALID_SESSION, "Your session is not valid. Please log in again.");
        }
        String reference = text(body, "orderId");
        Store.HostPayment p = reference == null ? null : ReturnApi.hostPayment(store, "Paytm", reference);
        if (path.endsWith("/withdrawAmount")) {
            Store.Booking b = ReturnApi.booking(store, text(body, "bookingId"));
            String otp = text(body, "otp");
            String mobile = text(body, "mobileNumber");
            if (b == null || reference == null || otp == null || otp.isBlank() || mobile == null || !mobile.matches("\\d{10}")) {
                return error(ApiError.BAD_REQUEST, "The booking, order id, a 10-digit mobile number and the customer's Paytm OTP are needed");
            }
            double amount = body.get("amount").getAsDouble();
            double due = ReturnApi.charges(store, b).get("amountToBeCollected").getAsDouble();
            if (amount <= 0 || amount > due + 0.005) {
                return error(ApiError.NOT_ALLOWED, "Rs." + due + " is due");
            }
            if (p == null) {
                p = new Store.HostPayment();
                p.via = "Paytm";
                p.reference = reference;
                p.bookingId = b.bookingId;
                p.amount = amount;
                store.hostPayments.add(p);
            }
            JsonObject o = error(0, p.paid ? "Success" : "The customer has not approved the payment on Paytm yet");
            if (p.paid) o.addProperty("transactionId", "PTM" + p.reference);
            return o;
        }
        if (path.endsWith("/checkTransactionStatus")) {
            if (p == null) {
                return error(ApiError.NOT_FOUND, "No Paytm payment with this order id");
            }
            JsonObject status = new JsonObject();
            status.addProperty("status", p.paid ? "SUCCESS" : "PENDING");
            status.addProperty("statusMessage", p.paid ? "Txn Successful" : "The customer has not paid yet");
            JsonArray txns = new JsonArray();
            if (p.paid) {
                JsonObject txn = new JsonObject();
                txn.addProperty("txnGuid", "PTM" + p.reference);
                txn.addProperty("txnAmount", p.amount);
                txn.addProperty("message", "SUCCESS");
                txns.add(txn);
            }
            JsonObject response = new JsonObject();
            response.add("txnList", txns);
            status.add("response", response);
            JsonObject o = error(0, "Success");
            o.add("paytmStatusResonse", status);
            return o;
        }
        return error(404, "No such path: " + path);
    }

    /**
     * charge {reference, bookingId, amount}: the card reader's attempt to charge a card for the
     * payment with that reference. Answers status DECLINED (no card was charged) until the payment
     * is paid, then APPROVED with the slip's fields (cardType, cardHolderName, authCode, rrNo, stan,
     * mid, tid, batchNo, invoiceNumber).
     */
    private static JsonObject cardReader(Store store, String path, JsonObject body, String query) {
        String reference = text(body, "reference");
        if (!path.endsWith("/charge") || reference == null || ReturnApi.booking(store, text(body, "bookingId")) == null) {
            return error(ApiError.BAD_REQUEST, "charge needs a reference, a booking and an amount");
        }
        Store.HostPayment p = ReturnApi.hostPayment(store, "Card", reference);
        if (p == null) {
            p = new Store.HostPayment();
            p.via = "Card";
            p.reference = reference;
            p.bookingId = text(body, "bookingId");
            p.amount = body.get("amount").getAsDouble();
            store.hostPayments.add(p);
        }
        JsonObject o = error(0, p.paid ? "Approved" : "No card was charged");
        o.addProperty("status", p.paid ? "APPROVED" : "DECLINED");
        o.addProperty("amount", p.amount);
        if (p.paid) {
            String n = String.valueOf(Math.abs(p.reference.hashCode()) % 1000000);
            o.addProperty("cardType", "VISA");
            o.addProperty("cardHolderName", "CARD HOLDER");
            o.addProperty("authCode", "A" + n);
            o.addProperty("rrNo", "RR" + n);
            o.addProperty("stan", n);
            o.addProperty("mid", "MID0001");
            o.addProperty("tid", "TID" + n);
            o.addProperty("batchNo", "1");
            o.addProperty("invoiceNumber", "INV" + n);
        }
        return o;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorMessage", message);
        return o;
    }
}
