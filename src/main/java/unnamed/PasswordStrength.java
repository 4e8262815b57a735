/*
 * Counts how many of three character classes a password contains: ASCII digits, ASCII letters and
 * listed punctuation.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 检查密码是否足够强健
 */
public final class PasswordStrength {

    private static Pattern DIGITS = Pattern.compile("[0-9]+");
    private static Pattern LETTERS = Pattern.compile("[A-Za-z]+");
    /**
     * Space and non-ASCII characters match none of the three classes, so they never raise the
     * count.
     */
    private static Pattern SYMBOLS = Pattern.compile("[!\"#\\$%'()\\*\\+,-\\./:;<=>;\\?@\\[\\]\\^_`\\{|\\}\\~]+");

    public static final boolean isComplexEnough(String password) {
        int complex = 0;
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        Matcher m = DIGITS.matcher(password);
        if (m.find()) complex++;
        m = LETTERS.matcher(password);
        if (m.find()) complex++;
        m = SYMBOLS.matcher(password);
        if (m.find()) complex++;
        // "abc123" scores 2 and passes, "abcdef" scores 1 and fails, "12!!" scores 2 and passes;
        // null or empty input fails earlier.
        return complex >= 2;
    }

}
