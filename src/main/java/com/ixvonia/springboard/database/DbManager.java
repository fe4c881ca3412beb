/*
 * Static facade over DbHelper for storing and looking up reports, states and counties. Each method
 * first calls open(), which gets the shared helper from OpenHelperManager only when the static
 * field is null. It then takes the matching cached DAO, runs one ORMLite query or insert, and
 * calls close() to release the helper and clear the field. All methods share that one static
 * field, so open() must come before any DAO access in a method. Lookups that match several rows
 * return the first, and SQL errors propagate as SQLException.
 */
package com.ixvonia.springboard.database;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.ixvonia.springboard.models.Report;
import com.ixvonia.springboard.models.tbCounty;
import com.ixvonia.springboard.models.tbState;
import com.ixvonia.springboard.webservices.lmapi.County;
import com.ixvonia.springboard.webservices.lmapi.VectorCounty;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DbManager {
	
	static private DbHelper helper;
	
	private static void open(Context context){
		if(helper == null){
			// OpenHelperManager counts each getHelper call, and releaseHelper in close() balances
			// it, closing the database once the count reaches zero.
			helper = OpenHelperManager.getHelper(context,DbHelper.class);
		}
	}
	
	private static void close(){
		if(helper != null){
			OpenHelperManager.releaseHelper();
			helper = null;
		}
	}
	
	public static ArrayList<Report> getReports(Context context,String temp) throws SQLException{
		open(context);
		Dao<Report, Integer> dao = helper.getReportDao();
		QueryBuilder<Report, Integer> q = dao.queryBuilder();
		// Grouping on the apn column yields one row per distinct apn value, so repeated reports
		// with the same apn collapse into one.
		q.groupBy("apn");
		PreparedQuery<Report> pq = q.prepare();
		ArrayList<Report> reports = (ArrayList<Report>)dao.query(pq);
		close();
		return reports;
	}
	
	public static Report getReport(Context context,String api,String apn,String fips) throws SQLException {
		open(context);
		Dao<Report,Integer> dao = helper.getReportDao();
		QueryBuilder<Report,Integer> queryBuilder = dao.queryBuilder();
		// The chained eq and and calls build api = ? AND apn = ? AND fips = ?, so a report matches
		// only when all three values are equal.
		Where<Report,Integer> where = queryBuilder.where();
		
		where.eq("api", api);
		where.and();
		where.eq("apn", apn);
		where.and();
		where.eq("fips", fips);
		
		List<Report> reports = dao.query(queryBuilder.prepare());
		if(!reports.isEmpty()){
			return reports.get(0);
		}
		close();
		return null;
	}
	
	public static boolean createReport(Context context,Report report) throws SQLException{
		open(context);
		Dao<Report,Integer> dao = helper.getReportDao();
		dao.create(report);
		close();
		// Always true; a failed insert surfaces as an SQLException instead.
		return true;
	}
	
	public static void createStates(Context context, ArrayList<tbState> states) throws SQLException {
		open(context);
	    Dao<tbState,Integer> dao = helper.getStateDao(); 
		// Each state is inserted separately with no surrounding transaction, so rows written
		// before a failing one remain stored.
		for(tbState state : states){
			dao.create(state);
		}
		close();
	}
	
	public static ArrayList<tbState> getStates(Context context) throws SQLException {
		open(context);
		Dao<tbState,Integer> dao = helper.getStateDao();
		ArrayList<tbState> states = (ArrayList<tbState>)dao.queryForAll();
		close();
		return states;
	}
	
	public static tbState getState(Context context,String name) throws SQLException {
		open(context);
		Dao<tbState,Integer> dao = helper.getStateDao();
		QueryBuilder<tbState,Integer> queryBuilder = dao.queryBuilder();
		Where<tbState,Integer> where = queryBuilder.where();
		where.eq("name", name);
		
		List<tbState> states = dao.query(queryBuilder.prepare());
		if( ! states.isEmpty()){
			return states.get(0);
		}
		close();
		return null;
	}
	
	public static void createCounty(Context context,tbCounty county) throws SQLException {
		open(context);
		Dao<tbCounty,Integer> dao = helper.getCountyDao();
		dao.create(county);
		close();
	}
	
	public static void createCounties(Context context,ArrayList<tbCounty> countiesList) throws SQLException {
		open(context);
	    Dao<tbCounty,Integer> dao = helper.getCountyDao(); 
		for(tbCounty county : countiesList){
			dao.create(county);
		}
		close();
	}
	
	public static void createCountiesByCounties(Context context,int idState,VectorCounty counties) throws SQLException {
		open(context);
		Dao<tbCounty,Integer> dao = helper.getCountyDao(); 
		for(County county : counties ){
			// Converts each web-service County into a tbCounty row under the given state id,
			// copying its county name and FIPS value.
			dao.create(new tbCounty(idState,county.countyName,county.fIPS));
		}
		close();
	}
	
	public static tbCounty getCounty(Context context,int stateID,String countyName) throws SQLException {
		open(context);
		Dao<tbCounty,Integer> dao = helper.getCountyDao();
		QueryBuilder<tbCounty,Integer> queryBuilder = dao.queryBuilder();
		// Matches on both the state id and the exact county name, so the same name under another
		// state is not returned.
		Where<tbCounty,Integer> where = queryBuilder.where();
		where.eq("id_state", stateID);
		where.and();
		where.eq("name",countyName);
		
		List<tbCounty> counties = dao.query(queryBuilder.prepare());
		if( ! counties.isEmpty()){
			return counties.get(0);
		}
		close();
		return null;
	}
	
	public static ArrayList<tbCounty> getCountiesByState(Context context,int state_id) throws SQLException{
		open(context);
		Dao<tbCounty,Integer> dao = helper.getCountyDao();
		QueryBuilder<tbCounty,Integer> queryBuilder = dao.queryBuilder();
		Where<tbCounty,Integer> where = queryBuilder.where();
		where.eq("id_state", state_id);
		
		ArrayList<tbCounty> counties = (ArrayList<tbCounty>)dao.query(queryBuilder.prepare());
		close();
		// An empty result is returned as null rather than as an empty list, so callers must check
		// for null.
		if(counties.size() > 0){
			return counties;
		} 
		return null;
	}
}
