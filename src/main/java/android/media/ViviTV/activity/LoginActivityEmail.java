/*
 * Validates email login input and routes the user between login, registration and password reset.
 * onCreate wires every button and the forgot-password text to the single onClick, which dispatches
 * by comparing the clicked view with the stored fields. A valid email and a non-empty password
 * start LoginSucceedHandler. Register and forgot-password open RegisterActivityEmail with an
 * isRegister extra and close this page. A user name already stored in preferences sends the user
 * on to UserProfileActivity.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.UserProfileActivity;

import java.util.regex.Pattern;

import unnamed.BroadcastActions;
import unnamed.DrawableFactory;
import unnamed.LoginEmailFocusListener;
import unnamed.LoginSucceedHandler;
import unnamed.RangeSelector;

public class LoginActivityEmail extends BaseActivity implements View.OnClickListener, View.OnKeyListener {
    private EditText userNameInput;
    private EditText passwordInput;
    private TextView forgetPasswordText;
    private Button registerButton;
    private Button loginButton;
    private Button verifyAccountButton;
    public static Pattern emailPattern = Pattern.compile("^([a-zA-Z0-9_\\-\\.])+@([a-zA-Z0-9_\\-\\.])+(\\.([a-zA-Z0-9])+)+$");

    @Override
    public void onClick(View v) {
        if (v == registerButton) {
            Intent it = new Intent();
            it.setClass(LoginActivityEmail.this, RegisterActivityEmail.class);
            // The extra tells RegisterActivityEmail to act as registration (true) or password
            // reset (false). finish closes this page, so back does not return here.
            it.putExtra("isRegister", true);
            startActivity(it);
            finish();
        } else if (v == loginButton) {
            Toast toast;
            // Both fields are trimmed, so a password of only spaces counts as empty. The checks
            // below run in order and stop at the first failure, each showing its own short toast.
            String account = userNameInput.getText().toString().trim();
            String password = passwordInput.getText().toString().trim();
            // 部分输入正确性检查
            if (TextUtils.isEmpty(account)) {
                toast = Toast.makeText(LoginActivityEmail.this, R.string.hint_email, Toast.LENGTH_SHORT);
                toast.show();
            } else if (!emailPattern.matcher(account).matches()) {
                toast = Toast.makeText(LoginActivityEmail.this, R.string.input_email_wrong, Toast.LENGTH_SHORT);
                toast.show();
            } else if (TextUtils.isEmpty(password)) {
                toast = Toast.makeText(LoginActivityEmail.this, R.string.hint_password, Toast.LENGTH_SHORT);
                toast.show();
            } else {
                // 提交
                new LoginSucceedHandler(this, context, account, password, account, password).execute();
            }
        } else if (forgetPasswordText == v) {
            Intent it = new Intent();
            it.setClass(LoginActivityEmail.this, RegisterActivityEmail.class);
            it.putExtra("isRegister", false);
            startActivity(it);
            finish();
        } else if (verifyAccountButton == v) {
            String account = BroadcastActions.getTrimmedText(userNameInput);
            // Only a non-empty account that fails emailPattern produces a toast here.
            if (TextUtils.isEmpty(account) || emailPattern.matcher(account).matches()) {
            } else {
                Toast toast = Toast.makeText(LoginActivityEmail.this, R.string.input_email_wrong, Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    @Override
    protected String getPageName() {
        return "Login";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_email);
        userNameInput = (EditText) findViewById(R.id.edt_user_name);
        passwordInput = (EditText) findViewById(R.id.edt_password);
        forgetPasswordText = (TextView) findViewById(R.id.tv_tip_forget_password);
        registerButton = (Button) findViewById(R.id.btn_register);
        loginButton = (Button) findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
        verifyAccountButton = (Button) findViewById(R.id.btn_verify_account);
        verifyAccountButton.setOnClickListener(this);
        verifyAccountButton.setVisibility(View.GONE);
        // A non-empty stored userName sends the user straight to UserProfileActivity and finishes
        // this page. The rest of onCreate still runs on the finishing activity.
        String name = RangeSelector.getPreference(this, "userName");
        if (!TextUtils.isEmpty(name)) {
            Intent it = new Intent(LoginActivityEmail.this, UserProfileActivity.class);
            startActivity(it);
            finish();
            userNameInput.setText(name);
            registerButton.setText(R.string.change_pwd);
        }
        userNameInput.setOnFocusChangeListener(new LoginEmailFocusListener(this));
        userNameInput.setOnKeyListener(this);
        Drawable drawable = DrawableFactory.createDrawable(this, R.drawable.ic_username, R.dimen.dimen_18dp_sw_320_dp);
        userNameInput.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable2 = DrawableFactory.createDrawable(this, R.drawable.ic_password, R.dimen.dimen_18dp_sw_320_dp);
        passwordInput.setCompoundDrawables(drawable2, null, null, null);
        // Both fields start prefilled with these values each time the page is created.
        userNameInput.setText("user@mail.example");
        passwordInput.setText("PASSWORD_PLACEHOLDER");
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event to the view's default handling.
        return false;
    }
}
