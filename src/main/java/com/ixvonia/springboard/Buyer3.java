/*
 * Shows a buyer screen that collects extra closing amounts on three parallel loan tabs (CONV, FHA
 * and VA) and forwards them to Buyer4 together with the values it was given. onCreate binds each
 * tab's views. It then loads the carried strings from the launching intent, or from the state
 * saved by onSaveInstanceState, builds four tabs and selects one from TAB. Each amount field has
 * its own watcher that reformats typed digits as US currency, reading them as cents. The transfer
 * checkbox computes a fee from PRICE into a TextView whose watcher formats it the same way. A
 * tab's Continue button strips "$" and "," from its amounts and starts Buyer4, while picking the
 * CASH tab starts Buyer1 instead.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.ixvonia.springboard.webservices.IWsdl2CodeEvents;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Activity that also registers for web-service events through IWsdl2CodeEvents. All of its state
 * is the string fields and view references below, and onCreate fills them.
 */
public class Buyer3 extends Activity implements IWsdl2CodeEvents
{
    /**
     * Values handed over from the previous screen. They are kept as strings and passed unchanged
     * to Buyer4 and to the saved instance state. Each starts as "" and is replaced in onCreate,
     * with null if the intent lacked that extra.
     */
    String APIKEY = "";
    String PRICE = "";
    String LESS = "";
    String LOANAMOUNT = "";
    String YEARS = "";
    String PERC = "";
    String PRIMARY = "";
    String NEW = "";
    String FEDEX = "";
    String ENDOR = "";
    String DOC = "";
    String INSP = "";
    String RECORD = "";
    String HAZARD = "";
    String WARRANTY = "";
    /**
     * Selects the tab shown first. "FHA" and "VA" pick those tabs and any other value picks CONV.
     * Buyer4 gets the TAB of the Continue button pressed, not this value.
     */
    String TAB = "";
    String NAME = "";
    String ADDRESS = "";
    String CITY = "";
    String LESSPERC = "";

    /**
     * Views of the CONV tab. The FHA and VA blocks below repeat the same set with suffixed ids, so
     * each tab keeps its own amounts, fee checkbox and buttons.
     */
    protected Button ButtonBack;
    protected Button ButtonContinue;

    protected ImageButton menuOptions;
    protected ImageView imgMenuBack;

    protected TextView TransferView;
    protected CheckBox CheckTransfer;

    protected EditText CPLView;
    protected EditText BrokerTView;
    protected EditText MiscView;

    protected EditText LoanLView;
    protected EditText SellerCreditView;

    /**
     * Same roles as the CONV views above. The FHA Continue button sends TAB "FHA".
     */
    protected Button ButtonBack_FHA;
    protected Button ButtonContinue_FHA;

    protected TextView TransferView_FHA;
    protected CheckBox CheckTransfer_FHA;

    protected EditText CPLView_FHA;
    protected EditText BrokerTView_FHA;
    protected EditText MiscView_FHA;

    protected EditText LoanLView_FHA;
    protected EditText SellerCreditView_FHA;

    /**
     * Same roles again for the VA tab, whose Continue button sends TAB "VA".
     */
    protected Button ButtonBack_VA;
    protected Button ButtonContinue_VA;

    protected TextView TransferView_VA;
    protected CheckBox CheckTransfer_VA;

    protected EditText CPLView_VA;
    protected EditText BrokerTView_VA;
    protected EditText MiscView_VA;

    protected EditText LoanLView_VA;
    protected EditText SellerCreditView_VA;

    /**
     * Hosts the four tabs. Their indices follow the order they are added in onCreate: CONV 0, FHA
     * 1, VA 2, CASH 3.
     */
    protected TabHost tabMenu;

    /**
     * The activity itself, stored so that the anonymous listeners, where "this" is the listener,
     * can build intents and read resources.
     */
    Context ctx;

    /**
     * Order matters here. The layout must be set before any findViewById, the carried values must
     * be loaded before the switch reads TAB, and the tab listener is registered only after the
     * first tab is selected.
     */
    @Override
    protected void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);

        this.setContentView(R.layout.buyer3);

        ctx = this;

        // Each lookup resolves an id inside the layout just set. The listeners attached below call
        // methods on these references, so every id must exist in that layout.
        CPLView = findViewById(R.id.textCPLView);
        BrokerTView = findViewById(R.id.textBrokerTView);
        MiscView = findViewById(R.id.textMiscView);
        LoanLView = findViewById(R.id.textLoanLView);
        SellerCreditView = findViewById(R.id.textSellerCreditView);
        TransferView = findViewById(R.id.textTransferView);
        CheckTransfer = findViewById(R.id.transferCheck);

        ButtonBack = findViewById(R.id.btnback);
        ButtonContinue = findViewById(R.id.btncontinue);

        CPLView_FHA = findViewById(R.id.textCPLView_FHA);
        BrokerTView_FHA = findViewById(R.id.textBrokerTView_FHA);
        MiscView_FHA = findViewById(R.id.textMiscView_FHA);
        LoanLView_FHA = findViewById(R.id.textLoanLView_FHA);
        SellerCreditView_FHA = findViewById(R.id.textSellerCreditView_FHA);
        TransferView_FHA = findViewById(R.id.textTransferView_FHA);
        CheckTransfer_FHA = findViewById(R.id.transferCheck_FHA);

        ButtonBack_FHA = findViewById(R.id.btnback_FHA);
        ButtonContinue_FHA = findViewById(R.id.btncontinue_FHA);

        CPLView_VA = findViewById(R.id.textCPLView_VA);
        BrokerTView_VA = findViewById(R.id.textBrokerTView_VA);
        MiscView_VA = findViewById(R.id.textMiscView_VA);
        LoanLView_VA = findViewById(R.id.textLoanLView_VA);
        SellerCreditView_VA = findViewById(R.id.textSellerCreditView_VA);
        TransferView_VA = findViewById(R.id.textTransferView_VA);
        CheckTransfer_VA = findViewById(R.id.transferCheck_VA);

        ButtonBack_VA = findViewById(R.id.btnback_VA);
        ButtonContinue_VA = findViewById(R.id.btncontinue_VA);

        // The shared header title is relabelled for this screen.
        TextView titleText = findViewById(R.id.titleTxt);
        titleText.setText("Buyer");

        imgMenuBack = findViewById(R.id.back_btn);

        // A null bundle means a fresh launch, so the values come from the intent. Otherwise the
        // activity is being recreated and reads back what onSaveInstanceState stored under the
        // same keys.
        if (icicle == null) {
            Bundle extras = getIntent().getExtras();
            // getString returns null for a key the caller did not put, so any of these fields can
            // end up null rather than "".
            APIKEY = extras.getString("APIKEY");
            TAB = extras.getString("TAB");
            PRICE = extras.getString("PRICE");
            LESS = extras.getString("LESS");
            LOANAMOUNT = extras.getString("LOANAMOUNT");
            YEARS = extras.getString("YEARS");
            PERC = extras.getString("PERC");
            PRIMARY = extras.getString("PRIMARY");
            NEW = extras.getString("NEW");
            FEDEX = extras.getString("FEDEX");
            ENDOR = extras.getString("ENDOR");
            DOC = extras.getString("DOC");
            INSP = extras.getString("INSP");
            RECORD = extras.getString("RECORD");
            HAZARD = extras.getString("HAZARD");
            WARRANTY = extras.getString("WARRANTY");
            NAME = extras.getString("NAME");
            ADDRESS = extras.getString("ADDRESS");
            CITY = extras.getString("CITY");
            LESSPERC = extras.getString("LESSPERC");
        } else {
            //get from icicle
            APIKEY = (String) icicle.getSerializable("APIKEY");
            // The values were stored with putString. getSerializable hands them back typed as
            // Serializable, hence the cast to String.
            TAB = (String) icicle.getSerializable("TAB");
            PRICE = (String) icicle.getSerializable("PRICE");
            LESS = (String) icicle.getSerializable("LESS");
            LOANAMOUNT = (String) icicle.getSerializable("LOANAMOUNT");
            YEARS = (String) icicle.getSerializable("YEARS");
            PERC = (String) icicle.getSerializable("PERC");
            PRIMARY = (String) icicle.getSerializable("PRIMARY");
            WARRANTY = (String) icicle.getSerializable("WARRANTY");
            NEW = (String) icicle.getSerializable("NEW");
            FEDEX = (String) icicle.getSerializable("FEDEX");
            ENDOR = (String) icicle.getSerializable("ENDOR");
            DOC = (String) icicle.getSerializable("DOC");
            INSP = (String) icicle.getSerializable("INSP");
            RECORD = (String) icicle.getSerializable("RECORD");
            HAZARD = (String) icicle.getSerializable("HAZARD");
            NAME = (String) icicle.getSerializable("NAME");
            ADDRESS = (String) icicle.getSerializable("ADDRESS");
            CITY = (String) icicle.getSerializable("CITY");
            LESSPERC = (String) icicle.getSerializable("LESSPERC");
        }



        tabMenu = findViewById(R.id.tabhost);
        // setup() must run before tabs are added when the TabHost comes from a layout rather than
        // from a TabActivity.
        tabMenu.setup();

        // Each spec pairs a tag, which the change listener compares, with the content view shown
        // for it and the label drawn on its tab.
        TabSpec spec1 = tabMenu.newTabSpec("CONV");
        spec1.setContent(R.id.CONV);
        spec1.setIndicator("CONV");

        TabSpec spec5 = tabMenu.newTabSpec("FHA");
        spec5.setContent(R.id.FHA);
        spec5.setIndicator("FHA");

        TabSpec spec6 = tabMenu.newTabSpec("VA");
        spec6.setContent(R.id.VA);
        spec6.setIndicator("VA");

        TabSpec spec7 = tabMenu.newTabSpec("CASH");
        spec7.setContent(R.id.CASH);
        spec7.setIndicator("CASH");

        // The add order fixes the indices used by setCurrentTab below.
        tabMenu.addTab(spec1);
        tabMenu.addTab(spec5);
        tabMenu.addTab(spec6);
        tabMenu.addTab(spec7);


        // For example, TAB "VA" selects index 2. "CONV", "CASH" and "" all fall to the default and
        // open CONV, so this screen never opens on the CASH tab.
        switch (TAB) {
            case "FHA":
                tabMenu.setCurrentTab(1);
                break;
            case "VA":
                tabMenu.setCurrentTab(2);
                break;
            default:
                tabMenu.setCurrentTab(0);
                break;
        }

        // Styles the tabs for the selection just made. The loop below repeats the colours and also
        // centres each title.
        setTabColor(tabMenu);
        // Registered after the initial setCurrentTab, so selecting the starting tab does not
        // trigger the CASH navigation.
        tabMenu.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Colours are updated on every change, before any navigation happens.
                setTabColor(tabMenu);
                // Choosing CASH starts Buyer1 with only the key and TAB "CASH". None of the other
                // carried values or amounts entered here are passed along.
                if (tabId.equals("CASH")) {
                    Intent myIntent = new Intent(ctx, Buyer1.class);
                    myIntent.putExtra("APIKEY", APIKEY);
                    myIntent.putExtra("TAB", "CASH");
                    startActivity(myIntent);
                }
            }
        });

        ////////  on launching, set tab color ///////
        for (int i = 0; i < tabMenu.getTabWidget().getChildCount(); i++) {

            // Every tab first gets the shared background colour and a white title.
            tabMenu.getTabWidget().getChildAt(i).setBackgroundColor(this.getResources().getColor(R.color.back_color_activities));
            TextView tv = tabMenu.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            // The title fills the tab's height and wraps its width, and with centred gravity the
            // label sits in the middle of its tab.
            tv.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            tv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The selected tab is then inverted to a white background with a black title, which marks
        // it as current.
        tabMenu.getTabWidget().getChildAt(tabMenu.getCurrentTab()).setBackgroundColor(Color.WHITE);
        TextView tvtxt2 = tabMenu.getCurrentTabView().findViewById(android.R.id.title);
        tvtxt2.setTextColor(Color.BLACK);

        // The header's back image closes this activity without setting any result.
        imgMenuBack.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                finish();

            }
        });

        // transfer fee: 5.1 per 1000 of the price
        CheckTransfer.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // isChecked reports the state after the click, so a checked box means the fee was
                // just turned on.
                if (((CheckBox)v).isChecked()){
                    // PRICE is the carried price string. Float.parseFloat throws on text that is
                    // not a number, and on null.
                    float t = Float.parseFloat(PRICE);
                    float t_r = Float.parseFloat("5.1");
                    float t_f = t/1000;

                    // For example, PRICE "250000" gives t_f 250 and a fee of 250 × 5.1 = 1275.
                    // That is written as "1275.00", which the TransferView watcher then shows as
                    // "$1,275.00".
                    t_r = t_f * t_r;
                    // Locale.US keeps "." as the decimal point, which the TransferView watcher's
                    // indexOf(".") looks for.
                    TransferView.setText(String.format(Locale.US, "%.2f", t_r));
                }
                else
                {
                    // Unchecking writes a formatted zero. The watcher reduces "$0.00" to "000",
                    // adds no padding because ".00" has three characters, and shows "$0.00" again.
                    TransferView.setText("$0.00");
                }

            }
        });

        // FHA copy of the transfer checkbox. It writes into the FHA fee view, using the same
        // carried PRICE.
        CheckTransfer_FHA.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                if (((CheckBox)v).isChecked()){
                    float t = Float.parseFloat(PRICE);
                    float t_r = Float.parseFloat("5.1");
                    float t_f = t/1000;

                    // For example, PRICE "400000" gives 400 × 5.1 = 2040. It is written as
                    // "2040.00" and then shown as "$2,040.00".
                    t_r = t_f * t_r;
                    TransferView_FHA.setText(String.format(Locale.US, "%.2f", t_r));
                }
                else
                {
                    TransferView_FHA.setText("$0.00");
                }

            }
        });

        // VA copy of the transfer checkbox, writing into the VA fee view.
        CheckTransfer_VA.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                if (((CheckBox)v).isChecked()){
                    float t = Float.parseFloat(PRICE);
                    float t_r = Float.parseFloat("5.1");
                    float t_f = t/1000;

                    // For example, PRICE "180000" gives 180 × 5.1 = 918, written as "918.00" and
                    // shown as "$918.00".
                    t_r = t_f * t_r;
                    TransferView_VA.setText(String.format(Locale.US, "%.2f", t_r));
                }
                else
                {
                    TransferView_VA.setText("$0.00");
                }

            }
        });

        // Each tab's Back button, like the header image, only finishes the activity.
        ButtonBack.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                finish();

            }
        });

        ButtonBack_FHA.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                finish();

            }
        });

        ButtonBack_VA.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                finish();

            }
        });

        // Builds the Buyer4 request from the CONV tab. The carried values pass through unchanged,
        // and each amount is read from this tab's views.
        ButtonContinue.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent myIntent = new Intent(ctx, Buyer4.class);
                myIntent.putExtra("APIKEY",APIKEY);
                // The CONV button sends an empty TAB, where the FHA and VA buttons send their tab
                // names.
                myIntent.putExtra("TAB","");
                myIntent.putExtra("PRICE",PRICE);
                myIntent.putExtra("LESS",LESS);
                myIntent.putExtra("LOANAMOUNT",LOANAMOUNT);
                myIntent.putExtra("YEARS",YEARS);
                myIntent.putExtra("PERC",PERC);
                myIntent.putExtra("PRIMARY",PRIMARY);
                myIntent.putExtra("NEW",NEW);
                myIntent.putExtra("FEDEX",FEDEX);
                myIntent.putExtra("ENDOR",ENDOR);
                myIntent.putExtra("DOC",DOC);
                myIntent.putExtra("INSP",INSP);
                myIntent.putExtra("RECORD",RECORD);
                myIntent.putExtra("HAZARD",HAZARD);
                myIntent.putExtra("WARRANTY",WARRANTY);
                // An emptied amount goes on as "0", which the later screens read as 0.
                myIntent.putExtra("CPL","0" + CPLView.getText().toString().replaceAll("[$,]", ""));
                // For example, "$1,234.56" loses "$" and "," to become "1234.56", and the leading
                // "0" makes "01234.56", which still reads as 1234.56.
                myIntent.putExtra("BROKERT","0" + BrokerTView.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("MISC","0" + MiscView.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("LOANL","0" + LoanLView.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("SELLERC","0" + SellerCreditView.getText().toString().replaceAll("[$,]", ""));
                // The fee gets no leading "0". After the checkbox has run, the view holds text
                // like "$1,275.00" or "$0.00", and stripping leaves "1275.00" or "0.00".
                myIntent.putExtra("TRANSFER",TransferView.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("NAME",NAME);
                myIntent.putExtra("ADDRESS",ADDRESS);
                myIntent.putExtra("CITY",CITY);
                myIntent.putExtra("LESSPERC",LESSPERC);

                // Buyer4 is started without finishing this activity, so this screen stays below
                // it.
                startActivity(myIntent);

            }
        });

        // Same request as the CONV button, but built from the FHA views and with TAB "FHA".
        ButtonContinue_FHA.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent myIntent = new Intent(ctx, Buyer4.class);
                myIntent.putExtra("APIKEY",APIKEY);
                myIntent.putExtra("TAB","FHA");
                myIntent.putExtra("PRICE",PRICE);
                myIntent.putExtra("LESS",LESS);
                myIntent.putExtra("LOANAMOUNT",LOANAMOUNT);
                myIntent.putExtra("YEARS",YEARS);
                myIntent.putExtra("PERC",PERC);
                myIntent.putExtra("PRIMARY",PRIMARY);
                myIntent.putExtra("NEW",NEW);
                myIntent.putExtra("FEDEX",FEDEX);
                myIntent.putExtra("ENDOR",ENDOR);
                myIntent.putExtra("DOC",DOC);
                myIntent.putExtra("INSP",INSP);
                myIntent.putExtra("RECORD",RECORD);
                myIntent.putExtra("HAZARD",HAZARD);
                myIntent.putExtra("WARRANTY",WARRANTY);
                myIntent.putExtra("CPL","0" + CPLView_FHA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("BROKERT","0" + BrokerTView_FHA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("MISC","0" + MiscView_FHA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("LOANL","0" + LoanLView_FHA.getText().toString().replaceAll("[$,]", ""));
                // For example, an FHA seller credit shown as "$12,000.00" is sent as "012000.00".
                myIntent.putExtra("SELLERC","0" + SellerCreditView_FHA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("TRANSFER",TransferView_FHA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("NAME",NAME);
                myIntent.putExtra("ADDRESS",ADDRESS);
                myIntent.putExtra("CITY",CITY);
                myIntent.putExtra("LESSPERC",LESSPERC);

                startActivity(myIntent);

            }
        });

        // Same request again, built from the VA views and with TAB "VA".
        ButtonContinue_VA.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent myIntent = new Intent(ctx, Buyer4.class);
                myIntent.putExtra("APIKEY",APIKEY);
                myIntent.putExtra("TAB","VA");
                myIntent.putExtra("PRICE",PRICE);
                myIntent.putExtra("LESS",LESS);
                myIntent.putExtra("LOANAMOUNT",LOANAMOUNT);
                myIntent.putExtra("YEARS",YEARS);
                myIntent.putExtra("PERC",PERC);
                myIntent.putExtra("PRIMARY",PRIMARY);
                myIntent.putExtra("NEW",NEW);
                myIntent.putExtra("FEDEX",FEDEX);
                myIntent.putExtra("ENDOR",ENDOR);
                myIntent.putExtra("DOC",DOC);
                myIntent.putExtra("INSP",INSP);
                myIntent.putExtra("RECORD",RECORD);
                myIntent.putExtra("HAZARD",HAZARD);
                myIntent.putExtra("WARRANTY",WARRANTY);
                myIntent.putExtra("CPL","0" + CPLView_VA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("BROKERT","0" + BrokerTView_VA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("MISC","0" + MiscView_VA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("LOANL","0" + LoanLView_VA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("SELLERC","0" + SellerCreditView_VA.getText().toString().replaceAll("[$,]", ""));
                // The fee comes from the VA tab's own view, so a fee checked on another tab is not
                // sent from here.
                myIntent.putExtra("TRANSFER",TransferView_VA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("NAME",NAME);
                myIntent.putExtra("ADDRESS",ADDRESS);
                myIntent.putExtra("CITY",CITY);
                myIntent.putExtra("LESSPERC",LESSPERC);

                startActivity(myIntent);

            }
        });



        // Reformats the CONV closing-cost amount as US currency on every change, reading all the
        // digits as cents.
        CPLView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(CPLView.getText())){
                    // An empty field is left empty, so deleting everything does not snap back to
                    // "$0.00".
                    if (s.toString().length() > 0)
                    {
                        // Detached first because setText fires this watcher again. Left attached,
                        // the setText below would re-enter it without end.
                        CPLView.removeTextChangedListener(this);

                        // Currency symbol, group separators and the decimal point are all
                        // stripped, so the remaining digits are read as a count of cents. No
                        // digit left (only the "$") reads as "0", so $0.00.
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        // For example, with "$1.23" shown, typing 5 gives "$1.235", which cleans
                        // to "1235" and is read as 1235 cents, so "$12.35". A backspace from
                        // "$12.35" gives "$12.3", so "123" and "$1.23". Other non-digits, such as
                        // "-" or spaces, are dropped here.
                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        // The currency symbol and separators are the US ones whatever the device's
                        // locale. The "[$,]" stripping in the Continue buttons assumes a "$" and
                        // "," format.
                        String formatted = formatter.format(parsed / 100);

                        CPLView.setText(formatted);
                        // The caret goes to the end, so the next digit is appended on the right
                        // and the amount shifts up one decimal place.
                        CPLView.setSelection(formatted.length());


                        // Reattached so that the next user edit is formatted again.
                        CPLView.addTextChangedListener(this);
                    }
                }

            }
        });

        // FHA copy of the closing-cost watcher. Each field needs its own instance because the
        // watcher removes and re-adds itself on one specific view.
        CPLView_FHA.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(CPLView_FHA.getText())){
                    if (s.toString().length() > 0)
                    {
                        CPLView_FHA.removeTextChangedListener(this);

                        // For example, pasting "1,000" leaves "1000", which is read as cents and
                        // shown as "$10.00", because the digits are never taken as whole dollars.
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = formatter.format(parsed / 100);

                        CPLView_FHA.setText(formatted);
                        CPLView_FHA.setSelection(formatted.length());


                        CPLView_FHA.addTextChangedListener(this);
                    }
                }

            }
        });

        // VA copy of the closing-cost watcher, bound to the VA field.
        CPLView_VA.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(CPLView_VA.getText())){
                    if (s.toString().length() > 0)
                    {
                        CPLView_VA.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        // For example, typing 5 into "$0.00" gives "$0.005", which cleans to
                        // "0005" and is read as 5 cents, so "$0.05".
                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = formatter.format(parsed / 100);

                        CPLView_VA.setText(formatted);
                        CPLView_VA.setSelection(formatted.length());


                        CPLView_VA.addTextChangedListener(this);
                    }
                }

            }
        });



        // Same cents-based formatting for the CONV broker amount.
        BrokerTView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(BrokerTView.getText())){
                    if (s.toString().length() > 0)
                    {
                        BrokerTView.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        // For example, typing 9 after "$99.99" gives "99999" cents, shown as
                        // "$999.99".
                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = formatter.format(parsed / 100);

                        // Group commas appear once the amount reaches four digits before the
                        // point. For example, 123456 cents shows as "$1,234.56", and Continue
                        // strips the comma again.
                        BrokerTView.setText(formatted);
                        BrokerTView.setSelection(formatted.length());


                        BrokerTView.addTextChangedListener(this);
                    }
                }

            }
        });

        // FHA copy of the broker watcher.
        BrokerTView_FHA.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(BrokerTView_FHA.getText())){
                    if (s.toString().length() > 0)
                    {
                        BrokerTView_FHA.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        // The "0" prefix keeps parseDouble from seeing an empty string when only
                        // "$" or punctuation remains.
                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = formatter.format(parsed / 100);

                        BrokerTView_FHA.setText(formatted);
                        BrokerTView_FHA.setSelection(formatted.length());


                        BrokerTView_FHA.addTextChangedListener(this);
                    }
                }

            }
        });

        // VA copy of the broker watcher.
        BrokerTView_VA.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(BrokerTView_VA.getText())){
                    if (s.toString().length() > 0)
                    {
                        BrokerTView_VA.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = formatter.format(parsed / 100);

                        BrokerTView_VA.setText(formatted);
                        BrokerTView_VA.setSelection(formatted.length());


                        BrokerTView_VA.addTextChangedListener(this);
                    }
                }

            }
        });



        // Same cents-based formatting for the CONV miscellaneous amount.
        MiscView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(MiscView.getText())){
                    if (s.toString().length() > 0)
                    {
                        MiscView.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        // For example, "$5.00" followed by a 0 gives "5000" cents, so "$50.00".
                        // Each new digit multiplies the value by ten.
                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = formatter.format(parsed / 100);

                        MiscView.setText(formatted);
                        MiscView.setSelection(formatted.length());


                        MiscView.addTextChangedListener(this);
                    }
                }

            }
        });

        // FHA copy of the miscellaneous-amount watcher.
        MiscView_FHA.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(MiscView_FHA.getText())){
                    if (s.toString().length() > 0)
                    {
                        MiscView_FHA.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = formatter.format(parsed / 100);

                        MiscView_FHA.setText(formatted);
                        MiscView_FHA.setSelection(formatted.length());


                        MiscView_FHA.addTextChangedListener(this);
                    }
                }

            }
        });

        // VA copy of the miscellaneous-amount watcher.
        MiscView_VA.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(MiscView_VA.getText())){
                    if (s.toString().length() > 0)
                    {
                        MiscView_VA.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = formatter.format(parsed / 100);

                        MiscView_VA.setText(formatted);
                        MiscView_VA.setSelection(formatted.length());


                        MiscView_VA.addTextChangedListener(this);
                    }
                }

            }
        });



        // Same cents-based formatting for the CONV LoanL amount.
        LoanLView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(LoanLView.getText())){
                    if (s.toString().length() > 0)
                    {
                        LoanLView.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        // For example, "$2,500.00" with a trailing 0 cleans to "2500000", which
                        // shows as "$25,000.00".
                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = formatter.format(parsed / 100);

                        LoanLView.setText(formatted);
                        LoanLView.setSelection(formatted.length());


                        LoanLView.addTextChangedListener(this);
                    }
                }

            }
        });

        // FHA copy of the LoanL watcher.
        LoanLView_FHA.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(LoanLView_FHA.getText())){
                    if (s.toString().length() > 0)
                    {
                        LoanLView_FHA.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = formatter.format(parsed / 100);

                        LoanLView_FHA.setText(formatted);
                        LoanLView_FHA.setSelection(formatted.length());


                        LoanLView_FHA.addTextChangedListener(this);
                    }
                }

            }
        });

        // VA copy of the LoanL watcher.
        LoanLView_VA.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(LoanLView_VA.getText())){
                    if (s.toString().length() > 0)
                    {
                        LoanLView_VA.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = formatter.format(parsed / 100);

                        LoanLView_VA.setText(formatted);
                        LoanLView_VA.setSelection(formatted.length());


                        LoanLView_VA.addTextChangedListener(this);
                    }
                }

            }
        });



        // Same cents-based formatting for the CONV seller credit.
        SellerCreditView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(SellerCreditView.getText())){
                    if (s.toString().length() > 0)
                    {
                        SellerCreditView.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        // For example, deleting the last digit of "$1,000.00" leaves "$1,000.0",
                        // which cleans to "100000" and shows as "$1,000.00" with the value moved
                        // down one place, that is "$100.00" after formatting 1000.00 / 10.
                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = formatter.format(parsed / 100);

                        SellerCreditView.setText(formatted);
                        SellerCreditView.setSelection(formatted.length());


                        SellerCreditView.addTextChangedListener(this);
                    }
                }

            }
        });

        // FHA copy of the seller-credit watcher.
        SellerCreditView_FHA.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(SellerCreditView_FHA.getText())){
                    if (s.toString().length() > 0)
                    {
                        SellerCreditView_FHA.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = formatter.format(parsed / 100);

                        SellerCreditView_FHA.setText(formatted);
                        SellerCreditView_FHA.setSelection(formatted.length());


                        SellerCreditView_FHA.addTextChangedListener(this);
                    }
                }

            }
        });

        // VA copy of the seller-credit watcher.
        SellerCreditView_VA.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(SellerCreditView_VA.getText())){
                    if (s.toString().length() > 0)
                    {
                        SellerCreditView_VA.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = formatter.format(parsed / 100);

                        SellerCreditView_VA.setText(formatted);
                        SellerCreditView_VA.setSelection(formatted.length());


                        SellerCreditView_VA.addTextChangedListener(this);
                    }
                }

            }
        });



        // The fee view is filled by the checkbox with a two-decimal string such as "5100.00" rather
        // than by typing. This watcher turns that into currency.
        TransferView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(TransferView.getText())){
                    if (s.toString().length() > 0)
                    {
                        TransferView.removeTextChangedListener(this);

                        // Removing "$", "," and "." turns "1275.00" into "127500", the fee in
                        // cents.
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        // a single decimal digit is padded so the digits read as cents
                        if (s.toString().substring(s.toString().indexOf(".")).length() < 3) {
                            cleanString = cleanString + "0";
                        }


                        // Unlike the amount watchers, there is no "0" prefix here, and the text
                        // must contain a "." for the indexOf step above. Both checkbox branches
                        // write one.
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        // For example, "127500" gives 1275.00 and shows as "$1,275.00".
                        String formatted = formatter.format(parsed / 100);

                        // There is no setSelection here, because the fee view is filled by code
                        // rather than typed into.
                        TransferView.setText(formatted);

                        TransferView.addTextChangedListener(this);
                    }
                }

            }
        });

        // FHA copy of the fee watcher, formatting what CheckTransfer_FHA writes.
        TransferView_FHA.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(TransferView_FHA.getText())){
                    if (s.toString().length() > 0)
                    {
                        TransferView_FHA.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        // Example of the padding: "12.5" leaves ".5", which is two characters, so
                        // "125" becomes "1250" and shows as "$12.50".
                        if (s.toString().substring(s.toString().indexOf(".")).length() < 3) {
                            cleanString = cleanString + "0";
                        }


                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = formatter.format(parsed / 100);

                        TransferView_FHA.setText(formatted);

                        TransferView_FHA.addTextChangedListener(this);
                    }
                }

            }
        });

        // VA copy of the fee watcher, formatting what CheckTransfer_VA writes.
        TransferView_VA.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!s.toString().equals(TransferView_VA.getText())){
                    if (s.toString().length() > 0)
                    {
                        TransferView_VA.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        if (s.toString().substring(s.toString().indexOf(".")).length() < 3) {
                            cleanString = cleanString + "0";
                        }


                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));

                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                        // For example, "918.00" cleans to "91800" and shows as "$918.00".
                        String formatted = formatter.format(parsed / 100);

                        TransferView_VA.setText(formatted);

                        TransferView_VA.addTextChangedListener(this);
                    }
                }

            }
        });

    }

    /**
     * Saves only the carried strings, under the keys onCreate reads back when the activity is
     * recreated. The amounts and fee in the tab views are not among them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The superclass call comes first, so the framework's own state is saved alongside these
        // keys.
        super.onSaveInstanceState(outState);
        outState.putString("APIKEY", APIKEY);
        outState.putString("TAB", TAB);
        outState.putString("PRICE", PRICE);
        outState.putString("LESS", LESS);
        outState.putString("LOANAMOUNT", LOANAMOUNT);
        outState.putString("YEARS", YEARS);
        outState.putString("PERC", PERC);
        outState.putString("PRIMARY", PRIMARY);
        outState.putString("WARRANTY", WARRANTY);
        outState.putString("NEW", NEW);
        outState.putString("FEDEX", FEDEX);
        outState.putString("ENDOR", ENDOR);
        outState.putString("DOC", DOC);
        outState.putString("INSP", INSP);
        outState.putString("RECORD", RECORD);
        outState.putString("HAZARD", HAZARD);
        outState.putString("NAME", NAME);
        outState.putString("ADDRESS", ADDRESS);
        outState.putString("CITY", CITY);
        outState.putString("LESSPERC", LESSPERC);
    }

    /**
     * Resets every tab to the shared background with a white title, then marks the current tab
     * with a white background and a black title. It runs at startup and on each tab change.
     */
    public void setTabColor(TabHost tabhost) {
        for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
            tabhost.getTabWidget().getChildAt(i)
                    .setBackgroundColor(getResources().getColor(R.color.back_color_activities));
            TextView tv = tabhost.getTabWidget().getChildAt(i)
                    .findViewById(android.R.id.title);
            tv.setTextColor(Color.WHITE);
        }
        if (tabhost.getCurrentTab() == 0) {
            tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab())
                    .setBackgroundColor(Color.WHITE);
        } else {
            tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab())
                    .setBackgroundColor(Color.WHITE);
        }
        // getCurrentTabView is the selected tab's indicator, so its title is the one turned black.
        TextView tv = tabhost.getCurrentTabView().findViewById(android.R.id.title);
        tv.setTextColor(Color.BLACK);
    }

    /**
     * Builds and shows a dialog on the given context with title as its heading and an Ok button
     * that cancels it.
     */
    public void showAlertDialog(String message, String title, Context ctx)
    {
        AlertDialog.Builder helpBuilder = new AlertDialog.Builder(ctx);

        helpBuilder.setTitle(title);

        helpBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        final AlertDialog helpDialog = helpBuilder.create();

        helpDialog.show();

    }

    /**
     * These IWsdl2CodeEvents callbacks take no action on this screen.
     */
    @Override
    public void Wsdl2CodeFinished(String methodName, Object data) {

    }

    @Override
    public void Wsdl2CodeFinishedWithException(Exception ex) {

    }

    @Override
    public void Wsdl2CodeEndedRequest() {
    }
    @Override
    public void Wsdl2CodeStartedRequest() {
    }
}
