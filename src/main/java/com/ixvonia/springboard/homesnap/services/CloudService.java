/*
 * IntentService that handles the sitex action on its worker thread, one intent at a time. It
 * builds a GET URL from the fixed Configs credentials and the intent's latitude and longitude
 * extras. process fetches it through the shared RemoteExecutor and wraps the outcome in a
 * CloudResponse. If the intent carries a Messenger, a reply goes back with the action in msg.obj
 * and the response in the data bundle.
 */
package com.ixvonia.springboard.homesnap.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.ixvonia.springboard.R;
import com.ixvonia.springboard.homesnap.application.TemplateApplication;
import com.ixvonia.springboard.homesnap.constants.Constants;
import com.ixvonia.springboard.homesnap.http.RemoteExecutor;
import com.ixvonia.springboard.homesnap.http.ResponseException;
import com.ixvonia.springboard.homesnap.modals.CloudResponse;
import com.ixvonia.springboard.homesnap.utils.HttpClientFactory;
import com.ixvonia.springboard.homesnap.utils.InternetUtil;
import com.ixvonia.springboard.homesnap.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;

/**
 * IntentService that handles remote API calls and notifies corresponding receiver via {@link Messenger} about their results.
 */
public class CloudService extends IntentService implements Constants {

    /**
     * The IntentService constructor uses this as its worker thread name; it also tags the log
     * lines.
     */
    private static String TAG = CloudService.class.getName();

    private HttpClient httpClient;
    private RemoteExecutor remoteExecutor;

    public CloudService() {
        super(TAG);
        // Created once per service instance and reused for every intent it handles.
        httpClient = HttpClientFactory.getHttpClient(this);
        remoteExecutor = new RemoteExecutor(httpClient, CloudService.this);
    }

    protected TemplateApplication getTemplateApplication() {
        return (TemplateApplication) this.getApplication();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        LogUtils.LOGI(TAG, "onHandleIntent(Intent)");

        String url;
        CloudResponse cloudResponse;
        // May be absent; in that case the work still runs but no reply is sent.
        Messenger messenger = intent.getParcelableExtra(Extras.EXTRA_MESSENGER);
        Bundle bundle = new Bundle();

        // providing shortcut for extracting action of Intent
        String action = intent.getAction();

        // deciding which action has been requested
        if (action.equals(Actions.INTENT_ACTION_SITEX)) {
            Map<String, String> parameters = new HashMap<>();
            // fill account credentials and settings
            parameters.put("uid", Configs.UID);
            parameters.put("pwd", Configs.PASSWORD);
            parameters.put("oid", Configs.OID);
            parameters.put("aid", Configs.AID);
            parameters.put("p", Configs.P);
            parameters.put("v", Configs.V);
            parameters.put("radius", Configs.RADIUS);
            // fill request params
            parameters.put("lat", intent.getStringExtra(Extras.EXTRA_LAT));
            parameters.put("lon", intent.getStringExtra(Extras.EXTRA_LNG));
            // building url
            url = Urls.URL_SITEX + InternetUtil.buildUrlParams(parameters);
            try {
                // A null entity makes process choose GET.
                cloudResponse = process(url, null);
                bundle.putSerializable(Extras.EXTRA_RESPONSE, cloudResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // preparing reply if receiver is set
        if (messenger != null) {
            Message msg = new Message();
            // The action lets the receiver match the reply to the request it made.
            msg.obj = intent.getAction();
            // setting data if any
            msg.setData(bundle);
            try {
                // sending result
                messenger.send(msg);
            } catch (RemoteException e1) {
                LogUtils.LOGE(TAG, e1.getMessage(), e1);
            }
        }

    }

    /**
     * Turns a request into a CloudResponse and reports failure through its status instead of
     * throwing. With no network, or when RemoteExecutor throws ResponseException, it returns
     * status false with the matching string resource as both the error message and the error code.
     * Otherwise it returns status true with the raw response body.
     */
    public CloudResponse process(String url, HttpEntity data) {
        String result;
        // returns with error if there is no connection available
        if (!InternetUtil.isNetworkConnected(getApplicationContext())) {
            CloudResponse cloudResponse = new CloudResponse();
            cloudResponse.setStatus(false);
            cloudResponse.setErrorMessage(getString(R.string.MSG_ERROR_IN_NETWORK));
            cloudResponse.setErrorCode(getString(R.string.MSG_ERROR_IN_NETWORK));
            return cloudResponse;
        }

        // executing the request
        try {
            // A non-null entity is sent as a POST with that body; otherwise the request is a GET.
            if (data != null) {
                result = remoteExecutor.executePost(url, data);
            } else {
                result = remoteExecutor.executeGet(url);
            }
            // Logs the whole body at info level.
            LogUtils.LOGI(TAG, "Result : " + result);
        } catch (ResponseException e) {
            LogUtils.LOGE(TAG, e.getMessage(), e);

            CloudResponse cloudResponse = new CloudResponse();
            cloudResponse.setStatus(false);
            cloudResponse.setErrorMessage(getString(R.string.MSG_ERROR_IN_REMOTE_CALL));
            cloudResponse.setErrorCode(getString(R.string.MSG_ERROR_IN_REMOTE_CALL));
            return cloudResponse;
        }

        CloudResponse cloudResponse = new CloudResponse();
        cloudResponse.setStatus(true);
        cloudResponse.setResponse(result);
        return cloudResponse;
    }

}
