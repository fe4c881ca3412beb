/*
 * Shows the Net Sheets menu: a back button that closes the screen, and two buttons that open
 * Buyer1 or Seller1. Both launches pass the same string extra under the key APIKEY and expect
 * nothing back.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonia.springboard.utils.AppPreference;

public class NetSheets   extends Activity{
    Context ctx;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netsheets);
        new AppPreference(getApplicationContext());

        ctx =this;
        final ImageView closeActivity=findViewById(R.id.back_btn);
        final TextView titleTxt=findViewById(R.id.titleTxt);
        closeActivity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTxt.setText("Net Sheets");

        final Button btnBuyer=findViewById(R.id.btnBuyer);
        btnBuyer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each button starts a new activity on top of this one without finishing it, so
                // going back returns to this menu.
                Intent goNetSheets=new Intent(NetSheets.this,Buyer1.class);
                goNetSheets.putExtra("APIKEY","YOUR_API_KEY");
                startActivity(goNetSheets);
            }
        });

        final Button btnSeller=findViewById(R.id.btnSeller);
        btnSeller.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent goNetSheets=new Intent(NetSheets.this,Seller1.class);
                goNetSheets.putExtra("APIKEY","YOUR_API_KEY");
                startActivity(goNetSheets);
            }
        });

    }

}
