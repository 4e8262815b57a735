/*
 * Wraps the DaoManager's greenDAO session with insert, delete and query helpers for TeamDetailBean
 * rows. The constructor calls init with a Context before any helper runs, and every helper then
 * works through getDaoSession(). Lookups by the text ID column return the first match or null, and
 * queryTeamExits builds on that lookup.
 */
package com.zendarel.migutv.database.greendao;

import android.content.Context;
import android.util.Log;

import com.zendarel.migutv.model.TeamDetailBean;

import java.util.List;

/**
 * CBA队伍信息的存储
 */

public class CBATeamDaoUtils {

    private final static String TAG = "CBATeamDaoUtils";
    private DaoManager mManager;

    public CBATeamDaoUtils(Context context) {
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /**
     * 完成TeamDetailBean记录的插入
     */
    public boolean insertTeam(TeamDetailBean bean) {
        boolean flag = false;
        // insert returns the new row id, and only -1 is read as failure; an exception thrown by
        // the insert is not caught here, unlike in the delete methods.
        flag = mManager.getDaoSession().getTeamDetailBeanDao().insert(bean) == -1 ? false : true;
        Log.i(TAG, "insert plugin :" + flag + "-->" + bean.toString());
        return flag;
    }


    /**
     * 队伍删除
     */
    public boolean deleteTeam(TeamDetailBean bean) {
        boolean flag = false;
        try {
            //按照id删除
            mManager.getDaoSession().delete(bean);
            // Reached only when delete did not throw, so true means no error occurred, not that a
            // matching row existed.
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * 删除所有队伍
     */
    public boolean deleteAll() {
        boolean flag = false;
        try {
            mManager.getDaoSession().deleteAll(TeamDetailBean.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 查询本地数据库所有队伍
     */
    public List<TeamDetailBean> queryAllTeam() {
        return mManager.getDaoSession().loadAll(TeamDetailBean.class);
    }

    /**
     * 查询本地数据所有队伍，做排序
     */
    public List<TeamDetailBean> queryAllTeamOrder() {
        // Sorting on the autoincrement _id key in descending order lists rows with higher ids
        // first, which for keys SQLite assigned are the later inserts.
        return mManager.getDaoSession().queryBuilder(TeamDetailBean.class).orderDesc(TeamDetailBeanDao.Properties._id).list();
    }


    /**
     * 按照队伍id查询某个队伍
     */
    public TeamDetailBean queryTeamById(String id) {
        // The raw clause is appended to the DAO's SELECT and matches the text ID column, not the
        // _id primary key; if several rows share an id, only the first one returned is used.
        List<TeamDetailBean> teamList = mManager.getDaoSession().queryRaw(TeamDetailBean.class, " where id = ?", id);
        if (teamList != null && teamList.size() > 0) {
            return teamList.get(0);
        }
        return null;
    }


    public boolean queryTeamExits(String id) {
        return queryTeamById(id) != null;
    }
}
