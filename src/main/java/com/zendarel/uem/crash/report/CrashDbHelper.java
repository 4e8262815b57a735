/*
 * Opens the crash SQLite database at schema version 2 and creates tab_data, which holds an
 * autoincrement id, a required integer type, text data and a timestamp.
 */
package com.zendarel.uem.crash.report;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CrashDbHelper extends SQLiteOpenHelper
{
  public CrashDbHelper(Context context, String name)
  {
    //传入DB名
    super(context, name, null, 2);
  }

  @Override
  public final void onCreate(SQLiteDatabase sqLiteDatabase)
  {
    //创建表
    sqLiteDatabase.execSQL("CREATE TABLE  IF NOT EXISTS tab_data " +
        "("+
        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
        "type  INTEGER NOT NULL," +
        "data  TEXT," +
        "time TIMESTAMP" +
        ");");
  }

  @Override
  public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion)
  {
    // Only the 1-to-2 upgrade does anything: it creates tab_data, and IF NOT EXISTS leaves an
    // existing table and its rows untouched. Every other version pair changes nothing.
    if(oldVersion==1){
      if(newVersion==2){
        sqLiteDatabase.execSQL("CREATE TABLE  IF NOT EXISTS tab_data " +
            "("+
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "type  INTEGER NOT NULL," +
            "data  TEXT," +
            "time TIMESTAMP" +
            ");");
      }
    }
  }
}
