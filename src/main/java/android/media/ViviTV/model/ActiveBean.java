/*
 * Holds one activation record and checks it. IsValid first requires the stored xorCode to equal
 * GetXCode, which is MainApp.hashWithSalt over ToRawString. It then checks the field ranges and
 * that macCode and cpuCode equal DeviceInfo's values for this device. IsActive also needs state 4.
 */
package android.media.ViviTV.model;

import android.media.ViviTV.MainApp;

import unnamed.DeviceInfo;

public class ActiveBean {
    public String hashID;
    public String macCode;
    public String cpuCode;
    public String startDate;
    public String endDate;
    public int type;
    public int state;
    public int record;
    public String xorCode;
    public int adType = 0;

    public String GetXCode() {
        return MainApp.hashWithSalt(ToRawString());
    }

    public boolean IsActive() {
        if (!IsValid())
            return false;
        return state == 4;
    }

    public boolean IsValid() {
        // check xor
        if (!checkInfo())
            return false;

        if (hashID == null || hashID.length() <= 0 || startDate == null || startDate.length() < 5
                || type > 5 || type < 0)
            return false;

        boolean isValidState = false;

        if (state >= -3 && state <= 8)
            isValidState = true;
        if (isValidState == false)
            return false;


        if (macCode.equals(DeviceInfo.getMacAddress()) == false || cpuCode.equals(DeviceInfo.getSerialNumber()) == false)
            return false;

        return true;
    }

    /**
     * Joins nine fields with ';' in a fixed order, and null fields are written as "null". For
     * example, hashID "h", macCode "m", cpuCode "c", startDate "s", no endDate and all ints 0 give
     * "h;m;c;s;null;0;0;0;0". Changing the order or the field set changes GetXCode, so xorCode
     * values built from the old form stop matching.
     */
    public String ToRawString() {
        return this.hashID + ";" + this.macCode + ";" + this.cpuCode + ";" + this.startDate + ";" + this.endDate + ";" + this.type + ";" + this.state + ";" + this.record + ";" + adType;
    }

    public boolean checkInfo() {
        String xorCode = GetXCode();
        // A null hash, or one of two characters or fewer, counts as a failed check.
        if (xorCode == null || xorCode.length() <= 2)
            return false;

        if (!this.xorCode.equals(xorCode)) {
            return false;
        }
        return true;
    }
}
