/*
 * Runs a TV login screen: initView looks up the input fields and buttons and routes their clicks
 * to one onClick dispatcher that picks the action by comparing the clicked view. A login click
 * reads the trimmed user name and password, stops with a toast if either is empty, and otherwise
 * starts a UserLoginTask. That task's success override builds a UserInfo from the reply's "data"
 * object, saves it through MainApp and posts a CustomEvent on the default EventBus. Pressing D-pad
 * down on the forgot-password tip asks the host LoginRegActivity to scroll to its next page.
 */
package com.zendarel.migutv.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.CustomEvent;
import android.media.ViviTV.model.UserInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.ForgetPwdActivity;
import com.zendarel.migutv.activity.LoginRegActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Pattern;

import unnamed.BroadcastActions;
import unnamed.UserLoginTask;

public class LoginFragment extends AbstractBaseFragment implements View.OnClickListener, View.OnKeyListener{

	public static Pattern PATTERN_MAIL = Pattern.compile("^([a-zA-Z0-9\\\\_\\\\-\\\\.])+@([a-zA-Z0-9\\\\_\\\\-\\\\.])+(\\.([a-zA-Z0-9])+)+$");

	private EditText actUserName;
	private EditText edtPassword;
	private TextView tvTipForgetPassword;

	private Button btnLogin;
	private Button btnVerifyAccount;
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_login;
	}

	@Override
	protected void initView(View fragmentRootView, Bundle savedInstanceState) {
		actUserName = fragmentRootView.findViewById(R.id.edt_user_name);
		edtPassword = fragmentRootView.findViewById(R.id.edt_password);
		tvTipForgetPassword = fragmentRootView.findViewById(R.id.tv_tip_forget_password);

		btnLogin = fragmentRootView.findViewById(R.id.btn_login);
		btnLogin.setOnClickListener(this);
		
		tvTipForgetPassword.setOnClickListener(this);

		btnVerifyAccount = fragmentRootView.findViewById(R.id.btn_verify_account);
		btnVerifyAccount.setOnClickListener(this);
		// The verify button starts hidden, though its click listener is still set so the verify
		// path works once it is shown.
		btnVerifyAccount.setVisibility(View.GONE);
		
		tvTipForgetPassword.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only ACTION_DOWN is consumed, so one press scrolls once rather than again on key
				// up; other keys return false and keep default focus handling.
				if (keyCode==KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
					((LoginRegActivity)mActivity).scrollNextPage();
					return true;
				}
				return false;
			}
		});
	}

	@Override
	protected void initData() {
		
	}

	private void initAutoComplete() {
		
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity against the fields stored in initView, so a listener set
		// on any other view falls through all branches.
		if (v == btnLogin) {
			handleLoginClicked();
		} else if (tvTipForgetPassword == v) {
			Intent intent = new Intent();
			intent.setClass(mActivity, ForgetPwdActivity.class);
			startActivity(intent);
		} else if (btnVerifyAccount == v) {
			handleVerifyAccountClicked();
		}
	}

	/**************** Login Begin ***************/
	private void handleLoginClicked() {
		// Both values are trimmed, so input of only spaces, e.g. "   ", becomes "" and is rejected
		// by the empty checks below.
		final String userName = actUserName.getText().toString().trim();
		final String password = edtPassword.getText().toString().trim();

		if (TextUtils.isEmpty(userName)) {
			Toast.makeText(mActivity, R.string.hint_email, Toast.LENGTH_SHORT).show();
			return;
		}

		if (TextUtils.isEmpty(password)) {
			Toast.makeText(mActivity, R.string.hint_password, Toast.LENGTH_SHORT).show();
			return;
		}

		// The anonymous subclass overrides only the success callback; org.json's getJSONObject and
		// getString throw JSONException if "data", "passid" or "usessionid" is missing.
		UserLoginTask loginTask = new UserLoginTask(mActivity, userName, password) {

			@Override
			public void handleOnLoginSucceed(JSONObject result) throws JSONException {
				// UserInfo is given the typed user name, the reply's passid and usessionid, and
				// the typed password, in that order.
				UserInfo userInfo = new UserInfo(userName, result.getJSONObject("data").getString("passid"), result.getJSONObject("data").getString("usessionid"), password);
				MainApp.getInstance().saveUserInfo(userInfo);
				Toast.makeText(LoginFragment.this.mActivity, R.string.profile_login_succ, Toast.LENGTH_SHORT).show();
				
				EventBus.getDefault().post(new CustomEvent(100001, null));
			}
		};
		// Nothing after this line waits for the result; all success work happens in
		// handleOnLoginSucceed above.
		loginTask.execute();
	}

	public static void toggleSoftInput(View view) {
		Context context = view.getContext();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// Toggling flips the keyboard between shown and hidden, and the null check skips the
			// call when the service lookup returns null.
			imm.toggleSoftInput(0, 0);
		}
	}

	private void handleVerifyAccountClicked() {
		// Unlike login, an empty name here returns silently with no toast.
		String userName = BroadcastActions.getTrimmedText(actUserName);
		if (TextUtils.isEmpty(userName)) {
			return;
		}
		
		doVerifyEmail(mActivity, userName);
	}
	
	private void doVerifyEmail(final Activity activity, String userName) {
		
		
	}
	/**************** Login End ***************/

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		return false;
	}


}
