/*
 * Performs an HTTP GET on the URL given in the FULL_URL extra and broadcasts the outcome. post
 * announces ACTION_START and downloads the body on an AsyncTask through getHtmPage. It then sends
 * ACTION_END with the body text in the RES extra. Neither broadcast carries the URL; ACTION_END
 * carries only the result.
 */
package com.ixvonia.springboard.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class PostEmail extends IntentService {

	public static final String ACTION_START = "com.ixvonia.consumertitle.action.POST_START";
	public static final String ACTION_END = "com.ixvonia.consumertitle.action.POST_END";

	public PostEmail() {
		super(PostEmail.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String fullUrl = intent.getExtras().getString("FULL_URL");
		post(fullUrl);
	}

	private void post(final String fullUrl) {

		new AsyncTask<Void, String, String>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();

				Intent broadIntent = new Intent();
				broadIntent.setAction(ACTION_START);
				sendBroadcast(broadIntent);
			}

			@Override
			protected String doInBackground(Void... params) {
				// Starts as null, so any exception from the request leaves RES null; that null is
				// how a failed request shows up in the ACTION_END broadcast.
				String html = null;

				try {
					html = getHtmPage(fullUrl);
				} catch (Exception ex){
					// on failure the result stays null
				}

				return html;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);

				Intent broadcastIntent = new Intent();
				broadcastIntent.setAction(ACTION_END);
				broadcastIntent.putExtra("RES", result);
				sendBroadcast(broadcastIntent);
			}
		}.execute();
	}

	@SuppressWarnings("resource")
	private String getHtmPage(String route) throws Exception {
		HttpClient httpclient = new DefaultHttpClient();

		HttpResponse response = httpclient.execute(new HttpGet(route));
		InputStream in = response.getEntity().getContent();

		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		StringBuilder str = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				// readLine drops line terminators, so each line gets a \n added back. A body
				// "a\r\nb" becomes "a\nb\n", and any non-empty body ends in a newline.
				str.append(line + "\n");
			}
		} finally {
			// The stream and the client's connections are released on an error too.
			in.close();
			httpclient.getConnectionManager().shutdown();
		}

		return str.toString();
	}

}
