/*
 * Password-change screen that reads the old and new passwords and checks the new one, first for
 * complexity and then for a length of 6 to 16 characters. It then runs ChangePasswordTask with the
 * stored user name and token. Static helpers let task classes reach the loading dialog and start
 * an EmailChangeTask.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.MainApp;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zendarel.migutv.R;

import unnamed.ChangePasswordTask;
import unnamed.EmailChangeTask;
import unnamed.BroadcastActions;
import unnamed.LottieLoadingDialog;
import unnamed.PasswordStrength;

public class ChangePwdActivityEmail extends BaseActivity implements View.OnClickListener {
	private EditText oldPasswordInput, newPasswordInput;
	private Button changeButton;
	private LottieLoadingDialog presenter;
    @Override
    protected String getPageName() {
        // The page name reported here is "Register", even though the screen changes a password.
        return "Register";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd_v2);
        presenter = new LottieLoadingDialog(this);
        oldPasswordInput = (EditText) findViewById(R.id.edt_old_password);
        newPasswordInput = (EditText) findViewById(R.id.edt_new_password);
        changeButton = (Button) this.findViewById(R.id.btn_change);
        changeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The complexity check runs before the length check, so a short password that is also too
        // simple gets the complexity message.
        if (v == changeButton) {
			String oldPwd = BroadcastActions.getTrimmedText(oldPasswordInput);
			final String newPwd = BroadcastActions.getTrimmedText(newPasswordInput);
			if (!PasswordStrength.isComplexEnough(newPwd)) {
				Toast.makeText(ChangePwdActivityEmail.this,
						R.string.password_too_simple, Toast.LENGTH_SHORT).show();
				return;
			}
			// The bounds are inclusive: lengths 6 and 16 pass, while 5 and 17 are rejected.
			if (newPwd.length() < 6 || newPwd.length() > 16) {
				Toast.makeText(ChangePwdActivityEmail.this,
						R.string.password_length_illegal, Toast.LENGTH_SHORT)
						.show();
				return;
			}
            // Requires MainApp's userInfo to be set; it is dereferenced here without a null check.
            String userName = MainApp.getInstance().userInfo.getUserName();
            String token = MainApp.getInstance().userInfo.getToken();
            ChangePasswordTask passwordTask = new ChangePasswordTask(this, userName, token, oldPwd, newPwd);
            passwordTask.execute();
        }
    }
    public static LottieLoadingDialog getPresenter(ChangePwdActivityEmail email){
	    return email.presenter;
    }
    public static void submitChange( ChangePwdActivityEmail activity,String  oldPwd,String newPwd ) {
        // Each password value is passed twice, and the context comes from the inherited context
        // field.
        EmailChangeTask task = new EmailChangeTask(activity, activity.context, oldPwd, newPwd, oldPwd, newPwd);
        task.execute();
    }


}
