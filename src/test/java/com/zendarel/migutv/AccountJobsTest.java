/*
 * Robolectric tests walk the account flows through the real register, login and reset forms
 * against StubServer. StubServer keeps each emailed verification code so a test can type it back
 * in. Helpers find a fragment's view by type, fill in the fields and click. The assertions then
 * read the latest toast and MainApp's login state. Tests that need an existing account call
 * loginNewUser, then set userInfo to null so they start logged out while the account stays on the
 * server.
 */
package com.zendarel.migutv;

import android.media.ViviTV.MainApp;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zendarel.migutv.activity.ForgetPwdActivity;
import com.zendarel.migutv.activity.LoginRegActivity;
import com.zendarel.migutv.activity.LoginSelectActivity;
import com.zendarel.migutv.fragments.LoginFragment;
import com.zendarel.migutv.fragments.RegisterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in and out, reset the password, the user centre; and the input checks they rest on. */
public class AccountJobsTest extends JobTest {

    /**
     * Returns the view of the first attached fragment of the given type. When there is none, the
     * test fails with the type in the message.
     */
    private static View page(LoginRegActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type);
    }

    private static LoginRegActivity loginScreen() {
        return Robolectric.buildActivity(LoginRegActivity.class).setup().get();
    }

    /**
     * A null code leaves the verify-code field untouched; the login callers pass null.
     */
    private static void fill(View form, String email, String code, String password) {
        ((TextView) form.findViewById(R.id.edt_user_name)).setText(email);
        if (code != null) ((TextView) form.findViewById(R.id.edt_verify_code)).setText(code);
        ((TextView) form.findViewById(R.id.edt_password)).setText(password);
    }

    /** Asks for the code on a register/reset form and types in the emailed code, the email and the password. */
    private static void fillWithEmailedCode(View form, String email, String password) throws Exception {
        fill(form, email, null, password);
        click(form.findViewById(R.id.btn_send_verify_code));
        // Waits for the send button to become disabled before reading the server's last code for
        // this email, so the code request has been made.
        until(() -> !form.findViewById(R.id.btn_send_verify_code).isEnabled());
        ((TextView) form.findViewById(R.id.edt_verify_code)).setText(StubServer.lastEmailCode(email));
    }

    @Test
    public void registerWithEmailedCodeThenLogOutAndLogIn() throws Exception {
        LoginRegActivity reg = loginScreen();
        View form = page(reg, RegisterFragment.class);
        fillWithEmailedCode(form, "j9@mail.example", "abc123");
        click(form.findViewById(R.id.btn_register));
        // Registration finishes asynchronously, so the toast and the finished activity are checked
        // only after the login state changes.
        until(MainApp::isLoggedIn);
        assertEquals(str(R.string.register_succeed), toast());
        assertTrue(reg.isFinishing());

        LoginSelectActivity centre = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        // The exit entry must both log out and close the centre.
        click(centre.findViewById(R.id.ll_tv)); // "exit"
        until(() -> !MainApp.isLoggedIn() && centre.isFinishing());

        View login = page(loginScreen(), LoginFragment.class);
        fill(login, "j9@mail.example", null, "abc123");
        click(login.findViewById(R.id.btn_login));
        until(MainApp::isLoggedIn);
        assertEquals("j9@mail.example", MainApp.getUsername());
        assertEquals(str(R.string.profile_login_succ), toast());
    }

    @Test
    public void forgotPasswordResetsWithEmailedCodeAndLogsIn() throws Exception {
        loginNewUser("reset@mail.example", "abc123");
        // Clearing userInfo leaves the app logged out while the new account stays on the server.
        MainApp.getInstance().userInfo = null;
        LoginRegActivity a = loginScreen();
        click(page(a, LoginFragment.class).findViewById(R.id.tv_tip_forget_password));
        // Only checks that the link starts ForgetPwdActivity. The test then builds that activity
        // itself, without the intent.
        assertEquals(ForgetPwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        ForgetPwdActivity forgot = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        View form = forgot.getSupportFragmentManager().getFragments().get(0).getView();
        fillWithEmailedCode(form, "reset@mail.example", "new456");
        click(form.findViewById(R.id.btn_register));
        until(MainApp::isLoggedIn); // logged in with the new password
        assertEquals(str(R.string.reset_pwd_success), toast());
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void registrationChecksInputInOrder() {
        View form = page(loginScreen(), RegisterFragment.class);
        // Each row holds an email, a code, a password and the expected toast, ordered by the check
        // that rejects it: missing email, malformed email, missing code, weak password, bad
        // length, then the code itself. Each row fails only its own check; e.g. "ab1" gets past
        // the earlier checks and fails on length. The last row passes every form check and is
        // refused because no code was ever requested.
        Object[][] cases = {
                {" ", "1", "abc123", R.string.hint_email},
                {"a@mail", "1", "abc123", R.string.input_email_wrong},
                {"a@mail.example", "", "abc123", R.string.hint_input_verify_code},
                {"first-last@mail.example", "", "abc123", R.string.hint_input_verify_code}, // a hyphen is allowed
                {"a@mail.example", "1", "abcdefg", R.string.password_too_simple},
                {"a@mail.example", "1", "ab1", R.string.password_length_illegal},
                {"a@mail.example", "1", "abc123", R.string.verify_code_is_invalid}}; // no code was asked for
        for (Object[] c : cases) {
            fill(form, (String) c[0], (String) c[1], (String) c[2]);
            click(form.findViewById(R.id.btn_register));
            assertEquals(str((Integer) c[3]), toast());
        }
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        loginNewUser("wrong@mail.example", "abc123");
        MainApp.getInstance().userInfo = null;
        View login = page(loginScreen(), LoginFragment.class);
        fill(login, " ", null, "abc123");
        click(login.findViewById(R.id.btn_login));
        assertEquals(str(R.string.hint_email), toast());
        fill(login, "wrong@mail.example", null, " ");
        click(login.findViewById(R.id.btn_login));
        assertEquals(str(R.string.hint_password), toast());
        // The wrong password differs from the real one by a single character. The mismatch toast
        // is polled rather than read at once, and the user must still be logged out afterwards.
        fill(login, "wrong@mail.example", null, "abc124");
        click(login.findViewById(R.id.btn_login));
        until(() -> str(R.string.password_mismatch).equals(toast()));
        assertFalse(MainApp.isLoggedIn());
    }

    @Test
    public void userCentreShowsNoVipExpiryWhenServerSaysNotEntitled() throws Exception {
        loginNewUser("j10@mail.example", "abc123");
        LoginSelectActivity a = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        // The views are read only after drainTasks returns, so the welcome line and the expiry
        // request have had their turn.
        drainTasks();
        View root = a.getWindow().getDecorView();
        assertEquals(String.format(str(R.string.gp_welcome), "j10@mail.example"), text(root, R.id.tv_name));
        // The request log proves the expiry was asked for with this email; the renew text must
        // still not appear in the expiry view.
        assertTrue(StubServer.requests().toString().contains("goodsExpDate?email=j10"));
        assertFalse(text(root, R.id.tv_exp).contains(str(R.string.renew_now)));
    }
}
