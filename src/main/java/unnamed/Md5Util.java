/*
 * Computes MD5 digests of a UTF-8 string, a file or any stream. Every result goes through one hex
 * encoder, so it has two lower-case digits per byte. Streams are read in 8 KB chunks, and hashFile
 * opens the file itself and always closes it.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of text, streams and files, as 32 lower-case hex digits.
 */
public final class Md5Util {
    public static String hashString(String text) {
        try {
            // text must not be null. UTF-8 is a charset every Java platform has, so the
            // empty-string return is there only because the checked encoding exception must be
            // caught.
            return hex(digest().digest(text.getBytes("UTF-8")));
        } catch (IOException e) {
            return "";
        }
    }

    public static String hashFile(File file) throws IOException {
        // close is true, so the finally block in hashStream closes the file even when a read
        // fails.
        return hashStream(new FileInputStream(file), true);
    }

    /** Reads the stream to its end; closes it when close is true. */
    public static String hashStream(InputStream in, boolean close) throws IOException {
        MessageDigest md = digest();
        try {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
        } finally {
            // With close false the caller keeps the stream open and still owns it.
            if (close) {
                in.close();
            }
        }
        return hex(md.digest());
    }

    private static MessageDigest digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte is split into its high and low nibble, and & 15 removes sign extension.
            // Example: byte -1 (0xFF) gives b >> 4 = -1, and & 15 turns that into 15, so the byte
            // becomes "ff".
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }
}
