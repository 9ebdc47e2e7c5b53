/*
 * Drives the app's one-time-code screens: a forgotten password reset with the code, a sign-up that
 * starts from a login with an unknown number, and the input checks on each step. Each test builds
 * activities with Robolectric, fills their fields with type, clicks their buttons, and moves on
 * with follow, which waits for the recorded start intent, checks its target class and builds the
 * next activity from it. The codes to type are read back from the backend's store after the app
 * has asked for them. Outcomes are checked on screen through toasts and dialogs, and on the
 * backend through loginCode and the user that the saved token maps to.
 */
package com.cylatec.onnpartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Model.SignUpRequest;
import com.cylatec.onnpartner.View.ActivityChangePassword;
import com.cylatec.onnpartner.View.ActivityChangePasswordEnterNumber;
import com.cylatec.onnpartner.View.ActivityEnterNumber;
import com.cylatec.onnpartner.View.ActivityVerifyOTP;
import com.cylatec.onnpartner.View.HomeActivity;
import com.cylatec.onnpartner.View.LoginActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Forgot/reset password and sign-up with a one-time code, against the backend stand-in. */
public class OtpFlowsTest extends AppTestBase {

    /**
     * A number the backend does not know: the login and forgot-password steps report it as not
     * registered, and a rejected sign-up code leaves no user stored under it.
     */
    private static final String NEW_NUMBER = "9123456789";

    /**
     * Replaces the field's whole text. The cast throws ClassCastException if the id belongs to a
     * view that is not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The intent of the activity {@code from} started (Robolectric only records it). */
    private Intent started(Activity from, Class<? extends Activity> expected) {
        // A start is recorded only once the click handler reaches startActivity, which can come
        // after a server reply, so the method waits for one. peek leaves the intent queued; get
        // then removes it, so a later call sees the next start.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if the screen started any activity other than the expected one.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity {@code from} started, started in turn. */
    private <T extends Activity> T follow(Activity from, Class<T> expected) {
        // setup runs create, start and resume with the recorded intent, so any extras the previous
        // screen added reach the new activity.
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    private void waitForToast(String text) {
        // Only the latest toast is compared. If it already shows this text, the wait ends at once,
        // so a repeat of the same message cannot be told apart from the earlier one.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Calls the login endpoint directly, without the UI, and returns its errorCode. The tests read
     * 0 as a successful sign-in and 1002 as a refused password. Both values are pasted into the
     * JSON unescaped, so they must not contain quotes.
     */
    private int loginCode(String phone, String password) {
        return backend.call("login/doLogin", "{\"phoneNumber\":\"" + phone + "\",\"password\":\"" + password + "\"}")
                .get("errorCode").getAsInt();
    }

    /**
     * Full reset: the code comes from what the backend recorded for the number, and afterwards
     * only the new password signs in.
     */
    @Test
    public void forgotPasswordResetsItWithTheCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The click only records a start intent, so follow builds the number screen from it.
        login.findViewById(R.id.txt_forgotpwd).performClick();
        Activity number = follow(login, ActivityChangePasswordEnterNumber.class);
        type(number, R.id.ed_phonenumber, "9000000100");
        number.findViewById(R.id.btn_generate_otp).performClick();

        Activity change = follow(number, ActivityChangePassword.class);
        // The number screen closes itself after opening the change screen, so Back does not return
        // to it.
        assertTrue(number.isFinishing());
        // Read after follow returned. By then the generate click has led to the next screen, and
        // the code for this number is in lastOtp.
        type(change, R.id.ed_otp, backend.store.lastOtp.get("9000000100"));
        type(change, R.id.ed_password, "newpass1");
        type(change, R.id.ed_conpassword, "newpass1");
        change.findViewById(R.id.btn_change_pwd).performClick();

        // A successful change closes the screen, and the toast is checked only after that.
        waitUntil(change::isFinishing);
        assertEquals(text(R.string.your_password_changed_sucessfully), ShadowToast.getTextOfLatestToast());
        // The reset leaves an auth token in preferences, and the backend maps that token to the
        // user with the reset number.
        String token = prefs.getString(app, ManageSharedPreferences.KEY_AUTH_TOKEN);
        assertEquals("9000000100", backend.store.userForToken(token).phoneNumber);
        assertEquals(0, loginCode("9000000100", "newpass1"));
        // The old password is refused with 1002 once the reset has gone through.
        assertEquals(1002, loginCode("9000000100", "deliver100"));
    }

    /**
     * A login with an unknown number offers sign-up in a popup. Its positive button leads through
     * number entry and code verification to Home, with a session for the new user.
     */
    @Test
    public void unregisteredNumberSignsUpWithTheCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ed_username, NEW_NUMBER);
        type(login, R.id.ed_password, "secret12");
        login.findViewById(R.id.btn_signin).performClick();
        // The popup comes after the login reply. The wait requires the positive button, so an
        // earlier dialog that lacks it does not satisfy the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_custompopup_postive) != null);
        assertEquals("This phone number is not registered", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_custompopup_msg)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_custompopup_postive).performClick();

        Activity number = follow(login, ActivityEnterNumber.class);
        type(number, R.id.ed_phonenumber, NEW_NUMBER);
        number.findViewById(R.id.btn_generate_otp).performClick();
        Activity verify = follow(number, ActivityVerifyOTP.class);

        // Resend waits for the 60 s countdown, then sends a new code and starts it again.
        View resend = verify.findViewById(R.id.btn_resend_otp);
        View counter = verify.findViewById(R.id.layout_counter);
        // Straight after the code is sent, resend is disabled and the countdown is shown.
        assertFalse(resend.isEnabled());
        assertEquals(View.VISIBLE, counter.getVisibility());
        // Moves the main looper's clock on by 60 s, which runs the countdown's posted steps
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(resend.isEnabled());
        assertEquals(View.INVISIBLE, counter.getVisibility());
        // Cleared so that the code typed below can only be the one the resend produced. If the
        // resend stored nothing, get returns null.
        backend.store.lastOtp.clear();
        resend.performClick();
        waitUntil(() -> counter.getVisibility() == View.VISIBLE);
        assertFalse(resend.isEnabled());

        type(verify, R.id.ed_otp, backend.store.lastOtp.get(NEW_NUMBER));
        verify.findViewById(R.id.btn_verify).performClick();
        // Where the start left the device: at the Koramangala station.
        prefs.saveString(app, "12.9352", ManageSharedPreferences.CURRENT_USER_LATITUDE_START);
        // Saved before follow builds Home, so the values are already present at its first
        // lifecycle call.
        prefs.saveString(app, "77.6245", ManageSharedPreferences.CURRENT_USER_LONGITUDE_START);
        HomeActivity home = follow(verify, HomeActivity.class);
        RecyclerView bookings = home.findViewById(R.id.rvBookings);
        // The bookings adapter being set is the sign that Home has finished loading before the
        // session is checked.
        waitUntil(() -> bookings.getAdapter() != null);
        // Home stays open with the new user's session; the typed password signs in from then on.
        assertFalse(home.isFinishing());
        assertEquals(true, prefs.getBoolean(app, ManageSharedPreferences.KEY_SIGNED_IN));
        assertEquals(NEW_NUMBER, backend.store.userForToken(prefs.getString(app, ManageSharedPreferences.KEY_AUTH_TOKEN)).phoneNumber);
        // The sign-up stored the password typed on the login screen, and it now signs in.
        assertEquals(0, loginCode(NEW_NUMBER, "secret12"));
    }

    /**
     * Each screen is built directly, with the extras or preferences it needs, rather than reached
     * through the flow, so each check starts from a clean screen.
     */
    @Test
    public void numberOtpAndPasswordChecks() {
        // Forgot password, number step: empty, short, not registered.
        Activity forgot = Robolectric.buildActivity(ActivityChangePasswordEnterNumber.class).setup().get();
        // An empty number is refused on the device with a toast, so the assertion follows the
        // click without waiting.
        forgot.findViewById(R.id.btn_generate_otp).performClick();
        assertEquals(text(R.string.err_required_phonenumber), ShadowToast.getTextOfLatestToast());
        // Five digits, too short for a phone number, so the same button now gives the
        // invalid-number toast.
        type(forgot, R.id.ed_phonenumber, "90000");
        forgot.findViewById(R.id.btn_generate_otp).performClick();
        assertEquals(text(R.string.err_invalid_phonenumber), ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.ed_phonenumber, NEW_NUMBER);
        forgot.findViewById(R.id.btn_generate_otp).performClick();
        // The not-registered answer needs the server, hence the wait instead of a direct
        // assertion.
        waitForToast("This phone number is not registered");

        // Sign-up, number step: empty, short.
        SignUpRequest signUp = new SignUpRequest("", "", "", "", NEW_NUMBER, "secret12", "", "", null,
                "Android", "", "", "", "", null);
        // The sign-up screens take their request from the "signup_object" extra; it carries the
        // new number and password.
        Activity enter = Robolectric.buildActivity(ActivityEnterNumber.class,
                new Intent(app, ActivityEnterNumber.class).putExtra("signup_object", signUp)).setup().get();
        enter.findViewById(R.id.btn_generate_otp).performClick();
        assertEquals(text(R.string.err_required_phonenumber), ShadowToast.getTextOfLatestToast());
        type(enter, R.id.ed_phonenumber, "90000");
        enter.findViewById(R.id.btn_generate_otp).performClick();
        assertEquals(text(R.string.err_invalid_phonenumber), ShadowToast.getTextOfLatestToast());

        // Sign-up, code step: empty, short, wrong.
        String sent = backend.store.sendOtp(NEW_NUMBER);
        // sendOtp creates a code on the backend for the number, so the verify screen has a real
        // code to compare a wrong one against.
        Activity verify = Robolectric.buildActivity(ActivityVerifyOTP.class,
                new Intent(app, ActivityVerifyOTP.class).putExtra("signup_object", signUp)).setup().get();
        verify.findViewById(R.id.btn_verify).performClick();
        assertEquals(text(R.string.err_required_otp), ShadowToast.getTextOfLatestToast());
        type(verify, R.id.ed_otp, "123");
        verify.findViewById(R.id.btn_verify).performClick();
        assertEquals(text(R.string.err_invalid_verificationcode), ShadowToast.getTextOfLatestToast());
        // Types a six-digit code that is sure to differ from the sent one: "111111" if the sent
        // code is "000000", otherwise "000000".
        type(verify, R.id.ed_otp, sent.equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.btn_verify).performClick();
        waitForToast("The OTP is not valid");
        // A refused code leaves the verify button enabled for another try.
        assertTrue(verify.findViewById(R.id.btn_verify).isEnabled());
        // A refused code also creates no user for the number.
        assertEquals(null, backend.store.userByPhone(NEW_NUMBER));

        // Forgot password, code and new password step: empty code, mismatch, wrong code.
        String token = backend.store.randomToken();
        // A reset token is mapped to user 101 and saved under KEY_AUTH_TOKEN, which puts the
        // change screen where the number step would leave it.
        backend.store.resetTokens.put(token, 101L);
        sent = backend.store.sendOtp("9000000100");
        prefs.saveString(app, token, ManageSharedPreferences.KEY_AUTH_TOKEN);
        // Built after the token is saved, so the screen finds the token from its start.
        Activity change = Robolectric.buildActivity(ActivityChangePassword.class).setup().get();
        type(change, R.id.ed_password, "newpass1");
        type(change, R.id.ed_conpassword, "newpass2");
        change.findViewById(R.id.btn_change_pwd).performClick();
        // The code is checked before the passwords: with no code and mismatched passwords, the
        // toast asks for the code.
        assertEquals(text(R.string.enter_otp), ShadowToast.getTextOfLatestToast());
        type(change, R.id.ed_otp, sent);
        change.findViewById(R.id.btn_change_pwd).performClick();
        // Once a code is present, the password mismatch is the error reported.
        assertEquals(text(R.string.err_password_missmatch), ShadowToast.getTextOfLatestToast());
        // A wrong code with matching passwords passes the checks on the device; the server's
        // refusal then comes back in a popup, not a toast.
        type(change, R.id.ed_otp, sent.equals("000000") ? "111111" : "000000");
        type(change, R.id.ed_conpassword, "newpass1");
        change.findViewById(R.id.btn_change_pwd).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_custompopup_msg) != null);
        assertEquals("The OTP is not valid", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_custompopup_msg)).getText().toString());
        // The failed reset left the original password in place.
        assertEquals(0, loginCode("9000000100", "deliver100"));
    }
}
