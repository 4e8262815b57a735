/*
 * Assembles the crash upload payload in stages. collectCrashData first checks two NetUtil flags,
 * then appendCrashList adds stored crash records as CrashList and yields a crash ID. Stored device
 * info is then added as DevInfo. The JSON string and the ID are returned together, or null as soon
 * as any stage is missing.
 */
package com.zendarel.uem.crash.report;

import android.content.Context;
import android.text.TextUtils;

import com.zendarel.uem.crash.CrashDataStore;
import com.zendarel.uem.crash.NetUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashReportBuilder
{
  private static CrashReportBuilder mInstance = null;

  private CrashReportBuilder() { }

  public static CrashReportBuilder getInstance()
  {
    if (mInstance == null)
      synchronized (CrashReportBuilder.class)
      {
        if (mInstance == null)
        {
          mInstance = new CrashReportBuilder();
        }
      }
    return mInstance;
  }

  /**
   *
   * @param context
   * @param param 根参数,终端参数，如CrashList、SceneList、UserEvent、SceneBind等
   * @return 崩溃记录的ID值，该值可能为null
   */
  private static String appendCrashList(Context context, JSONObject param)
  {
    try
    {
      // The list must hold at least two entries. All but the last are parsed as JSON crash records
      // and the last is taken as the crash ID, so a list of three gives two CrashList objects plus
      // the third entry as the ID. A parse error returns null without adding CrashList.
      List<String> crashList = CrashDataStore.getInstance(context).loadRecords(909);//从数据库获取
      if(crashList.size()<=1)
        return null;
      JSONArray crashListArr = new JSONArray();
      for (int i = 0; i < crashList.size() - 1; i++)
      {
        crashListArr.put(new JSONObject(crashList.get(i)));//崩溃列表放入数据
      }
      param.put("CrashList", crashListArr);
      return crashList.get(crashList.size() - 1);
    }
    catch (Exception e){}
    return null;
  }

  /**
   * 收集需要上传的崩溃数据
   * @param context               上下文环境
   * @return  {上传的JSON数据, 崩溃记录的ID值}，不满足上传条件时为null
   */
  public static String[] collectCrashData(Context context)
  {
    JSONObject uploadObject = new JSONObject();//根参数
    //判断是否可以上报
    int crashFlag = NetUtil.getCrashUploadFlag(context);
    int uploadControlFlag = NetUtil.getUploadControlFlag(context);
    if(crashFlag==0 || uploadControlFlag==0)return null;//不允许崩溃和不允许上传、 不需进行下一步

    String crashID = appendCrashList(context, uploadObject);
    if (TextUtils.isEmpty(crashID))
      return null;

    try//设备参数
    {
      List<String> deviceInList = CrashDataStore.getInstance(context).loadRecords(101);
      if (deviceInList.size()<=0)
      {
        // With no stored device record, one is saved here but DevInfo stays absent, so this call
        // returns null at the check below and a later call can succeed.
        CrashDataStore.saveDeviceInfo(context);
      } else {
        uploadObject.put("DevInfo", new JSONObject(deviceInList.get(0)));//devinfo放入数据
      }

    }
    catch (Exception e) { }

    if (!uploadObject.has("DevInfo") || !uploadObject.has("CrashList"))
      return null;

    String deviceInfo = uploadObject.toString();
    return new String[] {deviceInfo, crashID};
  }
}
