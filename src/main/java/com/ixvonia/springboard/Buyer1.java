/*
 * Collects a home buyer's sale details on four tabs (conventional, FHA, VA and cash), keeps the
 * derived currency amounts up to date as the user types, and passes the entries to Buyer2 as
 * string intent extras. onCreate does all the wiring: it reads APIKEY and TAB from the launching
 * intent or from saved state, adds the tabs, opens the one TAB names, then attaches spinners,
 * buttons and text watchers. On each loan tab, a change to the price or the down-payment spinner
 * sets the down payment, and every price or down-payment edit rewrites the loan amount as price
 * minus down payment. On the cash tab, a checkbox fills a transfer amount derived from the price.
 * Switching tabs copies the shared fields of the tab being left, which globaltab records, into the
 * tab being shown.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.ixvonia.springboard.webservices.IWsdl2CodeEvents;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Activity whose state lives almost entirely in its bound views plus a few ints. onCreate binds
 * every view before it registers any listener, so no callback here can run against an unbound
 * field.
 */
public class Buyer1 extends Activity implements IWsdl2CodeEvents {

    /**
     * The activity itself, kept so the anonymous listeners below can build intents, because inside
     * them this refers to the listener.
     */
    Context ctx;

    /**
     * Input fields come in four parallel groups: no suffix for conventional, then _FHA, _VA and
     * _CASH. Each group holds the same form on its own tab, and the tab-change listener is the one
     * place that copies values between groups.
     */
    protected EditText PriceView;
    protected EditText LessView;
    protected EditText CityView;
    protected EditText NameView;
    protected EditText AddressView;
    protected EditText RateView;
    protected EditText YearsView;
    protected EditText PriceView_FHA;
    protected EditText LessView_FHA;
    protected EditText CityView_FHA;
    protected EditText NameView_FHA;
    protected EditText AddressView_FHA;
    protected EditText RateView_FHA;
    protected EditText RateView_VA;
    protected EditText YearsView_FHA;
    protected EditText PriceView_VA;
    protected EditText LessView_VA;
    protected EditText CityView_VA;
    protected EditText NameView_VA;
    protected EditText AddressView_VA;
    protected EditText YearsView_VA;
    protected EditText PriceView_CASH;
    protected EditText CityView_CASH;
    protected EditText NameView_CASH;
    protected EditText AddressView_CASH;
    protected EditText InspectionView_CASH;
    protected EditText RecordingView_CASH;

    /**
     * Loan amount and transfer are TextViews filled by code. They are written by the price,
     * down-payment and checkbox logic and by the clear buttons, and then reformatted to currency
     * by their own watchers.
     */
    protected TextView LoanAmountView;
    protected TextView LoanAmountView_FHA;
    protected TextView LoanAmountView_VA;
    protected TextView TransferView_CASH;

    /**
     * One clear button and one continue button per tab. Continue validates that tab's fields and
     * starts Buyer2 with that tab's values.
     */
    protected Button ButtonClear;
    protected Button ButtonContinue;
    protected Button ButtonClear_FHA;
    protected Button ButtonContinue_FHA;
    protected Button ButtonClear_VA;
    protected Button ButtonContinue_VA;
    protected Button ButtonClear_CASH;
    protected Button ButtonContinue_CASH;
    /**
     * Primary-residence checkboxes for each tab. Each is sent to Buyer2 as the string "Yes" or
     * "No", not as a boolean.
     */
    protected CheckBox PrimaryView;
    protected CheckBox PrimaryView_FHA;
    protected CheckBox PrimaryView_VA;
    protected CheckBox PrimaryCheck_CASH;
    protected CheckBox TransferCheck_CASH;
    /**
     * Index of the tab whose values were last shown: 0 conventional, 1 FHA, 2 VA, 3 cash, matching
     * the order of addTab below. The tab listener reads it to know which group to copy from, then
     * overwrites it with the new tab's index.
     */
    protected int globaltab = 0;
    protected int globalpos = 0, globalpos_fha = 0, globalpos_va = 0;
    protected Spinner spinner_Down;
    /**
     * Last selected position of the conventional down-payment spinner. The price watcher reads it
     * to recompute the down payment, and continue sends it plus one as LESSPERC.
     */
    protected int globalpos_down = 0;
    protected Spinner spinner_Down_FHA;
    /**
     * FHA counterpart of globalpos_down, used the same way by the FHA price watcher and the FHA
     * continue button.
     */
    protected int globalpos_down_fha = 0;
    protected Spinner spinner_Down_VA;
    /**
     * VA counterpart of globalpos_down, used by the VA price watcher and the VA continue button.
     */
    protected int globalpos_down_va = 0;
    /**
     * Values received from the launching intent and passed on unchanged. APIKEY goes to every
     * Buyer2 launch, and TAB picks the tab to open first.
     */
    String APIKEY = "", TAB = "";
    protected TabHost tabMenu;
    protected ImageView imgMenuBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or each lookup would
        // return null.
        setContentView(R.layout.buyer1);

        ctx = this;

        PriceView = findViewById(R.id.textPriceView);
        LessView = findViewById(R.id.textLessView);
        LoanAmountView = findViewById(R.id.textLoanAmountView);
        CityView = findViewById(R.id.textCityView);
        NameView = findViewById(R.id.txtNameView);
        AddressView = findViewById(R.id.textAddressView);
        RateView = findViewById(R.id.percentage_spinner);
        spinner_Down = findViewById(R.id.percentage_spinnerdown);

        PriceView_FHA = findViewById(R.id.textPriceView_FHA);
        LessView_FHA = findViewById(R.id.textLessView_FHA);
        LoanAmountView_FHA = findViewById(R.id.textLoanAmountView_FHA);
        CityView_FHA = findViewById(R.id.textCityView_FHA);
        NameView_FHA = findViewById(R.id.txtNameView_FHA);
        AddressView_FHA = findViewById(R.id.textAddressView_FHA);
        RateView_FHA = findViewById(R.id.percentage_spinner_FHA);
        YearsView_FHA = findViewById(R.id.textYearsView_FHA);
        PrimaryView_FHA = findViewById(R.id.checkBox1Yes_FHA);
        ButtonClear_FHA = findViewById(R.id.btnclear_fha);
        ButtonContinue_FHA = findViewById(R.id.btncontinue_fha);
        spinner_Down_FHA = findViewById(R.id.percentage_spinnerdown_FHA);

        PriceView_VA = findViewById(R.id.textPriceView_VA);
        LessView_VA = findViewById(R.id.textLessView_VA);
        LoanAmountView_VA = findViewById(R.id.textLoanAmountView_VA);
        CityView_VA = findViewById(R.id.textCityView_VA);
        NameView_VA = findViewById(R.id.txtNameView_VA);
        AddressView_VA = findViewById(R.id.textAddressView_VA);
        RateView_VA = findViewById(R.id.percentage_spinner_VA);
        YearsView_VA = findViewById(R.id.textYearsView_VA);
        PrimaryView_VA = findViewById(R.id.checkBox1Yes_VA);
        ButtonClear_VA = findViewById(R.id.btnclear_va);
        ButtonContinue_VA = findViewById(R.id.btncontinue_va);
        spinner_Down_VA = findViewById(R.id.percentage_spinnerdown_VA);

        CityView_CASH = findViewById(R.id.textCityView_CASH);
        NameView_CASH = findViewById(R.id.txtNameView_CASH);
        AddressView_CASH = findViewById(R.id.textAddressView_CASH);
        ButtonClear_CASH = findViewById(R.id.btnclear_CASH);
        ButtonContinue_CASH = findViewById(R.id.btncontinue_CASH);
        PrimaryCheck_CASH = findViewById(R.id.checkBox1Yes_CASH);
        TransferCheck_CASH = findViewById(R.id.transferCheck_CASH);
        PriceView_CASH = findViewById(R.id.textPriceView_CASH);
        InspectionView_CASH = findViewById(R.id.textInspectionView_CASH);
        RecordingView_CASH = findViewById(R.id.textRecordingView_CASH);
        TransferView_CASH = findViewById(R.id.textTransferView_CASH);

        YearsView = findViewById(R.id.textYearsView);
        PrimaryView = findViewById(R.id.checkBox1Yes);
        ButtonClear = findViewById(R.id.btnclear);
        ButtonContinue = findViewById(R.id.btncontinue);
        imgMenuBack = findViewById(R.id.back_btn);
        TextView titleTxt = findViewById(R.id.titleTxt);

        titleTxt.setText("Buyer");

        // A null bundle means a fresh launch, so the values come from the intent. getExtras() is
        // used without a check, so the launching intent must carry extras.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            APIKEY = extras.getString("APIKEY");
            TAB = extras.getString("TAB");

        } else {
            // On recreation the values come back from onSaveInstanceState. They were stored with
            // putString, and a String is Serializable, so reading them with getSerializable and
            // casting back works.
            APIKEY = (String) savedInstanceState.getSerializable("APIKEY");
            TAB = (String) savedInstanceState.getSerializable("TAB");
        }

        tabMenu = findViewById(R.id.tabhost);
        // setup() is required before addTab when a TabHost is looked up with findViewById rather
        // than hosted by a TabActivity.
        tabMenu.setup();
        // The tags given here ("CONV", "FHA", "VA", "CASH") are the tabId values the change
        // listener compares against, and the addTab order fixes the indexes 0 to 3.
        TabHost.TabSpec spec = tabMenu.newTabSpec("CONV");
        spec.setContent(R.id.CONV);
        spec.setIndicator("CONV");
        tabMenu.addTab(spec);

        spec = tabMenu.newTabSpec("FHA");
        spec.setContent(R.id.FHA);
        spec.setIndicator("FHA");
        tabMenu.addTab(spec);

        spec = tabMenu.newTabSpec("VA");
        spec.setContent(R.id.VA);
        spec.setIndicator("VA");
        tabMenu.addTab(spec);

        spec = tabMenu.newTabSpec("CASH");
        spec.setContent(R.id.CASH);
        spec.setIndicator("CASH");
        tabMenu.addTab(spec);

        // A null or unrecognised TAB opens the conventional tab. "VA", for example, selects index
        // 2. The switch uses String equals, so the case must match exactly.
        if (TAB == null)
            tabMenu.setCurrentTab(0);
        else {
            switch (TAB) {
                case "FHA":
                    tabMenu.setCurrentTab(1);
                    break;
                case "VA":
                    tabMenu.setCurrentTab(2);
                    break;
                case "CASH":
                    tabMenu.setCurrentTab(3);
                    break;
                default:
                    tabMenu.setCurrentTab(0);
                    break;
            }
        }

        // Colours the tab chosen above. The change listener is registered only after this
        // selection, so picking the start tab does not run the copy logic and globaltab stays 0.
        setTabColor(tabMenu);

        tabMenu.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Restyles on every switch so that only the newly selected indicator is white with
                // black text.
                setTabColor(tabMenu);
                tabMenu.getCurrentTab();

                // Carry the values of the previously shown tab over to the newly selected one
                String name = "", address = "", city = "", years = "", price = "", loanamount = "", less = "";
                // These defaults survive for any value the source tab does not have. Leaving the
                // cash tab therefore writes empty years, price, loan amount and down payment into
                // the target loan tab and unchecks its primary box.
                float perc = 0f;
                boolean primary = false;
                // Spinner position to copy. The conventional case never reads spinner_Down, so
                // leaving the conventional tab leaves lessperc at 0, and the target spinner is not
                // moved.
                int lessperc = 0;

                // The switch reads the tab being left, not tabId. This works only because
                // globaltab is updated at the end of the target branch below, after the values
                // have been gathered.
                switch (globaltab) {
                    case 0:
                        name = NameView.getText().toString();
                        address = AddressView.getText().toString();
                        city = CityView.getText().toString();
                        primary = PrimaryView.isChecked();
                        years = YearsView.getText().toString();
                        price = PriceView.getText().toString();
                        loanamount = LoanAmountView.getText().toString();
                        less = LessView.getText().toString();
                        // The empty check avoids Float.parseFloat(""), which throws
                        // NumberFormatException. An empty rate stays 0 and is then not copied.
                        if (RateView.getText().toString().length() > 0) {
                            perc = Float.parseFloat(RateView.getText().toString());
                        }
                        break;
                    case 1:
                        name = NameView_FHA.getText().toString();
                        address = AddressView_FHA.getText().toString();
                        city = CityView_FHA.getText().toString();
                        primary = PrimaryView_FHA.isChecked();
                        years = YearsView_FHA.getText().toString();
                        price = PriceView_FHA.getText().toString();
                        loanamount = LoanAmountView_FHA.getText().toString();
                        less = LessView_FHA.getText().toString();
                        lessperc = spinner_Down_FHA.getSelectedItemPosition();
                        if (RateView_FHA.getText().toString().length() > 0) {
                            perc = Float.parseFloat(RateView_FHA.getText().toString());
                        }
                        break;
                    case 2:
                        name = NameView_VA.getText().toString();
                        address = AddressView_VA.getText().toString();
                        city = CityView_VA.getText().toString();
                        primary = PrimaryView_VA.isChecked();
                        years = YearsView_VA.getText().toString();
                        price = PriceView_VA.getText().toString();
                        loanamount = LoanAmountView_VA.getText().toString();
                        less = LessView_VA.getText().toString();
                        lessperc = spinner_Down_VA.getSelectedItemPosition();
                        if (RateView_VA.getText().toString().length() > 0) {
                            perc = Float.parseFloat(RateView_VA.getText().toString());
                        }
                        break;
                    case 3:
                        name = NameView_CASH.getText().toString();
                        address = AddressView_CASH.getText().toString();
                        city = CityView_CASH.getText().toString();
                        break;
                }

                // tabId is the tag passed to newTabSpec, so each branch here runs for exactly one
                // tab.
                if (tabId.equals("FHA")) {
                    NameView_FHA.setText(name);
                    AddressView_FHA.setText(address);
                    CityView_FHA.setText(city);
                    PrimaryView_FHA.setChecked(primary);
                    // Only a positive rate overwrites the target, so an empty or zero rate leaves
                    // the target's own rate in place. A rate of 6.5 is written back as "6.5".
                    if (perc > 0) {
                        RateView_FHA.setText("" + perc);
                    }
                    YearsView_FHA.setText(years);
                    // Setting the price fires the FHA price watcher, which may compute a down
                    // payment from this tab's own spinner position. The copied down payment on the
                    // next lines then overwrites it, and a changed spinner selection recomputes it
                    // again from the copied price.
                    PriceView_FHA.setText(price);
                    LoanAmountView_FHA.setText(loanamount);
                    LessView_FHA.setText(less);
                    // Position 0 is never applied, so a source spinner left at its first entry (or
                    // a conventional source) keeps the target's current selection.
                    if (lessperc > 0) {
                        spinner_Down_FHA.setSelection(lessperc);
                    }

                    // Recorded last so that the next switch copies from FHA.
                    globaltab = 1;
                }

                // Same copy into the conventional group. The conventional spinner is moved only
                // when the source was FHA or VA with a non-zero position.
                if (tabId.equals("CONV")) {
                    NameView.setText(name);
                    AddressView.setText(address);
                    CityView.setText(city);
                    PrimaryView.setChecked(primary);
                    if (perc > 0) {
                        RateView.setText("" + perc);
                    }
                    YearsView.setText(years);
                    PriceView.setText(price);
                    LoanAmountView.setText(loanamount);
                    LessView.setText(less);
                    if (lessperc > 0) {
                        spinner_Down.setSelection(lessperc);
                    }

                    globaltab = 0;
                }

                // Same copy into the VA group, ending with globaltab = 2.
                if (tabId.equals("VA")) {
                    NameView_VA.setText(name);
                    AddressView_VA.setText(address);
                    CityView_VA.setText(city);
                    PrimaryView_VA.setChecked(primary);
                    if (perc > 0) {
                        RateView_VA.setText("" + perc);
                    }
                    YearsView_VA.setText(years);
                    PriceView_VA.setText(price);
                    LoanAmountView_VA.setText(loanamount);
                    LessView_VA.setText(less);
                    if (lessperc > 0) {
                        spinner_Down_VA.setSelection(lessperc);
                    }

                    globaltab = 2;
                }

                // The cash tab has no rate, years, loan or down payment, so only name, address and
                // city are carried into it.
                if (tabId.equals("CASH")) {
                    NameView_CASH.setText(name);
                    AddressView_CASH.setText(address);
                    CityView_CASH.setText(city);

                    globaltab = 3;
                }
            }
        });

        // Initial tab styling. Besides the colours that setTabColor also sets, it centres each
        // title and sets its height and width. setTabColor never changes those, so they are set
        // only here, once.
        for (int i = 0; i < tabMenu.getTabWidget().getChildCount(); i++) {
            tabMenu.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.back_color_activities)); //unselected
            TextView tv = tabMenu.getTabWidget().getChildAt(i).findViewById(android.R.id.title); //Unselected Tabs
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            tv.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            tv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // Highlights the tab opened from TAB, the same way setTabColor does later for each switch.
        tabMenu.getTabWidget().getChildAt(tabMenu.getCurrentTab()).setBackgroundColor(Color.WHITE);
        TextView tv = tabMenu.getCurrentTabView().findViewById(android.R.id.title); //for Selected Tab
        tv.setTextColor(Color.BLACK);

        // The back image closes this activity, returning to whatever screen started it.
        imgMenuBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each spinner gets its own adapter built from the same array resource, so the three
        // spinners list identical entries but keep separate selections.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.percentage_array_andempty, R.layout.spinner_item2);
        adapter.setDropDownViewResource(R.layout.spinner_item2);
        spinner_Down.setAdapter(adapter);
        spinner_Down.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // An empty entry is skipped because Float.parseFloat("") would throw. Choosing it
                // leaves the down payment as typed but still records the position below.
                if (adapterView.getItemAtPosition(i).toString().length() > 0) {

                    // This relies on the price field holding a formatted amount. "$200,000.00"
                    // loses its "$" and "," and parses as 200000.0.
                    float pricetotal = Float.parseFloat(PriceView.getText().toString().replaceAll("[$,]", ""));

                    // The entry is read as a percentage. An entry of 5 gives 0.05, so a 200000
                    // price gives a down payment of 10000.
                    float percentageless = (Float.parseFloat((String) adapterView.getItemAtPosition(i)) / 100);
                    float less = pricetotal * percentageless;

                    // US currency format gives "$10,000.00". Writing it fires the down-payment
                    // watcher, which reformats the same value and recomputes the loan amount.
                    String currencyString = NumberFormat.getCurrencyInstance(Locale.US).format(less);
                    LessView.setText(currencyString);
                }

                // Stored whether or not the entry was empty, so the price watcher and the continue
                // button both use the current selection.
                globalpos_down = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Explicitly starts at the first entry so the spinner and globalpos_down agree from the
        // outset.
        spinner_Down.setSelection(0);

        // FHA spinner, the same logic as the conventional one but reading PriceView_FHA and
        // writing LessView_FHA and globalpos_down_fha.
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.percentage_array_andempty, R.layout.spinner_item2);
        adapter1.setDropDownViewResource(R.layout.spinner_item2);
        spinner_Down_FHA.setAdapter(adapter1);
        spinner_Down_FHA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (adapterView.getItemAtPosition(i).toString().length() > 0) {

                    float pricetotal = Float.parseFloat(PriceView_FHA.getText().toString().replaceAll("[$,]", ""));

                    float percentageless = (Float.parseFloat((String) adapterView.getItemAtPosition(i)) / 100);
                    float less = pricetotal * percentageless;

                    String currencyString = NumberFormat.getCurrencyInstance(Locale.US).format(less);
                    LessView_FHA.setText(currencyString);
                }

                globalpos_down_fha = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_Down_FHA.setSelection(0);

        // VA spinner, the same logic again, reading PriceView_VA and writing LessView_VA and
        // globalpos_down_va.
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.percentage_array_andempty, R.layout.spinner_item2);
        adapter2.setDropDownViewResource(R.layout.spinner_item2);
        spinner_Down_VA.setAdapter(adapter2);
        spinner_Down_VA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (adapterView.getItemAtPosition(i).toString().length() > 0) {

                    float pricetotal = Float.parseFloat(PriceView_VA.getText().toString().replaceAll("[$,]", ""));

                    float percentageless = (Float.parseFloat((String) adapterView.getItemAtPosition(i)) / 100);
                    float less = pricetotal * percentageless;

                    String currencyString = NumberFormat.getCurrencyInstance(Locale.US).format(less);
                    LessView_VA.setText(currencyString);
                }

                globalpos_down_va = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_Down_VA.setSelection(0);

        // Clears the conventional form. Amounts are set to "$0.00", the same text the currency
        // watchers produce for zero. The rate field and the spinner selection are not touched.
        ButtonClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing the price fires its watcher, which recomputes the down payment and loan
                // from zero, so every amount field ends at $0.00.
                PriceView.setText("$0.00");
                LessView.setText("$0.00");
                LoanAmountView.setText("$0.00");
                NameView.setText("");
                AddressView.setText("");
                CityView.setText("");
                YearsView.setText("");
                PrimaryView.setChecked(false);
            }
        });

        // FHA counterpart of the conventional clear, with the same untouched rate and spinner.
        ButtonClear_FHA.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PriceView_FHA.setText("$0.00");
                LessView_FHA.setText("$0.00");
                LoanAmountView_FHA.setText("$0.00");
                NameView_FHA.setText("");
                AddressView_FHA.setText("");
                CityView_FHA.setText("");
                YearsView_FHA.setText("");
                PrimaryView_FHA.setChecked(false);
            }
        });

        // VA counterpart of the conventional clear.
        ButtonClear_VA.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PriceView_VA.setText("$0.00");
                LessView_VA.setText("$0.00");
                LoanAmountView_VA.setText("$0.00");
                NameView_VA.setText("");
                AddressView_VA.setText("");
                CityView_VA.setText("");
                YearsView_VA.setText("");
                PrimaryView_VA.setChecked(false);
            }
        });

        // Clears the cash form, which also unchecks the transfer box and zeroes the transfer
        // amount, so a later price edit does not recompute a transfer.
        ButtonClear_CASH.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PriceView_CASH.setText("$0.00");
                InspectionView_CASH.setText("$0.00");
                RecordingView_CASH.setText("$0.00");
                NameView_CASH.setText("");
                AddressView_CASH.setText("");
                CityView_CASH.setText("");
                PrimaryCheck_CASH.setChecked(false);
                TransferCheck_CASH.setChecked(false);
                TransferView_CASH.setText("$0.00");
            }
        });

        // Validation stops at the first failing check, so only the price error shows when both
        // fields are empty. trim() makes spaces-only text count as empty.
        ButtonContinue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PriceView.getText().toString().trim().equals("")) {
                    PriceView.setError("Sales Price is required!");
                } else if (YearsView.getText().toString().trim().equals("")) {
                    YearsView.setError("Years is required!");
                } else {
                    // Every value goes to Buyer2 as a String extra, with the currency symbols and
                    // separators stripped.
                    Intent intent = new Intent(ctx, Buyer2.class);
                    intent.putExtra("APIKEY", APIKEY);
                    // An empty TAB marks the conventional form for Buyer2. The other tabs send
                    // "FHA", "VA" or "CASH".
                    intent.putExtra("TAB", "");
                    // "$200,000.00" is sent as "200000.00". The "." is kept, so the value stays a
                    // plain decimal number.
                    intent.putExtra("PRICE", PriceView.getText().toString().replaceAll("[$,]", ""));
                    // An emptied amount goes on as "0", which the later screens read as 0.
                    intent.putExtra("LESS", "0" + LessView.getText().toString().replaceAll("[$,]", ""));
                    // The loan amount is stripped the same way, so "$190,000.00" becomes
                    // "190000.00".
                    intent.putExtra("LOANAMOUNT", LoanAmountView.getText().toString().replaceAll("[$,]", ""));
                    intent.putExtra("YEARS", YearsView.getText().toString());
                    // The rate is sent as typed and may be empty, because only price and years are
                    // checked above.
                    intent.putExtra("PERC", RateView.getText().toString());
                    intent.putExtra("NAME", NameView.getText().toString());
                    intent.putExtra("ADDRESS", AddressView.getText().toString());
                    intent.putExtra("CITY", CityView.getText().toString());
                    // The spinner position is sent one-based: position 0 goes as "1" and position
                    // 3 as "4".
                    intent.putExtra("LESSPERC", String.valueOf(globalpos_down + 1));
                    // The primary-residence flag travels as the text "Yes" or "No".
                    if (PrimaryView.isChecked()) {
                        intent.putExtra("PRIMARY", "Yes");
                    } else {
                        intent.putExtra("PRIMARY", "No");
                    }
                    startActivity(intent);
                }
            }
        });

        // FHA continue, identical to the conventional one except that it reads the _FHA fields and
        // sends TAB "FHA".
        ButtonContinue_FHA.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PriceView_FHA.getText().toString().trim().equals("")) {
                    PriceView_FHA.setError("Sales Price is required!");
                } else if (YearsView_FHA.getText().toString().trim().equals("")) {
                    YearsView_FHA.setError("Years is required!");
                } else {
                    Intent intent = new Intent(ctx, Buyer2.class);
                    intent.putExtra("APIKEY", APIKEY);
                    intent.putExtra("TAB", "FHA");
                    intent.putExtra("PRICE", PriceView_FHA.getText().toString().replaceAll("[$,]", ""));
                    intent.putExtra("LESS", "0" + LessView_FHA.getText().toString().replaceAll("[$,]", ""));
                    intent.putExtra("LOANAMOUNT", LoanAmountView_FHA.getText().toString().replaceAll("[$,]", ""));
                    intent.putExtra("YEARS", YearsView_FHA.getText().toString());
                    intent.putExtra("PERC", RateView_FHA.getText().toString());
                    intent.putExtra("NAME", NameView_FHA.getText().toString());
                    intent.putExtra("ADDRESS", AddressView_FHA.getText().toString());
                    intent.putExtra("CITY", CityView_FHA.getText().toString());
                    intent.putExtra("LESSPERC", String.valueOf(globalpos_down_fha + 1));
                    if (PrimaryView_FHA.isChecked()) {
                        intent.putExtra("PRIMARY", "Yes");
                    } else {
                        intent.putExtra("PRIMARY", "No");
                    }
                    startActivity(intent);
                }

            }
        });

        // VA continue, identical again with the _VA fields and TAB "VA".
        ButtonContinue_VA.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PriceView_VA.getText().toString().trim().equals("")) {
                    PriceView_VA.setError("Sales Price is required!");
                } else if (YearsView_VA.getText().toString().trim().equals("")) {
                    YearsView_VA.setError("Years is required!");
                } else {
                    Intent intent = new Intent(ctx, Buyer2.class);
                    intent.putExtra("APIKEY", APIKEY);
                    intent.putExtra("TAB", "VA");
                    intent.putExtra("PRICE", PriceView_VA.getText().toString().replaceAll("[$,]", ""));
                    intent.putExtra("LESS", "0" + LessView_VA.getText().toString().replaceAll("[$,]", ""));
                    intent.putExtra("LOANAMOUNT", LoanAmountView_VA.getText().toString().replaceAll("[$,]", ""));
                    intent.putExtra("YEARS", YearsView_VA.getText().toString());
                    intent.putExtra("PERC", RateView_VA.getText().toString());
                    intent.putExtra("NAME", NameView_VA.getText().toString());
                    intent.putExtra("ADDRESS", AddressView_VA.getText().toString());
                    intent.putExtra("CITY", CityView_VA.getText().toString());
                    intent.putExtra("LESSPERC", String.valueOf(globalpos_down_va + 1));
                    if (PrimaryView_VA.isChecked()) {
                        intent.putExtra("PRIMARY", "Yes");
                    } else {
                        intent.putExtra("PRIMARY", "No");
                    }
                    startActivity(intent);
                }

            }
        });

        // Cash continue checks only the price, since the cash form has no years field. It sends no
        // LESS, LOANAMOUNT, YEARS, PERC or LESSPERC, but adds INSPECTION, RECORDING, TRANSFER and
        // TRANSFERCHECK.
        ButtonContinue_CASH.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PriceView_CASH.getText().toString().trim().equals("")) {
                    PriceView_CASH.setError("Sales Price is required!");
                } else {
                    Intent intent = new Intent(ctx, Buyer2.class);
                    intent.putExtra("APIKEY", APIKEY);
                    intent.putExtra("TAB", "CASH");
                    intent.putExtra("PRICE", PriceView_CASH.getText().toString().replaceAll("[$,]", ""));
                    intent.putExtra("INSPECTION", InspectionView_CASH.getText().toString().replaceAll("[$,]", ""));
                    intent.putExtra("RECORDING", RecordingView_CASH.getText().toString().replaceAll("[$,]", ""));
                    intent.putExtra("TRANSFER", TransferView_CASH.getText().toString().replaceAll("[$,]", ""));
                    if (PrimaryCheck_CASH.isChecked()) {
                        intent.putExtra("PRIMARY", "Yes");
                    } else {
                        intent.putExtra("PRIMARY", "No");
                    }
                    // The transfer checkbox is sent as "Yes" or "No", separately from the TRANSFER
                    // amount.
                    if (TransferCheck_CASH.isChecked()) {
                        intent.putExtra("TRANSFERCHECK", "Yes");
                    } else {
                        intent.putExtra("TRANSFERCHECK", "No");
                    }
                    intent.putExtra("NAME", NameView_CASH.getText().toString());
                    intent.putExtra("ADDRESS", AddressView_CASH.getText().toString());
                    intent.putExtra("CITY", CityView_CASH.getText().toString());

                    startActivity(intent);
                }

            }
        });

        // The price watcher reformats every edit as currency, derives the down payment from the
        // selected spinner entry, and after the edit recomputes the loan amount.
        PriceView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(PriceView.getText())) {
                    if (s.toString().length() > 0) {
                        // The listener is removed so that its own setText below does not call back
                        // into onTextChanged and loop. It is added again once the formatted text
                        // is in place.
                        PriceView.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        // Currency entry works by shifting cents: every "$", "," and "." is
                        // stripped, leaving only digits, and the digit string is read as a count
                        // of cents. Typing "7" after "$12.34" gives "$12.347", which becomes
                        // "12347" and then $123.47. Each new digit pushes the value one place
                        // left. A field left with only its "$" reads as "0", so $0.00.
                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        PriceView.setText(formatted);
                        // Puts the cursor at the end so the next typed digit lands after the last
                        // cent, which the cents-shifting entry depends on.
                        PriceView.setSelection(formatted.length());

                        PriceView.addTextChangedListener(this);

                        // Uses the stored spinner position rather than asking the spinner, so the
                        // down payment always follows the last selection. With $200,000.00 and an
                        // entry of 10, LessView becomes $20,000.00. An empty entry leaves a
                        // hand-typed down payment alone.
                        if (spinner_Down.getItemAtPosition(globalpos_down).toString().length() > 0) {

                            float pricetotal = Float.parseFloat(PriceView.getText().toString().replaceAll("[$,]", ""));

                            float percentageless = (Float.parseFloat((String) spinner_Down.getItemAtPosition(globalpos_down)) / 100);
                            float less = pricetotal * percentageless;

                            String currencyString = NumberFormat.getCurrencyInstance(Locale.US).format(less);
                            LessView.setText(currencyString);
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs after onTextChanged has installed the formatted text, so the fields it reads
            // already carry "$" and ",".
            public void afterTextChanged(Editable s) {
                float loan = 0;
                if (PriceView.getText().toString().length() > 0 && LessView.getText().toString().length() > 0) {

                    // Loan amount = price − down payment. The currency text is reduced to a plain
                    // number first, so "$200,000.00" − "$10,000.00" gives 190000.0. It is written
                    // with exactly two decimals, "190000.00", because the LoanAmountView watcher
                    // reads all its digits as cents when it reformats it as currency.
                    loan = Float.parseFloat(PriceView.getText().toString().replaceAll("[$,]", "")) - Float.parseFloat(LessView.getText().toString().replaceAll("[$,]", ""));
                    LoanAmountView.setText(String.format(Locale.US, "%.2f", loan));
                } else {
                    // When either field is empty, it is refilled with "0.0". The currency watcher
                    // still attached to that field turns this into "$0.00", and the loan's "0.0"
                    // becomes $0.00 through the loan watcher's padding.
                    if (PriceView.getText().toString().length() == 0) {
                        PriceView.setText("0.0");
                    }
                    if (LessView.getText().toString().length() == 0) {
                        LessView.setText("0.0");
                    }
                    LoanAmountView.setText("0.0");
                }
            }
        });

        // FHA price watcher, the same steps as the conventional one with the _FHA fields and
        // globalpos_down_fha.
        PriceView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(PriceView_FHA.getText())) {
                    if (s.toString().length() > 0) {
                        PriceView_FHA.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");
                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        PriceView_FHA.setText(formatted);
                        PriceView_FHA.setSelection(formatted.length());

                        PriceView_FHA.addTextChangedListener(this);

                        if (spinner_Down_FHA.getItemAtPosition(globalpos_down_fha).toString().length() > 0) {

                            float pricetotal = Float.parseFloat(PriceView_FHA.getText().toString().replaceAll("[$,]", ""));

                            float percentageless = (Float.parseFloat((String) spinner_Down_FHA.getItemAtPosition(globalpos_down_fha)) / 100);
                            float less = pricetotal * percentageless;

                            String currencyString = NumberFormat.getCurrencyInstance(Locale.US).format(less);
                            LessView_FHA.setText(currencyString);
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // FHA loan amount, computed and written the same way as the conventional one.
            public void afterTextChanged(Editable s) {
                float loan = 0;
                if (PriceView_FHA.getText().toString().length() > 0 && LessView_FHA.getText().toString().length() > 0) {
                    loan = Float.parseFloat(PriceView_FHA.getText().toString().replaceAll("[$,]", "")) - Float.parseFloat(LessView_FHA.getText().toString().replaceAll("[$,]", ""));
                    LoanAmountView_FHA.setText(String.format(Locale.US, "%.2f", loan));
                } else {
                    if (PriceView_FHA.getText().toString().length() == 0) {
                        PriceView_FHA.setText("0.0");
                    }
                    if (LessView_FHA.getText().toString().length() == 0) {
                        LessView_FHA.setText("0.0");
                    }
                    LoanAmountView_FHA.setText("0.0");
                }
            }
        });

        // VA price watcher, the same steps with the _VA fields and globalpos_down_va.
        PriceView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(PriceView_VA.getText())) {
                    if (s.toString().length() > 0) {
                        PriceView_VA.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        PriceView_VA.setText(formatted);
                        PriceView_VA.setSelection(formatted.length());

                        PriceView_VA.addTextChangedListener(this);

                        if (spinner_Down_VA.getItemAtPosition(globalpos_down_va).toString().length() > 0) {

                            float pricetotal = Float.parseFloat(PriceView_VA.getText().toString().replaceAll("[$,]", ""));

                            float percentageless = (Float.parseFloat((String) spinner_Down_VA.getItemAtPosition(globalpos_down_va)) / 100);
                            float less = pricetotal * percentageless;

                            String currencyString = NumberFormat.getCurrencyInstance(Locale.US).format(less);
                            LessView_VA.setText(currencyString);
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // VA loan amount, computed the same way as the conventional one.
            public void afterTextChanged(Editable s) {
                float loan = 0;
                if (PriceView_VA.getText().toString().length() > 0 && LessView_VA.getText().toString().length() > 0) {

                    loan = Float.parseFloat(PriceView_VA.getText().toString().replaceAll("[$,]", "")) - Float.parseFloat(LessView_VA.getText().toString().replaceAll("[$,]", ""));
                    LoanAmountView_VA.setText(String.format(Locale.US, "%.2f", loan));
                } else {
                    if (PriceView_VA.getText().toString().length() == 0) {
                        PriceView_VA.setText("0.0");
                    }
                    if (LessView_VA.getText().toString().length() == 0) {
                        LessView_VA.setText("0.0");
                    }
                    LoanAmountView_VA.setText("0.0");
                }
            }
        });

        // Cash price watcher. It uses the same cents-shifting format, but instead of a down
        // payment it refreshes the transfer amount while the transfer box is checked.
        PriceView_CASH.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(PriceView_CASH.getText())) {
                    if (s.toString().length() > 0) {
                        PriceView_CASH.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        PriceView_CASH.setText(formatted);
                        PriceView_CASH.setSelection(formatted.length());

                        PriceView_CASH.addTextChangedListener(this);

                        if (TransferCheck_CASH.isChecked()) {
                            float total = Float.parseFloat(PriceView_CASH.getText().toString().replaceAll("[$,]", ""));
                            // The amount is the price in thousands times 5.1. A $200,000.00 price
                            // gives 200 × 5.1 = 1020.0, written as "1020.00" and shown by the
                            // transfer watcher as $1,020.00.
                            total = (total / 1000) * Float.parseFloat("5.1");

                            TransferView_CASH.setText(String.format(Locale.US, "%.2f", total));
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Down-payment watcher. It applies the same cents-shifting currency entry to hand-typed
        // values and does not touch the spinner, so a typed amount stands until the price or
        // spinner changes.
        LessView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(LessView.getText())) {
                    if (s.toString().length() > 0) {
                        LessView.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        LessView.setText(formatted);
                        LessView.setSelection(formatted.length());

                        LessView.addTextChangedListener(this);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Recomputes the loan here as well, so an edit to either the price or the down payment
            // keeps the loan amount equal to their difference.
            public void afterTextChanged(Editable s) {
                float loan = 0;
                if (PriceView.getText().toString().length() > 0 && LessView.getText().toString().length() > 0) {

                    loan = Float.parseFloat(PriceView.getText().toString().replaceAll("[$,]", "")) - Float.parseFloat(LessView.getText().toString().replaceAll("[$,]", ""));
                    LoanAmountView.setText(String.format(Locale.US, "%.2f", loan));
                } else {
                    if (PriceView.getText().toString().length() == 0) {
                        PriceView.setText("0.0");
                    }
                    if (LessView.getText().toString().length() == 0) {
                        LessView.setText("0.0");
                    }
                    LoanAmountView.setText("0.0");
                }
            }
        });

        // FHA down-payment watcher, the same as the conventional one and updating
        // LoanAmountView_FHA.
        LessView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(LessView_FHA.getText())) {
                    if (s.toString().length() > 0) {
                        LessView_FHA.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        LessView_FHA.setText(formatted);
                        LessView_FHA.setSelection(formatted.length());

                        LessView_FHA.addTextChangedListener(this);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                float loan = 0;
                if (PriceView_FHA.getText().toString().length() > 0 && LessView_FHA.getText().toString().length() > 0) {
                    loan = Float.parseFloat(PriceView_FHA.getText().toString().replaceAll("[$,]", "")) - Float.parseFloat(LessView_FHA.getText().toString().replaceAll("[$,]", ""));
                    LoanAmountView_FHA.setText(String.format(Locale.US, "%.2f", loan));
                } else {
                    if (PriceView_FHA.getText().toString().length() == 0) {
                        PriceView_FHA.setText("0.0");
                    }
                    if (LessView_FHA.getText().toString().length() == 0) {
                        LessView_FHA.setText("0.0");
                    }
                    LoanAmountView_FHA.setText("0.0");
                }
            }
        });

        // VA down-payment watcher, the same as the conventional one and updating
        // LoanAmountView_VA.
        LessView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(LessView_VA.getText())) {
                    if (s.toString().length() > 0) {
                        LessView_VA.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        LessView_VA.setText(formatted);
                        LessView_VA.setSelection(formatted.length());

                        LessView_VA.addTextChangedListener(this);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                float loan = 0;
                if (PriceView_VA.getText().toString().length() > 0 && LessView_VA.getText().toString().length() > 0) {
                    loan = Float.parseFloat(PriceView_VA.getText().toString().replaceAll("[$,]", "")) - Float.parseFloat(LessView_VA.getText().toString().replaceAll("[$,]", ""));
                    LoanAmountView_VA.setText(String.format(Locale.US, "%.2f", loan));
                } else {
                    if (PriceView_VA.getText().toString().length() == 0) {
                        PriceView_VA.setText("0.0");
                    }
                    if (LessView_VA.getText().toString().length() == 0) {
                        LessView_VA.setText("0.0");
                    }
                    LoanAmountView_VA.setText("0.0");
                }
            }
        });

        // Loan amount watcher. It receives plain "%.2f" text or "0.0" from the loan calculations
        // and "$0.00" from the clear button, and rewrites each as US currency. There is no cursor
        // to move, so it skips setSelection.
        LoanAmountView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(LoanAmountView.getText())) {
                    if (s.toString().length() > 0) {
                        LoanAmountView.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        // Pad a single decimal digit (e.g. "1234.5") to cents
                        if (s.toString().substring(s.toString().indexOf("."), s.toString().length()).length() < 3) {
                            cleanString = cleanString + "0";
                        }

                        // No "0" prefix is needed here because the incoming text always contains
                        // digits. "190000.00" becomes 19000000 cents, that is $190,000.00, and a
                        // padded "0.0" becomes "000", that is $0.00.
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        LoanAmountView.setText(formatted);

                        LoanAmountView.addTextChangedListener(this);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // FHA loan amount watcher, the same padding and formatting as the conventional one.
        LoanAmountView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(LoanAmountView_FHA.getText())) {
                    if (s.toString().length() > 0) {
                        LoanAmountView_FHA.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        if (s.toString().substring(s.toString().indexOf("."), s.toString().length()).length() < 3) {
                            cleanString = cleanString + "0";
                        }

                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        LoanAmountView_FHA.setText(formatted);

                        LoanAmountView_FHA.addTextChangedListener(this);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // VA loan amount watcher, the same padding and formatting as the conventional one.
        LoanAmountView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(LoanAmountView_VA.getText())) {
                    if (s.toString().length() > 0) {
                        LoanAmountView_VA.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        if (s.toString().substring(s.toString().indexOf("."), s.toString().length()).length() < 3) {
                            cleanString = cleanString + "0";
                        }

                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        LoanAmountView_VA.setText(formatted);

                        LoanAmountView_VA.addTextChangedListener(this);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Inspection amount watcher. It uses plain cents-shifting currency entry like the price
        // field and feeds no other field.
        InspectionView_CASH.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(InspectionView_CASH.getText())) {
                    if (s.toString().length() > 0) {
                        InspectionView_CASH.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        InspectionView_CASH.setText(formatted);
                        InspectionView_CASH.setSelection(formatted.length());

                        InspectionView_CASH.addTextChangedListener(this);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Recording amount watcher, the same cents-shifting entry with no derived fields.
        RecordingView_CASH.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(RecordingView_CASH.getText())) {
                    if (s.toString().length() > 0) {
                        RecordingView_CASH.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        RecordingView_CASH.setText(formatted);
                        RecordingView_CASH.setSelection(formatted.length());

                        RecordingView_CASH.addTextChangedListener(this);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Transfer amount watcher. It reformats the "%.2f" text written by the checkbox and the
        // cash price watcher, and "$0.00" from clear or uncheck, which has two decimals and so is
        // not padded.
        TransferView_CASH.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(TransferView_CASH.getText())) {
                    if (s.toString().length() > 0) {
                        TransferView_CASH.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        // Text with one decimal such as "1020.0" gets its cents padded the same
                        // way as the loan amount fields. The computed "1020.00" and cleared
                        // "$0.00" already have two decimals.
                        if (s.toString().substring(s.toString().indexOf("."), s.toString().length()).length() < 3) {
                            cleanString = cleanString + "0";
                        }

                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        TransferView_CASH.setText(formatted);

                        TransferView_CASH.addTextChangedListener(this);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // isChecked() already reflects the new state when the click arrives. Checking computes the
        // amount from the current cash price, so $150,000.00 gives 150 × 5.1 = 765.0, shown as
        // $765.00. Unchecking resets it to $0.00.
        TransferCheck_CASH.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    float total = Float.parseFloat(PriceView_CASH.getText().toString().replaceAll("[$,]", ""));
                    total = (total / 1000) * Float.parseFloat("5.1");

                    TransferView_CASH.setText(String.format(Locale.US, "%.2f", total));
                } else {
                    TransferView_CASH.setText("$0.00");
                }

            }
        });

    }

    /**
     * Saves the two launch values so that a recreated activity, after a rotation for example,
     * restores them in onCreate instead of reading the intent again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("APIKEY", APIKEY);
        outState.putString("TAB", TAB);
    }

    /**
     * Paints every tab indicator with the unselected background and white text, then paints the
     * current one white with black text. It must run after each tab change, since the widget does
     * not restyle itself.
     */
    public void setTabColor(TabHost tabhost) {
        for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
            tabhost.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.back_color_activities)); // unselected
            TextView tv = tabhost.getTabWidget().getChildAt(i).findViewById(android.R.id.title); //Unselected Tabs
            tv.setTextColor(Color.WHITE);
        }

        if (tabhost.getCurrentTab() == 0)
            tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundColor(Color.WHITE);
        else
            tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundColor(Color.WHITE);

        // getCurrentTabView() returns the selected tab's indicator, whose title view takes the
        // dark text that stands out on the white background.
        TextView tv = tabhost.getCurrentTabView().findViewById(android.R.id.title); //for Selected Tab
        tv.setTextColor(Color.BLACK);
    }


    /**
     * Builds a dialog with the given title and one Ok button, using the passed context rather than
     * this activity.
     */
    public void showAlertDialog(String message, String title, Context ctx) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setTitle(title);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            // cancel() closes the dialog and reports it as cancelled to any cancel listener. None
            // is set here.
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.create().show();

    }

    /**
     * The IWsdl2CodeEvents callbacks in this class have empty bodies, so request start, finish,
     * failure and end events leave the form unchanged.
     */
    @Override
    public void Wsdl2CodeFinishedWithException(Exception ex) {

    }

    @Override
    public void Wsdl2CodeStartedRequest()
    {
    }

    @Override
    public void Wsdl2CodeFinished(String methodName, Object Data) {


    }

    @Override
    public void Wsdl2CodeEndedRequest()
    {
    }
}
