package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database of the apps the user pinned to the home page (table "user_app").
 */
public final class UserAppDbHelper extends SQLiteOpenHelper {

    public UserAppDbHelper(Context context) {
        // Version 1; raising it calls onUpgrade, which leaves the schema as it is.
        super(context, "user_app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE makes a second row for the same packageName fail with a constraint conflict.
        db.execSQL("CREATE TABLE IF NOT EXISTS user_app (_id INTEGER PRIMARY KEY AUTOINCREMENT, packageName TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
