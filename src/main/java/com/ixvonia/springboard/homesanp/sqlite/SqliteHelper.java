/*
 * Defines and owns the schema of "recents.db": one recents table with an autoincrement _id key
 * followed by fourteen text columns, all declared NOT NULL. The platform calls onCreate when the
 * file does not yet exist. It calls onUpgrade when DATABASE_VERSION is greater than the stored
 * version, and that drops the table and rebuilds it empty. The column constants are shared with
 * RecentsDAO so inserts and queries use the same names.
 */
package com.ixvonia.springboard.homesanp.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * {@link SqliteHelper} should be used to create sqlite database and update the database.
 */
public class SqliteHelper extends SQLiteOpenHelper {

	  // Database related constants
	  public static final String TABLE_RECENTS = "recents";
	  /**
	   * The _id name follows the Android convention that CursorAdapter requires for its row id
	   * column.
	   */
	  public static final String COLUMN_ID = "_id";
	  public static final String COLUMN_FIPS = "FIPS";
	  
	  public static final String COLUMN_ADDRESS = "ADDRESS";
	  public static final String COLUMN_CITY = "CITY";
	  public static final String COLUMN_STATE = "STATE";
	  public static final String COLUMN_ZIP = "ZIP";
	  public static final String COLUMN_OWNER = "OWNER";
	  public static final String COLUMN_LAT = "LAT";
	  public static final String COLUMN_LON = "LON";
	  public static final String COLUMN_PROXIMITY = "PROXIMITY";
	  public static final String COLUMN_SERVICEID = "SERVICEID";
	  public static final String COLUMN_OPERATIONID = "OPERATIONID";
	  public static final String COLUMN_ISBILLABLE = "ISBILLABLE";
	  public static final String COLUMN_APN = "APN";
	  /**
	   * The stored column is named IMG, even though the constant's name says image path.
	   */
	  public static final String COLUMN_IMGPATH = "IMG";

	  private static final String DATABASE_NAME = "recents.db";
	  /**
	   * Raising this value triggers onUpgrade, which deletes every stored recent entry.
	   */
	  private static final int DATABASE_VERSION = 1;

	  // Database creation sql statement
	  private static final String DATABASE_CREATE = "create table "
	      + TABLE_RECENTS + "(" + COLUMN_ID + " integer primary key autoincrement, " + COLUMN_FIPS + " text not null, "
			  +COLUMN_ADDRESS
	      + " text not null, " + COLUMN_CITY + " text not null, " + COLUMN_ZIP + " text not null, " + COLUMN_OWNER + " text not null, " + COLUMN_LAT + " text not null, " + COLUMN_LON + " text not null, " + COLUMN_PROXIMITY + " text not null, " + COLUMN_SERVICEID + " text not null, " + COLUMN_OPERATIONID + " text not null, " + COLUMN_ISBILLABLE + " text not null, " + COLUMN_APN + " text not null, " + COLUMN_STATE + " text not null, " + COLUMN_IMGPATH + " text not null);";

	  public SqliteHelper(Context context) {
	    super(context, DATABASE_NAME, null, DATABASE_VERSION);
	  }

	  @Override
	  public void onCreate(SQLiteDatabase database) {
	    database.execSQL(DATABASE_CREATE);
	  }

	  @Override
	  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    Log.w(SqliteHelper.class.getName(),
	        "Upgrading database from version " + oldVersion + " to "
	            + newVersion + ", which will destroy all old data");
	    // IF EXISTS lets the drop succeed even when the table was never created.
	    db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECENTS);
	    onCreate(db);
	  }

	}
