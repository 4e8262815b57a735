/*
 * Holds one user's account data. The two constructors fill different fields: the first sets name,
 * id, token and password. The second sets the profile fields and turns a numeric id into a string,
 * leaving token and password null. Only the name and id can be changed afterwards.
 */
package android.media.ViviTV.model;

/**
 * The logged-in user (kept in MainApp.userInfo).
 */
public class UserInfo {
    private String userName;
    private String userId;
    private String token;
    private String password;
    private String email;
    private String mobile;
    private String iconPath;
    private int status;
    private String md5Cellphone;

    public UserInfo(String userName, String userId, String token, String password) {
        this.userName = userName;
        this.userId = userId;
        this.token = token;
        this.password = password;
    }

    /**
     * After this constructor getToken and getPassword return null, so MainApp.getLoginKey returns
     * null and getEncryptedPassword returns "" for this user.
     */
    public UserInfo(int userId, String userName, String email, String mobile, String iconPath, int status, String md5Cellphone) {
        // The numeric id is stored as text, e.g. 42 becomes "42", to match the String id of the
        // other constructor.
        this.userId = String.valueOf(userId);
        this.userName = userName;
        this.email = email;
        this.mobile = mobile;
        this.iconPath = iconPath;
        this.status = status;
        this.md5Cellphone = md5Cellphone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getPassword() {
        return password;
    }
}
