/*
 * Process-wide holder of the basic facts sent with statistics: MAC address, IP, client type, app
 * version, country and city. getInstance builds the single instance lazily, and its field
 * initializers read the device, channel, app and locale at that moment. ip and city start empty
 * and are filled only through setters. Every caller shares and changes the same instance.
 */
package android.media.ViviTV.model;

import com.zendarel.uem.crash.AppInfo;
import android.media.ViviTV.MainApp;

import java.util.Locale;

import unnamed.ChannelProvider;
import unnamed.DeviceInfo;

public class StatisticsBaseInfo {
    /** mac地址 */
    private String mac = DeviceInfo.getMacAddress();
    /** ip地址 */
    private String ip = "";
    /** 客户端类型（移动 或 tv端） */
    private String clientType = ChannelProvider.isPhoneDevice() ? "移动" : "tv端";
    /** 应用版本 */
    private String versionName = AppInfo.getVersionName(MainApp.getInstance());
    /** 国家信息 */
    private String country = Locale.getDefault().getCountry();
    /** 城市信息 */
    private String city = "";

    /**
     * volatile is needed for the double-checked locking below: it makes other threads see a fully
     * built instance, not a half-set one.
     */
    private static volatile StatisticsBaseInfo instance;

    private StatisticsBaseInfo() {
    }

    public static StatisticsBaseInfo getInstance() {
        if (instance == null) {
            synchronized (StatisticsBaseInfo.class) {
                if (instance == null) {
                    instance = new StatisticsBaseInfo();
                }
            }
        }
        return instance;
    }

    public String getCity() {
        return city;
    }

    public String getClientType() {
        return clientType;
    }

    public String getCountry() {
        return country;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
