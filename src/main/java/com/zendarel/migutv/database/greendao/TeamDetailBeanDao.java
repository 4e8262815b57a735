/*
 * Maps TeamDetailBean objects to rows of the TEAM_DETAIL_BEAN table for greenDAO, keyed by a Long
 * autoincrement _id. createTable and dropTable manage the schema. The two bindValues methods copy
 * an entity's sixteen fields into statement parameters 1–16 in column order, and readEntity and
 * readKey read them back from a cursor by position. After an insert, updateKeyAfterInsert writes
 * SQLite's row id into the entity. The Properties indexes, the CREATE TABLE column order, the bind
 * positions and the cursor offsets must all change together.
 */
package com.zendarel.migutv.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendarel.migutv.model.TeamDetailBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 数据库操作类
 */

public class TeamDetailBeanDao extends AbstractDao<TeamDetailBean, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name literally, so renaming the table
     * needs edits in all three places.
     */
    public static final String TABLENAME = "TEAM_DETAIL_BEAN";

    /**
     * Takes only the config, with no DaoSession attached; DaoSession itself uses the two-argument
     * form.
     */
    public TeamDetailBeanDao(DaoConfig config) {
        super(config);
    }

    public TeamDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes every position: _id is cursor column 0 and bind parameter 1. The
        // int and long fields are NOT NULL, matching their primitive getters, while the text
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_DETAIL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CITYCNNAME\" TEXT," +
                "\"ID\" TEXT," +
                "\"IS_DELETE\" INTEGER NOT NULL ," +
                "\"IS_FINAL\" INTEGER NOT NULL ," +
                "\"MATCHTYPEID\" INTEGER NOT NULL ," +
                "\"MGID\" TEXT," +
                "\"TEAMCBAID\" TEXT," +
                "\"TEAMCITY\" TEXT," +
                "\"TEAMCNALIAS\" TEXT," +
                "\"TEAMCNNAME\" TEXT," +
                "\"TEAMENALIAS\" TEXT," +
                "\"TEAMENNAME\" TEXT," +
                "\"TEAMID\" TEXT," +
                "\"LOGO\" TEXT," +
                "\"UPD_TIME\" INTEGER NOT NULL );");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there raises no SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamDetailBean entity) {
        // Clearing first matters because null fields are skipped below; without it a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();

        // A null _id leaves parameter 1 NULL, so SQLite assigns the key; for example, inserting a
        // bean with no _id when the highest id so far is 6 stores it as 7.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String citycnname = entity.getCitycnname();
        if (citycnname != null) {
            stmt.bindString(2, citycnname);
        }

        // ID is a separate text column, the one queryTeamById searches, and is distinct from the
        // _id key at parameter 1.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
        // The primitive fields are bound unconditionally because their columns are NOT NULL.
        stmt.bindLong(4, entity.getIsDelete());
        stmt.bindLong(5, entity.getIsFinal());
        stmt.bindLong(6, entity.getMatchtypeid());

        String mgid = entity.getMgid();
        if (mgid != null) {
            stmt.bindString(7, mgid);
        }

        String teamcbaid = entity.getTeamcbaid();
        if (teamcbaid != null) {
            stmt.bindString(8, teamcbaid);
        }

        String teamcity = entity.getTeamcity();
        if (teamcity != null) {
            stmt.bindString(9, teamcity);
        }

        String teamcnalias = entity.getTeamcnalias();
        if (teamcnalias != null) {
            stmt.bindString(10, teamcnalias);
        }

        String teamcnname = entity.getTeamcnname();
        if (teamcnname != null) {
            stmt.bindString(11, teamcnname);
        }

        String teamenalias = entity.getTeamenalias();
        if (teamenalias != null) {
            stmt.bindString(12, teamenalias);
        }

        String teamenname = entity.getTeamenname();
        if (teamenname != null) {
            stmt.bindString(13, teamenname);
        }

        String teamid = entity.getTeamid();
        if (teamid != null) {
            stmt.bindString(14, teamid);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(15, logo);
        }
        // updTime is a long stored in the INTEGER column at parameter 16, the last one.
        stmt.bindLong(16, entity.getUpdTime());
    }

    /**
     * Performs the same bindings as the SQLiteStatement overload, but against greenDAO's statement
     * wrapper; both must stay in step whenever a column changes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamDetailBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String citycnname = entity.getCitycnname();
        if (citycnname != null) {
            stmt.bindString(2, citycnname);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
        stmt.bindLong(4, entity.getIsDelete());
        stmt.bindLong(5, entity.getIsFinal());
        stmt.bindLong(6, entity.getMatchtypeid());

        String mgid = entity.getMgid();
        if (mgid != null) {
            stmt.bindString(7, mgid);
        }

        String teamcbaid = entity.getTeamcbaid();
        if (teamcbaid != null) {
            stmt.bindString(8, teamcbaid);
        }

        String teamcity = entity.getTeamcity();
        if (teamcity != null) {
            stmt.bindString(9, teamcity);
        }

        String teamcnalias = entity.getTeamcnalias();
        if (teamcnalias != null) {
            stmt.bindString(10, teamcnalias);
        }

        String teamcnname = entity.getTeamcnname();
        if (teamcnname != null) {
            stmt.bindString(11, teamcnname);
        }

        String teamenalias = entity.getTeamenalias();
        if (teamenalias != null) {
            stmt.bindString(12, teamenalias);
        }

        String teamenname = entity.getTeamenname();
        if (teamenname != null) {
            stmt.bindString(13, teamenname);
        }

        String teamid = entity.getTeamid();
        if (teamid != null) {
            stmt.bindString(14, teamid);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(15, logo);
        }
        stmt.bindLong(16, entity.getUpdTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the cursor row, so the same code works
        // when they do not start at column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TeamDetailBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so that SQL NULL becomes Java null; the three
        // int columns and updTime are read directly, since the schema makes them NOT NULL.
        TeamDetailBean entity = new TeamDetailBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // citycnname
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
                cursor.getInt(offset + 3), // isDelete
                cursor.getInt(offset + 4), // isFinal
                cursor.getInt(offset + 5), // matchtypeid
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mgid
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // teamcbaid
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // teamcity
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // teamcnalias
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // teamcnname
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // teamenalias
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // teamenname
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // teamid
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // logo
                cursor.getLong(offset + 15) // updTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TeamDetailBean entity, int offset) {
        // Fills an existing entity instead of creating one, using the same offsets as the
        // constructor form above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCitycnname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsDelete(cursor.getInt(offset + 3));
        entity.setIsFinal(cursor.getInt(offset + 4));
        entity.setMatchtypeid(cursor.getInt(offset + 5));
        entity.setMgid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTeamcbaid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTeamcity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTeamcnalias(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTeamcnname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTeamenalias(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTeamenname(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTeamid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLogo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUpdTime(cursor.getLong(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(TeamDetailBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so after insertTeam the bean carries
        // its _id and can be deleted or updated by key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TeamDetailBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeamDetailBean entity) {
        // Returns false while _id is null, that is, before an insert has assigned a key.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows update calls on these entities.
        return true;
    }


    /**
     * Each Property records the cursor column index, the Java type, the field name, whether it is
     * the primary key, and the column name; query builders such as orderDesc(Properties._id) in
     * CBATeamDaoUtils rely on them.
     */
    public static class Properties {
        /**
         * _id is the only entry flagged as primary key, and its column name stays lowercase,
         * unlike the others.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Citycnname = new Property(1, String.class, "citycnname", false, "CITYCNNAME");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property IsDelete = new Property(3, int.class, "isDelete", false, "IS_DELETE");
        public final static Property IsFinal = new Property(4, int.class, "isFinal", false, "IS_FINAL");
        public final static Property Matchtypeid = new Property(5, int.class, "matchtypeid", false, "MATCHTYPEID");
        public final static Property Mgid = new Property(6, String.class, "mgid", false, "MGID");
        public final static Property Teamcbaid = new Property(7, String.class, "teamcbaid", false, "TEAMCBAID");
        public final static Property Teamcity = new Property(8, String.class, "teamcity", false, "TEAMCITY");
        public final static Property Teamcnalias = new Property(9, String.class, "teamcnalias", false, "TEAMCNALIAS");
        public final static Property Teamcnname = new Property(10, String.class, "teamcnname", false, "TEAMCNNAME");
        public final static Property Teamenalias = new Property(11, String.class, "teamenalias", false, "TEAMENALIAS");
        public final static Property Teamenname = new Property(12, String.class, "teamenname", false, "TEAMENNAME");
        public final static Property Teamid = new Property(13, String.class, "teamid", false, "TEAMID");
        public final static Property Logo = new Property(14, String.class, "logo", false, "LOGO");
        /**
         * Index 15 is the last column, matching offset + 15 in the cursor reads and parameter 16
         * in the binds.
         */
        public final static Property UpdTime = new Property(15, long.class, "updTime", false, "UPD_TIME");
    }
}
