/*
 * Handles both email registration and password reset, chosen by the isRegister extra that the
 * login page passes in. The send button runs RegisterEmailTask behind a progress dialog that
 * cannot be cancelled. The register button validates the form and runs RegisterSubmitTask only
 * once the verifyCode field has been set through setVerifyCode. Public static helpers let code
 * that holds the activity read and set its fields, start the one-second countdown on the send
 * button and launch RegisterSucceedHandler.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.zendarel.migutv.R;

import unnamed.BroadcastActions;
import unnamed.CountdownRunnable;
import unnamed.DrawableFactory;
import unnamed.PasswordStrength;
import unnamed.RegisterEmailFocusListener;
import unnamed.RegisterEmailTask;
import unnamed.RegisterSubmitTask;
import unnamed.RegisterSucceedHandler;

/**
 * 注册界面
 */
public class RegisterActivityEmail extends BaseActivity implements View.OnClickListener, View.OnKeyListener {
    /**
     * Starts null and is only assigned by setVerifyCode. The register branch refuses to submit
     * while it is null or empty. The code the user types is a separate local of the same name in
     * onClick.
     */
    private String verifyCode = null;
    private EditText userNameInput;
    private EditText passwordInput;
    private EditText verifyCodeInput;
    private Button registerButton;
    private Button sendVerifyCodeButton;
    private EditText nicknameInput;

    /**
     * Read from the isRegister extra in onCreate, defaulting to true when the extra is absent.
     * Here it only picks the register button's label, and it is exposed through isRegister(that).
     */
    private boolean isRegister = true; //是否是注册还是忘记密码

    @Override
    protected String getPageName() {
        return "Register";
    }

    @Override
    public void onClick(View v) {
        if (v == registerButton) {
            String account = BroadcastActions.getTrimmedText(userNameInput);
            String password = BroadcastActions.getTrimmedText(passwordInput);
            // This local shadows the field. The typed code is what gets submitted, while
            // this.verifyCode is only checked for being non-empty further down.
            final String verifyCode = BroadcastActions.getTrimmedText(verifyCodeInput); //verify code
            String nickname = BroadcastActions.getTrimmedText(nicknameInput);
            Toast toast = null;
            // 部分输入正确性检查
            if (TextUtils.isEmpty(account)) {
                toast = Toast.makeText(RegisterActivityEmail.this, R.string.hint_email, Toast.LENGTH_SHORT);
                toast.show();
            } else if (!LoginActivityEmail.emailPattern.matcher(account).matches()) {
                toast = Toast.makeText(RegisterActivityEmail.this, R.string.input_email_wrong, Toast.LENGTH_SHORT);
                toast.show();
            } else if (TextUtils.isEmpty(verifyCode)) {
                toast = Toast.makeText(RegisterActivityEmail.this, R.string.hint_input_verify_code, Toast.LENGTH_SHORT);
                toast.show();
            }else if (!PasswordStrength.isComplexEnough(password)) {
                toast = Toast.makeText(RegisterActivityEmail.this, R.string.password_too_simple, Toast.LENGTH_SHORT);
                toast.show();
            } else if (password.length() < 6 || password.length() > 16) {
                toast = Toast.makeText(RegisterActivityEmail.this, R.string.password_length_illegal, Toast.LENGTH_SHORT);
                toast.show();
            } else if (!TextUtils.isEmpty(this.verifyCode)) {
                // 提交
                MaterialDialog dialog = new MaterialDialog.Builder(RegisterActivityEmail.this).
                        progress(true, 100).theme(Theme.LIGHT).cancelable(false).build();
                new RegisterSubmitTask(this, dialog, account, password, verifyCode).execute();
            } else {
                toast = Toast.makeText(RegisterActivityEmail.this, R.string.verify_code_is_invalid, Toast.LENGTH_SHORT);
                toast.show();
            }
        } else if (v == sendVerifyCodeButton) {
            // Only emptiness is tested before sending. The progress dialog is handed to
            // RegisterEmailTask together with the account.
            String account = userNameInput.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                Toast toast = Toast.makeText(RegisterActivityEmail.this, R.string.hint_email, Toast.LENGTH_SHORT);
                toast.show();
            } else {//校验

                MaterialDialog dialog = new MaterialDialog.Builder(RegisterActivityEmail.this).
                        progress(true, 100).theme(Theme.LIGHT).cancelable(false).build();
                new RegisterEmailTask(this, dialog, account).execute();
            }
        }
    }

    /**
     * Created by startCountdown, so getHandler returns null until the first countdown has started.
     */
    private Handler handler;

    /**
     * Static accessors below let code that holds an activity reference read or change its private
     * fields.
     */
    public static String setVerifyCode(final RegisterActivityEmail that, final String verifyCode) {
        that.verifyCode = verifyCode;
        return verifyCode;
    }

    public static boolean isRegister(final RegisterActivityEmail that) {
        return that.isRegister;
    }

    public static Button getSendVerifyCodeButton(final RegisterActivityEmail that) {
        return that.sendVerifyCodeButton;
    }

    public static Handler getHandler(final RegisterActivityEmail that) {
        return that.handler;
    }

    public static String getVerifyCode(final RegisterActivityEmail that) {
        return that.verifyCode;
    }

    /**
     * Disables the send button and schedules CountdownRunnable after 1000 ms. new Handler() binds
     * to the calling thread's Looper, so this must run on a thread that has one, such as the main
     * thread.
     */
    public static void startCountdown(final RegisterActivityEmail that) {
        that.sendVerifyCodeButton.setEnabled(false);
        that.handler = new Handler();
        that.handler.postDelayed(new CountdownRunnable(that), 1000l);
    }

    /**
     * Runs RegisterSucceedHandler with the account and the password, each passed twice as the
     * constructor takes them.
     */
    public static void startRegister(final RegisterActivityEmail that, final String account, final String password) {
        new RegisterSucceedHandler(that, that.context, account, password, account, password).execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_email);
        userNameInput = (EditText) findViewById(R.id.edt_user_name);
        passwordInput = (EditText) findViewById(R.id.edt_password);
        verifyCodeInput = (EditText) findViewById(R.id.edt_verify_code);
        nicknameInput = (EditText) findViewById(R.id.edt_nickname);
        registerButton = (Button) findViewById(R.id.btn_register);
        registerButton.setOnClickListener(this);
        sendVerifyCodeButton = (Button) findViewById(R.id.btn_send_verify_code);
        sendVerifyCodeButton.setOnClickListener(this);
        userNameInput.setOnKeyListener(this);

        Intent intent = getIntent();
        isRegister = intent.getBooleanExtra("isRegister", true);
        // The code field and send button are shown and the nickname field hidden in both modes.
        // Only the register button's text changes with isRegister.
        verifyCodeInput.setVisibility(View.VISIBLE);
        sendVerifyCodeButton.setVisibility(View.VISIBLE);
        nicknameInput.setVisibility(View.GONE);
        if (isRegister) {
            registerButton.setText(R.string.register);
        } else {
            registerButton.setText(R.string.reset_pwd);
        }


        userNameInput.setOnFocusChangeListener(new RegisterEmailFocusListener(this));

        Drawable drawable = DrawableFactory.createDrawable(this, R.drawable.ic_username, R.dimen.dimen_18dp_sw_320_dp);
        userNameInput.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable2 = DrawableFactory.createDrawable(this, R.drawable.ic_password, R.dimen.dimen_18dp_sw_320_dp);
        passwordInput.setCompoundDrawables(drawable2, null, null, null);

        Drawable drawable3 = DrawableFactory.createDrawable(this, R.drawable.ic_verify_code, R.dimen.dimen_18dp_sw_320_dp);
        verifyCodeInput.setCompoundDrawables(drawable3, null, null, null);
        Drawable drawable4 = DrawableFactory.createDrawable(this, R.drawable.ic_username, R.dimen.dimen_18dp_sw_320_dp);
        nicknameInput.setCompoundDrawables(drawable4, null, null, null);
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only a key-down on the user name field is handled. A key that
        // BroadcastActions.isSelectKeyCode accepts toggles the soft keyboard and is consumed by
        // returning true. Every other event returns false for default handling.
        if (view == userNameInput && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (BroadcastActions.isSelectKeyCode(event.getKeyCode())) {
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInputFromWindow(view.getWindowToken(), 0, 0);
                return true;
            }
        }
        return false;
    }
}
