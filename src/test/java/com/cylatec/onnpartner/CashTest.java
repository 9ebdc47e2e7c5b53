/*
 * Robolectric tests that drive the cash screens reached from Home's drawer against the in-process
 * backend, then check its store, balances, S3 objects and toasts. Each test signs a user in, opens
 * a screen through fromDrawer, and works its pager pages and list rows with the small helpers.
 * Transactions are put straight into backend.store for the screens to load. A gallery provider
 * hands the expense form a real PNG file so its upload can be compared byte for byte.
 */
package com.cylatec.onnpartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cylatec.onnpartner.Utils.AmazonUploadS3;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.ExpenseRecieptUploadService;
import com.cylatec.onnpartner.View.ActivityCashCollected;
import com.cylatec.onnpartner.View.ActivityCashExpenseTransfer;
import com.cylatec.onnpartner.View.ActivityExpenseImages;
import com.cylatec.onnpartner.View.HomeActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import backend.Store;

/**
 * Cash from Home's drawer: transfers and their approval, expenses with receipts (uploaded to
 * the S3 stand-in), bills, completed transactions, accepting collected cash.
 */
public class CashTest extends AppTestBase {

    /** A gallery (content://media) that answers the file path of the one picture it holds. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; a test must set it
         * before the screen queries the gallery.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the Uri, projection and selection: every query returns one row with one DATA
         * column holding path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Insert, delete and update write nothing; the screens only read from this provider.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Each test starts with a stored start location and with the upload endpoint set to the one
     * the backend reports, so receipt uploads land in backend.store.s3Objects.
     */
    @Before
    public void startPlace() {
        prefs.saveString(app, "12.9352", ManageSharedPreferences.CURRENT_USER_LATITUDE_START);
        prefs.saveString(app, "77.6245", ManageSharedPreferences.CURRENT_USER_LONGITUDE_START);
        prefs.saveString(app, backend.s3Endpoint(), AmazonUploadS3.S3_ENDPOINT);
    }

    /** Starts Home, waits for its bookings and the balance it stores, taps drawer row {@code row} and opens the screen it starts. */
    private <T extends Activity> T fromDrawer(int row, Class<T> screen) {
        // Clears the stored balance so the wait below passes only once this Home has stored a
        // fresh one, not a value left by an earlier sign-in.
        prefs.saveString(app, null, ManageSharedPreferences.CASH_COLLECTED);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView bookings = home.findViewById(R.id.rvBookings);
        waitUntil(() -> bookings.getAdapter() != null && prefs.getString(app, ManageSharedPreferences.CASH_COLLECTED) != null);
        ListView drawer = home.findViewById(R.id.list_drawer);
        // Clicks a real row view from the drawer's adapter, so the drawer's own click handler
        // picks the screen.
        drawer.performItemClick(drawer.getAdapter().getView(row, null, drawer), row, row);
        // Lets work the click posts with a delay run before the started activity is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Builds the screen with the exact intent Home sent, so its extras reach it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Selects the page and idles so its fragment is created and laid out. The returned view is
     * only right if getItem gives back the fragment the pager attached.
     */
    private static View page(ViewPager pager, int index) {
        pager.setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static View row(RecyclerView list, int position) {
        // Without a measure and layout the RecyclerView binds no holders and
        // findViewHolderForAdapterPosition returns null; rows past the 4000 px height would stay
        // unbound too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private void toastIs(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Store.CashTransaction transaction(String reference, long from, long to, double amount) {
        Store.CashTransaction t = new Store.CashTransaction();
        // The id counts the store, e.g. four existing transactions give "T5".
        t.txnReferenceId = "T" + (backend.store.cashTransactions.size() + 1);
        t.txnReference = reference;
        t.fromUserId = from;
        t.toUserId = to;
        t.amount = amount;
        t.description = "test";
        // New transactions start PENDING, so they appear on the pending tab unless a test changes
        // status.
        t.status = "PENDING";
        t.stationName = "Indiranagar";
        t.date = Instant.now();
        // Locks on the store while adding, so the add cannot interleave with other code that
        // synchronizes on the same store.
        synchronized (backend.store) {
            backend.store.cashTransactions.add(t);
        }
        return t;
    }

    private RecyclerView pendingList(ActivityCashCollected cash, int rows) {
        RecyclerView list = page(cash.viewPager, 0).findViewById(R.id.recycleview_cash_collected);
        // Waits for the exact row count, not just an adapter, because the list may first show
        // older data.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** A transfer, then its approval: the transfer is only requested; the recipient's approval moves the amount. */
    @Test
    public void aTransferIsPaidOnceTheRecipientApproves() {
        Store.User sender = signedInAs("9000000100");
        ActivityCashExpenseTransfer transfer = fromDrawer(1, ActivityCashExpenseTransfer.class);
        View form = page(transfer.viewPager, 0);
        type(form, R.id.edt_transfer_mobile_number, "9000000101");
        TextView recipient = form.findViewById(R.id.txt_transferring_user);
        // The name appears only after the typed number has been looked up on the backend.
        waitUntil(() -> recipient.getText().toString().equals("Transferring to : Suresh Gowda"));
        type(form, R.id.edt_cash_transfer, "200");
        type(form, R.id.edt_description, "Shift handover");
        form.findViewById(R.id.btn_update_cash_update).performClick();
        toastIs("Request for cash transfer sent successfully..!");
        assertTrue(transfer.isFinishing());
        // Still 1250 after the request: a requested transfer moves nothing yet.
        assertEquals(1250.0, sender.cashBalance, 0);

        Store.User receiver = signedInAs("9000000101");
        ActivityCashCollected cash = fromDrawer(0, ActivityCashCollected.class);
        RecyclerView list = pendingList(cash, 1);
        assertEquals("Ravi Kumar", ((TextView) row(list, 0).findViewById(R.id.txt_done_from)).getText().toString());
        row(list, 0).findViewById(R.id.btn_approve_cash).performClick();
        toastIs("Request accepted and amount added to your wallet");
        // The stored balance updates after the wallet call returns, so the test waits for it
        // before reading balances.
        waitUntil(() -> "680.5".equals(prefs.getString(app, ManageSharedPreferences.CASH_COLLECTED)));
        // The receiver's 680.5 is the 480.5 the rejection test shows for the same user plus 200,
        // and the sender falls from 1250 to 1050.
        assertEquals(680.5, receiver.cashBalance, 0);
        assertEquals(1050.0, sender.cashBalance, 0);
        waitUntil(() -> page(cash.viewPager, 0).findViewById(R.id.txt_no_cash_update).getVisibility() == View.VISIBLE);
    }

    /** An expense with its receipt, then its approval: the receipt reaches S3 and the expense costs the reporter once an admin accepts it. */
    @Test
    public void anExpenseWithAReceiptIsChargedOnceAccepted() throws Exception {
        Store.User reporter = signedInAs("9000000100");
        File picture = File.createTempFile("receipt", ".png");
        picture.deleteOnExit();
        // Writes a real 40x30 PNG so the uploaded bytes can be compared with the file later.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        Gallery.path = picture.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        // Grants these permissions first, so the screen opens the picker instead of asking for
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        ActivityCashExpenseTransfer screen = fromDrawer(1, ActivityCashExpenseTransfer.class);
        View form = page(screen.viewPager, 1);
        form.findViewById(R.id.txt_select_station_expense).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        String station = ((TextView) form.findViewById(R.id.txt_select_station_expense)).getText().toString();
        form.findViewById(R.id.addImages).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Returns the picked Uri as if the gallery answered; the screen resolves it through
        // Gallery.query and adds one image.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.BikeIamges)).getAdapter().getItemCount());
        type(form, R.id.edt_cash_expense_transfer, "100");
        type(form, R.id.edt_expense_reason, "Fuel for deliveries");
        form.findViewById(R.id.btn_transfer_expense).performClick();
        toastIs("Request for expense sent to concerned persons..!");
        assertTrue(screen.isFinishing());

        // The receipt key is the user id, today's date with "_Expense", and the file name; S3
        // stores it under the "onnbikesusers/production/" prefix.
        String key = reporter.userId + "/" + AppUtils.millisecondsToDate(System.currentTimeMillis()) + "_Expense/" + picture.getName();
        Store.CashTransaction expense = backend.store.cashTransactions.get(backend.store.cashTransactions.size() - 1);
        assertEquals(List.of(key), expense.receipts);
        assertEquals(station, expense.stationName);
        // Submitting only starts the upload service; Robolectric does not run it, so the test
        // creates it and calls startCommand itself.
        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(ExpenseRecieptUploadService.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildService(ExpenseRecieptUploadService.class, upload).create().startCommand(0, 1);
        waitUntil(() -> backend.store.s3Objects.containsKey("onnbikesusers/production/" + key));
        assertTrue(Arrays.equals(Files.readAllBytes(picture.toPath()),
                backend.store.s3Objects.get("onnbikesusers/production/" + key)));
        // The reporter's balance is untouched until the expense is accepted.
        assertEquals(1250.0, reporter.cashBalance, 0);

        // Signs in as a second user, whose pending list shows the reporter's expense.
        signedInAs("9000000250");
        ActivityCashCollected cash = fromDrawer(0, ActivityCashCollected.class);
        RecyclerView list = pendingList(cash, 1);
        row(list, 0).findViewById(R.id.relative_accept_expense).performClick();
        toastIs("Request approved..!");
        // Acceptance takes the 100 off: 1250 becomes 1150.
        assertEquals(1150.0, reporter.cashBalance, 0);
    }

    /** An admin opens the receipts of someone's pending expense and saves them to storage. */
    @Test
    public void viewBillsShowsTheExpensesReceipts() throws Exception {
        // An expense of 60 from user 103 to user 0, with one receipt key stored next to it in S3.
        Store.CashTransaction expense = transaction("EXPENSE", 103, 0, 60);
        expense.receipts.add("103/fuel.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        // The object key carries the same prefix the app adds when reading receipts.
        backend.store.s3Objects.put("onnbikesusers/production/103/fuel.png", png.toByteArray());
        signedInAs("9000000250");
        ActivityCashCollected cash = fromDrawer(0, ActivityCashCollected.class);
        RecyclerView list = pendingList(cash, 1);

        row(list, 0).findViewById(R.id.txt_station_name).performClick();
        // The bills screen starts after a backend call, so the test waits for the intent before
        // taking it.
        waitUntil(() -> shadowOf(cash).peekNextStartedActivity() != null);
        Intent bills = shadowOf(cash).getNextStartedActivity();
        assertEquals(ActivityExpenseImages.class.getName(), bills.getComponent().getClassName());
        assertEquals("Suresh Gowda", bills.getStringExtra("expense_from"));
        ActivityExpenseImages images = Robolectric.buildActivity(ActivityExpenseImages.class, bills).setup().get();
        assertEquals(1, images.mPager.getAdapter().getCount());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(images).clickMenuItem(R.id.download_images);
        toastIs(text(R.string.download_complete));
        File saved = new File(Environment.getExternalStorageDirectory(),
                "Expenses/Suresh Gowda/" + AppUtils.millisecondsToDate(System.currentTimeMillis()));
        // Exactly one image is saved, in Expenses/<reporter name>/<today's date> under external
        // storage.
        assertEquals(1, saved.list().length);

        // A file stands where the folder goes: nothing can be saved, and the toast says so.
        for (File file : saved.listFiles()) assertTrue(file.delete());
        // Replaces the folder with a plain file of the same name, so creating the folder on the
        // next download fails.
        assertTrue(saved.delete() && saved.createNewFile());
        shadowOf(images).clickMenuItem(R.id.download_images);
        toastIs(text(R.string.download_failed));
    }

    /** The completed tab lists the user's done transactions with their total. */
    @Test
    public void completedTabTotalsTheDoneTransactions() {
        signedInAs("9000000100");
        // Only this transaction is APPROVED; the 40 one added next stays PENDING.
        Store.CashTransaction done = transaction("TRANSFER", 101, 103, 250);
        done.status = "APPROVED";
        transaction("TRANSFER", 101, 103, 40);
        ActivityCashCollected cash = fromDrawer(0, ActivityCashCollected.class);
        View completed = page(cash.viewPager, 1);
        TextView total = completed.findViewById(R.id.txt_total_amount);
        waitUntil(() -> total.getText().length() > 0);
        // The total and the three rows come from the transactions the backend returns for this
        // user, including the approved 250.
        assertEquals(text(R.string.currencey_symbol) + " 1000.0", total.getText().toString());
        assertEquals(3, ((RecyclerView) completed.findViewById(R.id.recycleview_cash_collected)).getAdapter().getItemCount());
    }

    /** A day of collected cash is accepted and leaves the list. */
    @Test
    public void acceptingADaysCashTakesItOffTheList() {
        signedInAs("9000000100");
        ActivityCashCollected cash = fromDrawer(0, ActivityCashCollected.class);
        // Waits for the two collected-cash days before clicking.
        waitUntil(() -> cash.list_cash_collected.getAdapter() != null && cash.list_cash_collected.getCount() == 2);
        cash.list_cash_collected.performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's fields are found under its content view, where the typed 750 is read.
        type(dialog.findViewById(android.R.id.content), R.id.edt_cash_accepted, "750");
        dialog.findViewById(R.id.txt_custompopup_postive).performClick();
        toastIs(text(R.string.cash_accept_done));
        waitUntil(() -> cash.list_cash_collected.getCount() == 1);
        // After accepting, any transaction marked accepted is ORD5004, the day just accepted.
        assertTrue(backend.store.cashTransactions.stream().filter(t -> t.accepted).allMatch(t -> t.txnReferenceId.equals("ORD5004")));
    }

    /** Rejecting a transfer changes no balance; the reporter deletes their own expense. */
    @Test
    public void rejectingOrDeletingChangesNoBalance() {
        Store.User user = signedInAs("9000000100");
        Store.User sender = backend.store.userById(103);
        // An incoming PENDING transfer of 80 from user 103 and the user's own PENDING expense of
        // 30.
        Store.CashTransaction incoming = transaction("TRANSFER", 103, 101, 80);
        Store.CashTransaction own = transaction("EXPENSE", 101, 0, 30);
        ActivityCashCollected cash = fromDrawer(0, ActivityCashCollected.class);
        RecyclerView list = pendingList(cash, 2);
        assertEquals("Pending For Approval", ((TextView) row(list, 0).findViewById(R.id.txt_status)).getText().toString());

        // Row 1 is rejected here; after that only one row is left, which the next step deletes.
        row(list, 1).findViewById(R.id.btn_reject_cash).performClick();
        toastIs("Request rejected");
        list = pendingList(cash, 1);
        row(list, 0).findViewById(R.id.btn_delete_expense).performClick();
        toastIs("Request deleted..!");
        waitUntil(() -> page(cash.viewPager, 0).findViewById(R.id.txt_no_cash_update).getVisibility() == View.VISIBLE);
        assertEquals("REJECTED", incoming.status);
        assertEquals("DELETED", own.status);
        // Neither balance changes: the user keeps 1250 and the sender 480.5.
        assertEquals(1250.0, user.cashBalance, 0);
        assertEquals(480.5, sender.cashBalance, 0);
    }

    /** The checks of the transfer and expense forms; nothing reaches the server. */
    @Test
    public void formsRefuseWhatTheyCannotSend() {
        signedInAs("9000000100");
        int before = backend.store.cashTransactions.size();
        ActivityCashExpenseTransfer screen = fromDrawer(1, ActivityCashExpenseTransfer.class);
        View transfer = page(screen.viewPager, 0);
        View send = transfer.findViewById(R.id.btn_update_cash_update);
        // Five digits fail the number check on send.
        type(transfer, R.id.edt_transfer_mobile_number, "90000");
        send.performClick();
        toastIs("Enter a valid mobile number");
        // A full ten-digit number is looked up as soon as it is typed, so this toast comes without
        // a click.
        type(transfer, R.id.edt_transfer_mobile_number, "9111111111");
        toastIs("No user is registered with this number");
        // 1250.5 is more than the user's 1250 balance, so the amount is refused.
        type(transfer, R.id.edt_cash_transfer, "1250.5");
        send.performClick();
        toastIs("Enter a valid amount");
        type(transfer, R.id.edt_cash_transfer, "100");
        send.performClick();
        toastIs("Enter the reason for transfer");
        type(transfer, R.id.edt_description, "Handover");
        // Clears toasts, because the expected text is already the latest toast and the wait would
        // pass at once.
        ShadowToast.reset();
        send.performClick();
        toastIs("No user is registered with this number");
        // This number resolves to no transferable user: the label says so and sending is refused.
        type(transfer, R.id.edt_transfer_mobile_number, "9000000000");
        waitUntil(() -> ((TextView) transfer.findViewById(R.id.txt_transferring_user)).getText().toString().equals("No user found.!"));
        send.performClick();
        toastIs("Can't transfer to this number.");

        View expense = page(screen.viewPager, 1);
        View report = expense.findViewById(R.id.btn_transfer_expense);
        report.performClick();
        toastIs("Select a Station");
        expense.findViewById(R.id.txt_select_station_expense).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // 2000 is refused as an amount; 20 then passes on to the reason check.
        type(expense, R.id.edt_cash_expense_transfer, "2000");
        report.performClick();
        toastIs("Enter a valid amount");
        type(expense, R.id.edt_cash_expense_transfer, "20");
        report.performClick();
        toastIs("Enter the reason for the expense");
        // None of the refused sends added a transaction to the store.
        assertEquals(before, backend.store.cashTransactions.size());
    }
}
