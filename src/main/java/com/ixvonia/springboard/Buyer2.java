/*
 * Drives the second buyer screen, a four-tab form (CONV, FHA, VA, CASH) of closing-cost amounts.
 * Its values come from the previous screen's intent extras, or from the saved bundle after
 * recreation. Each amount field is kept as US currency text by its own TextWatcher, and the
 * handlers strip "$" and "," to get plain numbers back. The loan tabs' Continue buttons pass those
 * numbers, with the carried extras, to Buyer3. On the CASH tab, escrow replies from wsTitle arrive
 * in Wsdl2CodeFinished, which computes half-escrow, total closing cost and balance due; Send packs
 * everything into a Buyer for DownloadFilesTask, which fills downloaded templates and opens an
 * email chooser.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvonia.springboard.webservices.Buyer;
import com.ixvonia.springboard.webservices.IWsdl2CodeEvents;
import com.ixvonia.springboard.webservices.wsTitle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Implements IWsdl2CodeEvents so that the wsTitle objects created here, given this activity as
 * their listener, report back through Wsdl2CodeFinished and the other callbacks near the end of
 * the class.
 */
public class Buyer2 extends Activity  implements IWsdl2CodeEvents {

    //region Global variables
    //UI Variables
    //FRAGMENT 1-CONVENTIONAL
    protected EditText NewView, DocView, InspectionView, RecordingView, HazardView, WarrantyView, EndorView, FedexView;
    /**
     * Each loan tab has its own Back and Continue pair. Every Back button, like the header arrow,
     * only calls finish(), which returns to whichever activity started this one.
     */
    protected Button ButtonBack, ButtonContinue;
    protected ImageView imgMenuBack;
    //FRAGMENT 2-FHA
    protected EditText NewView_FHA, DocView_FHA, InspectionView_FHA, RecordingView_FHA, HazardView_FHA, WarrantyView_FHA, EndorView_FHA, FedexView_FHA;
    protected Button ButtonBack_FHA, ButtonContinue_FHA;
    //FRAGMENT 3-VA
    protected EditText NewView_VA, DocView_VA, InspectionView_VA, RecordingView_VA, HazardView_VA, WarrantyView_VA, EndorView_VA, FedexView_VA;
    /**
     * Sits on the CASH tab and is filled only by code. Wsdl2CodeFinished writes the half-escrow
     * figure into it, and its watcher turns that figure into currency text.
     */
    protected TextView EscrowView_CASH;
    protected Button ButtonBack_VA, ButtonContinue_VA;
    //FRAGMENT 4-CASH
    protected EditText HazardView_CASH, WarrantyView_CASH, TransactionView_CASH, MiscView_CASH, SellerView_CASH, EarnestView_CASH;
    /**
     * The total and balance are display-only views. Wsdl2CodeFinished writes them, and the Send
     * handler parses them back, so their text must stay in the watchers' currency format.
     */
    protected TextView TotalCostView_CASH, BalanceView_CASH, emailaddr;
    /**
     * Calculate only starts a new escrow request, because the totals are produced when its reply
     * arrives. Send builds the email from whatever the CASH views show at that moment.
     */
    protected Button ButtonCalculate_CASH, ButtonBack_CASH, ButtonSend_CASH;
    //TAB HOST
    protected TabHost tabMenu;
    //DIALOG
    protected Dialog myDialog;


    //Variables
    String APIKEY = "", PRICE = "", LESS = "", LOANAMOUNT = "", YEARS = "", PERC = "", PRIMARY = "", TAB = "", INSPECTION = "", RECORDING = "", TRANSFER = "", TRANSFERCHECK = "", ESCROW = "0", NAME = "", ADDRESS = "", CITY = "", LESSPERC = "";
    /**
     * Counts getEscrow replies. The first reply, normally the one requested at the end of
     * onCreate, brings the count to 1 and only fills the escrow view. Every later reply pushes it
     * to 2, which triggers the total and balance and resets the count to 1, so each reply after
     * the first recomputes. A "No" reply counts as well.
     */
    int AsyncCounter = 0;
    /**
     * Holds this activity. Inside the anonymous listeners, "this" is the listener, so ctx supplies
     * the Context for intents, toasts and dialogs, and the IWsdl2CodeEvents listener handed to
     * wsTitle.
     */
    Context ctx;

    //endregion


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or each lookup returns
        // null and the first listener registration throws.
        setContentView(R.layout.buyer2);


        ctx = this;
        //region FindViewByID
        //FRAGMENT 1-CONVENTIONAL
        NewView = findViewById(R.id.textNewView);
        DocView = findViewById(R.id.textDocView);
        InspectionView = findViewById(R.id.textInspectionView);
        RecordingView = findViewById(R.id.textRecordingView);
        HazardView = findViewById(R.id.textHazardView);
        WarrantyView = findViewById(R.id.textWarrantyView);
        EndorView = findViewById(R.id.textEndorView);
        FedexView = findViewById(R.id.textFedexView);
        ButtonBack = findViewById(R.id.btnback);
        ButtonContinue = findViewById(R.id.btncontinue);
        imgMenuBack = findViewById(R.id.back_btn);
        //FRAGMENT 2-FHA
        NewView_FHA = findViewById(R.id.textNewView_FHA);
        DocView_FHA = findViewById(R.id.textDocView_FHA);
        InspectionView_FHA = findViewById(R.id.textInspectionView_FHA);
        RecordingView_FHA = findViewById(R.id.textRecordingView_FHA);
        HazardView_FHA = findViewById(R.id.textHazardView_FHA);
        WarrantyView_FHA = findViewById(R.id.textWarrantyView_FHA);
        EndorView_FHA = findViewById(R.id.textEndorView_FHA);
        FedexView_FHA = findViewById(R.id.textFedexView_FHA);
        ButtonBack_FHA = findViewById(R.id.btnback_FHA);
        ButtonContinue_FHA = findViewById(R.id.btncontinue_FHA);
        //FRAGMENT 3-VA
        NewView_VA = findViewById(R.id.textNewView_VA);
        DocView_VA = findViewById(R.id.textDocView_VA);
        InspectionView_VA = findViewById(R.id.textInspectionView_VA);
        RecordingView_VA = findViewById(R.id.textRecordingView_VA);
        HazardView_VA = findViewById(R.id.textHazardView_VA);
        WarrantyView_VA = findViewById(R.id.textWarrantyView_VA);
        EndorView_VA = findViewById(R.id.textEndorView_VA);
        FedexView_VA = findViewById(R.id.textFedexView_VA);
        EscrowView_CASH = findViewById(R.id.textEscrowView_CASH);
        ButtonBack_VA = findViewById(R.id.btnback_VA);
        ButtonContinue_VA = findViewById(R.id.btncontinue_VA);
        //FRAGMENT 4-CASH
        HazardView_CASH = findViewById(R.id.textHazardView_CASH);
        WarrantyView_CASH = findViewById(R.id.textWarrantyView_CASH);
        TransactionView_CASH = findViewById(R.id.textBrokerTView_CASH);
        MiscView_CASH = findViewById(R.id.textMiscView_CASH);
        SellerView_CASH = findViewById(R.id.textSellerCreditView_CASH);
        TotalCostView_CASH = findViewById(R.id.textTotalClosingView_CASH);
        EarnestView_CASH = findViewById(R.id.textEarnestView_CASH);
        BalanceView_CASH = findViewById(R.id.textBalanceDueView_CASH);
        ButtonCalculate_CASH = findViewById(R.id.btncalculate_CASH);
        ButtonBack_CASH = findViewById(R.id.btnback_CASH);
        ButtonSend_CASH = findViewById(R.id.btnsendemail_CASH);
        //endregion

        ((TextView) findViewById(R.id.titleTxt)).setText("Buyer");

        //region Retrieve extras
        if (savedInstanceState == null) {
            // On first launch every value comes from the starting intent. That intent must carry
            // extras, because getExtras returns null otherwise and the next line throws. A key the
            // caller did not put leaves its field null.
            Bundle extras = getIntent().getExtras();
            APIKEY = extras.getString("APIKEY");
            TAB = extras.getString("TAB");
            PRICE = extras.getString("PRICE");
            LESS = extras.getString("LESS");
            LOANAMOUNT = extras.getString("LOANAMOUNT");
            YEARS = extras.getString("YEARS");
            PERC = extras.getString("PERC");
            PRIMARY = extras.getString("PRIMARY");
            INSPECTION = extras.getString("INSPECTION");
            RECORDING = extras.getString("RECORDING");
            TRANSFER = extras.getString("TRANSFER");
            TRANSFERCHECK = extras.getString("TRANSFERCHECK");
            NAME = extras.getString("NAME");
            ADDRESS = extras.getString("ADDRESS");
            CITY = extras.getString("CITY");
            LESSPERC = extras.getString("LESSPERC");
        } else {
            // On recreation the same keys are read back from the bundle onSaveInstanceState
            // filled.
            APIKEY = (String)savedInstanceState.getSerializable("APIKEY");
            TAB = (String) savedInstanceState.getSerializable("TAB");
            PRICE = (String)savedInstanceState.getSerializable("PRICE");
            LESS = (String)savedInstanceState.getSerializable("LESS");
            LOANAMOUNT = (String)savedInstanceState.getSerializable("LOANAMOUNT");
            YEARS = (String) savedInstanceState.getSerializable("YEARS");
            PERC = (String)savedInstanceState.getSerializable("PERC");
            PRIMARY = (String)savedInstanceState.getSerializable("PRIMARY");
            INSPECTION = (String)savedInstanceState.getSerializable("INSPECTION");
            RECORDING = (String)savedInstanceState.getSerializable("RECORDING");
            TRANSFER = (String)savedInstanceState.getSerializable("TRANSFER");
            TRANSFERCHECK = (String)savedInstanceState.getSerializable("TRANSFERCHECK");
            NAME = (String)savedInstanceState.getSerializable("NAME");
            ADDRESS = (String) savedInstanceState.getSerializable("ADDRESS");
            CITY = (String) savedInstanceState.getSerializable("CITY");
            LESSPERC = (String) savedInstanceState.getSerializable("LESSPERC");
        }
        //endregion

        //region TAB MENU
        tabMenu = findViewById(R.id.tabhost);

        // setup() is required before adding tabs when the TabHost comes from a layout rather than
        // a TabActivity. Each tab shows an existing child view of the layout, and its tag is the
        // string that onTabChanged compares later.
        tabMenu.setup();
        TabHost.TabSpec tabSpecs;

        //CONVENTIONAL TAB
        tabSpecs = tabMenu.newTabSpec("CONV");
        tabSpecs.setContent(R.id.CONV);
        tabSpecs.setIndicator("CONV");
        tabMenu.addTab(tabSpecs);


        //FHA
        tabSpecs = tabMenu.newTabSpec("FHA");
        tabSpecs.setContent(R.id.FHA);
        tabSpecs.setIndicator("FHA");
        tabMenu.addTab(tabSpecs);

        //VA
        tabSpecs = tabMenu.newTabSpec("VA");
        tabSpecs.setContent(R.id.VA);
        tabSpecs.setIndicator("VA");
        tabMenu.addTab(tabSpecs);

        //CASH
        tabSpecs = tabMenu.newTabSpec("CASH");
        tabSpecs.setContent(R.id.CASH);
        tabSpecs.setIndicator("CASH");
        tabMenu.addTab(tabSpecs);

        // TAB picks the opening tab: "FHA" gives 1, "VA" 2 and "CASH" 3. Any other value, such as
        // "CONV" or an empty string, stays 0. A null TAB makes the string switch throw
        // NullPointerException, so the caller must always supply it.
        int tabPosition = 0;
        switch (TAB) {
            case "FHA":
                tabPosition = 1;
                break;
            case "VA":
                tabPosition = 2;
                break;
            case "CASH":
                tabPosition = 3;
                break;
        }
        // The opening tab is selected before the change listener is installed further down.
        // Because of that order, this first selection never launches Buyer1, even when TAB is
        // CASH.
        switch (tabPosition) {
            case 1:
                tabMenu.setCurrentTab(1);
                break;
            case 2:
                tabMenu.setCurrentTab(2);
                break;
            case 3:
                tabMenu.setCurrentTab(3);
                break;
            default:
                tabMenu.setCurrentTab(0);
                break;
        }

        //tab color
        setTabColor(tabMenu);

        // Runs on every tab switch. The colours are redone first, so the newly selected tab
        // becomes white with black text, and the others return to the activity colour with white
        // text.
        tabMenu.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                setTabColor(tabMenu);

                // Loan tabs are handled by Buyer1 when this screen was opened for CASH
                if ((tabId.equals("FHA") || tabId.equals("CONV") || tabId.equals("VA")) && TAB.equals("CASH")) {
                    // Only APIKEY and the chosen tab id are passed on. This activity is not
                    // finished, so it stays under Buyer1 on the back stack.
                    Intent myIntent = new Intent(ctx,Buyer1.class);
                    myIntent.putExtra("APIKEY",APIKEY);
                    myIntent.putExtra("TAB",tabId);
                    startActivity(myIntent);
                }
            }
        });

        // Styles every tab indicator once: activity background colour, and white, centred titles
        // stretched to the full tab height. setTabColor repeats only the colouring on each switch;
        // the gravity and size set here persist.
        for (int i = 0; i < tabMenu.getTabWidget().getChildCount(); i++) {
            tabMenu.getTabWidget().getChildAt(i).setBackgroundColor(Buyer2.this.getResources().getColor(R.color.back_color_activities));
            TextView tv = tabMenu.getTabWidget().getChildAt(i).findViewById(android.R.id.title); //Unselected Tabs
            tv.setTextColor(Color.WHITE);
            tv.setGravity(android.view.Gravity.CENTER);
            tv.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            tv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // Marks the tab chosen above as selected, which matches what setTabColor produces for the
        // current tab.
        tabMenu.getTabWidget().getChildAt(tabMenu.getCurrentTab()).setBackgroundColor(Color.WHITE); // selected
        TextView tv = tabMenu.getCurrentTabView().findViewById(android.R.id.title);
        tv.setTextColor(Color.BLACK);
        //endregion
        //Menu
        imgMenuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //Back button
        ButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ButtonBack_FHA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ButtonBack_VA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ButtonBack_CASH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //Continue button
        ButtonContinue.setOnClickListener(new View.OnClickListener() {
            // CONV sends an empty TAB, while FHA and VA send their own names. The three Continue
            // handlers differ only in that value and in which tab's fields they read, so keep
            // their key lists in step when a fee is added.
            @Override
            public void onClick(View view) {
                // Send info to Buyer3
                Intent myIntent = new Intent(ctx, Buyer3.class);
                // The loan details from the previous screen are forwarded unchanged. INSPECTION,
                // RECORDING, TRANSFER and TRANSFERCHECK are not among the forwarded keys; the INSP
                // and RECORD values come from this tab's fields instead.
                myIntent.putExtra("APIKEY", APIKEY);
                myIntent.putExtra("TAB", "");
                myIntent.putExtra("PRICE", PRICE);
                myIntent.putExtra("LESS", LESS);
                myIntent.putExtra("LOANAMOUNT", LOANAMOUNT);
                myIntent.putExtra("YEARS", YEARS);
                myIntent.putExtra("PERC", PERC);
                myIntent.putExtra("PRIMARY", PRIMARY);
                // Buyer3 receives plain numbers. "$" and "," are stripped and the decimal point is
                // kept, so "$1,234.50" is sent as "1234.50". The watchers format in US style on
                // any device, so no other symbol or separator is left in the value.
                // An emptied amount goes on as "0", which the later screens read as 0.
                myIntent.putExtra("NEW", "0" + NewView.getText().toString().replaceAll("[$,]", ""));
                // Worked case: "$1,234.50" becomes "0" + "1234.50" = "01234.50", and the leading
                // zero does not change the number. A field showing "$0.00" is sent as "00.00".
                myIntent.putExtra("FEDEX", "0" + FedexView.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("ENDOR", "0" + EndorView.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("DOC", "0" + DocView.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("INSP", "0" + InspectionView.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("RECORD", "0" + RecordingView.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("HAZARD", "0" + HazardView.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("WARRANTY", "0" + WarrantyView.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("NAME", NAME);
                myIntent.putExtra("ADDRESS", ADDRESS);
                myIntent.putExtra("CITY", CITY);
                myIntent.putExtra("LESSPERC", LESSPERC);
                startActivity(myIntent);
            }

        });
        // Same packing as the CONV handler, but it reads the _FHA fields and sends TAB "FHA".
        ButtonContinue_FHA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Send info to Buyer3
                Intent myIntent = new Intent(ctx, Buyer3.class);
                myIntent.putExtra("APIKEY", APIKEY);
                myIntent.putExtra("TAB", "FHA");
                myIntent.putExtra("PRICE", PRICE);
                myIntent.putExtra("LESS", LESS);
                myIntent.putExtra("LOANAMOUNT", LOANAMOUNT);
                myIntent.putExtra("YEARS", YEARS);
                myIntent.putExtra("PERC", PERC);
                myIntent.putExtra("PRIMARY", PRIMARY);
                myIntent.putExtra("NEW", "0" + NewView_FHA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("FEDEX", "0" + FedexView_FHA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("ENDOR", "0" + EndorView_FHA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("DOC", "0" + DocView_FHA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("INSP", "0" + InspectionView_FHA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("RECORD", "0" + RecordingView_FHA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("HAZARD", "0" + HazardView_FHA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("WARRANTY", "0" + WarrantyView_FHA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("NAME", NAME);
                myIntent.putExtra("ADDRESS", ADDRESS);
                myIntent.putExtra("CITY", CITY);
                myIntent.putExtra("LESSPERC", LESSPERC);
                startActivity(myIntent);
            }

        });
        // Same packing again for the VA fields, with TAB "VA". The amounts typed on one tab never
        // reach another tab's handler.
        ButtonContinue_VA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Send info to Buyer3
                Intent myIntent = new Intent(ctx, Buyer3.class);
                myIntent.putExtra("APIKEY", APIKEY);
                myIntent.putExtra("TAB", "VA");
                myIntent.putExtra("PRICE", PRICE);
                myIntent.putExtra("LESS", LESS);
                myIntent.putExtra("LOANAMOUNT", LOANAMOUNT);
                myIntent.putExtra("YEARS", YEARS);
                myIntent.putExtra("PERC", PERC);
                myIntent.putExtra("PRIMARY", PRIMARY);
                myIntent.putExtra("NEW", "0" + NewView_VA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("FEDEX", "0" + FedexView_VA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("ENDOR", "0" + EndorView_VA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("DOC", "0" + DocView_VA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("INSP", "0" + InspectionView_VA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("RECORD", "0" + RecordingView_VA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("HAZARD", "0" + HazardView_VA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("WARRANTY", "0" + WarrantyView_VA.getText().toString().replaceAll("[$,]", ""));
                myIntent.putExtra("NAME", NAME);
                myIntent.putExtra("ADDRESS", ADDRESS);
                myIntent.putExtra("CITY", CITY);
                myIntent.putExtra("LESSPERC", LESSPERC);

                startActivity(myIntent);
            }

        });
        //Calculate button CASH
        ButtonCalculate_CASH.setOnClickListener(new View.OnClickListener() {
            // Calculate adds nothing itself. It fires a new getEscrow request, and the total and
            // balance are computed in Wsdl2CodeFinished when that reply lands, using the CASH
            // field values at that moment rather than at the press.
            @Override
            public void onClick(View view) {
                //get escrow
                wsTitle Title = new wsTitle((IWsdl2CodeEvents) ctx);

                // Only exceptions thrown while getEscrowAsync is being called reach this catch.
                // They are shown through showAlertDialog, and the totals stay as they were.
                try {
                    Title.getEscrowAsync(APIKEY, PRICE);
                } catch (Exception e) {
                    showAlertDialog("Message", e.getMessage(), ctx);
                }
            }
        });
        //Email button CASH
        ButtonSend_CASH.setOnClickListener(new View.OnClickListener() {
            // Send reads back what the screen currently shows rather than recomputing, so press
            // Calculate first for current totals. A NumberFormatException from any parse below
            // escapes the handler before callEmailClient, so no email task starts.
            @Override
            public void onClick(View view) {

                // The Buyer object is used here only as a value holder. Every field the email
                // templates use is set below before it is handed to the task.
                Buyer objBuyer = new Buyer();

                objBuyer.tab= TAB;
                objBuyer.name= NAME;
                objBuyer.propertyAddress=ADDRESS;
                objBuyer.city=CITY;

                // Only the exact text "Yes" marks a primary home; any other value, such as "No" or
                // "yes", gives false. The templates' {PrimaryHome} placeholder uses the PRIMARY
                // string itself, not this flag.
                if (PRIMARY.equals("Yes")){
                    objBuyer.primaryHome =  true;
                } else{
                    objBuyer.primaryHome =  false;
                }

                // These are the raw extras from the earlier screen. Each one must be numeric text,
                // or parseFloat throws NumberFormatException and the email is not prepared; an
                // emptied inspection or recording field counts as 0.
                objBuyer.salePrice=Float.parseFloat(PRICE);
                objBuyer.inspection=Float.parseFloat("0" + INSPECTION);
                objBuyer.transferTaxes=Float.parseFloat(TRANSFER);
                objBuyer.recordingFee=Float.parseFloat("0" + RECORDING);
                // The displayed fields are parsed after "$" and "," are removed, so they must
                // still hold currency text in the format the watchers produce. An emptied field
                // counts as 0.
                objBuyer.escrow= Float.parseFloat(EscrowView_CASH.getText().toString().replaceAll("[$,]",""));
                // Example: "$800.00" loses "$" and ",", giving "800.00", and with the prefix
                // "0800.00" parses to 800.0. The escrow line above has no prefix, so its view must
                // already hold a number.
                objBuyer.hazardInsurance= Float.parseFloat("0" + HazardView_CASH.getText().toString().replaceAll("[$,]",""));
                objBuyer.homeWarranty= Float.parseFloat("0" + WarrantyView_CASH.getText().toString().replaceAll("[$,]",""));
                objBuyer.brokerTransaction= Float.parseFloat("0" + TransactionView_CASH.getText().toString().replaceAll("[$,]",""));
                objBuyer.miscellaneous= Float.parseFloat("0" + MiscView_CASH.getText().toString().replaceAll("[$,]",""));
                objBuyer.sellerCredit= Float.parseFloat("0" + SellerView_CASH.getText().toString().replaceAll("[$,]",""));
                objBuyer.totalClosingCost= Float.parseFloat(TotalCostView_CASH.getText().toString().replaceAll("[$,]",""));
                objBuyer.balanceDue= Float.parseFloat(BalanceView_CASH.getText().toString().replaceAll("[$,]",""));
                objBuyer.earnestMoney = Float.parseFloat("0" + EarnestView_CASH.getText().toString().replaceAll("[$,]",""));

                callEmailClient(objBuyer);
            }
        });





        //TextBox Format
        NewView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(NewView.getText())) {
                    if (charSequence.toString().length() > 0) {
                        // Detaches this watcher before rewriting the field. Without that, setText
                        // would call back into onTextChanged, which would reformat and call
                        // setText again without end.
                        NewView.removeTextChangedListener(this);
                        // The field is treated as a cents register. Every digit typed shifts the
                        // value left by one cent. For example, "$1.23" followed by typing "4" is
                        // "$1.234". Stripping leaves "1234", and 1234 / 100 shows as "$12.34".
                        // Deleting the last digit shifts it back the other way. A field left with
                        // only its "$" reads as "0", so $0.00.
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        // The currency symbol and separators are the US ones whatever the device's
                        // locale. The Continue and Send handlers strip only "$" and ",", so they
                        // rely on that format.
                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        // Dividing by 100 turns the digit run back into dollars. For example, 125
                        // gives 1.25, shown as "$1.25", and 1234567 gives 12345.67, shown as
                        // "$12,345.67". Reformatting an already formatted value returns it
                        // unchanged: "$1.25" reads as 125 and comes back as "$1.25".
                        String formatted = cf.format(doub / 100);
                        NewView.setText(formatted);
                        // Puts the caret after the last cent, so the next typed digit is appended
                        // at the end. The shift-left cents scheme depends on digits arriving
                        // there.
                        NewView.setSelection(formatted.length());
                        // Reattached last, so the user's next edit is formatted again but this
                        // method's own setText is not.
                        NewView.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same cents register as NewView, for the FHA tab's NEW amount. Typing 7 then 5 shows
        // "$0.07" and then "$0.75".
        NewView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(NewView_FHA.getText())) {
                    if (charSequence.toString().length() > 0) {
                        NewView_FHA.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        NewView_FHA.setText(formatted);
                        NewView_FHA.setSelection(formatted.length());
                        NewView_FHA.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // VA tab's NEW amount, sent by the VA Continue. Three digits 2, 0, 0 give "$0.02", "$0.20"
        // and then "$2.00".
        NewView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(NewView_VA.getText())) {
                    if (charSequence.toString().length() > 0) {
                        NewView_VA.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        NewView_VA.setText(formatted);
                        NewView_VA.setSelection(formatted.length());
                        NewView_VA.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // CONV doc fee, sent by Continue as DOC. Typing 4, 5 and 0 shows "$0.04", "$0.45" and then
        // "$4.50".
        DocView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(DocView.getText())) {
                    if (charSequence.toString().length() > 0) {
                        DocView.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        DocView.setText(formatted);
                        DocView.setSelection(formatted.length());
                        DocView.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // FHA doc fee, sent as DOC. Grouping appears once the dollars pass three digits: "$999.99"
        // followed by a typed "9" is "$999.999", whose digits 999999 are shown as "$9,999.99".
        DocView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(DocView_FHA.getText())) {
                    if (charSequence.toString().length() > 0) {
                        DocView_FHA.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        DocView_FHA.setText(formatted);
                        DocView_FHA.setSelection(formatted.length());
                        DocView_FHA.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // VA doc fee, sent as DOC. Backspacing "$4.50" leaves "$4.5", whose digits 45 are shown as
        // "$0.45", so a deletion shifts every digit one place right.
        DocView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(DocView_VA.getText())) {
                    if (charSequence.toString().length() > 0) {
                        DocView_VA.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        DocView_VA.setText(formatted);
                        DocView_VA.setSelection(formatted.length());
                        DocView_VA.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // CONV inspection, sent as INSP. It takes the place of the INSPECTION extra only for
        // Buyer3; the CASH tab's total still uses the INSPECTION extra.
        InspectionView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(InspectionView.getText())) {
                    if (charSequence.toString().length() > 0) {
                        InspectionView.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        InspectionView.setText(formatted);
                        InspectionView.setSelection(formatted.length());
                        InspectionView.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // FHA inspection, sent as INSP. Pasting "12.5" keeps only the digits 125 and shows
        // "$1.25", because every point is dropped before the division by 100.
        InspectionView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(InspectionView_FHA.getText())) {
                    if (charSequence.toString().length() > 0) {
                        InspectionView_FHA.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        InspectionView_FHA.setText(formatted);
                        InspectionView_FHA.setSelection(formatted.length());
                        InspectionView_FHA.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // VA inspection, sent as INSP, with the same cents register. An empty field is left
        // untouched and is sent as "0".
        InspectionView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(InspectionView_VA.getText())) {
                    if (charSequence.toString().length() > 0) {
                        InspectionView_VA.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        InspectionView_VA.setText(formatted);
                        InspectionView_VA.setSelection(formatted.length());
                        InspectionView_VA.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // CONV recording fee, sent as RECORD. As with inspection, the RECORDING extra is not
        // forwarded by Continue; it is used only in the CASH total and the email.
        RecordingView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(RecordingView.getText())) {
                    if (charSequence.toString().length() > 0) {
                        RecordingView.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        RecordingView.setText(formatted);
                        RecordingView.setSelection(formatted.length());
                        RecordingView.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // FHA recording fee, sent as RECORD. Typing 1, 0, 0, 0, 0 steps through "$0.01", "$0.10",
        // "$1.00", "$10.00" and "$100.00".
        RecordingView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(RecordingView_FHA.getText())) {
                    if (charSequence.toString().length() > 0) {
                        RecordingView_FHA.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        RecordingView_FHA.setText(formatted);
                        RecordingView_FHA.setSelection(formatted.length());
                        RecordingView_FHA.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // VA recording fee, sent as RECORD by the VA Continue handler.
        RecordingView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(RecordingView_VA.getText())) {
                    if (charSequence.toString().length() > 0) {
                        RecordingView_VA.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        RecordingView_VA.setText(formatted);
                        RecordingView_VA.setSelection(formatted.length());
                        RecordingView_VA.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // CONV hazard amount, sent as HAZARD. A typed letter is discarded: "$0.12a" still reads as
        // 12 cents, so the field shows "$0.12" again.
        HazardView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(HazardView.getText())) {
                    if (charSequence.toString().length() > 0) {
                        HazardView.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        HazardView.setText(formatted);
                        HazardView.setSelection(formatted.length());
                        HazardView.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // FHA hazard amount, sent as HAZARD by the FHA Continue handler.
        HazardView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(HazardView_FHA.getText())) {
                    if (charSequence.toString().length() > 0) {
                        HazardView_FHA.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        HazardView_FHA.setText(formatted);
                        HazardView_FHA.setSelection(formatted.length());
                        HazardView_FHA.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // VA hazard amount, sent as HAZARD by the VA Continue handler.
        HazardView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(HazardView_VA.getText())) {
                    if (charSequence.toString().length() > 0) {
                        HazardView_VA.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        HazardView_VA.setText(formatted);
                        HazardView_VA.setSelection(formatted.length());
                        HazardView_VA.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // CONV warranty amount, sent as WARRANTY. Large values keep growing by digits: "$1,234.56"
        // followed by "7" reads 1234567 and shows "$12,345.67".
        WarrantyView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(WarrantyView.getText())) {
                    if (charSequence.toString().length() > 0) {
                        WarrantyView.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        WarrantyView.setText(formatted);
                        WarrantyView.setSelection(formatted.length());
                        WarrantyView.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // FHA warranty amount, sent as WARRANTY by the FHA Continue handler.
        WarrantyView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(WarrantyView_FHA.getText())) {
                    if (charSequence.toString().length() > 0) {
                        WarrantyView_FHA.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        WarrantyView_FHA.setText(formatted);
                        WarrantyView_FHA.setSelection(formatted.length());
                        WarrantyView_FHA.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // VA warranty amount, sent as WARRANTY by the VA Continue handler.
        WarrantyView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(WarrantyView_VA.getText())) {
                    if (charSequence.toString().length() > 0) {
                        WarrantyView_VA.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        WarrantyView_VA.setText(formatted);
                        WarrantyView_VA.setSelection(formatted.length());
                        WarrantyView_VA.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // CONV endorsement amount, sent as ENDOR by Continue, with the same cents-register
        // formatting as the other CONV fields.
        EndorView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(EndorView.getText())) {
                    if (charSequence.toString().length() > 0) {
                        EndorView.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        EndorView.setText(formatted);
                        EndorView.setSelection(formatted.length());
                        EndorView.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // FHA endorsement amount, sent as ENDOR by the FHA Continue handler.
        EndorView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(EndorView_FHA.getText())) {
                    if (charSequence.toString().length() > 0) {
                        EndorView_FHA.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        EndorView_FHA.setText(formatted);
                        EndorView_FHA.setSelection(formatted.length());
                        EndorView_FHA.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // VA endorsement amount, sent as ENDOR by the VA Continue handler.
        EndorView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(EndorView_VA.getText())) {
                    if (charSequence.toString().length() > 0) {
                        EndorView_VA.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        EndorView_VA.setText(formatted);
                        EndorView_VA.setSelection(formatted.length());
                        EndorView_VA.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // CONV courier amount, sent as FEDEX by Continue. Like every typed field, it holds US
        // currency text regardless of the device language.
        FedexView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(FedexView.getText())) {
                    if (charSequence.toString().length() > 0) {
                        FedexView.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        FedexView.setText(formatted);
                        FedexView.setSelection(formatted.length());
                        FedexView.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // FHA courier amount, sent as FEDEX by the FHA Continue handler.
        FedexView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(FedexView_FHA.getText())) {
                    if (charSequence.toString().length() > 0) {
                        FedexView_FHA.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        FedexView_FHA.setText(formatted);
                        FedexView_FHA.setSelection(formatted.length());
                        FedexView_FHA.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // VA courier amount, sent as FEDEX by the VA Continue handler.
        FedexView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(FedexView_VA.getText())) {
                    if (charSequence.toString().length() > 0) {
                        FedexView_VA.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        FedexView_VA.setText(formatted);
                        FedexView_VA.setSelection(formatted.length());
                        FedexView_VA.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // CASH hazard insurance. It is added into the total in Wsdl2CodeFinished and sent as
        // hazardInsurance. Editing it does not refresh the total; only the next escrow reply, from
        // a Calculate press, does.
        HazardView_CASH.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(HazardView_CASH.getText())) {
                    if (charSequence.toString().length() > 0) {
                        HazardView_CASH.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        HazardView_CASH.setText(formatted);
                        HazardView_CASH.setSelection(formatted.length());
                        HazardView_CASH.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // CASH home warranty. It is added into the total and sent as homeWarranty, and is read
        // when the reply arrives, not when Calculate is pressed.
        WarrantyView_CASH.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(WarrantyView_CASH.getText())) {
                    if (charSequence.toString().length() > 0) {
                        WarrantyView_CASH.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        WarrantyView_CASH.setText(formatted);
                        WarrantyView_CASH.setSelection(formatted.length());
                        WarrantyView_CASH.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // CASH broker transaction fee. It is added into the total and sent as brokerTransaction.
        TransactionView_CASH.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(TransactionView_CASH.getText())) {
                    if (charSequence.toString().length() > 0) {
                        TransactionView_CASH.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        TransactionView_CASH.setText(formatted);
                        TransactionView_CASH.setSelection(formatted.length());
                        TransactionView_CASH.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // CASH miscellaneous cost. It is added into the total and sent as miscellaneous; an empty
        // field counts as 0.
        MiscView_CASH.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(MiscView_CASH.getText())) {
                    if (charSequence.toString().length() > 0) {
                        MiscView_CASH.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        MiscView_CASH.setText(formatted);
                        MiscView_CASH.setSelection(formatted.length());
                        MiscView_CASH.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // CASH seller credit, the only amount subtracted from the total. Entering "$1,000.00"
        // lowers the next computed total by 1000, which lowers the balance by the same amount.
        SellerView_CASH.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(SellerView_CASH.getText())) {
                    if (charSequence.toString().length() > 0) {
                        SellerView_CASH.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        SellerView_CASH.setText(formatted);
                        SellerView_CASH.setSelection(formatted.length());
                        SellerView_CASH.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // CASH earnest money. It is subtracted from the balance due but not from the total, so
        // "$5,000.00" reduces only the balance by 5000.
        EarnestView_CASH.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(EarnestView_CASH.getText())) {
                    if (charSequence.toString().length() > 0) {
                        EarnestView_CASH.removeTextChangedListener(this);
                        Double doub = Double.parseDouble("0" + charSequence.toString().replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));

                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        EarnestView_CASH.setText(formatted);
                        EarnestView_CASH.setSelection(formatted.length());
                        EarnestView_CASH.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Serves the escrow TextView, which only code writes. There is no setSelection call here,
        // since no caret needs to be placed.
        EscrowView_CASH.addTextChangedListener(new TextWatcher() {
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(EscrowView_CASH.getText())) {
                    if (charSequence.toString().length() > 0) {
                        EscrowView_CASH.removeTextChangedListener(this);
                        // The escrow, total and balance fields are filled with computed figures
                        // written with two decimals, such as "1234.50", not typed digits. All
                        // separators are stripped, and the digits are read as cents after any
                        // padding below.
                        String cleanString = charSequence.toString().replaceAll("[$,.]", "");
                        // s keeps the decimal point so the number of decimals can be measured;
                        // cleanString has already lost it.
                        String s = charSequence.toString();
                        // Pad to two decimals when the value has only one digit after the point
                        int fractionLength = s.substring(s.indexOf(".")).length();
                        // The measured fraction includes the point, so ".50" has length 3 and
                        // needs nothing, while ".5" has length 2 and gains a zero. Thus "750.5"
                        // becomes "7505" plus "0", which is 75050 cents, shown as "$750.50". The
                        // text must contain a point, since substring(-1) would throw, and the
                        // "%.2f" writes always include one.
                        if (fractionLength < 3) {
                            cleanString += "0";
                        }

                        // Only digits remain for parsing. For example, "75000" parses to 75000.0,
                        // and dividing by 100 gives 750.0, shown as "$750.00".
                        Double doub = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        EscrowView_CASH.setText(formatted);
                        EscrowView_CASH.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Reformats the plain total written by Wsdl2CodeFinished. Because the watcher is
        // reattached at the end, every later write of a total is formatted too.
        TotalCostView_CASH.addTextChangedListener(new TextWatcher() {
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(TotalCostView_CASH.getText())) {
                    if (charSequence.toString().length() > 0) {
                        TotalCostView_CASH.removeTextChangedListener(this);
                        // This uses the same cents padding as the escrow field. "3850.00"
                        // becomes "385000" and then "$3,850.00".
                        String cleanString = charSequence.toString().replaceAll("[$,.]", "");
                        String s = charSequence.toString();
                        // With one digit after the point, ".0" has length 2 and a zero is
                        // appended to make whole cents.
                        int fractionLength = s.substring(s.indexOf(".")).length();
                        if (fractionLength < 3) {
                            cleanString += "0";
                        }

                        Double doub = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        TotalCostView_CASH.setText(formatted);
                        TotalCostView_CASH.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Reformats the plain balance written by Wsdl2CodeFinished, which the Send handler then
        // parses back after stripping "$" and ",".
        BalanceView_CASH.addTextChangedListener(new TextWatcher() {
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().equals(BalanceView_CASH.getText())) {
                    if (charSequence.toString().length() > 0) {
                        BalanceView_CASH.removeTextChangedListener(this);
                        // This uses the same cents padding as the escrow field. "198850.00"
                        // becomes "$198,850.00".
                        String cleanString = charSequence.toString().replaceAll("[$,.]", "");
                        String s = charSequence.toString();
                        // Example with one decimal: "198850.5" gives a cleanString of "1988505"
                        // and a fraction ".5" of length 2, so a zero is added. That makes 19885050
                        // cents, shown as "$198,850.50".
                        int fractionLength = s.substring(s.indexOf(".")).length();
                        if (fractionLength < 3) {
                            cleanString += "0";
                        }

                        Double doub = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.US);

                        String formatted = cf.format(doub / 100);
                        BalanceView_CASH.setText(formatted);
                        BalanceView_CASH.addTextChangedListener(this);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        // Requests the escrow rate once as the screen opens. This first reply fills the escrow
        // view and brings AsyncCounter to 1, so the totals wait for a Calculate press. A recreated
        // activity runs this again with its counter back at 0.
        wsTitle Title = new wsTitle((IWsdl2CodeEvents) ctx);

        try {
            Title.getEscrowAsync(APIKEY, PRICE);
        } catch (Exception e) {
            showAlertDialog("Message", e.getMessage(), ctx);
        }



    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the carried extras under the same keys that the restore branch of onCreate reads.
        // ESCROW and AsyncCounter are not saved, so a new instance starts again from "0" and 0 and
        // requests the rate afresh.
        super.onSaveInstanceState(outState);
        outState.putString("APIKEY", APIKEY);
        outState.putString("TAB", TAB);
        outState.putString("PRICE", PRICE);
        outState.putString("LESS", LESS);
        outState.putString("LOANAMOUNT", LOANAMOUNT);
        outState.putString("YEARS", YEARS);
        outState.putString("PERC", PERC);
        outState.putString("PRIMARY", PRIMARY);
        outState.putString("INSPECTION", INSPECTION);
        outState.putString("RECORDING", RECORDING);
        outState.putString("TRANSFER", TRANSFER);
        outState.putString("TRANSFERCHECK", TRANSFERCHECK);
        outState.putString("NAME", NAME);
        outState.putString("ADDRESS", ADDRESS);
        outState.putString("CITY", CITY);
        outState.putString("LESSPERC", LESSPERC);
    }

    //region Async PostExecute
    @Override
    public void Wsdl2CodeFinished(String methodName, Object Data) {
        // A reply with this method name only shows a confirmation toast and does not touch the
        // counter.
        if (methodName.equals("sendBuyerNotificacion")) {
            Toast.makeText(ctx, "Email Sent", Toast.LENGTH_LONG).show();
        }
        if (methodName.equals("getEscrow")) {
            // Counted before the "No" check, so a reply with no rate still advances the counter
            // and can trigger the totals.
            AsyncCounter += 1;
            // The service marks a missing rate with the text "No". Any other reply must be numeric
            // text, or parseFloat below throws.
            if(Data.toString().equals("No")){
                Toast.makeText(ctx, "Rate not found", Toast.LENGTH_LONG).show();
            } else {
                // ESCROW keeps the full amount returned. The halving happens at each use, here and
                // in the total.
                ESCROW = Data.toString();
                // The service returns the full escrow amount and this screen shows half of it as
                // the buyer's share. For example, a reply of "1500" is written as "750.00", with
                // no currency format, so the EscrowView_CASH watcher reformats it into a currency
                // string.
                float escrowF = (Float.parseFloat(ESCROW)/2);
                EscrowView_CASH.setText(String.format(Locale.US, "%.2f", escrowF));
            }
        }
        // True only right after a getEscrow reply that is not the first. Resetting the count to 1
        // leaves the state as after the first reply, so the next reply recomputes again.
        if (AsyncCounter > 1) {
            AsyncCounter = 1;
            // Total closing cost = inspection + half escrow + recording + transfer + hazard +
            // warranty + broker transaction + misc - seller credit. The four extras are plain
            // numeric strings. The CASH fields are stripped of "$" and "," before parsing, and an
            // emptied one counts as 0. For example, 500 + 750 + 100 + 2000 + 800 + 400 + 300 + 0 -
            // 1000 = 3850.0. ESCROW holds the last rate received, so a "No" reply leaves the
            // previous rate in use (0 when none came).
            float totalA = (Float.parseFloat("0" + INSPECTION)+(Float.parseFloat(ESCROW)/2)+Float.parseFloat("0" + RECORDING)+Float.parseFloat(TRANSFER)+ Float.parseFloat("0" + HazardView_CASH.getText().toString().replaceAll("[$,]",""))+ Float.parseFloat("0" + WarrantyView_CASH.getText().toString().replaceAll("[$,]",""))+ Float.parseFloat("0" + TransactionView_CASH.getText().toString().replaceAll("[$,]",""))+ Float.parseFloat("0" + MiscView_CASH.getText().toString().replaceAll("[$,]",""))-Float.parseFloat("0" + SellerView_CASH.getText().toString().replaceAll("[$,]","")));
            // Written as plain "%.2f" text with a US point. The TotalCostView_CASH watcher then
            // turns, for example, "3850.00" into "$3,850.00".
            TotalCostView_CASH.setText(String.format(Locale.US, "%.2f", totalA));
            // Balance due = sale price + total closing cost - earnest money. For example, 200000 +
            // 3850 - 5000 = 198850.0. PRICE is parsed with no "0" prefix, so it must be numeric
            // text.
            float balanceA =(Float.parseFloat(PRICE)+ totalA-Float.parseFloat("0" + EarnestView_CASH.getText().toString().replaceAll("[$,]","")));
            BalanceView_CASH.setText(String.format(Locale.US, "%.2f", balanceA));
        }
    }

    /**
     * No view reacts when a request starts or ends, or when an exception is passed in; only
     * Wsdl2CodeFinished changes the screen.
     */
    @Override
    public void Wsdl2CodeStartedRequest() {

    }

    @Override
    public void Wsdl2CodeEndedRequest() {
    }

    @Override
    public void Wsdl2CodeFinishedWithException(Exception ex) {

    }
    //endregion


    //region Functions
    public void setTabColor(TabHost tabhost) {
        // Resets every indicator to the unselected look before highlighting the current tab, so
        // the white background always marks a single tab.
        for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
            tabhost.getTabWidget().getChildAt(i).setBackgroundColor(Buyer2.this.getResources().getColor(R.color.back_color_activities)); // unselected
            TextView tv = tabhost.getTabWidget().getChildAt(i).findViewById(android.R.id.title); //Unselected Tabs
            tv.setTextColor(Color.WHITE);
        }


        if (tabhost.getCurrentTab() == 0) {
            tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundColor(Color.WHITE);
        }
        else{
            tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundColor(Color.WHITE);
        }
        // The current tab's title turns black so it stays readable on the white background.
        TextView tv = tabhost.getCurrentTabView().findViewById(android.R.id.title); //for Selected Tab
        tv.setTextColor(Color.BLACK);
    }

    /**
     * Loads two email templates off the main thread, because URL.openStream does network I/O,
     * which Android refuses to run there. Filling the templates and opening the email chooser then
     * happen in onPostExecute, on the main thread.
     */
    private class DownloadFilesTask extends AsyncTask<Buyer, Integer, String> {
        /**
         * Set in doInBackground and read in onPostExecute. AsyncTask runs these two in that order,
         * so the Buyer is always in place when the templates are filled.
         */
        Buyer buyerobject;
        /**
         * template gathers the first document with its line breaks dropped, since readLine strips
         * them. template2 gathers the second document, keeping the breaks.
         */
        String template = "";
        String template2 = "";

        @Override
        protected String doInBackground(Buyer... objBuyer) {
            // Only the first Buyer passed to execute is used.
            buyerobject = objBuyer[0];
            //region Template
            try {
                URL url = new URL("https://templates.example/buyernotif_cash.html");
                // The whole response is read line by line into template. A failure part-way
                // through keeps whatever lines were already appended.
                BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
                String inputLine;
                // readLine returns null at the end of the stream, which ends the loop.
                while ((inputLine = in.readLine()) != null) {
                    template += inputLine;
                }
                in.close();
            } catch (Exception ex) {
                // Errors are reported but not rethrown, so onPostExecute still runs and opens the
                // chooser with whatever text was loaded, possibly none.
                final String error = "Load template error:" + ex.toString();
                // A toast must be shown from the main thread, and doInBackground runs on a worker
                // thread, so the message is posted with runOnUiThread. error is final so the
                // Runnable can capture it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ctx, error, Toast.LENGTH_LONG).show();
                    }
                });
            }
            try {
                // This second template is the one that becomes the email text.
                URL url = new URL("https://templates.example/buyernotif_cash_gmail.html");
                BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
                String inputLine;
                while ((inputLine = in.readLine()) != null) {

                    // Each line is followed by "\n" and then the platform line separator. On
                    // Android that separator is also "\n", so every source line is followed by a
                    // blank line in the email text.
                    template2 += inputLine + "\n"+System.getProperty("line.separator");
                }
                in.close();
            } catch (Exception ex) {
                final String error = "Load template error:" + ex.toString();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ctx, error, Toast.LENGTH_LONG).show();
                    }
                });
            }
            //endregion

            return template;
        }

        /**
         * Runs on the main thread after doInBackground returns. result is the first template,
         * which this method also reaches through the field.
         */
        @Override
        protected void onPostExecute(String result) {

            //region Format
            DecimalFormat f = new DecimalFormat("$#,###,###,##0.00");
            //endregion

            //region Fill template
            template = template.replace("{Tab}", buyerobject.tab);
            // String.replace swaps every occurrence, so a placeholder used twice in a template is
            // filled each time. The "" + prefix turns a null name, address or city into the text
            // "null".
            template = template.replace("{Name}", "" + buyerobject.name);
            template = template.replace("{PropertyAddress}", "" + buyerobject.propertyAddress);
            // Filled from the raw PRIMARY extra, so the email shows exactly what the earlier
            // screen passed, such as "Yes".
            template = template.replace("{PrimaryHome}", "" + PRIMARY);
            template = template.replace("{City}", "" + buyerobject.city);
            // f renders each float as dollars with grouping and two decimals. For example,
            // 200000.0 gives "$200,000.00" and 0.0 gives "$0.00". Its separators follow the
            // device's default locale, unlike the watchers' fixed US format.
            template = template.replace("{SalePrice}", f.format(buyerobject.salePrice));
            template = template.replace("{Inspection}", f.format(buyerobject.inspection));
            template = template.replace("{TransferTaxes}", f.format(buyerobject.transferTaxes));
            template = template.replace("{RecordingFee}", f.format(buyerobject.recordingFee));
            template = template.replace("{Escrow}", f.format(buyerobject.escrow));
            template = template.replace("{HazardInsurance}", f.format(buyerobject.hazardInsurance));
            template = template.replace("{HomeWarranty}", f.format(buyerobject.homeWarranty));
            template = template.replace("{Miscellaneous}", f.format(buyerobject.miscellaneous));
            template = template.replace("{TotalClosingCost}", f.format(buyerobject.totalClosingCost));
            template = template.replace("{SellerCredit}", f.format(buyerobject.sellerCredit));
            template = template.replace("{BalanceDue}", f.format(buyerobject.balanceDue));
            template = template.replace("{BrokerTransaction}", f.format(buyerobject.brokerTransaction));
            template = template.replace("{EarnestMoney}", f.format(buyerobject.earnestMoney));
            //endregion

            //region Fill template2
            template2 = template2.replace("{Tab}", buyerobject.tab);
            // template2 receives the same placeholders and values as template, so keep both lists
            // in step when a field is added.
            template2 = template2.replace("{Name}", "" + buyerobject.name);
            template2 = template2.replace("{PropertyAddress}", "" + buyerobject.propertyAddress);
            template2 = template2.replace("{PrimaryHome}", "" + PRIMARY);
            template2 = template2.replace("{City}", "" + buyerobject.city);
            template2 = template2.replace("{SalePrice}", f.format(buyerobject.salePrice));
            template2 = template2.replace("{Inspection}", f.format(buyerobject.inspection));
            template2 = template2.replace("{TransferTaxes}", f.format(buyerobject.transferTaxes));
            template2 = template2.replace("{RecordingFee}", f.format(buyerobject.recordingFee));
            template2 = template2.replace("{Escrow}", f.format(buyerobject.escrow));
            template2 = template2.replace("{HazardInsurance}", f.format(buyerobject.hazardInsurance));
            template2 = template2.replace("{HomeWarranty}", f.format(buyerobject.homeWarranty));
            template2 = template2.replace("{Miscellaneous}", f.format(buyerobject.miscellaneous));
            template2 = template2.replace("{TotalClosingCost}", f.format(buyerobject.totalClosingCost));
            template2 = template2.replace("{SellerCredit}", f.format(buyerobject.sellerCredit));
            template2 = template2.replace("{BalanceDue}", f.format(buyerobject.balanceDue));
            template2 = template2.replace("{BrokerTransaction}", f.format(buyerobject.brokerTransaction));
            template2 = template2.replace("{EarnestMoney}", f.format(buyerobject.earnestMoney));
            //endregion

            //region Intent
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            // The rfc822 type limits the chooser to apps that handle email messages.
            emailIntent.setType("message/rfc822");
            // Only the filled template2 is attached, as the plain text of the message.
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, template2);
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Buyer\u2019s Cost Breakdown");
            //endregion

            //region Send email
            try {
                // The chooser wraps the send intent, so the user picks the email app each time. If
                // no app can handle it, startActivity throws ActivityNotFoundException, which is
                // caught below.
                startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(ctx, "There are no email clients installed.", Toast.LENGTH_LONG).show();
            }
            //endregion


        }
    }

    private void callEmailClient(Buyer objBuyer) {
        // Creates a new task on each call, because an AsyncTask instance can run only once.
        // Pressing Send twice starts two independent downloads, each ending in its own chooser.
        new DownloadFilesTask().execute(objBuyer);
    }

    /**
     * Builds and shows a one-button dialog that displays the message text as its heading.
     */
    public void showAlertDialog(String title, String message, Context ctx) {
        AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
        alert.setTitle(message);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Ok cancels the dialog, which also dismisses it; nothing else happens, and the
                // screen keeps its values.
                dialogInterface.cancel();
            }
        });

        AlertDialog alertdialog = alert.create();
        alertdialog.show();
    }
    //endregion
}
