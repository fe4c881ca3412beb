/*
 * Emails a single record of a farm to an address typed on screen; the farm and record IDs are
 * passed in, and the record's address is shown as the heading. A tap validates the input length
 * and connectivity. callEmailRecordApi then sends the EmailProfile SOAP call on a worker thread
 * with the stored user profile attached, and results come back as mHandler messages on the main
 * thread. The response field so is the only state shared between the worker and the handler, and
 * it decides whether success is announced.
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

public class EmailRecord extends Activity {
    private String address;
    private String farmId;
    private String recordId;

    private EditText editText1;
    private TextView txtNext;
    private ProgressDialog mProgressDialog;
    private static final int SHOW_PROGRESS = 0x001;
    private static final int STOP_PROGRESS = 0x002;
    private static final int RESULT_SUCCESS = 0x003;
    /**
     * Holds the last EmailProfile response; it is written off the main thread and checked for null
     * in the RESULT_SUCCESS branch.
     */
    private SoapPrimitive so;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_record);
        farmId = getIntent().getExtras().getString("farmId");
        recordId =getIntent().getExtras().getString("recordId");
        // All three extras are read as strings, and a missing one comes back null.
        address =getIntent().getExtras().getString("address");


        TextView titleMsg = findViewById(R.id.titleMsg);
        titleMsg.setText(address);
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
        titleTxt.setText("Email Record");

        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(editText1.getText().toString().length()>5){
                    Context ctx = getApplicationContext();
                    if(NetworkUtils.hasActiveInternet(ctx)) {
                        callEmailRecordApi();
                    }else{
                        Toast.makeText(ctx, "Please check your internet connection", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please enter email address", Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    void callEmailRecordApi(){
        // Shows the dialog before the network call begins, so progress is visible from the start.
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                String methodCall = "EmailProfile";
                SoapObject request = new SoapObject("http://tempuri.org/",
                        methodCall);
                request.addProperty("FarmID", farmId);
                request.addProperty("RecordID", recordId);
                // The recipient is read from the field at send time on the worker thread, not
                // captured when the button is tapped.
                request.addProperty("Email", editText1.getText().toString());

                SoapObject oUser = new SoapObject("http://tempuri.org/",
                        "oUser");
                // Each send rebuilds the user block from preferences, so it carries whatever
                // profile is stored at that moment.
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
                // The result is posted before the stop message, so the toast is queued ahead of
                // the dialog dismissal on the main looper.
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
                        // The dialog is created on the first show only and kept in the field, so
                        // later sends reuse it.
                        mProgressDialog = Utils.createProgressDialog(EmailRecord.this);
                        mProgressDialog.show();
                    }
                    else
                    {
                        mProgressDialog.show();
                    }

                    mHandler.removeMessages(SHOW_PROGRESS);
                    break;

                case STOP_PROGRESS:

                    if (mProgressDialog != null && mProgressDialog.isShowing())
                    {
                        mProgressDialog.dismiss();
                    }

                    // Removes any queued duplicate stop requests, so a single dismissal handles
                    // them.
                    mHandler.removeMessages(STOP_PROGRESS);

                    break;
                case RESULT_SUCCESS:
                    if(so!=null){
                        Toast.makeText(getApplicationContext(), "Email sent successfully", Toast.LENGTH_LONG).show();
                        // The field is cleared only after a non-null response, which leaves the
                        // address in place when nothing came back.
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
        // A dialog still showing when the screen goes is dismissed with it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }
}
