/*
 * Manages the ORMLite-backed SQLite database "ctc.db". On first creation it builds the report,
 * state and county tables from their model classes. It then hands out one DAO per model, creating
 * each on its first request and caching it in a field. close() drops that cache along with the
 * connection, so a later getter builds a fresh DAO.
 */
package com.ixvonia.springboard.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.ixvonia.springboard.models.Report;
import com.ixvonia.springboard.models.tbCounty;
import com.ixvonia.springboard.models.tbState;

import java.sql.SQLException;

public class DbHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "ctc.db";
	/**
	 * Raising this number makes the platform call onUpgrade the next time an existing database is
	 * opened.
	 */
	private static final int DATABASE_VERSION = 1;
	
	private Dao<Report, Integer> reportDao = null;
	private Dao<tbState, Integer> stateDao = null;
	private Dao<tbCounty, Integer> countyDao = null;
	
	public DbHelper(Context context){
		super(context,DATABASE_NAME,null,DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database,ConnectionSource connectionSource) {
		try{
			TableUtils.createTable(connectionSource,Report.class);
			TableUtils.createTable(connectionSource,tbState.class);
			TableUtils.createTable(connectionSource,tbCounty.class);
		}
		catch(SQLException ex){
			// onCreate cannot throw a checked exception, so a table-creation failure is rethrown
			// unchecked and aborts the database open.
			throw new RuntimeException(ex);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database,ConnectionSource connectionSource,int arg2,int arg3){
		onCreate(database,connectionSource);
	}
	
	public Dao<Report, Integer> getReportDao() throws SQLException{
		// The DAO is fetched on the first call; later calls reuse it until close() clears the
		// field. The other two getters follow the same pattern.
		if(reportDao == null){
			reportDao = getDao(Report.class);
		}
		return reportDao;
	}
	
	public Dao<tbState, Integer> getStateDao() throws SQLException{
		if(stateDao == null){
			stateDao = getDao(tbState.class);
		}
		return stateDao;
	}
	
	public Dao<tbCounty, Integer> getCountyDao() throws SQLException{
		if(countyDao == null){
			countyDao = getDao(tbCounty.class);
		}
		return countyDao;
	}
	
	@Override
	public void close(){
		super.close();
		reportDao = null;
		stateDao = null;
		countyDao = null;
	}	
}
