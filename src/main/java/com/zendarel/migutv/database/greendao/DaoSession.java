/*
 * Builds the greenDAO session that owns the TeamDetailBeanDao and registers it under
 * TeamDetailBean.class. Generic session calls made with that class, such as loadAll, delete and
 * queryRaw, are routed to this DAO.
 */
package com.zendarel.migutv.database.greendao;

import com.zendarel.migutv.model.TeamDetailBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 类功能说明：greendao操作类，初始化各Dao的配置
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig teamDetailBeanDaoConfig;
    private final TeamDetailBeanDao teamDetailBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope instead of sharing the config held in
        // the map.
        teamDetailBeanDaoConfig = daoConfigMap.get(TeamDetailBeanDao.class).clone();
        teamDetailBeanDaoConfig.initIdentityScope(type);

        teamDetailBeanDao = new TeamDetailBeanDao(teamDetailBeanDaoConfig, this);

        registerDao(TeamDetailBean.class, teamDetailBeanDao);
    }

    public void clear() {
        // Empties the entity cache so later loads read rows from the database again.
        teamDetailBeanDaoConfig.clearIdentityScope();
    }

    public TeamDetailBeanDao getTeamDetailBeanDao() {
        return teamDetailBeanDao;
    }

}
