package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.zendarel.uem.crash.CrashDataStore;

import java.lang.reflect.Method;

/** Identity of this box: wired MAC address, serial number, Android id. */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** MAC address of eth0, "" when unknown. */
    public static String getMacAddress() {
        return CrashDataStore.readMacAddress();
    }

    /** The device key sent with logs: the MAC address. */
    public static String getDeviceId() {
        // Same value as getMacAddress, so the device key is "" when the MAC is unknown.
        return getMacAddress();
    }

    /** ro.serialno, "" when unknown. */
    public static String getSerialNumber() {
        String serial = null;
        try {
            // android.os.SystemProperties is not in the public SDK, so it is reached by
            // reflection; any failure leaves serial null.
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method get = props.getMethod("get", String.class);
            serial = (String) get.invoke(null, "ro.serialno");
        } catch (Exception e) {
            // no system properties: unknown serial
        }
        // Never null: a missing or empty serial gives "", and surrounding whitespace is trimmed.
        return TextUtils.isEmpty(serial) ? "" : serial.trim();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
