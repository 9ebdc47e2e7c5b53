// Stand-in for the app's backend, for local runs and tests only: the delivery/... paths of staff cash.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Transfers of collected cash between staff, expenses paid from it, and the collected cash itself
 * (see Store.CashTransaction). A transfer is approved or rejected by its recipient and moves the
 * amount only once approved; an expense is approved or rejected by an admin (level 200 and up)
 * other than its reporter, deleted by its reporter while pending, and reduces the reporter's
 * balance once approved.
 */
final class CashApi {

    /** Lowest level a transfer's recipient must have. */
    static final long TRANSFER_MIN_LEVEL = 70;
    /** Lowest level that approves or rejects other people's expenses. */
    static final long EXPENSE_APPROVER_LEVEL = 200;
    /** Where the app uploads expense receipts (S3 bucket, see S3Stub), before each receipt key. */
    static final String RECEIPTS = "onnbikesusers/production/";

    private CashApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("delivery/transfer", CashApi::transfer);
        routes.put("delivery/reportExpenses", CashApi::reportExpenses);
        routes.put("delivery/getPendingTransactions", CashApi::getPendingTransactions);
        routes.put("delivery/getCashTransactions", CashApi::getCashTransactions);
        routes.put("delivery/approveTransfer", r -> decideTransfer(r, true));
        routes.put("delivery/rejectTransfer", r -> decideTransfer(r, false));
        routes.put("delivery/approveExpenseReport", r -> decideExpense(r, "APPROVED"));
        routes.put("delivery/rejectExpenseReport", r -> decideExpense(r, "REJECTED"));
        routes.put("delivery/deleteExpenseReport", r -> decideExpense(r, "DELETED"));
        routes.put("delivery/getExpenseImages", CashApi::getExpenseImages);
        routes.put("delivery/getCashCollected", CashApi::getCashCollected);
        routes.put("delivery/updateCashAccepted", CashApi::updateCashAccepted);
    }

    /**
     * Body: authToken, mobileNumber (the recipient), amount, desciption (sic); email, userName and
     * userId are ignored. Records a PENDING transfer; refused for an unknown number, oneself, a
     * recipient below level 70, or an amount not in (0, balance].
     */
    static Object transfer(Request r) throws ApiError {
        Store.User user = r.user();
        Store.User to = r.store.userByPhone(r.requireString("mobileNumber"));
        if (to == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No user is registered with this number");
        }
        if (to.userId == user.userId || to.userLevel < TRANSFER_MIN_LEVEL) {
            throw new ApiError(ApiError.BAD_REQUEST, "Can't transfer to this number");
        }
        Store.CashTransaction t = newTransaction(r, "TRANSFER", amountWithinBalance(r, user), r.requireString("desciption"));
        t.fromUserId = user.userId;
        t.toUserId = to.userId;
        return null;
    }

    /**
     * Body: authToken, amount, description, receipts (S3 keys), bikeStationId. Records a PENDING
     * expense; refused for an unknown station or an amount not in (0, balance].
     */
    static Object reportExpenses(Request r) throws ApiError {
        Store.User user = r.user();
        Store.Station station = r.store.station(r.requireString("bikeStationId"));
        if (station == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No such station");
        }
        Store.CashTransaction t = newTransaction(r, "EXPENSE", amountWithinBalance(r, user), r.requireString("description"));
        t.fromUserId = user.userId;
        t.bikeStationId = station.bikeStationId;
        t.stationName = station.name;
        JsonElement receipts = r.body.get("receipts");
        if (receipts != null && receipts.isJsonArray()) {
            for (JsonElement key : receipts.getAsJsonArray()) t.receipts.add(key.getAsString());
        }
        return null;
    }

    /**
     * Body: authToken. Answers the pending entries the user sends, receives or decides on: their
     * transfers (DEBIT) and expenses, transfers to them (CREDIT) and, for admins, others' expenses.
     */
    static Object getPendingTransactions(Request r) throws ApiError {
        Store.User user = r.user();
        JsonArray list = new JsonArray();
        for (Store.CashTransaction t : newestFirst(r.store)) {
            if (!"PENDING".equals(t.status)) continue;
            boolean mine = t.fromUserId == user.userId;
            boolean expense = "EXPENSE".equals(t.txnReference);
            if (mine || t.toUserId == user.userId || (expense && user.userLevel >= EXPENSE_APPROVER_LEVEL)) {
                list.add(row(r.store, t, mine ? "DEBIT" : "CREDIT"));
            }
        }
        JsonObject d = new JsonObject();
        d.add("pendingTransactionList", list);
        return d;
    }

    /**
     * Body: authToken. Answers the user's approved entries, newest first, their signed sum
     * (credits less debits) as transactionSum, and the balance.
     */
    static Object getCashTransactions(Request r) throws ApiError {
        Store.User user = r.user();
        JsonArray list = new JsonArray();
        double sum = 0;
        for (Store.CashTransaction t : newestFirst(r.store)) {
            if (!"APPROVED".equals(t.status)) continue;
            if (t.toUserId == user.userId) {
                list.add(row(r.store, t, "CREDIT"));
                sum += t.amount;
            } else if (t.fromUserId == user.userId) {
                list.add(row(r.store, t, "DEBIT"));
                sum -= t.amount;
            }
        }
        JsonObject d = new JsonObject();
        d.add("transactionList", list);
        d.addProperty("transactionSum", sum);
        d.addProperty("accountBalance", user.cashBalance);
        return d;
    }

    /** Body: authToken, txnReferenceId. The recipient approves (the amount moves) or rejects a pending transfer. */
    static Object decideTransfer(Request r, boolean approve) throws ApiError {
        Store.User user = r.user();
        Store.CashTransaction t = pending(r, "TRANSFER");
        if (t.toUserId != user.userId) {
            throw new ApiError(ApiError.NOT_FOUND, "No such request");
        }
        if (approve) {
            Store.User from = r.store.userById(t.fromUserId);
            if (from.cashBalance < t.amount) {
                throw new ApiError(ApiError.BAD_REQUEST, "The sender's cash balance is less than the amount");
            }
            from.cashBalance -= t.amount;
            user.cashBalance += t.amount;
        }
        t.status = approve ? "APPROVED" : "REJECTED";
        return null;
    }

    /**
     * Body: authToken, txnReferenceId (additionalComments ignored). An admin other than the
     * reporter approves (the reporter's balance drops) or rejects a pending expense; its reporter
     * deletes it.
     */
    static Object decideExpense(Request r, String status) throws ApiError {
        Store.User user = r.user();
        Store.CashTransaction t = pending(r, "EXPENSE");
        boolean allowed = "DELETED".equals(status) ? t.fromUserId == user.userId
                : t.fromUserId != user.userId && user.userLevel >= EXPENSE_APPROVER_LEVEL;
        if (!allowed) {
            throw new ApiError(ApiError.NOT_FOUND, "No such request");
        }
        if ("APPROVED".equals(status)) {
            Store.User reporter = r.store.userById(t.fromUserId);
            if (reporter.cashBalance < t.amount) {
                throw new ApiError(ApiError.BAD_REQUEST, "The reporter's cash balance is less than the amount");
            }
            reporter.cashBalance -= t.amount;
        }
        t.status = status;
        return null;
    }

    /**
     * Body: authToken, txnReferenceId. Answers the expense's receipts that reached S3, Base64
     * encoded, for its reporter and for admins.
     */
    static Object getExpenseImages(Request r) throws ApiError {
        Store.User user = r.user();
        Store.CashTransaction t = find(r, "EXPENSE");
        if (t.fromUserId != user.userId && user.userLevel < EXPENSE_APPROVER_LEVEL) {
            throw new ApiError(ApiError.NOT_FOUND, "No such request");
        }
        JsonArray images = new JsonArray();
        for (String key : t.receipts) {
            byte[] data = r.store.s3Objects.get(RECEIPTS + key);
            if (data != null) images.add(Base64.getEncoder().encodeToString(data));
        }
        JsonObject d = new JsonObject();
        d.add("expenseImages", images);
        return d;
    }

    /** Body: authToken. Answers the user's collected cash not yet accepted, one entry per day, newest first. */
    static Object getCashCollected(Request r) throws ApiError {
        Store.User user = r.user();
        JsonArray list = new JsonArray();
        for (Map.Entry<LocalDate, Double> day : unaccepted(r.store, user).descendingMap().entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("date", day.getKey().atStartOfDay(r.store.zone).toInstant().toEpochMilli());
            o.addProperty("amount", day.getValue());
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("cashcollectedlist", list);
        return d;
    }

    /**
     * Body: authToken, cashUpdates [{amount, reportedDate "yyyy-MM-dd"}]. Marks each day's
     * collected cash accepted; refused (nothing changed) for a day with none, or an amount not in
     * [0, that day's cash].
     */
    static Object updateCashAccepted(Request r) throws ApiError {
        Store.User user = r.user();
        JsonElement updates = r.body.get("cashUpdates");
        if (updates == null || !updates.isJsonArray() || updates.getAsJsonArray().isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "Missing cashUpdates");
        }
        TreeMap<LocalDate, Double> open = unaccepted(r.store, user);
        List<LocalDate> days = new ArrayList<>();
        for (JsonElement e : updates.getAsJsonArray()) {
            Request u = new Request(r.path, e.getAsJsonObject(), r.store);
            LocalDate day;
            try {
                day = LocalDate.parse(u.requireString("reportedDate"));
            } catch (DateTimeParseException ex) {
                throw new ApiError(ApiError.BAD_REQUEST, "reportedDate must look like 2024-05-14");
            }
            double amount = u.requireDouble("amount");
            if (!open.containsKey(day)) {
                throw new ApiError(ApiError.NOT_FOUND, "No cash collected on " + day + " is waiting");
            }
            if (amount < 0 || amount > open.get(day) + 0.005) {
                throw new ApiError(ApiError.BAD_REQUEST, "The amount is more than the cash collected on " + day);
            }
            days.add(day);
        }
        for (Store.CashTransaction t : collected(r.store, user)) {
            if (days.contains(day(r.store, t))) t.accepted = true;
        }
        return null;
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static Store.CashTransaction newTransaction(Request r, String reference, double amount, String description) {
        Store.CashTransaction t = new Store.CashTransaction();
        t.txnReferenceId = "TXN" + (r.store.cashTransactions.size() + 1);
        t.txnReference = reference;
        t.amount = amount;
        t.description = description;
        t.status = "PENDING";
        t.date = Instant.now();
        r.store.cashTransactions.add(t);
        return t;
    }

    private static double amountWithinBalance(Request r, Store.User user) throws ApiError {
        double amount = r.requireDouble("amount");
        if (!(amount > 0) || amount > user.cashBalance) {
            throw new ApiError(ApiError.BAD_REQUEST, "Enter an amount above 0 and within your cash balance");
        }
        return amount;
    }

    /** The entry named by txnReferenceId, of the given reference; refused when there is none. */
    private static Store.CashTransaction find(Request r, String reference) throws ApiError {
        String id = r.requireString("txnReferenceId");
        for (Store.CashTransaction t : r.store.cashTransactions) {
            if (id.equals(t.txnReferenceId) && reference.equals(t.txnReference)) return t;
        }
        throw new ApiError(ApiError.NOT_FOUND, "No such request");
    }

    private static Store.CashTransaction pending(Request r, String reference) throws ApiError {
        Store.CashTransaction t = find(r, reference);
        if (!"PENDING".equals(t.status)) {
            throw new ApiError(ApiError.BAD_REQUEST, "This request is already " + t.status.toLowerCase());
        }
        return t;
    }

    private static List<Store.CashTransaction> newestFirst(Store store) {
        List<Store.CashTransaction> all = new ArrayList<>(store.cashTransactions);
        all.sort(Comparator.comparing((Store.CashTransaction t) -> t.date).reversed());
        return all;
    }

    /** The user's collected cash (bookings and recoveries) not yet accepted. */
    private static List<Store.CashTransaction> collected(Store store, Store.User user) {
        List<Store.CashTransaction> found = new ArrayList<>();
        for (Store.CashTransaction t : store.cashTransactions) {
            boolean cash = "BOOKING".equals(t.txnReference) || "RECOVERY".equals(t.txnReference);
            if (cash && t.toUserId == user.userId && "APPROVED".equals(t.status) && !t.accepted) found.add(t);
        }
        return found;
    }

    private static TreeMap<LocalDate, Double> unaccepted(Store store, Store.User user) {
        TreeMap<LocalDate, Double> days = new TreeMap<>();
        for (Store.CashTransaction t : collected(store, user)) days.merge(day(store, t), t.amount, Double::sum);
        return days;
    }

    private static LocalDate day(Store store, Store.CashTransaction t) {
        return t.date.atZone(store.zone).toLocalDate();
    }

    /** One entry as the app's lists read it, with the user's side of it as txnType. */
    private static JsonObject row(Store store, Store.CashTransaction t, String txnType) {
        JsonObject o = new JsonObject();
        o.addProperty("txnReferenceId", t.txnReferenceId);
        o.addProperty("txnReference", t.txnReference);
        o.addProperty("txnType", txnType);
        o.addProperty("status", t.status);
        o.addProperty("amount", t.amount);
        o.addProperty("description", t.description);
        o.addProperty("transactionDate", t.date.toEpochMilli());
        o.addProperty("userId", t.fromUserId != 0 ? t.fromUserId : t.toUserId);
        o.addProperty("transferFrom", name(store, t.fromUserId));
        o.addProperty("transferTo", "EXPENSE".equals(t.txnReference) ? t.stationName : name(store, t.toUserId));
        return o;
    }

    private static String name(Store store, long userId) {
        Store.User u = store.userById(userId);
        return u == null ? null : u.firstName + " " + u.lastName;
    }
}
