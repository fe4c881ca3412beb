/*
 * Shows the customer agreement page in a WebView and holds the user's profile, which arrives as
 * extras on the launching intent. Agree runs a SOAP request on a worker thread while a progress
 * dialog is up. A null reply dismisses the dialog and shows a failure toast. Any other reply
 * stores the whole profile in AppPreference, marks the user as logged in, opens Welcome and closes
 * this screen. Cancel just closes the screen.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvonia.springboard.SOAP.WSSoap;
import com.ixvonia.springboard.utils.AppPreference;

import org.ksoap2.serialization.SoapObject;

public class SigningActivity extends Activity {


    /**
     * Reply of the agreement request, written by the worker thread and checked there for null.
     */
    private SoapObject so;

    private WebView webView1;

    private ProgressDialog progressDialog;

    private Context ctx;

    /**
     * Profile values copied from the launching intent in onCreate; the Agree step writes them into
     * AppPreference.
     */
    private String emailId,Email, password, FirstName, LastName, Company, Photo, Credits, Address, City, State, Zip, Phone, Fax, ID, UserName, APIKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signing_agreement);
        // The application context is the one the worker thread hands to Toast and AppPreference.
        ctx = getApplicationContext();

        FirstName = getIntent().getStringExtra("FirstName");
        LastName = getIntent().getStringExtra("LastName");
        Company = getIntent().getStringExtra("Company");
        Email = getIntent().getStringExtra("Email");
        Photo = getIntent().getStringExtra("Photo");
        Credits = getIntent().getStringExtra("Credits");
        APIKey = getIntent().getStringExtra("APIKey");
        UserName = getIntent().getStringExtra("UserName");
        Address = getIntent().getStringExtra("Address");
        City= getIntent().getStringExtra("City");
        State = getIntent().getStringExtra("State");
        Zip = getIntent().getStringExtra("Zip");
        Phone = getIntent().getStringExtra("Phone");
        Fax = getIntent().getStringExtra("Fax");
        ID = getIntent().getStringExtra("ID");
        password = getIntent().getStringExtra("password");

        Button btn_agree, btn_cancel;
        TextView txt_title = findViewById(R.id.titleTxt);
        txt_title.setText("Customer Agreement Acceptance");
        btn_agree = findViewById(R.id.btnAgree);
        btn_cancel = findViewById(R.id.btnCancel);
        webView1 = findViewById(R.id.webView1);
        WebSettings webSettings = webView1.getSettings();
        // JavaScript is enabled for the agreement page loaded below.
        webSettings.setJavaScriptEnabled(true);
        webView1.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView1.loadUrl("https://agreements.example/modules/liabilityagreement/liabilityagreement.html");

        btn_agree.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {


                // The dialog is up before the thread starts and is dismissed on both the failure
                // and the success path.
                progressDialog = ProgressDialog.show(SigningActivity.this,
                        "Please wait ...",
                        "Logging ...", true);

                // Cancelling the dialog only hides it; the request thread keeps running and may
                // still open Welcome.
                progressDialog.setCancelable(true);


                if (!progressDialog.isShowing()) {
                    progressDialog.show();

                }

                // The SOAP call runs off the main thread, where Android rejects network access;
                // the failure path returns to the UI thread through runOnUiThread.
                new Thread(new Runnable() {

                    public void run() {

                        SoapObject Soapobj = new SoapObject("http://tempuri.org/",
                                "getAPIKeyAffiliate");

                        // Only name, company and email go to the service; the other profile fields
                        // are saved locally below.
                        Soapobj.addProperty("FirstName", FirstName);

                        Soapobj.addProperty("LastName", LastName);

                        Soapobj.addProperty("Company", Company);

                        Soapobj.addProperty("Email", Email);

                        WSSoap soap = new WSSoap();

                        so = soap.makeSoapRequest(
                                "PostAgreement", Soapobj);

                        // With no reply the agreement is not recorded: nobody is signed in.
                        if (so == null) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    progressDialog.dismiss();
                                    Toast.makeText(ctx, "Login Failed", Toast.LENGTH_LONG).show();
                                }
                            });
                            return;
                        }

                        // Any non-null reply counts as acceptance; its content is not read before
                        // the user is marked as logged in.
                        AppPreference appPreference1 = new AppPreference(ctx);
                        appPreference1.setIsLogin(true);
                        Log.e("Signing", "image" + appPreference1.getProfileImage());

                        appPreference1.setId(ID);
                        appPreference1.setFirstName(FirstName);
                        appPreference1.setLastName(LastName);
                        // Photo is stored twice, as the profile image here and as the photo below.
                        appPreference1.setProfileImage(Photo);

                        appPreference1.setCompany(Company);
                        appPreference1.setEmail(Email);
                        appPreference1.setCredits(Credits);
                        appPreference1.setApiKey(APIKey);
                        appPreference1.setUserName(UserName);
                        appPreference1.setAddress(Address);

                        appPreference1.setCity(City);
                        appPreference1.setState(State);
                        appPreference1.setZip(Zip);
                        appPreference1.setPhoto(Photo);
                        appPreference1.setPhone(Phone);
                        appPreference1.setFax(Fax);
                        appPreference1.setPassword(password);
                        Log.e("Signing", "image" + appPreference1.getProfileImage());



                        // Welcome is opened and this screen finished, so Back does not return to
                        // the agreement.
                        Intent intent = new Intent(SigningActivity.this,
                                Welcome.class);

                        startActivity(intent);

                        progressDialog.dismiss();
                        finish();


                    }

                }).start();



            }

        });

        // Cancel closes the screen without sending anything or saving the profile.
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                finish();

            }

        });

    }

    private void loadUrl() {

    }

}
