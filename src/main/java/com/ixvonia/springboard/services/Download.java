/*
 * Fetches the county list for one state from the web service, then either saves it or passes it
 * on. An intent carrying an int id and a name string goes to the private storeCounties, which
 * broadcasts ACTION_START and fetches on an AsyncTask. It then writes the counties under that id
 * through DbManager and broadcasts ACTION_END. The static storeCounties runs the same fetch but
 * reports through an iCountyFips listener instead of storing or broadcasting.
 */
package com.ixvonia.springboard.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.ixvonia.springboard.database.DbManager;
import com.ixvonia.springboard.models.iCountyFips;
import com.ixvonia.springboard.webservices.lmapi.VectorCounty;
import com.ixvonia.springboard.webservices.lmapi.wsCountyFips;

import java.sql.SQLException;

public class Download extends IntentService {

	public static final String ACTION_START = "com.ixvonia.consumertitle.action.START_DOWNLOAD";
	public static final String ACTION_END = "com.ixvonia.consumertitle.action.END_DOWNLOAD";

	
	public Download() {
		super(Download.class.getName());
	}

	private void storeCounties(final int id, final String name) {

		try {
			new AsyncTask<Void, Void, VectorCounty>() {

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					Intent broadIntent = new Intent();
					broadIntent.setAction(ACTION_START);
					sendBroadcast(broadIntent);
				}

				@Override
				protected VectorCounty doInBackground(Void... params) {
					return new wsCountyFips().GetCounties(name);
				}

				@Override
				protected void onPostExecute(VectorCounty result) {
					super.onPostExecute(result);

					// A SQLException is only printed, so ACTION_END is still broadcast after a
					// failed save, and the broadcast looks the same as after a successful one.
					try {
						DbManager.createCountiesByCounties(Download.this, id, result);
					} catch (SQLException localSQLException) {
						localSQLException.printStackTrace();
					}

					Intent broadIntent = new Intent();
					broadIntent.setAction(ACTION_END);
					sendBroadcast(broadIntent);
				}
			}.execute();

		} catch (Exception ex) {
			// This catch covers only creating and starting the task; errors inside doInBackground
			// happen later on another thread and never reach it.
			Log.d("ERROR", ex.getMessage());
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Expects extras named id and name; for an intent with no extras getExtras returns null
		// and this line throws.
		int id = intent.getExtras().getInt("id");
		String name = intent.getExtras().getString("name");
		storeCounties(id, name);
	}

	/**
	 * Unlike the instance version, this writes nothing to the database and sends no broadcast; the
	 * listener gets start and then finish with the fetched result.
	 */
	public static void storeCounties(final int id, final String name, final iCountyFips fips) {

		try {
			new AsyncTask<Void, Void, VectorCounty>() {

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					fips.start();
				}

				@Override
				protected VectorCounty doInBackground(Void... params) {
					return new wsCountyFips().GetCounties(name);
				}

				@Override
				protected void onPostExecute(VectorCounty result) {
					super.onPostExecute(result);
					fips.finish(result);
				}
			}.execute();

		} catch (Exception ex) {
			Log.d("ERROR", ex.getMessage());
		}
	}

}
