/*
 * Carries a buyer's cost figures one screen further: it loads a set of string values from the
 * launching Intent, or from saved state after recreation, and passes them all on to Buyer5. For
 * the tab picked by the incoming TAB value it derives a home figure as two twelfths of HAZARD,
 * fifteen days of interest on LOANAMOUNT at PERC percent, and a total that adds the typed property
 * tax. Text watchers turn every amount view into US-dollar text, and each edit to a tab's tax
 * field re-runs that tab's calculation. Continue strips the currency text back to plain decimals
 * for the next screen, the back controls close the screen, and choosing the CASH tab opens Buyer1
 * instead.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ixvonia.springboard.webservices.IWsdl2CodeEvents;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Activity with three parallel sets of views, one each for the CONV, FHA and VA tabs. The CASH tab
 * has no views of its own and only hands off to Buyer1. Each set has its own watchers and its own
 * continue handler, so a change to one tab's behaviour has to be repeated in the other two.
 */
@SuppressWarnings({"unused", "ConstantConditions"})
public class Buyer4 extends Activity implements IWsdl2CodeEvents {
    // Holds four tabs added in the fixed order CONV, FHA, VA, CASH, so their indexes are 0 to 3.
    // The setCurrentTab calls in onCreate depend on that order.
    protected TabHost tabMenu;
    protected ImageView imgMenuBack;
    protected ImageButton menuOptions;
    // Values received from the previous screen. Every continue handler forwards all of them except
    // TAB unchanged. This screen itself computes only from HAZARD, LOANAMOUNT and PERC, switches
    // on TAB, and also passes APIKEY to Buyer1. The empty defaults are replaced in onCreate by
    // whatever the Intent or the saved Bundle holds, which is null for a key that was never put.
    String APIKEY = "", PRICE = "", LESS = "", LOANAMOUNT = "", YEARS = "", PERC = "";
    String PRIMARY = "", NEW = "", FEDEX = "", ENDOR = "", DOC = "", INSP = "", RECORD = "";
    String HAZARD = "", WARRANTY = "", TRANSFER = "", CPL = "", BROKERT = "", MISC = "", LOANL = "";
    // TAB names the loan type chosen earlier. onCreate uses it to pick the starting tab and to
    // decide which tab's views get their first computed values.
    String SELLERC = "", TAB = "";
    String NAME = "", ADDRESS = "", CITY = "", LESSPERC = "";
    // This activity as a Context, used for Intents built inside anonymous listeners, where this
    // refers to the listener rather than the activity.
    Context ctx;
    // CONV tab views. HomeView, PrepaidView and TotalPrepaidView are written only by code, while
    // ProptaxView and EarnestView take typed amounts.
    protected TextView HomeView, PrepaidView, TotalPrepaidView;
    protected EditText ProptaxView, EarnestView;
    protected Button ButtonBack, ButtonContinue;
    // FHA copies of the CONV views, bound to the _FHA ids and read by the FHA continue handler.
    protected TextView HomeView_FHA, PrepaidView_FHA, TotalPrepaidView_FHA;
    protected EditText ProptaxView_FHA, EarnestView_FHA;
    protected Button ButtonBack_FHA, ButtonContinue_FHA;
    // VA copies of the CONV views, bound to the _VA ids and read by the VA continue handler.
    protected TextView HomeView_VA, PrepaidView_VA, TotalPrepaidView_VA;
    protected EditText ProptaxView_VA, EarnestView_VA;
    protected Button ButtonBack_VA, ButtonContinue_VA;
    // Does all the screen's setup in one pass, in this order: bind views, load values, build and
    // select tabs, wire buttons and watchers, and finally fill the starting tab's computed
    // amounts. That last step has to stay after the watchers are attached, for the reason given at
    // the final switch.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, otherwise each lookup
        // returns null.
        setContentView(R.layout.buyer4);
        ctx = this;
        HomeView = findViewById(R.id.textHomeView);
        ProptaxView = findViewById(R.id.textProptaxView);
        PrepaidView = findViewById(R.id.textPrepaidView);
        TotalPrepaidView = findViewById(R.id.textTotalPrepaidView);
        EarnestView = findViewById(R.id.textEarnestView);
        ButtonBack = findViewById(R.id.btnback);
        ButtonContinue = findViewById(R.id.btncontinue);

        HomeView_FHA = findViewById(R.id.textHomeView_FHA);
        ProptaxView_FHA = findViewById(R.id.textProptaxView_FHA);
        PrepaidView_FHA = findViewById(R.id.textPrepaidView_FHA);
        TotalPrepaidView_FHA = findViewById(R.id.textTotalPrepaidView_FHA);
        EarnestView_FHA = findViewById(R.id.textEarnestView_FHA);
        ButtonBack_FHA = findViewById(R.id.btnback_FHA);
        ButtonContinue_FHA = findViewById(R.id.btncontinue_FHA);

        HomeView_VA = findViewById(R.id.textHomeView_VA);
        ProptaxView_VA = findViewById(R.id.textProptaxView_VA);
        PrepaidView_VA = findViewById(R.id.textPrepaidView_VA);
        TotalPrepaidView_VA = findViewById(R.id.textTotalPrepaidView_VA);
        EarnestView_VA = findViewById(R.id.textEarnestView_VA);
        ButtonBack_VA = findViewById(R.id.btnback_VA);
        ButtonContinue_VA = findViewById(R.id.btncontinue_VA);

        TextView titleTxt = findViewById(R.id.titleTxt);
        titleTxt.setText("Buyer");
        // Header back image, which is wired below to close the screen in the same way as the three
        // back buttons.
        imgMenuBack = findViewById(R.id.back_btn);
        // A fresh launch reads its values from the Intent. After recreation, such as a rotation,
        // they come from the Bundle written by onSaveInstanceState instead, so both branches and
        // that method must list the same 26 keys.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            APIKEY = extras.getString("APIKEY");
            TAB = extras.getString("TAB");
            PRICE = extras.getString("PRICE");
            LESS   = extras.getString("LESS");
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
            TRANSFER = extras.getString("TRANSFER");
            CPL = extras.getString("CPL");
            BROKERT = extras.getString("BROKERT");
            MISC = extras.getString("MISC");
            LOANL = extras.getString("LOANL");
            SELLERC = extras.getString("SELLERC");

            NAME = extras.getString("NAME");
            ADDRESS = extras.getString("ADDRESS");
            CITY = extras.getString("CITY");
            LESSPERC = extras.getString("LESSPERC");
        } else {
            // The values were stored with putString. A String is Serializable, so getSerializable
            // returns the same object and the cast holds.
            APIKEY = (String) savedInstanceState.getSerializable("APIKEY");
            TAB = (String) savedInstanceState.getSerializable("TAB");
            PRICE = (String) savedInstanceState.getSerializable("PRICE");
            LESS   = (String) savedInstanceState.getSerializable("LESS");
            LOANAMOUNT = (String) savedInstanceState.getSerializable("LOANAMOUNT");
            YEARS = (String) savedInstanceState.getSerializable("YEARS");
            PERC = (String) savedInstanceState.getSerializable("PERC");
            PRIMARY = (String) savedInstanceState.getSerializable("PRIMARY");
            WARRANTY = (String) savedInstanceState.getSerializable("WARRANTY");
            NEW = (String) savedInstanceState.getSerializable("NEW");
            FEDEX = (String) savedInstanceState.getSerializable("FEDEX");
            ENDOR = (String) savedInstanceState.getSerializable("ENDOR");
            DOC = (String) savedInstanceState.getSerializable("DOC");
            INSP = (String) savedInstanceState.getSerializable("INSP");
            RECORD = (String) savedInstanceState.getSerializable("RECORD");
            HAZARD = (String) savedInstanceState.getSerializable("HAZARD");
            TRANSFER = (String) savedInstanceState.getSerializable("TRANSFER");
            CPL = (String) savedInstanceState.getSerializable("CPL");
            BROKERT = (String) savedInstanceState.getSerializable("BROKERT");
            MISC = (String) savedInstanceState.getSerializable("MISC");
            LOANL = (String) savedInstanceState.getSerializable("LOANL");
            SELLERC = (String) savedInstanceState.getSerializable("SELLERC");

            NAME = (String) savedInstanceState.getSerializable("NAME");
            ADDRESS = (String) savedInstanceState.getSerializable("ADDRESS");
            CITY = (String) savedInstanceState.getSerializable("CITY");
            LESSPERC = (String) savedInstanceState.getSerializable("LESSPERC");
        }


        // setup() is required before addTab because this TabHost comes from the layout and not
        // from a TabActivity.
        tabMenu = findViewById(R.id.tabhost);
        tabMenu.setup();
        // Each newTabSpec call creates a new spec, so reusing the spec variable does not change
        // tabs that were already added.
        TabHost.TabSpec spec, spec1;
        spec = tabMenu.newTabSpec("CONV");
        spec.setContent(R.id.CONV);
        spec.setIndicator("CONV");
        tabMenu.addTab(spec);
        spec1 =  tabMenu.newTabSpec("FHA");
        spec1.setContent(R.id.FHA);
        spec1.setIndicator("FHA");
        tabMenu.addTab(spec1);
        spec =  tabMenu.newTabSpec("VA");
        spec.setContent(R.id.VA);
        spec.setIndicator("VA");
        tabMenu.addTab(spec);
        spec =  tabMenu.newTabSpec("CASH");
        spec.setContent(R.id.CASH);
        spec.setIndicator("CASH");
        tabMenu.addTab(spec);

        // Maps TAB to a tab index: "FHA" to 1, "VA" to 2, and any other string, including "" and
        // "CASH", to CONV at 0. This runs before the change listener is attached, so selecting the
        // tab here fires no onTabChanged and never jumps to Buyer1.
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

        // Paints the indicators once for the starting tab. The listener below repaints them on
        // every later change.
        setTabColor(tabMenu);
        tabMenu.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            // Repaints first so the new selection shows. Then, for CASH only, it leaves this flow:
            // Buyer1 receives APIKEY and TAB "CASH" but none of the other carried values. The
            // other tabs just switch their content in place.
            public void onTabChanged(String tabId) {
                setTabColor(tabMenu);
                if (tabId.equals("CASH")) {
                    Intent myIntent = new Intent(Buyer4.this.ctx, Buyer1.class);
                    myIntent.putExtra("APIKEY", APIKEY);
                    myIntent.putExtra("TAB", "CASH");
                    Buyer4.this.startActivity(myIntent);
                }
            }
        });
        // First styling of each indicator: a background colour, a white centred title, and a title
        // that fills the indicator's height. The LayoutParams object is edited in place, so the
        // new size applies when the tab widget is next laid out.
        for (int i = 0; i < tabMenu.getTabWidget().getChildCount(); i++) {
            tabMenu.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.back_color_activities)); // unselected

            // An indicator built with setIndicator(String) holds its label in the view with id
            // android.R.id.title.
            TextView tv = tabMenu.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            LayoutParams paramsChild = tv.getLayoutParams();
            paramsChild.height = LayoutParams.MATCH_PARENT;
            paramsChild.width = LayoutParams.WRAP_CONTENT;
        }
        // Marks the starting tab as selected with the same colours setTabColor uses: a white
        // background and a black title.
        tabMenu.getTabWidget().getChildAt(tabMenu.getCurrentTab()).setBackgroundColor(Color.WHITE);
        TextView tvs = tabMenu.getCurrentTabView().findViewById(android.R.id.title);
        tvs.setTextColor(Color.BLACK);
        // The header image and the three back buttons all just finish this activity. Nothing is
        // returned to the previous screen.
        imgMenuBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Buyer4.this.finish();
            }
        });
        ButtonBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Buyer4.this.finish();
            }
        });
        ButtonBack_FHA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Buyer4.this.finish();
            }
        });
        ButtonBack_VA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Buyer4.this.finish();
            }
        });

        // CONV continue: forwards every carried value, then adds the five amounts read from this
        // tab's views. The FHA and VA handlers below send the same keys, so a key added here must
        // be added there too, or Buyer5 receives null for it from those tabs.
        ButtonContinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(Buyer4.this.ctx, Buyer5.class);
                myIntent.putExtra("APIKEY", APIKEY);
                // The CONV tab is sent as an empty TAB, while the other two handlers send "FHA"
                // and "VA".
                myIntent.putExtra("TAB", "");
                myIntent.putExtra("PRICE", PRICE);
                myIntent.putExtra("LESS", LESS);
                myIntent.putExtra("LOANAMOUNT", LOANAMOUNT);
                myIntent.putExtra("YEARS", YEARS);
                myIntent.putExtra("PERC", PERC);
                myIntent.putExtra("PRIMARY", PRIMARY);
                myIntent.putExtra("NEW", NEW);
                myIntent.putExtra("FEDEX", FEDEX);
                myIntent.putExtra("ENDOR", ENDOR);
                myIntent.putExtra("DOC", DOC);
                myIntent.putExtra("INSP", INSP);
                myIntent.putExtra("RECORD", RECORD);
                myIntent.putExtra("HAZARD", HAZARD);
                myIntent.putExtra("WARRANTY", WARRANTY);
                myIntent.putExtra("TRANSFER", TRANSFER);
                myIntent.putExtra("CPL", CPL);
                myIntent.putExtra("BROKERT", BROKERT);
                myIntent.putExtra("MISC", MISC);
                myIntent.putExtra("LOANL", LOANL);
                myIntent.putExtra("SELLERC", SELLERC);
                // Only "$" and "," are stripped, so the displayed currency string becomes a plain
                // decimal. For example, "$1,234.50" is sent as "1234.50". The watchers format in
                // US style on any device, so no other symbol is left.
                myIntent.putExtra("HOME", HomeView.getText().toString().replaceAll("[$,]",""));
                // An emptied amount goes on as "0", which the later screens read as 0.
                myIntent.putExtra("PROPTAX",  "0" + ProptaxView.getText().toString().replaceAll("[$,]",""));
                // PREPAID and TOTALP get no "0" prefix, so they carry exactly the view's digits.
                // For example, "$2,069.90" is sent as "2069.90".
                myIntent.putExtra("PREPAID", PrepaidView.getText().toString().replaceAll("[$,]",""));
                myIntent.putExtra("TOTALP", TotalPrepaidView.getText().toString().replaceAll("[$,]",""));
                // Same "0" guard as PROPTAX: "$250.00" is sent as "0250.00", which still parses as
                // 250.0.
                myIntent.putExtra("EARNEST", "0" + EarnestView.getText().toString().replaceAll("[$,]",""));
                myIntent.putExtra("NAME", NAME);
                myIntent.putExtra("ADDRESS", ADDRESS);
                myIntent.putExtra("CITY", CITY);
                myIntent.putExtra("LESSPERC", LESSPERC);
                // Each tap starts a new Buyer5 on top of this screen. This activity stays in the
                // stack, so going back from Buyer5 returns here.
                startActivity(myIntent);
            }
        });
        // FHA continue: the same extras as the CONV handler, but TAB is "FHA" and the five amounts
        // come from the _FHA views.
        ButtonContinue_FHA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(Buyer4.this.ctx, Buyer5.class);
                myIntent.putExtra("APIKEY", APIKEY);
                myIntent.putExtra("TAB", "FHA");
                myIntent.putExtra("PRICE", PRICE);
                myIntent.putExtra("LESS", LESS);
                myIntent.putExtra("LOANAMOUNT", LOANAMOUNT);
                myIntent.putExtra("YEARS", YEARS);
                myIntent.putExtra("PERC", PERC);
                myIntent.putExtra("PRIMARY", PRIMARY);
                myIntent.putExtra("NEW", NEW);
                myIntent.putExtra("FEDEX", FEDEX);
                myIntent.putExtra("ENDOR", ENDOR);
                myIntent.putExtra("DOC", DOC);
                myIntent.putExtra("INSP", INSP);
                myIntent.putExtra("RECORD", RECORD);
                myIntent.putExtra("HAZARD", HAZARD);
                myIntent.putExtra("WARRANTY", WARRANTY);
                myIntent.putExtra("TRANSFER", TRANSFER);
                myIntent.putExtra("CPL", CPL);
                myIntent.putExtra("BROKERT", BROKERT);
                myIntent.putExtra("MISC", MISC);
                myIntent.putExtra("LOANL", LOANL);
                myIntent.putExtra("SELLERC", SELLERC);
                myIntent.putExtra("HOME", HomeView_FHA.getText().toString().replaceAll("[$,]",""));
                myIntent.putExtra("PROPTAX",  "0" + ProptaxView_FHA.getText().toString().replaceAll("[$,]",""));
                myIntent.putExtra("PREPAID", PrepaidView_FHA.getText().toString().replaceAll("[$,]",""));
                myIntent.putExtra("TOTALP", TotalPrepaidView_FHA.getText().toString().replaceAll("[$,]",""));
                myIntent.putExtra("EARNEST", "0" + EarnestView_FHA.getText().toString().replaceAll("[$,]",""));
                myIntent.putExtra("NAME", NAME);
                myIntent.putExtra("ADDRESS", ADDRESS);
                myIntent.putExtra("CITY", CITY);
                myIntent.putExtra("LESSPERC", LESSPERC);
                startActivity(myIntent);
            }
        });
        // VA continue: the same extras as the CONV handler, but TAB is "VA" and the five amounts
        // come from the _VA views.
        ButtonContinue_VA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(Buyer4.this.ctx, Buyer5.class);
                myIntent.putExtra("APIKEY", APIKEY);
                myIntent.putExtra("TAB", "VA");
                myIntent.putExtra("PRICE", PRICE);
                myIntent.putExtra("LESS", LESS);
                myIntent.putExtra("LOANAMOUNT", LOANAMOUNT);
                myIntent.putExtra("YEARS", YEARS);
                myIntent.putExtra("PERC", PERC);
                myIntent.putExtra("PRIMARY", PRIMARY);
                myIntent.putExtra("NEW", NEW);
                myIntent.putExtra("FEDEX", FEDEX);
                myIntent.putExtra("ENDOR", ENDOR);
                myIntent.putExtra("DOC", DOC);
                myIntent.putExtra("INSP", INSP);
                myIntent.putExtra("RECORD", RECORD);
                myIntent.putExtra("HAZARD", HAZARD);
                myIntent.putExtra("WARRANTY", WARRANTY);
                myIntent.putExtra("TRANSFER", TRANSFER);
                myIntent.putExtra("CPL", CPL);
                myIntent.putExtra("BROKERT", BROKERT);
                myIntent.putExtra("MISC", MISC);
                myIntent.putExtra("LOANL", LOANL);
                myIntent.putExtra("SELLERC", SELLERC);
                myIntent.putExtra("HOME", HomeView_VA.getText().toString().replaceAll("[$,]",""));
                myIntent.putExtra("PROPTAX",  "0" + ProptaxView_VA.getText().toString().replaceAll("[$,]",""));
                myIntent.putExtra("PREPAID", PrepaidView_VA.getText().toString().replaceAll("[$,]",""));
                myIntent.putExtra("TOTALP", TotalPrepaidView_VA.getText().toString().replaceAll("[$,]",""));
                myIntent.putExtra("EARNEST", "0" + EarnestView_VA.getText().toString().replaceAll("[$,]",""));
                myIntent.putExtra("NAME", NAME);
                myIntent.putExtra("ADDRESS", ADDRESS);
                myIntent.putExtra("CITY", CITY);
                myIntent.putExtra("LESSPERC", LESSPERC);
                startActivity(myIntent);
            }
        });

        // Reformats the home view as currency whenever its text changes. The text set in code here
        // has two decimals, such as "200.00", which this watcher turns into "$200.00".
        HomeView.addTextChangedListener(new TextWatcher() {
            private String current = "";

            public void afterTextChanged(Editable arg0)
            {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
            }

            // Called for every change to this read-only view, including the plain "%.2f" strings
            // that the tax watcher and the start-up switch write into it.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
                if(!s.toString().equals(HomeView.getText())){
                    // Empty text is left as it is, so clearing the view never reaches the parsing
                    // below.
                    if (!s.toString().equals("")) {
                        // The watcher is detached before setText and reattached after it, so
                        // writing the formatted text does not call this watcher again and loop.
                        HomeView.removeTextChangedListener(this);
                        // Removes "$", "," and ".", leaving only digits. For example, "200.00"
                        // becomes "20000", which is already a count of cents.
                        String replace = s.toString().replaceAll("[$,.]","");

                        // pad to cents when fewer than two digits follow the point
                        String cents = "";
                        String strAmount = s.toString();
                        // The padding rule: text with one decimal has ".0" of length 2, and one
                        // "0" is appended. For example, "200.0" becomes "2000" + "0" = "20000",
                        // which /100 = 200.00. Text that already has two decimals, such as
                        // "200.00", gives ".00" with length 3 and is not padded.
                        String newval = strAmount.substring(strAmount.indexOf("."));
                        if (newval.length() < 3) {
                            cents = "0";
                        }
                        String cleanString = replace + cents;
                        // Drops any character that is still not a digit, such as a minus sign or a
                        // space, before parsing.
                        cleanString = cleanString.replaceAll("[^\\d]", "");

                        // The digits are read as a whole number of cents and divided by 100.
                        // NumberFormat's currency instance then formats the result in US style,
                        // whatever the device's locale.
                        double parsed = Double.parseDouble(cleanString);
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        HomeView.setText(formatted);
                        HomeView.addTextChangedListener(this);
                    }
                }

            }
        });
        // Same currency watcher as HomeView's, bound to the FHA home view. It formats what the FHA
        // tax watcher and the FHA start-up branch write.
        HomeView_FHA.addTextChangedListener(new TextWatcher() {
            private String current = "";

            public void afterTextChanged(Editable arg0)
            {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
                if(!s.toString().equals(HomeView_FHA.getText())){
                    if (!s.toString().equals("")) {
                        HomeView_FHA.removeTextChangedListener(this);
                        String replace = s.toString().replaceAll("[$,.]","");

                        // pad to cents when fewer than two digits follow the point
                        String cents = "";
                        String strAmount = s.toString();
                        String newval = strAmount.substring(strAmount.indexOf("."));
                        if (newval.length() < 3) {
                            cents = "0";
                        }
                        String cleanString = replace + cents;
                        cleanString = cleanString.replaceAll("[^\\d]", "");

                        double parsed = Double.parseDouble(cleanString);
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        HomeView_FHA.setText(formatted);
                        HomeView_FHA.addTextChangedListener(this);
                    }
                }

            }
        });
        // Same currency watcher as HomeView's, bound to the VA home view.
        HomeView_VA.addTextChangedListener(new TextWatcher() {
            private String current = "";

            public void afterTextChanged(Editable arg0)
            {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
                if(!s.toString().equals(HomeView_VA.getText())){
                    if (!s.toString().equals("")) {
                        HomeView_VA.removeTextChangedListener(this);
                        String replace = s.toString().replaceAll("[$,.]","");

                        // pad to cents when fewer than two digits follow the point
                        String cents = "";
                        String strAmount = s.toString();
                        String newval = strAmount.substring(strAmount.indexOf("."));
                        if (newval.length() < 3) {
                            cents = "0";
                        }
                        String cleanString = replace + cents;
                        cleanString = cleanString.replaceAll("[^\\d]", "");

                        double parsed = Double.parseDouble(cleanString);
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        HomeView_VA.setText(formatted);
                        HomeView_VA.addTextChangedListener(this);
                    }
                }

            }
        });

        // Watches the typed property tax. Its onTextChanged keeps the field in cents-shifting
        // currency form. Its afterTextChanged recomputes this tab's home, prepaid and total views,
        // so the total follows each keystroke.
        ProptaxView.addTextChangedListener(new TextWatcher() {
            private String current = "";

            // This runs after onTextChanged has already replaced the text with its currency form,
            // so the field is read back in that formatted shape and stripped of "$" and "," before
            // parsing. onTextChanged leaves an emptied field empty, and that counts as 0.
            public void afterTextChanged(Editable arg0)
            {
                float homeinsurance = 0;
                // With an empty HAZARD, the home figure counts as 0 in the total and HomeView
                // keeps whatever text it already had.
                if (Buyer4.this.HAZARD.length() > 0) {
                    // Two twelfths of HAZARD: "1200" gives 1200 / 12 × 2 = 200, written as
                    // "200.00" and then shown by HomeView's watcher as "$200.00".
                    homeinsurance = (Float.parseFloat(Buyer4.this.HAZARD) / 12) * 2;
                    HomeView.setText(String.format(Locale.US, "%.2f", homeinsurance));
                }
                // Fifteen days of daily interest. LOANAMOUNT "200000" and PERC "4.5" give 200000 ×
                // 0.045 / 365 × 15 ≈ 369.86.
                float Prepaid = (Float.parseFloat(Buyer4.this.LOANAMOUNT) * (Float.parseFloat(Buyer4.this.PERC) / 100) / 365) * 15;
                // Rounds to one decimal. In the example, 369.86 becomes 369.9, written "369.90".
                float PrepaidOne = Math.round(Prepaid * 10) / 10.0f;

                // Writing "369.90" here fires PrepaidView's watcher, which shows "$369.90".
                PrepaidView.setText(String.format(Locale.US, "%.2f", PrepaidOne));
                // With a typed tax of "$1,500.00", this parses "01500.00" as 1500.0.
                float Proptax = Float.parseFloat("0" + ProptaxView.getText().toString().replaceAll("[$,]",""));
                // Example sum: 200 + 369.9 + 1500 = 2069.9, written as "2069.90" and shown by the
                // total's watcher as "$2,069.90".
                float total = homeinsurance + PrepaidOne + Proptax;
                TotalPrepaidView.setText(String.format(Locale.US, "%.2f", total));
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
                if(!s.toString().equals(ProptaxView.getText())){
                    if (!s.toString().equals("")) {
                        // Detached while writing, so the formatted setText is not handled as
                        // another keystroke.
                        ProptaxView.removeTextChangedListener(this);
                        // Every keystroke shifts the digits as cents. For example, typing 1, 2, 3
                        // yields "$0.01", then "$0.12", then "$1.23". Unlike the read-only views,
                        // no padding is applied, because the field's own text always carries two
                        // decimals once formatted. No digit left (only the "$") reads as "0",
                        // so $0.00.
                        String replace = s.toString().replaceAll("[$,.]","");

                        // Backspace works the same way: "$1.23" becomes "$1.2", whose digits 12
                        // read as 12 cents, giving "$0.12". Typing 7 after "$1,234.56" gives the
                        // digits 1234567, shown as "$12,345.67".
                        String cleanString = replace.replaceAll("[^\\d]", "");

                        double parsed = Double.parseDouble("0" + cleanString);
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        ProptaxView.setText(formatted);
                        // Puts the cursor after the last digit, so the next keystroke adds a new
                        // last cent as the shifting scheme expects.
                        ProptaxView.setSelection(formatted.length());
                        ProptaxView.addTextChangedListener(this);
                    }
                }

            }
        });
        // FHA copy of the tax watcher. Formatting is the same, and its afterTextChanged writes the
        // FHA home, prepaid and total views.
        ProptaxView_FHA.addTextChangedListener(new TextWatcher() {
            private String current = "";

            public void afterTextChanged(Editable arg0)
            {
                float homeinsurance = 0;
                if (Buyer4.this.HAZARD.length() > 0) {
                    homeinsurance = (Float.parseFloat(Buyer4.this.HAZARD) / 12) * 2;
                    HomeView_FHA.setText(String.format(Locale.US, "%.2f", homeinsurance));
                }
                // Same fifteen-day interest formula as on CONV. The loan type does not change the
                // figure.
                float Prepaid = (Float.parseFloat(Buyer4.this.LOANAMOUNT) * (Float.parseFloat(Buyer4.this.PERC) / 100) / 365) * 15;
                float PrepaidOne = Math.round(Prepaid * 10) / 10.0f;

                PrepaidView_FHA.setText(String.format(Locale.US, "%.2f", PrepaidOne));
                float Proptax = Float.parseFloat("0" + ProptaxView_FHA.getText().toString().replaceAll("[$,]",""));
                float total = homeinsurance + PrepaidOne + Proptax;
                TotalPrepaidView_FHA.setText(String.format(Locale.US, "%.2f", total));
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
                if(!s.toString().equals(ProptaxView_FHA.getText())){
                    if (!s.toString().equals("")) {
                        ProptaxView_FHA.removeTextChangedListener(this);
                        String replace = s.toString().replaceAll("[$,.]","");

                        String cleanString = replace.replaceAll("[^\\d]", "");

                        double parsed = Double.parseDouble("0" + cleanString);
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        ProptaxView_FHA.setText(formatted);
                        ProptaxView_FHA.setSelection(formatted.length());
                        ProptaxView_FHA.addTextChangedListener(this);
                    }
                }

            }
        });

        // VA copy of the tax watcher. It formats the VA tax field and writes the VA home, prepaid
        // and total views.
        ProptaxView_VA.addTextChangedListener(new TextWatcher() {
            private String current = "";

            public void afterTextChanged(Editable arg0)
            {
                float homeinsurance = 0;
                if (Buyer4.this.HAZARD.length() > 0) {
                    homeinsurance = (Float.parseFloat(Buyer4.this.HAZARD) / 12) * 2;
                    HomeView_VA.setText(String.format(Locale.US, "%.2f", homeinsurance));
                }
                // Same prepaid formula and one-decimal rounding as the CONV and FHA watchers.
                float Prepaid = (Float.parseFloat(Buyer4.this.LOANAMOUNT) * (Float.parseFloat(Buyer4.this.PERC) / 100) / 365) * 15;
                float PrepaidOne = Math.round(Prepaid * 10) / 10.0f;

                PrepaidView_VA.setText(String.format(Locale.US, "%.2f", PrepaidOne));
                float Proptax = Float.parseFloat("0" + ProptaxView_VA.getText().toString().replaceAll("[$,]",""));
                float total = homeinsurance + PrepaidOne + Proptax;
                TotalPrepaidView_VA.setText(String.format(Locale.US, "%.2f", total));
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
                if(!s.toString().equals(ProptaxView_VA.getText())){
                    if (!s.toString().equals("")) {
                        ProptaxView_VA.removeTextChangedListener(this);
                        String replace = s.toString().replaceAll("[$,.]","");

                        String cleanString = replace.replaceAll("[^\\d]", "");

                        double parsed = Double.parseDouble("0" + cleanString);
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        ProptaxView_VA.setText(formatted);
                        ProptaxView_VA.setSelection(formatted.length());
                        ProptaxView_VA.addTextChangedListener(this);
                    }
                }

            }
        });
        // Converts the prepaid figure set in code into currency. For example, "369.90" becomes
        // 36990 cents, shown as "$369.90".
        PrepaidView.addTextChangedListener(new TextWatcher() {
            private String current = "";

            public void afterTextChanged(Editable arg0)
            {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
                if(!s.toString().equals(PrepaidView.getText())){
                    if (!s.toString().equals("")) {
                        PrepaidView.removeTextChangedListener(this);
                        String replace = s.toString().replaceAll("[$,.]","");

                        // pad to cents when fewer than two digits follow the point
                        String cents = "";
                        // The prepaid text written by code has two decimals, for example ".90"
                        // with length 3, so this padding adds nothing to it.
                        String strAmount = s.toString();
                        String newval = strAmount.substring(strAmount.indexOf("."));
                        if (newval.length() < 3) {
                            cents = "0";
                        }
                        String cleanString = replace + cents;
                        cleanString = cleanString.replaceAll("[^\\d]", "");

                        double parsed = Double.parseDouble(cleanString);
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        PrepaidView.setText(formatted);
                        PrepaidView.addTextChangedListener(this);
                    }
                }

            }
        });
        // Prepaid currency watcher for the FHA tab, with the same rules as PrepaidView's.
        PrepaidView_FHA.addTextChangedListener(new TextWatcher() {
            private String current = "";

            public void afterTextChanged(Editable arg0)
            {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
                if(!s.toString().equals(PrepaidView_FHA.getText())){
                    if (!s.toString().equals("")) {
                        PrepaidView_FHA.removeTextChangedListener(this);
                        String replace = s.toString().replaceAll("[$,.]","");

                        // pad to cents when fewer than two digits follow the point
                        String cents = "";
                        String strAmount = s.toString();
                        String newval = strAmount.substring(strAmount.indexOf("."));
                        if (newval.length() < 3) {
                            cents = "0";
                        }
                        String cleanString = replace + cents;
                        cleanString = cleanString.replaceAll("[^\\d]", "");

                        double parsed = Double.parseDouble(cleanString);
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        PrepaidView_FHA.setText(formatted);
                        PrepaidView_FHA.addTextChangedListener(this);
                    }
                }

            }
        });
        // Prepaid currency watcher for the VA tab, with the same rules as PrepaidView's.
        PrepaidView_VA.addTextChangedListener(new TextWatcher() {
            private String current = "";

            public void afterTextChanged(Editable arg0)
            {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
                if(!s.toString().equals(PrepaidView_VA.getText())){
                    if (!s.toString().equals("")) {
                        PrepaidView_VA.removeTextChangedListener(this);
                        String replace = s.toString().replaceAll("[$,.]","");

                        // pad to cents when fewer than two digits follow the point
                        String cents = "";
                        String strAmount = s.toString();
                        String newval = strAmount.substring(strAmount.indexOf("."));
                        if (newval.length() < 3) {
                            cents = "0";
                        }
                        String cleanString = replace + cents;
                        cleanString = cleanString.replaceAll("[^\\d]", "");

                        double parsed = Double.parseDouble(cleanString);
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        PrepaidView_VA.setText(formatted);
                        PrepaidView_VA.addTextChangedListener(this);
                    }
                }

            }
        });
        // Formats the total written by code. "2069.90" loses "$", "," and "." to become 206990
        // cents and is shown as "$2,069.90".
        TotalPrepaidView.addTextChangedListener(new TextWatcher() {
            private String current = "";

            public void afterTextChanged(Editable arg0)
            {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
                if(!s.toString().equals(TotalPrepaidView.getText())){
                    if (!s.toString().equals("")) {
                        TotalPrepaidView.removeTextChangedListener(this);
                        String replace = s.toString().replaceAll("[$,.]","");

                        // pad to cents when fewer than two digits follow the point
                        String cents = "";
                        String strAmount = s.toString();
                        String newval = strAmount.substring(strAmount.indexOf("."));
                        if (newval.length() < 3) {
                            cents = "0";
                        }
                        String cleanString = replace + cents;
                        cleanString = cleanString.replaceAll("[^\\d]", "");

                        double parsed = Double.parseDouble(cleanString);
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        TotalPrepaidView.setText(formatted);
                        TotalPrepaidView.addTextChangedListener(this);
                    }
                }

            }
        });
        // Total currency watcher for the FHA tab, with the same rules as TotalPrepaidView's.
        TotalPrepaidView_FHA.addTextChangedListener(new TextWatcher() {
            private String current = "";

            public void afterTextChanged(Editable arg0)
            {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
                if(!s.toString().equals(TotalPrepaidView_FHA.getText())){
                    if (!s.toString().equals("")) {
                        TotalPrepaidView_FHA.removeTextChangedListener(this);
                        String replace = s.toString().replaceAll("[$,.]","");

                        // pad to cents when fewer than two digits follow the point
                        String cents = "";
                        String strAmount = s.toString();
                        String newval = strAmount.substring(strAmount.indexOf("."));
                        if (newval.length() < 3) {
                            cents = "0";
                        }
                        String cleanString = replace + cents;
                        cleanString = cleanString.replaceAll("[^\\d]", "");

                        double parsed = Double.parseDouble(cleanString);
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        TotalPrepaidView_FHA.setText(formatted);
                        TotalPrepaidView_FHA.addTextChangedListener(this);
                    }
                }

            }
        });
        // Total currency watcher for the VA tab, with the same rules as TotalPrepaidView's.
        TotalPrepaidView_VA.addTextChangedListener(new TextWatcher() {
            private String current = "";

            public void afterTextChanged(Editable arg0)
            {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
                if(!s.toString().equals(TotalPrepaidView_VA.getText())){
                    if (!s.toString().equals("")) {
                        TotalPrepaidView_VA.removeTextChangedListener(this);
                        String replace = s.toString().replaceAll("[$,.]","");

                        // pad to cents when fewer than two digits follow the point
                        String cents = "";
                        String strAmount = s.toString();
                        String newval = strAmount.substring(strAmount.indexOf("."));
                        if (newval.length() < 3) {
                            cents = "0";
                        }
                        String cleanString = replace + cents;
                        cleanString = cleanString.replaceAll("[^\\d]", "");

                        double parsed = Double.parseDouble(cleanString);
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        TotalPrepaidView_VA.setText(formatted);
                        TotalPrepaidView_VA.addTextChangedListener(this);
                    }
                }

            }
        });

        // Earnest money uses the same typed-cents formatting as the tax field but triggers no
        // recalculation. Its amount is used only as the EARNEST extra on continue.
        EarnestView.addTextChangedListener(new TextWatcher() {
            private String current = "";

            public void afterTextChanged(Editable arg0)
            {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
                if(!s.toString().equals(EarnestView.getText())){
                    if (!s.toString().equals("")) {
                        EarnestView.removeTextChangedListener(this);
                        String replace = s.toString().replaceAll("[$,.]","");

                        String cleanString = replace.replaceAll("[^\\d]", "");

                        // The "0" prefix makes a field reduced to just "$" parse as 0, which shows
                        // as "$0.00".
                        double parsed = Double.parseDouble("0" + cleanString);
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        EarnestView.setText(formatted);
                        // Moves the cursor to the end, as in the tax field, so typing keeps
                        // shifting digits in from the right.
                        EarnestView.setSelection(formatted.length());
                        EarnestView.addTextChangedListener(this);
                    }
                }

            }
        });
        // FHA copy of the earnest watcher.
        EarnestView_FHA.addTextChangedListener(new TextWatcher() {
            private String current = "";

            public void afterTextChanged(Editable arg0)
            {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
                if(!s.toString().equals(EarnestView_FHA.getText())){
                    if (!s.toString().equals("")) {
                        EarnestView_FHA.removeTextChangedListener(this);
                        String replace = s.toString().replaceAll("[$,.]","");

                        String cleanString = replace.replaceAll("[^\\d]", "");

                        double parsed = Double.parseDouble("0" + cleanString);
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        EarnestView_FHA.setText(formatted);
                        EarnestView_FHA.setSelection(formatted.length());
                        EarnestView_FHA.addTextChangedListener(this);
                    }
                }

            }
        });
        // VA copy of the earnest watcher.
        EarnestView_VA.addTextChangedListener(new TextWatcher() {
            private String current = "";

            public void afterTextChanged(Editable arg0)
            {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
                if(!s.toString().equals(EarnestView_VA.getText())){
                    if (!s.toString().equals("")) {
                        EarnestView_VA.removeTextChangedListener(this);
                        String replace = s.toString().replaceAll("[$,.]","");

                        String cleanString = replace.replaceAll("[^\\d]", "");

                        double parsed = Double.parseDouble("0" + cleanString);
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                        EarnestView_VA.setText(formatted);
                        EarnestView_VA.setSelection(formatted.length());
                        EarnestView_VA.addTextChangedListener(this);
                    }
                }

            }
        });

        // Fills the starting tab's computed views once. It runs after every watcher is attached,
        // so the plain "%.2f" strings written here are shown as currency. If it were placed above
        // the watchers, they would stay as raw numbers until the tax was edited.
        switch (TAB) {
            case "FHA":
                // FHA start: computes the same three figures as the FHA tax watcher and writes
                // them to the _FHA views.
                float homeinsurance = 0;
                if (HAZARD.length() > 0) {
                    homeinsurance = (Float.parseFloat(HAZARD) / 12) * 2;
                    HomeView_FHA.setText(String.format(Locale.US, "%.2f", homeinsurance));
                }
                // With the example LOANAMOUNT and PERC values, this writes "369.90", the same as
                // the watchers would.
                float Prepaid = (Float.parseFloat(LOANAMOUNT) * (Float.parseFloat(PERC) / 100) / 365) * 15;
                float PrepaidOne = Math.round(Prepaid * 10) / 10.0f;
                PrepaidView_FHA.setText(String.format(Locale.US, "%.2f", PrepaidOne));
                // Starts from the tax field's text as set by the layout, with "$" and "," removed.
                float Proptax = Float.parseFloat(ProptaxView_FHA.getText().toString().replaceAll("[$,]",""));
                float total = homeinsurance + PrepaidOne + Proptax;
                TotalPrepaidView_FHA.setText(String.format(Locale.US, "%.2f", total));
                break;
            case "VA":
                // VA start: computes the same figures as the FHA branch and writes them to the _VA
                // views.
                float homeinsuranceva = 0;
                if (HAZARD.length() > 0) {
                    homeinsuranceva = (Float.parseFloat(HAZARD) / 12) * 2;
                    HomeView_VA.setText(String.format(Locale.US, "%.2f", homeinsuranceva));
                }
                float Prepaidva = (Float.parseFloat(LOANAMOUNT) * (Float.parseFloat(PERC) / 100) / 365) * 15;
                float PrepaidvaOne = Math.round(Prepaidva * 10) / 10.0f;
                PrepaidView_VA.setText(String.format(Locale.US, "%.2f", PrepaidvaOne));
                float Proptaxva = Float.parseFloat(ProptaxView_VA.getText().toString().replaceAll("[$,]",""));
                float totalva = homeinsuranceva + PrepaidvaOne + Proptaxva;
                TotalPrepaidView_VA.setText(String.format(Locale.US, "%.2f", totalva));
                break;
            default:
                // Any TAB other than "FHA" or "VA" lands here and fills the CONV views, matching
                // the CONV tab chosen earlier.
                float homeinsurancedef = 0;
                if (HAZARD.length() > 0) {
                    homeinsurancedef = (Float.parseFloat(HAZARD) / 12) * 2;
                    HomeView.setText(String.format(Locale.US, "%.2f", homeinsurancedef));
                }
                float Prepaiddef = 0;
                // If LOANAMOUNT or PERC is null or not a number, the exception is caught and
                // prepaid stays 0, which is shown as "$0.00".
                try   {
                    Prepaiddef = (Float.parseFloat(LOANAMOUNT) * (Float.parseFloat(PERC) / 100) / 365) * 15;
                } catch(Exception e){

                }

                // Rounded to one decimal like the watchers' figure, so the start value and later
                // recalculations agree.
                float PrepaidOnedef = Math.round(Prepaiddef * 10) / 10.0f;
                PrepaidView.setText(String.format(Locale.US, "%.2f", PrepaidOnedef));
                float Proptaxdef = Float.parseFloat(ProptaxView.getText().toString().replaceAll("[$,]",""));
                float totaldef = homeinsurancedef + PrepaidOnedef + Proptaxdef;
                TotalPrepaidView.setText(String.format(Locale.US, "%.2f", totaldef));
                break;
        }


    }

    // Writes the 26 values that onCreate's restore branch reads back. The amounts in the tab views
    // are not stored here; onCreate recomputes the starting tab's figures from these values.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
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
        outState.putString("TRANSFER", TRANSFER);
        outState.putString("CPL", CPL);
        outState.putString("BROKERT", BROKERT);
        outState.putString("MISC", MISC);
        outState.putString("LOANL", LOANL);
        outState.putString("SELLERC", SELLERC);
        outState.putString("NAME", NAME);
        outState.putString("ADDRESS", ADDRESS);
        outState.putString("CITY", CITY);
        outState.putString("LESSPERC", LESSPERC);
    }

    // Repaints every indicator as unselected, using a background colour from resources and a white
    // title. Then it marks the current tab with a white background and a black title. These
    // colours are set by hand, so each selection change has to repaint them.
    public void setTabColor(TabHost tabs) {

        // unselected all tab
        for (int i = 0; i < tabs.getTabWidget().getChildCount(); i++) {
            tabs.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.back_color_activities));
            TextView tv = tabs.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(Color.WHITE);
        }
        if (tabs.getCurrentTab() == 0) {
            tabs.getTabWidget().getChildAt(tabs.getCurrentTab()).setBackgroundColor(Color.WHITE);
        } else {
            tabs.getTabWidget().getChildAt(tabs.getCurrentTab()).setBackgroundColor(Color.WHITE);

        }
        TextView tvs = tabs.getCurrentTabView().findViewById(android.R.id.title);
        tvs.setTextColor(Color.BLACK);

    }
    // Builds and shows a dialog on the given context with the given title and an "Ok" button.
    // Tapping Ok cancels the dialog, which closes it.
    public void showAlertDialog (String msg ,  String title,Context context )
    {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(context);
        alertbox.setTitle(title);
        alertbox.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.cancel();
            }
        });
        alertbox.create().show();
    }

    // The four IWsdl2CodeEvents callbacks have empty bodies, so start, end, result and error
    // events change nothing on this screen.
    @Override
    public void Wsdl2CodeFinished(String methodName, Object Data) {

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
