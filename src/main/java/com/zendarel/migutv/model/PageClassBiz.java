/*
 * Keeps one static map of page entry lists keyed by int. put stores or replaces a list, getData
 * reads it back, and claer empties the whole map. Because the map is static, every caller shares
 * it.
 */
package com.zendarel.migutv.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专题跳转页面类的
 *
 */
public class PageClassBiz {
    private static Map<Integer, List<VideoClassBean.ClassyDataBean.PageClassyRefsBean>> DATAS = new HashMap<>();

    //清除所有缓存
    public static void claer() {
        DATAS.clear();
    }

    public static List<VideoClassBean.ClassyDataBean.PageClassyRefsBean> getData(int key) {
        // Returns null for a key that was never put or that was wiped by claer.
        return DATAS.get(key);
    }

    public static void put(int key, List<VideoClassBean.ClassyDataBean.PageClassyRefsBean> list) {
        DATAS.put(key, list);
    }
}
