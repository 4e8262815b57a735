/*
 * Builds one log record whose filled fields depend on which constructor is used: times and file
 * details, a content action, a content view with a set count, search text, a cancel result, device
 * and app info, or a login outcome. Every constructor except the device and app one first calls
 * initSysAccount, which takes the device and account fields from MainApp, and then stores its own
 * arguments. Two constructors also copy the navigation path held statically by LogViewStep. Fields
 * a constructor does not touch stay null, 0 or at their initializers, and toString dumps them all.
 */
package android.media.ViviTV.model;

import android.media.ViviTV.MainApp;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public class LogRecord {
    /**
     * Filled from MainApp.getDeviceKey() by initSysAccount; for a guest the same key also becomes
     * accountId.
     */
    private String equipmentId;
    /**
     * 账号类型（0-游客，2-登录账号）
     */
    private String accountType = "2";
    /**
     * 影片 ID
     */
    private long contentId;
    /**
     * 影片名称
     */
    private String contentName;
    /**
     * 影片类型
     */
    private String contentType;
    /**
     * 入口一级模块
     */
    private String firstLevelName;
    /**
     * 第一级模块下的第二级模块
     */
    private String secondBlockName;
    /**
     * 推荐ID
     */
    private String recommendId;
    /**
     * 影片集数
     */
    private String contentNumber;
    /**
     * 操作类型
     */
    private String operationType;
    /**
     * 搜索关键字
     */
    private String searchName;
    /**
     * 登录结果
     */
    private String loginResult;
    /**
     * 错误代码
     */
    private String errorCode = "";
    /**
     * 错误描述
     */
    private String errorInfo = "";
    /**
     * Set only by the two-string constructor, together with result_code, or through its setter.
     */
    private String cancelResult;
    /**
     * 账号ID （游客时为设备标识）
     */
    private String accountId;
    /**
     * 登录方式
     */
    private String loginType = "";
    private String result_code;
    /**
     * 手机号码
     */
    private String phoneNumber;
    /**
     * 账号
     */
    private String account;
    /**
     * startTime and endTime stay 0 unless one of the four constructors that take times, or the
     * setters, supply them.
     */
    private long startTime;
    private long endTime;
    /**
     * No constructor sets sid, so it stays null until setSid is called, and toString then prints
     * it as null.
     */
    private String sid;
    /**
     * 所属渠道
     */
    private String channel = "601";
    /**
     * macUrl through apkPackage are set only by the six-argument constructor, which skips
     * initSysAccount.
     */
    private String macUrl;
    private String ipAddr;
    private int channelId;
    private String channelName;
    private String apkVersion;
    private String apkPackage;
    /**
     * 视频时长
     */
    private long contentTime;
    /**
     * 是否连播
     */
    private String isContinuedBroadcasting;
    private String fileId;
    private String fileName;
    /**
     * 图文展览名称
     */
    private String mgExhibitionName;

    /**
     * Set only by the two constructors that take a trailing playTime; it stays 0 otherwise.
     */
    private long playTime;

    /**
     * Leaves contentName, contentType and the LogViewStep path fields null; the Log.i call writes
     * fileId and fileName to logcat under the tag LogRecord.
     */
    public LogRecord(long contentId, long startTime, long endTime, String fileId, String fileName, long playTime) {
        initSysAccount();
        this.contentId = contentId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.fileId = fileId;
        this.fileName = fileName;
        this.playTime = playTime;
        Log.i("LogRecord", "LogRecord: " + fileId + " - " + fileName);
    }

    /**
     * Same as the previous constructor except that playTime stays 0.
     */
    public LogRecord(long contentId, long startTime, long endTime, String fileId, String fileName) {
        initSysAccount();
        this.contentId = contentId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.fileId = fileId;
        this.fileName = fileName;
        Log.i("LogRecord", "LogRecord: " + fileId + " - " + fileName);
    }

    /**
     * Sets only the id, name and operationType beyond the account fields; no times, file or
     * navigation fields are filled.
     */
    public LogRecord(long contentId, String contentName, String operationType) {
        initSysAccount();
        this.contentId = contentId;
        this.contentName = contentName;
        this.operationType = operationType;
    }

    /**
     * isContinuedBroadcasting is stored as text, so 1 becomes "1". Unlike the ten-argument
     * variant, this one does not read LogViewStep, so firstLevelName, secondBlockName and
     * recommendId stay null.
     */
    public LogRecord(long contentId, String contentName, String contentType,
                     String contentNumber, long startTime, long endTime, long contentTime, int isContinuedBroadcasting, String fileId, String fileName, long playTime) {
        initSysAccount();
        this.contentId = contentId;
        this.contentName = contentName;
        this.contentType = contentType;
        this.contentNumber = contentNumber;
        this.startTime = startTime;
        this.endTime = endTime;
        this.contentTime = contentTime;
        this.isContinuedBroadcasting = String.valueOf(isContinuedBroadcasting);
        this.fileId = fileId;
        this.fileName = fileName;
        this.playTime = playTime;
    }

    /**
     * contentNumber is the total count of sets across all sources: two sources with 3 and 5 sets
     * give "8", and an empty list gives "0". A null list or a null sets field throws
     * NullPointerException before initSysAccount runs. The path fields are copied from LogViewStep
     * when the record is built, so later changes there do not alter this record.
     */
    public LogRecord(long contentId, String contentName, String contentType, ArrayList<VideoSource> videos, String mgExhibitionName) {
        int num = 0;
        for (int i = 0; i < videos.size(); i++) {
            num += videos.get(i).sets.size();
        }
        initSysAccount();
        this.firstLevelName = LogViewStep.getFirstLevelName();
        this.secondBlockName = LogViewStep.getSecondBlockName();
        this.recommendId = LogViewStep.getRecommendId();
        this.contentId = contentId;
        this.contentName = contentName;
        this.contentType = contentType;
        this.contentNumber = String.valueOf(num);
        this.mgExhibitionName = mgExhibitionName;
        Log.i("LogRecord", "LogRecord: " + mgExhibitionName);
    }

    /**
     * Same fields as the eleven-argument constructor minus playTime, plus a copy of the
     * LogViewStep path taken at construction time.
     */
    public LogRecord(long contentId, String contentName, String contentType,
                     String contentNumber, long startTime, long endTime, long contentTime, int isContinuedBroadcasting, String fileId, String fileName) {
        initSysAccount();
        this.firstLevelName = LogViewStep.getFirstLevelName();
        this.secondBlockName = LogViewStep.getSecondBlockName();
        this.recommendId = LogViewStep.getRecommendId();
        this.contentId = contentId;
        this.contentName = contentName;
        this.contentType = contentType;
        this.contentNumber = contentNumber;
        this.startTime = startTime;
        this.endTime = endTime;
        this.contentTime = contentTime;
        this.isContinuedBroadcasting = String.valueOf(isContinuedBroadcasting);
        this.fileId = fileId;
        this.fileName = fileName;
    }

    /**
     * Only searchName is set beyond the account fields.
     */
    public LogRecord(String searchName) {
        initSysAccount();
        this.searchName = searchName;
    }

    /**
     * Both values are stored as given and the account fields from initSysAccount are left
     * unchanged.
     */
    public LogRecord(String cancelResult, String result_code) {
        initSysAccount();
        this.cancelResult = cancelResult;
        this.result_code = result_code;
    }

    /**
     * The only constructor that does not call initSysAccount. As a result equipmentId, accountId,
     * account and phoneNumber stay null, loginType stays "" and accountType keeps its initializer
     * "2".
     */
    public LogRecord(String macUrl, String ipAddr, int channelId, String channelName, String apkVersion, String apkPackage) {
        this.macUrl = macUrl;
        this.ipAddr = ipAddr;
        this.channelId = channelId;
        this.channelName = channelName;
        this.apkVersion = apkVersion;
        this.apkPackage = apkPackage;
    }

    /**
     * initSysAccount runs first and the arguments then replace account and accountType, so the
     * caller's values win over the guest or logged-in ones. accountId and equipmentId still come
     * from initSysAccount. Passing a null errorCode or errorInfo replaces their "" defaults with
     * null.
     */
    public LogRecord(String account, String accountType,
                     String loginResult, String errorCode, String errorInfo) {
        initSysAccount();
        this.account = account;
        this.accountType = accountType;
        this.loginResult = loginResult;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /**
     * Chooses guest or logged-in identity from MainApp.getInstance().userInfo; if getInstance()
     * returned null, this call would throw inside every constructor that uses it.
     */
    private void initSysAccount() {
        equipmentId = MainApp.getDeviceKey();
        UserInfo userInfo = MainApp.getInstance().userInfo;
        // TextUtils.isEmpty treats null and "" alike, so a user object with no name is still
        // logged as a guest, with the device key as accountId.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserName())) {
            accountId = MainApp.getDeviceKey();
            accountType = "0";  //游客
            account = "游客";
        } else {
            accountId = userInfo.getUserId();
            accountType = "2";
            account = userInfo.getUserName();
        }
        // These two are set on every call whatever the branch, so loginType's initializer "" is
        // always replaced by "0" here.
        loginType = "0";
        phoneNumber = "";
    }

    public String getAccount() {
        return account;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getApkPackage() {
        return apkPackage;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public String getCancelResult() {
        return cancelResult;
    }

    public String getChannel() {
        return channel;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * Returns the long id as text, so 42 becomes "42"; constructors that take no contentId leave
     * it at 0, which gives "0".
     */
    public String getContentId() {
        return String.valueOf(contentId);
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentNumber() {
        return contentNumber;
    }

    public long getContentTime() {
        return contentTime;
    }

    public String getContentType() {
        return contentType;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFirstLevelName() {
        return firstLevelName;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public String getIsContinuedBroadcasting() {
        return isContinuedBroadcasting;
    }

    public String getLoginResult() {
        return loginResult;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getMacUrl() {
        return macUrl;
    }

    public String getMgExhibitionName() {
        return mgExhibitionName;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public long getPlayTime() {
        return playTime;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public String getResult_code() {
        return result_code;
    }

    public String getSearchName() {
        return searchName;
    }

    public String getSecondBlockName() {
        return secondBlockName;
    }

    public String getSid() {
        return sid;
    }

    public long getStartTime() {
        return startTime;
    }


    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setApkPackage(String apkPackage) {
        this.apkPackage = apkPackage;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public void setCancelResult(String cancelResult) {
        this.cancelResult = cancelResult;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentNumber(String contentNumber) {
        this.contentNumber = contentNumber;
    }

    public void setContentTime(long contentTime) {
        this.contentTime = contentTime;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFirstLevelName(String firstLevelName) {
        this.firstLevelName = firstLevelName;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public void setIsContinuedBroadcasting(String isContinuedBroadcasting) {
        this.isContinuedBroadcasting = isContinuedBroadcasting;
    }

    public void setLoginResult(String loginResult) {
        this.loginResult = loginResult;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMacUrl(String macUrl) {
        this.macUrl = macUrl;
    }

    public void setMgExhibitionName(String mgExhibitionName) {
        this.mgExhibitionName = mgExhibitionName;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void setSecondBlockName(String secondBlockName) {
        this.secondBlockName = secondBlockName;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * String concatenation prints unset String fields as the text null inside the quotes, while
     * unset numeric fields show as 0.
     */
    @Override
    public String toString() {
        return "LogRecord{" +
                "equipmentId='" + equipmentId + '\'' +
                ", accountType='" + accountType + '\'' +
                ", contentId=" + contentId +
                ", contentName='" + contentName + '\'' +
                ", contentType='" + contentType + '\'' +
                ", firstLevelName='" + firstLevelName + '\'' +
                ", secondBlockName='" + secondBlockName + '\'' +
                ", recommendId='" + recommendId + '\'' +
                ", contentNumber='" + contentNumber + '\'' +
                ", operationType='" + operationType + '\'' +
                ", searchName='" + searchName + '\'' +
                ", loginResult='" + loginResult + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorInfo='" + errorInfo + '\'' +
                ", cancelResult='" + cancelResult + '\'' +
                ", accountId='" + accountId + '\'' +
                ", loginType='" + loginType + '\'' +
                ", result_code='" + result_code + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", account='" + account + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", sid='" + sid + '\'' +
                ", channel='" + channel + '\'' +
                ", macUrl='" + macUrl + '\'' +
                ", ipAddr='" + ipAddr + '\'' +
                ", channelId=" + channelId +
                ", channelName='" + channelName + '\'' +
                ", apkVersion='" + apkVersion + '\'' +
                ", apkPackage='" + apkPackage + '\'' +
                ", contentTime=" + contentTime +
                ", isContinuedBroadcasting='" + isContinuedBroadcasting + '\'' +
                ", fileId='" + fileId + '\'' +
                ", fileName='" + fileName + '\'' +
                ", mgExhibitionName='" + mgExhibitionName + '\'' +
                ", playTime=" + playTime +
                '}';
    }
}
