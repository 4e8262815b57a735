/*
 * Registers an email account or resets its password, depending on the isRegister argument. The
 * user first asks for a verify code: asyncGetVerifyCode sends the email, keeps the returned
 * sessionId and locks the button for a 60-second countdown. The register button then checks the
 * inputs and sends the email, password, code and sessionId. On a success code, gotoLogin logs in
 * with the same credentials, saves the user and posts an event. The sessionId from the first step
 * must be set, or the second step sends nothing.
 */
package com.zendarel.migutv.fragments;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.LoginActivityEmail;
import android.media.ViviTV.model.CustomEvent;
import android.media.ViviTV.model.UserInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.LoginRegActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BroadcastActions;
import unnamed.CustomToast;
import unnamed.PasswordStrength;
import unnamed.UserAccountApi;
import unnamed.UserLoginTask;

/**
 * A screen that registers an account or resets its password via email and verify code.
 */
public class RegisterFragment extends com.zendarel.migutv.fragments.AbstractBaseFragment implements View.OnClickListener, View.OnKeyListener {


  // UI references.
  private EditText actUserName;
  private EditText edtPassword;
  private EditText edtVerifyCode;
  private Button btnRegister;
  private TextView tvTips, tvReg, tvRegTips;

  private static final boolean NEED_VERIFY_CODE = true;
  /**
   * Set only by a successful verify code request and read by handleRegisterClicked, which refuses
   * to submit while it is empty. A later request overwrites it.
   */
  String sessionId = null;
  /**
   * Chooses the button label, the hidden tips, the key listener and the flag sent to both server
   * calls.
   */
  boolean isRegister = true;// is register or reset password
  Button btnGetVerifyCode;
  Handler timerHandler;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_register;
  }


  @Override
  protected void initData() {

  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    actUserName = (EditText) view.findViewById(R.id.edt_user_name);
    edtPassword = (EditText) view.findViewById(R.id.edt_password);
    edtVerifyCode = (EditText) view.findViewById(R.id.edt_verify_code);
    btnRegister = (Button) view.findViewById(R.id.btn_register);
    tvTips = (TextView) view.findViewById(R.id.tv_tips);
    tvReg = (TextView) view.findViewById(R.id.tv_reg);
    tvRegTips = (TextView) view.findViewById(R.id.tv_reg_tip);
    btnRegister.setOnClickListener(this);

    if (NEED_VERIFY_CODE) {
      btnGetVerifyCode = (Button) view.findViewById(R.id.btn_send_verify_code);
      btnGetVerifyCode.setOnClickListener(this);
    }

    Bundle bundle = getArguments();
    if (null != bundle) {
      // Defaults to true when there are no arguments. When arguments are present, a missing key
      // reads as false through Bundle.getBoolean, which selects reset mode.
      isRegister = bundle.getBoolean("isRegister");
    }
    initUi();
    initAutoComplete();
    initDrawables();

    // Up-key paging is wired only in register mode. btnGetVerifyCode is non-null here because
    // NEED_VERIFY_CODE is true.
    if (isRegister) {
      actUserName.setOnKeyListener(onKeyListener);
      btnGetVerifyCode.setOnKeyListener(onKeyListener);
    }
  }

  /**
   * On DPAD_UP key down, asks the host to scroll to the last page and consumes the event; the
   * matching key up and all other keys pass through. The host must be a LoginRegActivity, or the
   * cast throws.
   */
  View.OnKeyListener onKeyListener = new View.OnKeyListener() {
    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
      if (i == KeyEvent.KEYCODE_DPAD_UP) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
          ((LoginRegActivity) mActivity).scrollLastPage();
          return true;
        }
      }
      return false;
    }
  };


  /**
   * 获取验证码
   */
  private void asyncGetVerifyCode() {
    final String userName = actUserName.getText().toString().trim();
    // Only emptiness is checked before asking for a code; the email pattern is checked later, when
    // Register is clicked.
    if (TextUtils.isEmpty(userName)) {
      Toast.makeText(mActivity, R.string.hint_email, Toast.LENGTH_SHORT).show();
      return;
    }

    new AsyncTask<Void, Void, String>() {
      @Override
      protected void onPreExecute() {
        dialog.show();
      }

      @Override
      protected String doInBackground(Void... voids) {

        // The second argument is "0" in register mode and "1" in reset mode.
        return UserAccountApi.checkEmail(userName, isRegister ? "0" : "1");
      }

      @Override
      protected void onPostExecute(String s) {
        dialog.dismiss();
        // An empty reply is treated as a network failure.
        if (TextUtils.isEmpty(s)) {
          CustomToast toast = new CustomToast(mActivity);
          toast.setIcon(R.drawable.toast_err).setText(R.string.unexpected_network_try);
          toast.show();
          return;
        }

        try {
          JSONObject result = new JSONObject(s);
          // Code 10000 means success, and the reply must then carry data.sessionid. Any other code
          // is turned into a toast by showErrorToast. Malformed JSON or a missing key ends in the
          // catch, with no toast.
          if (result.getInt("code") == 10000) {
            JSONObject data = result.getJSONObject("data");
            sessionId = data.getString("sessionid");
            CustomToast toast = new CustomToast(mActivity);
            toast.setIcon(R.drawable.toast_smile).setText(R.string.active_email_sended);
            toast.show();
            // The button is locked only after success, so a failed request can be retried at once.
            disableGetCodeBtnAndCountdown();
          } else {
            UserAccountApi.showErrorToast(mActivity, result.getInt("code"));
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }.execute();
  }


  /**
   * 60s 不允许重复点击
   */
  final void disableGetCodeBtnAndCountdown() {
    // Disabling happens before the first tick, which is posted 1000 ms later, so the button stays
    // locked for the whole wait.
    btnGetVerifyCode.setEnabled(false);
    timerHandler = new Handler();
    timerHandler.postDelayed(new Runnable() {

      // Each tick decrements first, so the label shows 59 down to 1. The 60th tick, about 60
      // seconds in, re-enables the button and posts nothing more.
      private int times = 60;

      @Override
      public void run() {
        // If the fragment is no longer added, the tick does nothing and no further tick is posted.
        if (isAdded()) {
          times--;
          if (times == 0) {
            btnGetVerifyCode.setEnabled(true);
            btnGetVerifyCode.setText(R.string.profile_again_get_code);
            return;
          }
          btnGetVerifyCode.setText(String.format(getString(R.string.send_code_again), times));

          timerHandler.postDelayed(this, 1000);
        }
      }
    }, 1000);
  }

  /**
   * 注册成功后直接登录
   */
  final void gotoLogin(final String userName, final String password) {

    new UserLoginTask(mActivity, userName, password) {

      @Override
      public void handleOnLoginSucceed(JSONObject result) throws JSONException {

        // The login reply must hold data.passid and data.usessionid; they are saved together with
        // the name and the password as entered.
        UserInfo userInfo = new UserInfo(userName, result.getJSONObject("data").getString("passid"), result.getJSONObject("data").getString("usessionid"), password);
        MainApp.getInstance().saveUserInfo(userInfo);
        EventBus.getDefault().post(new CustomEvent(100001, null));
        CustomToast toast = new CustomToast(mActivity);
        // Both flows end on the same login path; only the toast text depends on isRegister.
        if (isRegister) {
          toast.setIcon(R.drawable.toast_smile).setText(R.string.register_succeed);
        } else {
          toast.setIcon(R.drawable.toast_smile).setText(R.string.reset_pwd_success);
        }


        toast.show();
      }
    }.execute();
  }

  /**
   * 点击注册/重设密码 按钮
   */
  private void handleRegisterClicked() {
    final String userName = BroadcastActions.getTrimmedText(actUserName);
    final String password = BroadcastActions.getTrimmedText(edtPassword);
    final String verifyCode = BroadcastActions.getTrimmedText(edtVerifyCode);


    // Checks run in order and stop at the first failure, each with its own toast: empty email, bad
    // email pattern, empty code, weak password, length, then missing sessionId.
    if (TextUtils.isEmpty(userName)) {
      Toast.makeText(mActivity, R.string.hint_email, Toast.LENGTH_SHORT).show();
      return;
    }

    if (!LoginActivityEmail.emailPattern.matcher(userName).matches()) {
      Toast.makeText(mActivity, R.string.input_email_wrong, Toast.LENGTH_SHORT).show();
      return;
    }

    if (TextUtils.isEmpty(verifyCode)) {
      Toast.makeText(mActivity, R.string.hint_input_verify_code, Toast.LENGTH_SHORT).show();
      return;
    }

    // 检测密码是否符合安全强度

    boolean hasCase = PasswordStrength.isComplexEnough(password);

    if (!hasCase) {
      Toast.makeText(mActivity, R.string.password_too_simple, Toast.LENGTH_SHORT).show();
      return;
    }

    // Length must be 6 to 16 inclusive, so 6 and 16 pass while 5 and 17 are rejected. This runs
    // after the strength check, so a short password that passes it still gets this toast.
    if (password.length() < 6 || password.length() > 16) {
      Toast.makeText(mActivity, R.string.password_length_illegal, Toast.LENGTH_SHORT).show();
      return;
    }
    // Without a sessionId from a successful code request, nothing is sent.
    if (TextUtils.isEmpty(sessionId)) {
      Toast.makeText(mActivity, R.string.verify_code_is_invalid, Toast.LENGTH_SHORT).show();
      return;
    }


    new AsyncTask<Void, Void, String>() {
      @Override
      protected void onPreExecute() {
        dialog.show();
      }

      @Override
      protected String doInBackground(Void... voids) {

        return UserAccountApi.registerOrResetPassword(userName, password, verifyCode, sessionId, isRegister);
      }

      @Override
      protected void onPostExecute(String s) {
        dialog.dismiss();
        if (TextUtils.isEmpty(s)) {
          CustomToast toast = new CustomToast(mActivity);
          toast.setIcon(R.drawable.toast_err).setText(R.string.unexpected_network_try);
          toast.show();
          return;
        }

        try {
          JSONObject result = new JSONObject(s);
          // Only code 10000 moves on to login with the credentials just entered; other codes
          // become an error toast.
          if (result.getInt("code") == 10000) {

            gotoLogin(userName, password);
          } else {
            UserAccountApi.showErrorToast(mActivity, result.getInt("code"));
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }.execute();
  }

  private void initAutoComplete() {
  }

  private void initDrawables() {
  }

  /**
   * Both verify-code views are made visible because NEED_VERIFY_CODE is true. Reset mode relabels
   * the button and hides the three register tips.
   */
  private void initUi() {
    if (NEED_VERIFY_CODE) {
      edtVerifyCode.setVisibility(View.VISIBLE);
      btnGetVerifyCode.setVisibility(View.VISIBLE);
    }

    if (isRegister) {
      btnRegister.setText(R.string.register);
    } else {
      btnRegister.setText(R.string.reset_pwd);
      tvTips.setVisibility(View.GONE);
      tvReg.setVisibility(View.GONE);
      tvRegTips.setVisibility(View.GONE);
    }

  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    return false;
  }

  @Override
  public void onClick(View v) {
    // Views are matched by identity against the two fields set in initView.
    if (v == btnRegister) {
      handleRegisterClicked();
    } else if (v == btnGetVerifyCode) {
      asyncGetVerifyCode();
    }
  }
}
