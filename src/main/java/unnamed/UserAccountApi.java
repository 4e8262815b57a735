/*
 * Wraps the account endpoints — logout, email check, password change, register or reset, and
 * passport login — as blocking HTTP calls that return the raw reply body. Each returns the body
 * when the response is successful, an empty string when it is not, and null when an exception is
 * thrown. Callers that test with TextUtils.isEmpty therefore treat both empty and null as failure.
 * The class also clears the stored session, maps server error codes to toast messages, and runs a
 * local process and collects its output.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.CustomEvent;
import android.util.Pair;

import com.zendarel.migutv.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserAccountApi {
    /**
     * Logout
     *
     * @return the body contents
     */
    public static String logout(String usessionid) {
        // Only logout checks for a null HttpResult. The session id is appended to the path exactly
        // as given, without encoding.
        try {
            HttpResult result = HttpClient.get("https://api.media.example/mg/MgAppUser/logout/"
                    + usessionid);

            if (result == null) {
                return "";
            }
            return result.isSuccessful() ? result.getBodyUtf8() : "";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Sends email and businessid as form fields and returns the reply unparsed for the caller to
     * interpret.
     */
    public static String checkEmail(String email, String businessid) {
        try {
            List<Pair<String, String>> formData = new ArrayList<Pair<String, String>>();
            formData.add(new Pair<String, String>("email", email));
            formData.add(new Pair<String, String>("businessid", businessid));

            HttpResult result = HttpClient.postFormParams(
                    "https://api.media.example/mg/MgAppUser/emailValidation", formData);
            return result.isSuccessful() ? result.getBodyUtf8() : "";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Change password
     *
     * @return the body contents
     */
    public static String changePassword(String email, String usessionid, String oldpassword, String newpassword) {
        // All four values go as plain form fields in one post; the reply body is returned without
        // inspection.
        try {
            List<Pair<String, String>> formData = new ArrayList<Pair<String, String>>();
            formData.add(new Pair<String, String>("email", email));
            formData.add(new Pair<String, String>("usessionid", usessionid));
            formData.add(new Pair<String, String>("oldpassword", oldpassword));
            formData.add(new Pair<String, String>("newpassword", newpassword));
            HttpResult result = HttpClient.postFormParams("https://api.media.example/mg/MgAppUser/changePassword",
                    formData);
            return result.isSuccessful() ? result.getBodyUtf8() : "";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Register or reset password
     *
     * @param isRegister true to register, false to reset the password
     * @return the body contents
     */
    public static String registerOrResetPassword(String email, String password, String validcode, String sessionid,
                                                 boolean isRegister) {
        try {
            // Both modes send the same form; only the endpoint depends on isRegister.
            String url = isRegister ? "https://api.media.example/mg/MgAppUser/userRegister"
                    : "https://api.media.example/mg/MgAppUser/resetPassword";

            List<Pair<String, String>> formData = new ArrayList<Pair<String, String>>();
            formData.add(new Pair<String, String>("email", email));
            formData.add(new Pair<String, String>("password", password));
            // validtype is always "1" in both register and reset modes.
            formData.add(new Pair<String, String>("validtype", "1"));
            formData.add(new Pair<String, String>("validcode", validcode));
            formData.add(new Pair<String, String>("sessionid", sessionid));

            HttpResult result = HttpClient.postFormParams(url, formData);

            return result.isSuccessful() ? result.getBodyUtf8() : "";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     *  Clear user session
     */
    public static void clearUserSession(Context context) {
        // Blanks the in-memory user name and id and the stored userName and token preferences. It
        // then posts a CustomEvent with id 100001 on the default EventBus for its subscribers.
        MainApp.getInstance().userInfo.setUserName("");
        MainApp.getInstance().userInfo.setUserId("");
        RangeSelector.putPreference(context, "userName", "");
        RangeSelector.putPreference(context, "token", "");
        EventBus.getDefault().post(new CustomEvent(100001, null));
    }

    public static void showErrorToast(Context context, int code) {
        CustomToast ct = new CustomToast(context);
        ct.setIcon(R.drawable.toast_shut);

        // Each listed code selects a string resource; for example, 104204 shows
        // user_already_exists. Any other code, such as 500, is shown as its digits, then the
        // method returns early.
        int text;
        if (code == 104311) {
            text = R.string.password_mismatch;
        } else if (code == 104204) {
            text = R.string.user_already_exists;
        } else if (code == 104209) {
            text = R.string.password_verification_failed;
        } else if (code == 104212) {
            text = R.string.verification_code_verification_failed;
        } else if (code == 104213) {
            text = R.string.password_noncompliance;
        } else if (code == 104214) {
            text = R.string.email_pwd_rule;
        } else if (code == 104222) {
            text = R.string.user_not_exist;
        } else if (code == 104232) {
            text = R.string.password_error_reached_5_row;
        } else if (code == 104233) {
            text = R.string.password_error_reached_3_row;
        } else if (code == 104234) {
            text = R.string.password_error_reached_4_row;
        } else if (code == 104245) {
            text = R.string.there_exception_this_login;
        } else if (code == 104246) {
            text = R.string.too_ip_password_errors;
        } else if (code == 104103) {
            text = R.string.email_address_error;
        } else {
            ct.setText(String.valueOf(code));
            ct.show();
            return;
        }
        ct.setText(text);
        ct.show();
    }

    /**
     * passport login
     */
    public static String passportLogin(String loginid, String password) {
        // loginid and password are posted as form fields; the caller parses the returned body.
        try {
            List<Pair<String, String>> formData = new ArrayList<Pair<String, String>>();
            formData.add(new Pair<String, String>("loginid", loginid));
            formData.add(new Pair<String, String>("password", password));

            HttpResult result = HttpClient.postFormParams(
                    "https://api.media.example/mg/MgAppUser/passportValidate", formData);
            return result.isSuccessful() ? result.getBodyUtf8() : "";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 执行linux命令
     * @param cmds  command and arguments
     * @param cmdPath working directory
     */
    public synchronized String execCommand(String[] cmds, String cmdPath) {
        // Runs the command in cmdPath with stderr merged into stdout and reads the combined output
        // in 1024-byte chunks until end of stream. It returns everything read so far, or an empty
        // string if the process cannot start. synchronized allows one call per instance at a time.
        String execOk = "";
        InputStream is = null;
        try {
            ProcessBuilder builder = new ProcessBuilder(cmds);
            builder.directory(new File(cmdPath));
            builder.redirectErrorStream(true);
            is = builder.start().getInputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = is.read(buffer)) != -1) {
                execOk += new String(buffer, 0, count);
            }
            if (is != null) {
                is.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return execOk;
    }
}
