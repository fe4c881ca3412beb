/*
 * Stores and reads recent entries in the recents table managed by SqliteHelper. Each public method
 * opens the writable database itself and closes the helper before returning, so callers need not
 * call open or close. createRecentItem inserts a full row and re-reads it by its new id.
 * getRecentItems maps every row to a RecentItem, and both methods read only the columns listed in
 * allColumns.
 */
package com.ixvonia.springboard.homesanp.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.ixvonia.springboard.homesnap.modals.RecentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link RecentsDAO} should be used to create a new recents record and read recents from the database. 
 */
public class RecentsDAO {
	
	// Database fields
	  private SQLiteDatabase database;
	  private SqliteHelper dbHelper;
	  /**
	   * Only these six columns are queried, so fields such as FIPS, APN or owner are never filled
	   * in on items read here.
	   */
	  private String[] allColumns = { SqliteHelper.COLUMN_ID,
			  SqliteHelper.COLUMN_ADDRESS, SqliteHelper.COLUMN_CITY,
	      SqliteHelper.COLUMN_STATE,SqliteHelper.COLUMN_ZIP,SqliteHelper.COLUMN_IMGPATH };

	  public RecentsDAO(Context context) {
	    dbHelper = new SqliteHelper(context);
	  }

	  public void open() throws SQLException {
	    // getWritableDatabase creates the table through SqliteHelper.onCreate on first use, or
	    // upgrades it, before returning.
	    database = dbHelper.getWritableDatabase();
	  }

	  public void close() {
	    // Closing the helper also closes the connection held in the database field, so it must be
	    // reopened through open() before further use.
	    dbHelper.close();
	  }

	  /**
	   * Creates a new recent entry in the recents.db.
	   * @return returns a {@link RecentItem}
	   */
	  public RecentItem createRecentItem(String FIPS, String ADDRESS, String APN, String CITY, String ISBILLABLE, String LAT, String LON, String OPERATIONID, String OWNER, String SERVICEID, String STATE, String ZIP,String PROXIMITY,String IMG_PATH) {
		open();
		ContentValues values = new ContentValues();
		values.put(SqliteHelper.COLUMN_FIPS, FIPS);
		values.put(SqliteHelper.COLUMN_ADDRESS, ADDRESS);
		values.put(SqliteHelper.COLUMN_APN, APN);
		values.put(SqliteHelper.COLUMN_CITY, CITY);
		values.put(SqliteHelper.COLUMN_STATE, STATE);
		values.put(SqliteHelper.COLUMN_ISBILLABLE, ISBILLABLE);
		values.put(SqliteHelper.COLUMN_LAT, LAT);
		values.put(SqliteHelper.COLUMN_LON, LON);
		values.put(SqliteHelper.COLUMN_OPERATIONID, OPERATIONID);
		values.put(SqliteHelper.COLUMN_OWNER, OWNER);
		values.put(SqliteHelper.COLUMN_PROXIMITY, PROXIMITY);
		values.put(SqliteHelper.COLUMN_SERVICEID, SERVICEID);
		values.put(SqliteHelper.COLUMN_STATE, STATE);
		values.put(SqliteHelper.COLUMN_ZIP, ZIP);
		values.put(SqliteHelper.COLUMN_IMGPATH, IMG_PATH);
		
	    // insert returns the new row id, or -1 on error. Every table column is NOT NULL, so any
	    // null argument makes the insert fail.
	    long insertId = database.insert(SqliteHelper.TABLE_RECENTS, null,
	        values);
	    // Re-reading by the generated id returns the stored row; for example, insert id 7 gives
	    // the filter _id = 7.
	    Cursor cursor = database.query(SqliteHelper.TABLE_RECENTS,
	        allColumns, SqliteHelper.COLUMN_ID + " = " + insertId, null,
	        null, null, null);
	    // With an empty cursor (a failed insert) there is no row to read and null is returned.
	    RecentItem recentItem = cursor.moveToFirst() ? cursorToRecentItem(cursor) : null;
	    cursor.close();
      close();
	    return recentItem;
	  }

	  /**
	   * Cursor conversion
	   * @param cursor - {@link Cursor}
	   * @return returns {@link RecentItem}
	   */
	  private RecentItem cursorToRecentItem(Cursor cursor) {
		  // Only id, address and image path are copied, so the item returned by createRecentItem
		  // leaves city, state and zip unset.
		  RecentItem recentItem = new RecentItem();
		  recentItem.setId(cursor.getLong(cursor.getColumnIndex(SqliteHelper.COLUMN_ID)));

		  recentItem.setAddress(cursor.getString(cursor.getColumnIndex(SqliteHelper.COLUMN_ADDRESS)));

		  recentItem.setImgPath(cursor.getString(cursor.getColumnIndex(SqliteHelper.COLUMN_IMGPATH)));

	    return recentItem;
	  }

	  /**
	   * Get a list of recents
	   * @return {@link List} of {@link RecentItem}
	   */
	  public List<RecentItem> getRecentItems() {
        open();
		List<RecentItem> recentItemsList = new ArrayList<RecentItem>();
	    // No ordering is requested, so rows come back in whatever order SQLite chooses.
	    Cursor cursor = database.query(SqliteHelper.TABLE_RECENTS,
	        allColumns, null, null, null, null, null);

	    // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
	    // skipped and an empty list is returned.
	    cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	      RecentItem recentItem = new RecentItem();
	    	recentItem.setId(cursor.getLong(cursor.getColumnIndex(SqliteHelper.COLUMN_ID)));

	    	recentItem.setAddress(cursor.getString(cursor.getColumnIndex(SqliteHelper.COLUMN_ADDRESS)));
			recentItem.setCity(cursor.getString(cursor.getColumnIndex(SqliteHelper.COLUMN_CITY)));
			recentItem.setState(cursor.getString(cursor.getColumnIndex(SqliteHelper.COLUMN_STATE)));
			recentItem.setZip(cursor.getString(cursor.getColumnIndex(SqliteHelper.COLUMN_ZIP)));
		    recentItem.setImgPath(cursor.getString(cursor.getColumnIndex(SqliteHelper.COLUMN_IMGPATH)));
		    recentItemsList.add(recentItem);
		    cursor.moveToNext();
	    }
	    cursor.close();
        close();
	    return recentItemsList;
	  }

}
