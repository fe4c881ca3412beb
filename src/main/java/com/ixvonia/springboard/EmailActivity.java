/*
 * Lets the user email a farm's records to an address typed on screen, filtered by the filter and
 * status IDs passed in. A tap on the next button checks the input length and connectivity.
 * callEmailFarmApi then builds a SOAP request on a worker thread, attaches the signed-in user's
 * stored profile, and stores the response in the shared field so. The worker reports back only
 * through mHandler messages, which run on the main thread to show or dismiss the progress dialog
 * and announce success. The dialog is created on the first send and reused after that.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvonia.springboard.SOAP.WSSoap;
import com.ixvonia.springboard.utils.AppPreference;
import com.ixvonia.springboard.utils.NetworkUtils;
import com.ixvonia.springboard.utils.Utils;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EmailActivity extends Activity {
    private EditText editText1;
    private TextView txtNext;
    private ProgressDialog mProgressDialog;
    /**
     * Message codes for mHandler; the worker thread posts them so that all dialog and toast work
     * happens on the main thread.
     */
    private static final int SHOW_PROGRESS = 0x001;
    private static final int STOP_PROGRESS = 0x002;
    private static final int RESULT_SUCCESS = 0x003;
    /**
     * Response of the last send, written by the worker thread and read by the RESULT_SUCCESS
     * branch. It stays null when the call yields nothing, and then no success toast is shown.
     */
    private SoapPrimitive so;
    private String farmId;
    private String farmName;
    private int FilterID;
    private int StatusID;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        farmId = getIntent().getExtras().getString("farmId");
        farmName = getIntent().getExtras().getString("farmName");
        // Bundle.getInt yields 0 when the extra is absent, so a missing filter or status is sent
        // as 0.
        FilterID = getIntent().getExtras().getInt("FilterID");
        StatusID = getIntent().getExtras().getInt("StatusID");
        TextView titleMsg = findViewById(R.id.titleMsg);
        titleMsg.setText(farmName);
        editText1 = findViewById(R.id.editText1);
        txtNext = findViewById(R.id.txtNext);

        final ImageView backBtn = findViewById(R.id.back_btn);
        final TextView titleTxt = findViewById(R.id.titleTxt);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTxt.setText("Email Farms");

        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(editText1.getText().toString().length()>5){
                    Context ctx = getApplicationContext();
                    if(NetworkUtils.hasActiveInternet(ctx)) {
                        callEmailFarmApi();
                    }else{
                        Toast.makeText(ctx, "Please check your internet connection", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please enter email address", Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    protected void callEmailFarmApi(){
        // Posted before the thread starts, so the dialog appears even when the call returns
        // quickly.
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                String methodCall = "EmailFarmUsingFilter";
                SoapObject request = new SoapObject("http://tempuri.org/",
                        methodCall);
                request.addProperty("FarmID", farmId);
                request.addProperty("Email", editText1.getText().toString());
                request.addProperty("FilterID", FilterID);
                request.addProperty("StatusID", StatusID);

                SoapObject oUser = new SoapObject("http://tempuri.org/",
                        "oUser");
                // The user block mirrors the stored profile fields and is read fresh from
                // preferences on each send.
                AppPreference pref = new AppPreference(getApplicationContext());
                oUser.addProperty("ID", pref.getId());
                oUser.addProperty("FirstName", pref.getFirstName());
                oUser.addProperty("LastName", pref.getLastName());
                oUser.addProperty("Company", pref.getCompany());
                oUser.addProperty("Email", pref.getEmail());
                oUser.addProperty("Credits", pref.getCredits());
                oUser.addProperty("APIKey", pref.getApiKey());
                oUser.addProperty("UserName", pref.getUserName());
                oUser.addProperty("Address", pref.getAddress());
                oUser.addProperty("City", pref.getCity());
                oUser.addProperty("State", pref.getState());
                oUser.addProperty("Zip", pref.getZip());
                oUser.addProperty("Photo", pref.getPhoto());
                oUser.addProperty("Phone", pref.getPhone());

                request.addProperty("oUser", oUser);

                WSSoap wsSoap = new WSSoap();
                so = wsSoap.makeSoapPrimitiveRequest(methodCall, request);
                // Sent in this order, so the main thread handles the result before the dialog is
                // dismissed. Both are posted whether or not so is null.
                mHandler.sendEmptyMessage(RESULT_SUCCESS);
                mHandler.sendEmptyMessage(STOP_PROGRESS);
            }
        });
        thread.start();
    }


    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case SHOW_PROGRESS:

                    if (mProgressDialog == null)
                    {
                        mProgressDialog = Utils.createProgressDialog(EmailActivity.this);
                        mProgressDialog.show();
                    }
                    else
                    {
                        mProgressDialog.show();
                    }

                    // Drops any show requests still queued from repeated taps, so a single show
                    // serves them.
                    mHandler.removeMessages(SHOW_PROGRESS);
                    break;

                case STOP_PROGRESS:

                    if (mProgressDialog != null && mProgressDialog.isShowing())
                    {
                        mProgressDialog.dismiss();
                    }

                    mHandler.removeMessages(STOP_PROGRESS);

                    break;
                case RESULT_SUCCESS:
                    // A null response ends here without any message. The input is cleared only on
                    // success, so the user can retry the same address.
                    if(so!=null){
                        Toast.makeText(getApplicationContext(), "Email sent successfully", Toast.LENGTH_LONG).show();
                        editText1.setText("");
                        Log.e("Hiram", "email response:" +
                                so.getAttributeCount() + " data:" +
                                so);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Only a dialog that was created and is still visible is dismissed, so leaving before any
        // send needs no teardown.
        if(mProgressDialog != null && mProgressDialog.isShowing()) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
        super.onDestroy();
    }
}
