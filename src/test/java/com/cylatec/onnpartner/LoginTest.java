/*
 * Drives LoginActivity's form by filling both fields and clicking sign-in, then checks the
 * outcome. Bad input is answered with a toast. A refused sign-in is answered with a popup dialog
 * and leaves the screen where it is. A good sign-in starts HomeActivity and leaves the token, user
 * level and signed-in flag in preferences. Each test gets a new activity, but the form checks run
 * one after another on the same one.
 */
package com.cylatec.onnpartner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.cylatec.onnpartner.View.HomeActivity;
import com.cylatec.onnpartner.View.LoginActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Signing in with a phone number or e-mail and a password. */
public class LoginTest extends AppTestBase {

    /**
     * Rebuilt before each test, so no typed text or started intent carries over between tests.
     */
    private LoginActivity login;

    @Before
    public void openLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Overwrites both fields every time, so consecutive calls in one test do not depend on what
     * the previous call typed.
     */
    private void signIn(String username, String password) {
        ((EditText) login.findViewById(R.id.ed_username)).setText(username);
        ((EditText) login.findViewById(R.id.ed_password)).setText(password);
        login.findViewById(R.id.btn_signin).performClick();
    }

    @Test
    public void seededUserSignsInAndReachesHome() {
        signIn("9000000100", "deliver100");

        // Peeks first because peek leaves the intent in place, and the get on the next line then
        // consumes it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        String token = prefs.getString(app, ManageSharedPreferences.KEY_AUTH_TOKEN);
        // Resolves the saved token through the backend's store, which proves the token was issued
        // for this user and not only that some token was saved.
        assertEquals("9000000100", backend.store.userForToken(token).phoneNumber);
        assertEquals(100L, (long) prefs.getLong(app, ManageSharedPreferences.KEY_USER_LEVEL));
        assertEquals(true, prefs.getBoolean(app, ManageSharedPreferences.KEY_SIGNED_IN));
    }

    @Test
    public void formChecksAndServerRefusal() {
        signIn("", "deliver100");
        assertEquals(text(R.string.enter_number_email), ShadowToast.getTextOfLatestToast());

        signIn("9000000100", "abc");
        // A three-letter password is refused before any request; this message is a literal string,
        // not a resource.
        assertEquals("Please enter valid password", ShadowToast.getTextOfLatestToast());

        signIn("not-an-email", "deliver100");
        assertEquals(text(R.string.err_invalid_email), ShadowToast.getTextOfLatestToast());

        signIn("delivery@example.com", "wrong-password");
        // The dialog comes only after the server answers, and its message view may be missing at
        // first, so the wait checks both.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_custompopup_msg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Invalid credentials",
                ((TextView) dialog.findViewById(R.id.tv_custompopup_msg)).getText().toString());
        // After a refusal no activity may be started.
        assertEquals(null, shadowOf(login).peekNextStartedActivity());

        // A hyphen in the e-mail's domain is valid: the address goes to the server, which checks the password.
        backend.store.userByPhone("9000000100").email = "delivery@bike-rental.example";
        signIn("delivery@bike-rental.example", "wrong-password");
        // Requires a dialog other than the first one, or the old dialog would satisfy the wait at
        // once.
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_custompopup_msg) != null);
        assertEquals("Invalid credentials", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_custompopup_msg)).getText().toString());
    }
}
