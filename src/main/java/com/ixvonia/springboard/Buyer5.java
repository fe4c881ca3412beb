/*
 * Shows a home buyer's estimate of closing costs and monthly payment in CONV, FHA and VA tabs,
 * using inputs passed in as intent extras, and lets the user email it. On open and on each
 * Calculate tap, two asynchronous web service calls ask for a title amount (getAlta) and an escrow
 * amount. Their replies arrive in Wsdl2CodeFinished, which counts them and, once two are in,
 * computes total closing cost, cash to close, principal and interest, insurance, property tax, PMI
 * and the monthly total, then writes them to the views of the tab named by TAB. Every result view
 * has a TextWatcher that rewrites the plain two-decimal text as US currency. A Send button reads
 * those shown amounts back into a Buyer record, and a background task downloads an HTML template,
 * fills its placeholders and hands it to an email app.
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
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
 * Registers itself as the IWsdl2CodeEvents listener of every wsTitle request it builds, so each
 * service reply comes back to this activity's Wsdl2CodeFinished, on whatever tab TAB names at that
 * moment.
 */
public class Buyer5 extends Activity implements IWsdl2CodeEvents {
    protected TabHost tabMenu;
    protected Dialog myDialog;
    protected ImageView imgMenuBack;
    protected ImageButton menuOptions;
    protected Button ButtonBack;
    protected Button ButtonCalculate; 
    protected Button ButtonBack_FHA;
    protected Button ButtonCalculate_FHA;
    protected Button ButtonBack_VA;
    protected Button ButtonCalculate_VA;
    protected TextView InsuranceView;
    protected TextView TitleView;
    protected TextView EscrowView;
    protected TextView TotalCostView;
    protected TextView CashView;
    protected TextView PMIView; 
    protected TextView PrincipalView; 
    protected TextView PropertyTax; 
    protected TextView MonthlyView;
    protected TextView InsuranceView_FHA;
    protected TextView TitleView_FHA;
    protected TextView EscrowView_FHA;
    protected TextView TotalCostView_FHA;
    protected TextView CashView_FHA;
    protected TextView PMIView_FHA; 
    protected TextView PrincipalView_FHA; 
    protected TextView PropertyTax_FHA; 
    protected TextView MonthlyView_FHA;
    protected TextView InsuranceView_VA;
    protected TextView TitleView_VA;
    protected TextView EscrowView_VA;
    protected TextView TotalCostView_VA;
    protected TextView CashView_VA;    
    protected TextView PrincipalView_VA; 
    protected TextView PropertyTax_VA; 
    protected TextView MonthlyView_VA;
    /**
     * Inputs from the previous screen, kept as text and parsed with Float.parseFloat,
     * Integer.parseInt or Double.parseDouble each time they are used. Each numeric one must hold a
     * number when the totals or an email are built. APIKEY, TAB, NAME, ADDRESS, CITY and PRIMARY
     * are used as text, and LESSPERC is only carried through save and restore.
     */
    String APIKEY="";
    String PRICE="";
    String LESS="";
    String LOANAMOUNT="";
    String YEARS="";
    String PERC="";
    String PRIMARY="";
    String NEW="";
    String FEDEX="";
    String ENDOR="";
    String DOC="";
    String INSP="";
    String RECORD="";
    String HAZARD="";
    String WARRANTY="";
    String TRANSFER="";
    String CPL="";
    String BROKERT="";
    String MISC="";
    String LOANL="";
    String SELLERC="";
    /**
     * OWNERTITLE and ESCROW start at "0" and change only when a reply is not "No". The totals can
     * therefore still be parsed when no rate is found, and after a "No" they keep the last good
     * reply.
     */
    String OWNERTITLE="0";
    String ESCROW="0";
    String HOME="";
    String PROPTAX="";
    String PREPAID="";
    String TOTALP="";
    String EARNEST="";
    String TAB="";
    String NAME="";
    String ADDRESS="";
    String CITY="";
    String LESSPERC="";
    protected Button ButtonSend;
    protected Button ButtonSend_FHA;
    protected Button ButtonSend_VA;
    /**
     * This activity itself, cast to IWsdl2CodeEvents when requests are built and used as the
     * context of toasts and dialogs, including those raised from the inner task.
     */
    Context ctx;
    protected TextView emailaddr;
    /**
     * Counts service replies since the last reset, whatever their method or outcome.
     * Wsdl2CodeFinished acts once it passes 1 and then sets it back to 0, and each Calculate tap
     * zeroes it before sending its pair.
     */
    int AsyncCounter=0;
    /**
     * Set to "Yes" just before the start-up requests and to "No" when their pair completes. While
     * it is "Yes", a completed pair fills only title and escrow, not the totals.
     */
    String AsyncInit;
    
	@Override
  	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every findViewById below needs this layout to be set first, or the lookups return null.
        setContentView(R.layout.buyer5);
        ctx=this;
                
        // Each tab has its own copy of the result views, marked by the _FHA and _VA suffixes, and
        // each Calculate and Send button works only with the views of its own tab. The VA tab has
        // no PMI view.
        ButtonBack = findViewById(R.id.btnback);
        ButtonCalculate = findViewById(R.id.btncontinue);
        imgMenuBack = findViewById(R.id.back_btn);
        InsuranceView = findViewById(R.id.textInsuranceView);
        TitleView = findViewById(R.id.textTitleView);
        EscrowView = findViewById(R.id.textEscrowView);
        TotalCostView = findViewById(R.id.textTotalClosingView);
        CashView = findViewById(R.id.textCashView);
        PMIView = findViewById(R.id.textPMIView);
        PrincipalView = findViewById(R.id.textPrincipalView);
        PropertyTax = findViewById(R.id.textPropTax2View);
        MonthlyView = findViewById(R.id.textTotalMonthlyView);  
        ButtonSend = findViewById(R.id.btnsendemail_b);
        ButtonBack_FHA = findViewById(R.id.btnback_FHA);
        ButtonCalculate_FHA = findViewById(R.id.btncontinue_FHA);
        InsuranceView_FHA = findViewById(R.id.textInsuranceView_FHA);
        TitleView_FHA = findViewById(R.id.textTitleView_FHA);
        EscrowView_FHA = findViewById(R.id.textEscrowView_FHA);
        TotalCostView_FHA = findViewById(R.id.textTotalClosingView_FHA);
        CashView_FHA = findViewById(R.id.textCashView_FHA);
        PMIView_FHA = findViewById(R.id.textPMIView_FHA);
        PrincipalView_FHA = findViewById(R.id.textPrincipalView_FHA);
        PropertyTax_FHA = findViewById(R.id.textPropTax2View_FHA);
        MonthlyView_FHA = findViewById(R.id.textTotalMonthlyView_FHA);  
        ButtonSend_FHA = findViewById(R.id.btnsendemail_fha);
        ButtonBack_VA = findViewById(R.id.btnback_VA);
        ButtonCalculate_VA = findViewById(R.id.btncontinue_VA);
        InsuranceView_VA = findViewById(R.id.textInsuranceView_VA);
        TitleView_VA = findViewById(R.id.textTitleView_VA);
        EscrowView_VA = findViewById(R.id.textEscrowView_VA);
        TotalCostView_VA = findViewById(R.id.textTotalClosingView_VA);
        CashView_VA = findViewById(R.id.textCashView_VA);        
        PrincipalView_VA = findViewById(R.id.textPrincipalView_VA);
        PropertyTax_VA = findViewById(R.id.textPropTax2View_VA);
        MonthlyView_VA = findViewById(R.id.textTotalMonthlyView_VA);  
        ButtonSend_VA = findViewById(R.id.btnsendemail_va);
        
        TextView textView = this.findViewById(R.id.titleTxt);
    	textView.setText("Buyer");
		
        // A fresh start reads every input from the launching intent's extras. After recreation the
        // same keys come back from the bundle written by onSaveInstanceState, so both branches
        // must use the same key names.
        if (savedInstanceState == null) {
            // Each key must be set by the caller. A missing key leaves its field null, and most
            // fields are later parsed as numbers.
            Bundle extras = getIntent().getExtras();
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
            TRANSFER = extras.getString("TRANSFER");
            CPL = extras.getString("CPL");
            BROKERT = extras.getString("BROKERT");
            MISC = extras.getString("MISC");
            LOANL = extras.getString("LOANL");
            SELLERC = extras.getString("SELLERC");
            HOME = extras.getString("HOME");
            PROPTAX = extras.getString("PROPTAX");
            PREPAID = extras.getString("PREPAID");
            TOTALP = extras.getString("TOTALP");
            EARNEST = extras.getString("EARNEST");
            NAME = extras.getString("NAME");
            ADDRESS = extras.getString("ADDRESS");
            CITY = extras.getString("CITY");   
            LESSPERC = extras.getString("LESSPERC");   
        } else {
        	// The values were saved with putString. getSerializable with a String cast returns
        	// them as Strings, because String is Serializable.
        	APIKEY =  (String) savedInstanceState.getSerializable("APIKEY");
            TAB = (String) savedInstanceState.getSerializable("TAB");
            PRICE =  (String) savedInstanceState.getSerializable("PRICE");
            LESS =  (String) savedInstanceState.getSerializable("LESS");
            LOANAMOUNT =  (String) savedInstanceState.getSerializable("LOANAMOUNT");
            YEARS =  (String) savedInstanceState.getSerializable("YEARS");
            PERC =  (String) savedInstanceState.getSerializable("PERC");
            PRIMARY =  (String) savedInstanceState.getSerializable("PRIMARY");
            WARRANTY =  (String) savedInstanceState.getSerializable("WARRANTY");
            NEW =  (String) savedInstanceState.getSerializable("NEW");
            FEDEX =  (String) savedInstanceState.getSerializable("FEDEX");
            ENDOR =  (String) savedInstanceState.getSerializable("ENDOR");
            DOC =  (String) savedInstanceState.getSerializable("DOC");
            INSP =  (String) savedInstanceState.getSerializable("INSP");
            RECORD =  (String) savedInstanceState.getSerializable("RECORD");
            HAZARD =  (String) savedInstanceState.getSerializable("HAZARD");
            TRANSFER =  (String) savedInstanceState.getSerializable("TRANSFER");
            CPL =  (String) savedInstanceState.getSerializable("CPL");
            BROKERT =  (String) savedInstanceState.getSerializable("BROKERT");
            MISC =  (String) savedInstanceState.getSerializable("MISC");
            LOANL =  (String) savedInstanceState.getSerializable("LOANL");
            SELLERC =  (String) savedInstanceState.getSerializable("SELLERC");
            HOME =  (String) savedInstanceState.getSerializable("HOME");
            PROPTAX =  (String) savedInstanceState.getSerializable("PROPTAX");
            PREPAID =  (String) savedInstanceState.getSerializable("PREPAID");
            TOTALP =  (String) savedInstanceState.getSerializable("TOTALP");
            EARNEST =  (String) savedInstanceState.getSerializable("EARNEST");
            NAME = (String) savedInstanceState.getSerializable("NAME");
            ADDRESS = (String) savedInstanceState.getSerializable("ADDRESS");
            CITY = (String) savedInstanceState.getSerializable("CITY"); 
            LESSPERC = (String) savedInstanceState.getSerializable("LESSPERC"); 

        }
        // setup must run before any tab is added, because this TabHost is taken from the layout
        // rather than supplied by a TabActivity.
        tabMenu = findViewById(R.id.tabhost);
        tabMenu.setup();
        
        // Tab indexes follow the order of addTab: CONV is 0, FHA 1, VA 2 and CASH 3. The switch
        // below and the highlight code depend on these numbers.
        TabHost.TabSpec tabspec = tabMenu.newTabSpec("CONV");
        tabspec.setContent(R.id.CONV);
        tabspec.setIndicator("CONV");
        tabMenu.addTab(tabspec);
        
        TabHost.TabSpec tabspec3 = tabMenu.newTabSpec("FHA");
        tabspec3.setContent(R.id.FHA);
        tabspec3.setIndicator("FHA");
        tabMenu.addTab(tabspec3);
        
        TabHost.TabSpec tabspec6 = tabMenu.newTabSpec("VA");
        tabspec6.setContent(R.id.VA);
        tabspec6.setIndicator("VA");
        tabMenu.addTab(tabspec6);
        
        TabHost.TabSpec tabspec9 = tabMenu.newTabSpec("CASH");
        tabspec9.setContent(R.id.CASH);
        tabspec9.setIndicator("CASH");
        tabMenu.addTab(tabspec9);
        
        // TAB selects which tab opens, and it also decides in Wsdl2CodeFinished which views
        // receive results; a Calculate button sets it to its own tab. Any value other than FHA
        // or VA, including CASH, lands on CONV.
        switch (TAB) {
    		case "FHA":
    			tabMenu.setCurrentTab(1);break;
    		case "VA":
    			tabMenu.setCurrentTab(2);break;
    		default:
    			tabMenu.setCurrentTab(0);
		}
        // The change listener is attached only after this point, so the initial tab choice does
        // not reach it, and the colors are applied here directly.
        setTabColor(tabMenu);
        
        
        // Runs on every tab change, recoloring the indicators first so the newly selected tab is
        // highlighted.
        tabMenu.setOnTabChangedListener(new OnTabChangeListener() {
		@Override
		
		public void onTabChanged(String tabId) {
            setTabColor(tabMenu);
			// Choosing CASH opens Buyer1 with only the API key and the tab name. This activity is
			// not finished, so Back from Buyer1 returns to it.
			if (tabId.equals("CASH")) 
			{
				Intent myIntent = new Intent(ctx, Buyer1.class);
				myIntent.putExtra("APIKEY", APIKEY);
				myIntent.putExtra("TAB","CASH");
				startActivity(myIntent);
			}
			
			}
		});
	
        // This gives every tab indicator the inactive color and centered white text, before the
        // current tab is highlighted below.
        for(int i=0;i<tabMenu.getTabWidget().getChildCount();i++) {
            tabMenu.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.back_color_activities));
            TextView tv = tabMenu.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            // The title fills the indicator's height, so the centered gravity also centers it
            // vertically.
            tv.getLayoutParams().height = LayoutParams.MATCH_PARENT;
            tv.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        }     
        
        // The same highlight as setTabColor, applied again because the loop above has just reset
        // every indicator to the inactive color.
        tabMenu.getTabWidget().getChildAt(tabMenu.getCurrentTab()).setBackgroundColor(Color.WHITE);
        TextView tv2 = tabMenu.getCurrentTabView().findViewById(android.R.id.title);
        tv2.setTextColor(Color.BLACK);
              
        // The header arrow and the three Back buttons all just finish this screen, returning to
        // whatever launched it.
        imgMenuBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Buyer5.this.finish();				
			}
		});
        
        ButtonBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Buyer5.this.finish();				
			}
		});
        
        ButtonBack_FHA.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Buyer5.this.finish();				
			}
		});
        
        ButtonBack_VA.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Buyer5.this.finish();				
			}
		});
        
        ButtonCalculate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Resetting the counter makes the next two replies count as one pair that triggers
				// the totals. TAB names the tab whose views get them.
				AsyncCounter=0;
				TAB="";
				// One request object issues both calls, and both replies are delivered to
				// Wsdl2CodeFinished on this activity.
				wsTitle request = new wsTitle((IWsdl2CodeEvents) ctx);
				try {
					// getAlta is sent with the loan amount and getEscrow with the sale price. Each
					// catch sees only what the call itself throws. A failure shows the message in
					// a dialog and does not stop the second call.
					request.getAltaAsync(APIKEY,LOANAMOUNT);
				} catch (Exception e) {
					showAlertDialog("Message", e.getMessage(),ctx);
				}
				
				try {
					request.getEscrowAsync(APIKEY,PRICE);
				} catch (Exception e) {
					showAlertDialog("Message", e.getMessage(),ctx);
				}
				
			}
        });
        
        // Same as the CONV button, but TAB "FHA" sends the computed results to the FHA views.
        ButtonCalculate_FHA.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AsyncCounter=0;
				TAB="FHA";
				wsTitle request = new wsTitle((IWsdl2CodeEvents) ctx);
				try {
					request.getAltaAsync(APIKEY,LOANAMOUNT);
				} catch (Exception e) {
					showAlertDialog("Message", e.getMessage(),ctx);
				}
				
				try {
					request.getEscrowAsync(APIKEY,PRICE);
				} catch (Exception e) {
					showAlertDialog("Message", e.getMessage(),ctx);
				}
				
			}
        });
        
        // Same as the CONV button, but TAB "VA" sends the results to the VA views and makes
        // Wsdl2CodeFinished zero the PMI.
        ButtonCalculate_VA.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AsyncCounter=0;
				TAB="VA";
				wsTitle request = new wsTitle((IWsdl2CodeEvents) ctx);
				try {
					request.getAltaAsync(APIKEY,LOANAMOUNT);
				} catch (Exception e) {
					showAlertDialog("Message", e.getMessage(),ctx);
				}
				
				try {
					request.getEscrowAsync(APIKEY,PRICE);
				} catch (Exception e) {
					showAlertDialog("Message", e.getMessage(),ctx);
				}
				
			}
        });
        
        // Builds the emailed record from the stored inputs plus the amounts now shown on the CONV
        // tab, so that tab's results must have been filled before sending. Each shown amount is
        // turned back into a number by removing "$" and ",": "$1,234.50" becomes 1234.5.
        ButtonSend.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Buyer buyerobject = new Buyer();
		        buyerobject.tab="CONV";
		        buyerobject.name=NAME;
		        buyerobject.propertyAddress=ADDRESS;
		        buyerobject.city=CITY;
		        // Only the exact text "Yes" marks a primary home. Any other value, such as "yes"
		        // or "No", counts as not primary.
		        if (PRIMARY.equals("Yes"))
		    	   buyerobject.primaryHome=true;
		        else
		        	buyerobject.primaryHome=false;
		        
		        // Every input is parsed again here, so a value that is not numeric throws
		        // NumberFormatException inside the click.
		        buyerobject.loanAmount = Float.parseFloat(LOANAMOUNT);
		        buyerobject.years = Integer.parseInt(YEARS);
		        buyerobject.loanPerc = Double.parseDouble(PERC);
		        buyerobject.salePrice = Float.parseFloat(PRICE);
		        buyerobject.lessDownPmt = Float.parseFloat(LESS);
		        buyerobject.newFinance = Float.parseFloat(NEW);
		        buyerobject.documentDelivery = Float.parseFloat(DOC);
		        buyerobject.inspection = Float.parseFloat(INSP);
		        buyerobject.recordingFee = Float.parseFloat(RECORD);
		        buyerobject.hazardInsurance = Float.parseFloat(HAZARD);
		        buyerobject.homeWarranty = Float.parseFloat(WARRANTY);
		        buyerobject.endrosements = Float.parseFloat(ENDOR);
		        buyerobject.fedexFee = Float.parseFloat(FEDEX);
		        buyerobject.cPLFee = Float.parseFloat(CPL);
		        buyerobject.brokerTransaction = Float.parseFloat(BROKERT);
		        buyerobject.miscellaneous = Float.parseFloat(MISC);
		        buyerobject.loanLenderCosts = Float.parseFloat(LOANL);
		        buyerobject.sellerCredit= Float.parseFloat(SELLERC);
		        buyerobject.transferTaxes = Float.parseFloat(TRANSFER);
		        buyerobject.homeowner = Float.parseFloat(HOME);
		        buyerobject.propertyTaxes = Float.parseFloat(PROPTAX);
		        buyerobject.prepaidInterest = Float.parseFloat(PREPAID);
		        buyerobject.totalPrepaid = Float.parseFloat(TOTALP);
		        buyerobject.earnestMoney = Float.parseFloat(EARNEST);
		        // Title, escrow and the monthly figures come from the shown text, not from the
		        // fields, so they carry the watchers' rounding to cents and any sign the watchers
		        // removed.
		        buyerobject.titleInsurance = Float.parseFloat(TitleView.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.escrow = Float.parseFloat(EscrowView.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.totalClosingCost = Float.parseFloat(TotalCostView.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.estimatedCash = Float.parseFloat(CashView.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.principalInterest = Float.parseFloat(PrincipalView.getText().toString().replaceAll("[$,]", ""));
		        // For CONV the amount goes into pMI. FHA puts the same figure into mPI,
		        // which fills {MIP} in the template.
		        buyerobject.pMI = Float.parseFloat(PMIView.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.homeownerInsurance = Float.parseFloat(InsuranceView.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.propertyTaxesTotal = Float.parseFloat(PropertyTax.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.totalMonthlyPayment = Float.parseFloat(MonthlyView.getText().toString().replaceAll("[$,]", ""));
		        callEmailClient(buyerobject);
			}
		});
        
        // Same record as the CONV button, with tab "FHA" and amounts read from the FHA views. The
        // tab value also picks the buyernotif_FHA templates in DownloadFilesTask.
        ButtonSend_FHA.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Buyer buyerobject = new Buyer();
		        buyerobject.tab="FHA";
		        buyerobject.name=NAME;
		        buyerobject.propertyAddress=ADDRESS;
		        buyerobject.city=CITY;
		        if (PRIMARY.equals("Yes"))
		    	   buyerobject.primaryHome=true;
		        else
		        	buyerobject.primaryHome=false;
		        
		        buyerobject.loanAmount = Float.parseFloat(LOANAMOUNT);
		        buyerobject.years = Integer.parseInt(YEARS);
		        buyerobject.loanPerc = Double.parseDouble(PERC);
		        buyerobject.salePrice = Float.parseFloat(PRICE);
		        buyerobject.lessDownPmt = Float.parseFloat(LESS);
		        buyerobject.newFinance = Float.parseFloat(NEW);
		        buyerobject.documentDelivery = Float.parseFloat(DOC);
		        buyerobject.inspection = Float.parseFloat(INSP);
		        buyerobject.recordingFee = Float.parseFloat(RECORD);
		        buyerobject.hazardInsurance = Float.parseFloat(HAZARD);
		        buyerobject.homeWarranty = Float.parseFloat(WARRANTY);
		        buyerobject.endrosements = Float.parseFloat(ENDOR);
		        buyerobject.fedexFee = Float.parseFloat(FEDEX);
		        buyerobject.cPLFee = Float.parseFloat(CPL);
		        buyerobject.brokerTransaction = Float.parseFloat(BROKERT);
		        buyerobject.miscellaneous = Float.parseFloat(MISC);
		        buyerobject.loanLenderCosts = Float.parseFloat(LOANL);
		        buyerobject.sellerCredit= Float.parseFloat(SELLERC);
		        buyerobject.transferTaxes = Float.parseFloat(TRANSFER);
		        buyerobject.homeowner = Float.parseFloat(HOME);
		        buyerobject.propertyTaxes = Float.parseFloat(PROPTAX);
		        buyerobject.prepaidInterest = Float.parseFloat(PREPAID);
		        buyerobject.totalPrepaid = Float.parseFloat(TOTALP);
		        buyerobject.earnestMoney = Float.parseFloat(EARNEST);
		        buyerobject.titleInsurance = Float.parseFloat(TitleView_FHA.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.escrow = Float.parseFloat(EscrowView_FHA.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.totalClosingCost = Float.parseFloat(TotalCostView_FHA.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.estimatedCash = Float.parseFloat(CashView_FHA.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.principalInterest = Float.parseFloat(PrincipalView_FHA.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.mPI = Float.parseFloat(PMIView_FHA.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.homeownerInsurance = Float.parseFloat(InsuranceView_FHA.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.propertyTaxesTotal = Float.parseFloat(PropertyTax_FHA.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.totalMonthlyPayment = Float.parseFloat(MonthlyView_FHA.getText().toString().replaceAll("[$,]", ""));
		        callEmailClient(buyerobject);
			}
		});

        // VA has no PMI view, so this record sets neither pMI nor mPI. Otherwise it matches the
        // other tabs, with tab "VA" choosing the VA templates.
        ButtonSend_VA.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Buyer buyerobject = new Buyer();
		        buyerobject.tab="VA";
		        buyerobject.name=NAME;
		        buyerobject.propertyAddress=ADDRESS;
		        buyerobject.city=CITY;
		        if (PRIMARY.equals("Yes"))
		    	   buyerobject.primaryHome=true;
		        else
		        	buyerobject.primaryHome=false;
		        
		        buyerobject.loanAmount = Float.parseFloat(LOANAMOUNT);
		        buyerobject.years = Integer.parseInt(YEARS);
		        buyerobject.loanPerc = Double.parseDouble(PERC);
		        buyerobject.salePrice = Float.parseFloat(PRICE);
		        buyerobject.lessDownPmt = Float.parseFloat(LESS);
		        buyerobject.newFinance = Float.parseFloat(NEW);
		        buyerobject.documentDelivery = Float.parseFloat(DOC);
		        buyerobject.inspection = Float.parseFloat(INSP);
		        buyerobject.recordingFee = Float.parseFloat(RECORD);
		        buyerobject.hazardInsurance = Float.parseFloat(HAZARD);
		        buyerobject.homeWarranty = Float.parseFloat(WARRANTY);
		        buyerobject.endrosements = Float.parseFloat(ENDOR);
		        buyerobject.fedexFee = Float.parseFloat(FEDEX);
		        buyerobject.cPLFee = Float.parseFloat(CPL);
		        buyerobject.brokerTransaction = Float.parseFloat(BROKERT);
		        buyerobject.miscellaneous = Float.parseFloat(MISC);
		        buyerobject.loanLenderCosts = Float.parseFloat(LOANL);
		        buyerobject.sellerCredit= Float.parseFloat(SELLERC);
		        buyerobject.transferTaxes = Float.parseFloat(TRANSFER);
		        buyerobject.homeowner = Float.parseFloat(HOME);
		        buyerobject.propertyTaxes = Float.parseFloat(PROPTAX);
		        buyerobject.prepaidInterest = Float.parseFloat(PREPAID);
		        buyerobject.totalPrepaid = Float.parseFloat(TOTALP);
		        buyerobject.earnestMoney = Float.parseFloat(EARNEST);
		        buyerobject.titleInsurance = Float.parseFloat(TitleView_VA.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.escrow = Float.parseFloat(EscrowView_VA.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.totalClosingCost = Float.parseFloat(TotalCostView_VA.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.estimatedCash = Float.parseFloat(CashView_VA.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.principalInterest = Float.parseFloat(PrincipalView_VA.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.homeownerInsurance = Float.parseFloat(InsuranceView_VA.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.propertyTaxesTotal = Float.parseFloat(PropertyTax_VA.getText().toString().replaceAll("[$,]", ""));
		        buyerobject.totalMonthlyPayment = Float.parseFloat(MonthlyView_VA.getText().toString().replaceAll("[$,]", ""));
		        callEmailClient (buyerobject);
		   }
		});
        
        // Receives the monthly hazard insurance, which Wsdl2CodeFinished writes as plain text like
        // "100.00", and shows it as "$100.00". ButtonSend reads it back into homeownerInsurance.
        InsuranceView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(InsuranceView.getText())) {
                    // Detaching before setText keeps the watcher's own rewrite from calling it
                    // again. It is attached again below even when the text was empty and nothing
                    // was rewritten.
                    InsuranceView.removeTextChangedListener(this);
                    // Empty text is left as it is.
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        // This pads a one-digit fraction to cents, so the value can be divided by
                        // 100. For example, "1234.5" becomes "12345" with the tail ".5" shorter
                        // than 3, then "123450", then 1234.50, shown as "$1,234.50". Text without
                        // a "." makes indexOf return -1 here, so this step relies on the
                        // two-decimal text set in code, which always contains a dot.
                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        // Any other non-digit character, such as a minus sign, is dropped before
                        // parsing. Negative values therefore come out positive.
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        // The format is the US currency on any device. The send buttons strip
                        // only "$" and ",", so their parse expects that style of output.
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        InsuranceView.setText(formatted);



                    }
                    InsuranceView.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // FHA copy of the insurance formatter. ButtonSend_FHA reads its text back into
        // homeownerInsurance.
        InsuranceView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(InsuranceView_FHA.getText())) {
                	InsuranceView_FHA.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        // For "100.00" the tail ".00" is 3 characters long, so nothing is padded
                        // and "10000" divided by 100 shows as "$100.00".
                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        InsuranceView_FHA.setText(formatted);



                    }
                    InsuranceView_FHA.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // VA copy of the insurance formatter. ButtonSend_VA reads its text back into
        // homeownerInsurance.
        InsuranceView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(InsuranceView_VA.getText())) {
                	InsuranceView_VA.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        // Only digits survive this filter, so an amount that already has a comma
                        // still parses: "$1,200.00" gives 120000, which shows as "$1,200.00"
                        // again.
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        InsuranceView_VA.setText(formatted);



                    }
                    InsuranceView_VA.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // Receives the raw getAlta reply, which may have no decimal point. Unlike most watchers,
        // this one also handles text without a dot.
        TitleView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(TitleView.getText())) {
                	TitleView.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");
                        // Without a dot, ".00" is appended, and the digit filter below removes its
                        // dot again. "1500" thus becomes "150000" and shows as "$1,500.00".
                        if (s.toString().indexOf(".")<0)
                        cleanString+=".00";
                        else
                        {
                        // With a dot, a single decimal is padded to cents: "1500.5" becomes
                        // "150050", which is $1,500.50.
                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        TitleView.setText(formatted);



                    }
                    TitleView.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // FHA copy of the title formatter, which also accepts text without a dot. ButtonSend_FHA
        // reads the result into titleInsurance.
        TitleView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(TitleView_FHA.getText())) {
                	TitleView_FHA.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");
                        if (s.toString().indexOf(".")<0)
                        cleanString+=".00";
                        else
                        {
                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        TitleView_FHA.setText(formatted);



                    }
                    TitleView_FHA.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // VA copy of the title formatter, which also accepts text without a dot. ButtonSend_VA
        // reads the result into titleInsurance.
        TitleView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(TitleView_VA.getText())) {
                	TitleView_VA.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");
                        if (s.toString().indexOf(".")<0)
                        cleanString+=".00";
                        else
                        {
                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        TitleView_VA.setText(formatted);



                    }
                    TitleView_VA.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // Receives the signed PMT result, which is negative for a positive loan. The minus is
        // filtered out, so "-1199.10" shows as "$1,199.10", and ButtonSend sends principalInterest
        // as 1199.1.
        PrincipalView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(PrincipalView.getText())) {
                	PrincipalView.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        PrincipalView.setText(formatted);



                    }
                    PrincipalView.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // FHA copy of the principal formatter. It receives the same signed payment text, and
        // ButtonSend_FHA sends the unsigned shown value.
        PrincipalView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(PrincipalView_FHA.getText())) {
                	PrincipalView_FHA.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        PrincipalView_FHA.setText(formatted);



                    }
                    PrincipalView_FHA.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // VA copy of the principal formatter. It receives the same signed payment text, and
        // ButtonSend_VA sends the unsigned shown value.
        PrincipalView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(PrincipalView_VA.getText())) {
                	PrincipalView_VA.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        PrincipalView_VA.setText(formatted);



                    }
                    PrincipalView_VA.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // Shows the CONV PMI tier amount, for example "118.50" for a 180,000 loan on a 200,000
        // price, shown as "$118.50". ButtonSend sends it as pMI.
        PMIView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(PMIView.getText())) {
                	PMIView.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        PMIView.setText(formatted);



                    }
                    PMIView.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // Shows the same tier amount computed for FHA. ButtonSend_FHA reads it from here.
        PMIView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(PMIView_FHA.getText())) {
                	PMIView_FHA.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        PMIView_FHA.setText(formatted);



                    }
                    PMIView_FHA.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // Shows cash to close from Wsdl2CodeFinished, for example "23100.00" as "$23,100.00".
        // ButtonSend reads it back into estimatedCash.
        CashView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(CashView.getText())) {
                    CashView.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        CashView.setText(formatted);



                    }
                    CashView.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // FHA copy of the cash formatter. ButtonSend_FHA reads it into estimatedCash.
        CashView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(CashView_FHA.getText())) {
                	CashView_FHA.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        CashView_FHA.setText(formatted);



                    }
                    CashView_FHA.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // VA copy of the cash formatter. ButtonSend_VA reads it into estimatedCash.
        CashView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(CashView_VA.getText())) {
                	CashView_VA.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        CashView_VA.setText(formatted);



                    }
                    CashView_VA.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // Shows half of the escrow reply, set as "%.2f" text: a reply of "1200" arrives as
        // "600.00" and shows as "$600.00". ButtonSend sends that half as escrow.
        EscrowView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(EscrowView.getText())) {
                	EscrowView.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        EscrowView.setText(formatted);



                    }
                    EscrowView.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // FHA copy of the escrow formatter, filled when TAB is "FHA" and read by ButtonSend_FHA.
        EscrowView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(EscrowView_FHA.getText())) {
                	EscrowView_FHA.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        EscrowView_FHA.setText(formatted);



                    }
                    EscrowView_FHA.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // VA copy of the escrow formatter, filled when TAB is "VA" and read by ButtonSend_VA.
        EscrowView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(EscrowView_VA.getText())) {
                	EscrowView_VA.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        EscrowView_VA.setText(formatted);



                    }
                    EscrowView_VA.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // Shows the closing-cost total, for example "6100.00" as "$6,100.00". ButtonSend passes it
        // on as totalClosingCost.
        TotalCostView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(TotalCostView.getText())) {
                	TotalCostView.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        TotalCostView.setText(formatted);
                    }
                    TotalCostView.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // FHA copy of the closing-cost formatter, read by ButtonSend_FHA.
        TotalCostView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(TotalCostView_FHA.getText())) {
                	TotalCostView_FHA.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        TotalCostView_FHA.setText(formatted);
                    }
                    TotalCostView_FHA.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // VA copy of the closing-cost formatter, read by ButtonSend_VA.
        TotalCostView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(TotalCostView_VA.getText())) {
                	TotalCostView_VA.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        TotalCostView_VA.setText(formatted);
                    }
                    TotalCostView_VA.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // Shows half of PROPTAX: 3000 arrives as "1500.00" and shows as "$1,500.00". ButtonSend
        // sends it as propertyTaxesTotal.
        PropertyTax.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(PropertyTax.getText())) {
                	PropertyTax.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");
                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));
                        PropertyTax.setText(formatted);
                    }
                    PropertyTax.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // FHA copy of the property tax formatter, read by ButtonSend_FHA.
        PropertyTax_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(PropertyTax_FHA.getText())) {
                	PropertyTax_FHA.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");
                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));
                        PropertyTax_FHA.setText(formatted);
                    }
                    PropertyTax_FHA.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // VA copy of the property tax formatter, read by ButtonSend_VA.
        PropertyTax_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(PropertyTax_VA.getText())) {
                	PropertyTax_VA.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");
                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));
                        PropertyTax_VA.setText(formatted);
                    }
                    PropertyTax_VA.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // Shows the monthly total, for example "2917.60" as "$2,917.60". ButtonSend sends it as
        // totalMonthlyPayment.
        MonthlyView.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(MonthlyView.getText())) {
                	MonthlyView.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        MonthlyView.setText(formatted);
                    }
                    MonthlyView.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // FHA copy of the monthly total formatter, read by ButtonSend_FHA.
        MonthlyView_FHA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(MonthlyView_FHA.getText())) {
                	MonthlyView_FHA.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        MonthlyView_FHA.setText(formatted);
                    }
                    MonthlyView_FHA.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // VA copy of the monthly total formatter, read by ButtonSend_VA.
        MonthlyView_VA.addTextChangedListener(new TextWatcher() {

            private String current = "";

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(MonthlyView_VA.getText())) {
                	MonthlyView_VA.removeTextChangedListener(this);
                    if (s.toString().length() > 0){
                        String cleanString = s.toString().replaceAll("[$,.]", "");

                        int centavos = s.toString().substring(s.toString().indexOf(".")).length()<3?1:0;
                        if (centavos>0){
                            cleanString+="0";
                        }
                        double parsed = Double.parseDouble(cleanString.replaceAll("[^\\d]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

                        MonthlyView_VA.setText(formatted);
                    }
                    MonthlyView_VA.addTextChangedListener(this);
                }
            }

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
        });
        
        // This prefetches title and escrow so the active tab shows them on open. The replies are
        // consumed as the start-up pair described in Wsdl2CodeFinished.
        AsyncInit="Yes";
        // Unlike the Calculate buttons, this leaves AsyncCounter and TAB as they are, so the
        // replies land on the tab opened from TAB.
        wsTitle request = new wsTitle((IWsdl2CodeEvents) ctx);
		try {
			request.getAltaAsync(APIKEY,LOANAMOUNT);
		} catch (Exception e) {
			showAlertDialog("Message", e.getMessage(), ctx);
		}
		
		try {
			request.getEscrowAsync(APIKEY,PRICE);
		} catch (Exception e) {
			showAlertDialog("Message", e.getMessage(), ctx);
		}	
    }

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
		outState.putString("HOME", HOME);
		outState.putString("PROPTAX", PROPTAX);
		outState.putString("PREPAID", PREPAID);
		outState.putString("TOTALP", TOTALP);
		outState.putString("EARNEST", EARNEST);
		outState.putString("NAME", NAME);
		outState.putString("ADDRESS", ADDRESS);
		outState.putString("CITY", CITY);
		outState.putString("LESSPERC", LESSPERC);
	}
	
	@Override
 	public void Wsdl2CodeFinished(String methodName, Object objResult) {
 	
 		// This reply name only shows a toast and does not count toward the pair.
 		if (methodName.equals("sendBuyerNotificacion")){
 			Toast.makeText(ctx, "Email Sent", Toast.LENGTH_LONG).show();
 		}

 	
 		if (methodName.equals("getAlta"))
 		{
 			// Replies are counted, not matched to their request, so any two arrivals since the
 			// last reset complete a pair.
 			AsyncCounter++;
			if (objResult.toString().equals("No"))
				{Toast.makeText(ctx, "Rate not found", Toast.LENGTH_LONG).show();}
			else
			{
				// OWNERTITLE keeps the raw reply text, because the total parses it again as a float.
				OWNERTITLE=objResult.toString();
				switch (TAB) {
 		  		case "FHA":
 		  			TitleView_FHA.setText(OWNERTITLE);break;
 		  		case "VA":
 		  			TitleView_VA.setText(OWNERTITLE);break;
 		  		default:
 		  			TitleView.setText(OWNERTITLE);
 		  		}
				
				
			}
 		}
 		if (methodName.equals("getEscrow"))
 		{
 			AsyncCounter++;
			if (objResult.toString().equals("No"))
				{Toast.makeText(ctx, "Rate not found", Toast.LENGTH_LONG).show();}
			else
			{
				
				// The reply must parse as a float, or the parse just below throws.
				ESCROW=objResult.toString();
				// Only half of the returned escrow is shown. For example, "1200" is shown as
				// 600.0. The total also adds ESCROW/2, so the two stay consistent.
				float ESCROWE = Float.parseFloat(ESCROW)/2;
				
				switch (TAB) {
 		  		case "FHA":
 		  			EscrowView_FHA.setText(String.format(Locale.US, "%.2f", ESCROWE));break;
 		  		case "VA":
 		  			EscrowView_VA.setText(String.format(Locale.US, "%.2f", ESCROWE));break;
 		  		default:
 		  			EscrowView.setText(String.format(Locale.US, "%.2f", ESCROWE));
 		  		}				
			}
 		}
		
		// both web service answers are in; the first pair after start-up is not used for the totals
		if (AsyncCounter >1){
			// The start-up pair fills only title and escrow, so the totals appear only after a
			// Calculate tap.
			if (AsyncInit=="Yes"){
				AsyncInit="No";
				AsyncCounter=0;
				
			}
			else{
			AsyncCounter=0;
			
			float TOTALCOST=0;
			// Sums the itemized fees, subtracts the seller credit, and adds the title amount and
			// half the escrow. HOME, PROPTAX and PREPAID are not part of it. For example, fees of
			// 5,000, a credit of 1,000, a title of 1,500 and an escrow of 1,200 give 5000 − 1000 +
			// 1500 + 600 = 6,100.
			TOTALCOST= Float.parseFloat(CPL)+Float.parseFloat(NEW)+Float.parseFloat(DOC)+Float.parseFloat(INSP)+Float.parseFloat(RECORD)+Float.parseFloat(TRANSFER)+Float.parseFloat(HAZARD)+Float.parseFloat(WARRANTY)+Float.parseFloat(ENDOR)+Float.parseFloat(FEDEX)+Float.parseFloat(BROKERT)+Float.parseFloat(MISC)+Float.parseFloat(LOANL)-Float.parseFloat(SELLERC)+Float.parseFloat(OWNERTITLE)+ Float.parseFloat(ESCROW)/2;
			float CASH=0;
			// Cash to close adds the prepaid total and the down payment to the closing costs and
			// subtracts earnest money: 2,000 + 6,100 + 20,000 − 5,000 = 23,100.
			CASH= Float.parseFloat(TOTALP)+TOTALCOST+Float.parseFloat(LESS)-Float.parseFloat(EARNEST);
			float _rate=0;
			// PERC is a yearly percent turned into a monthly rate, so 6 gives 0.06 / 12 = 0.005.
			// If PERC does not parse, the rate stays 0.
			try{ _rate= (Float.parseFloat(PERC)/100.0f)/12.0f; } catch (Exception ex) {}  
	        // YEARS becomes a month count, so 30 gives 360. YEARS must parse, since no try
	        // surrounds it.
	        float _month=Float.parseFloat(YEARS)*12.0f;
	        float _amount=Float.parseFloat(LOANAMOUNT);
	        float _price=Float.parseFloat(PRICE);
	        // PMT returns a negative payment, as a cash outflow. It is shown signed, and the
	        // monthly total takes its absolute value.
	        float _pmt=PMT(_rate,_month,_amount);
			// Rounds to the nearest tenth, so −1199.10 becomes −1199.1. The "%.2f" output later
			// adds the second decimal back as a zero.
			_pmt=Math.round(_pmt*10.0f)/10.0f;
			float _hazards=Float.parseFloat(HAZARD);
			// Yearly hazard insurance is spread over 12 months and rounded to a tenth, so 1,200
			// gives 100.0.
			_hazards=_hazards/12.0f;
			_hazards=Math.round(_hazards*10.0f)/10.0f;
			float _Proptax=Float.parseFloat(PROPTAX);
			// The property tax figure is halved and rounded to a tenth, so 3,000 gives 1,500.0.
			// That half is what enters TOTAL.
			_Proptax=_Proptax/2.0f;
			_Proptax=Math.round(_Proptax*10.0f)/10.0f;
			float _pmi=0;
			// PMI tiers by loan-to-price ratio: above 80% and under 85% uses 0.0039 a year, 85% up
			// to under 90% uses 0.0053, and 90% and above uses 0.0079. At 80% or less there is
			// none. A 180,000 loan on 200,000 is 90%, so 180000 × 0.0079 / 12 = 118.5.
			if(_amount>(_price*0.8) && _amount<(_price*0.85))
			{
				_pmi=Float.parseFloat("0.0039");
				_pmi=_amount*(_pmi/12.0f);
			}
			else if (_amount>=(_price*0.85) && _amount<(_price*0.9))
			{
				_pmi=Float.parseFloat("0.0053");
				_pmi=_amount*(_pmi/12.0f);
			}
			else if (_amount>=(_price*0.9)) 
			{
				_pmi=Float.parseFloat("0.0079");
				_pmi=_amount*(_pmi/12.0f);
			}
			else 
			{
				_pmi=0;
			}
			// Rounds to a tenth. A 170,000 loan on 200,000 is 85%, so 170000 × 0.0053 / 12 =
			// 75.083, which becomes 75.1.
			_pmi=Math.round(_pmi*10.0f)/10.0f;
			// VA always has zero PMI. FHA and CONV keep the tier amount; FHA shows it in
			// PMIView_FHA.
			switch (TAB) {
 		  		case "FHA":
 		  			break;
 		  		case "VA":
 		  			_pmi=0.0f;break;
 		  		default:
 		  			
 		  		}
			float TOTAL=0;
			// Adds the payment's absolute value, the monthly insurance, the PMI and the halved
			// tax: 1199.1 + 100 + 118.5 + 1500 = 2917.6, then rounds to a tenth.
			TOTAL=(_pmt<0?-_pmt:_pmt)+_hazards+_pmi+_Proptax;
			TOTAL=Math.round(TOTAL*10.0f)/10.0f;
				
	
			// Results go to the views of TAB: the tab chosen at start, or the one whose Calculate
			// was tapped. The VA tab has no PMI view, so none is set.
			switch (TAB) {
	  		case "FHA":
	  			 			
	   		   	// Each value is written as "%.2f" with Locale.US, so it has a "." decimal whatever
	   		   	// the device language. The currency watchers on these views depend on that dot
	   		   	// when they rewrite the text as dollars.
	   		   	TotalCostView_FHA.setText(String.format(Locale.US, "%.2f", TOTALCOST));
	   		  	CashView_FHA.setText(String.format(Locale.US, "%.2f", CASH));
	   		  	PrincipalView_FHA.setText(String.format(Locale.US, "%.2f", _pmt));
	   		   	InsuranceView_FHA.setText(String.format(Locale.US, "%.2f", _hazards));
	   		  	PropertyTax_FHA.setText(String.format(Locale.US, "%.2f", _Proptax));
	   	  		PMIView_FHA.setText(String.format(Locale.US, "%.2f", _pmi));
	   	  		MonthlyView_FHA.setText(String.format(Locale.US, "%.2f", TOTAL));
	   	  		break;
	   	  					  			
	  		case "VA":
	   		   	
	  			TotalCostView_VA.setText(String.format(Locale.US, "%.2f", TOTALCOST));
	   		  	CashView_VA.setText(String.format(Locale.US, "%.2f", CASH));
	   		  	// PrincipalView_VA gets the same signed payment as the other tabs. Its watcher
	   		  	// shows it without the minus.
	   		  	PrincipalView_VA.setText(String.format(Locale.US, "%.2f", _pmt));
	   		   	InsuranceView_VA.setText(String.format(Locale.US, "%.2f", _hazards));
	   		  	PropertyTax_VA.setText(String.format(Locale.US, "%.2f", _Proptax));  
	   	  		MonthlyView_VA.setText(String.format(Locale.US, "%.2f", TOTAL));
	   	  		break;
	  		default:
	  			TotalCostView.setText(String.format(Locale.US, "%.2f", TOTALCOST));
	  		  	CashView.setText(String.format(Locale.US, "%.2f", CASH));
	  		  	PrincipalView.setText(String.format(Locale.US, "%.2f", _pmt));
	  		   	InsuranceView.setText(String.format(Locale.US, "%.2f", _hazards));
	  		  	PropertyTax.setText(String.format(Locale.US, "%.2f", _Proptax));
	  	  		PMIView.setText(String.format(Locale.US, "%.2f", _pmi));
	  	  		MonthlyView.setText(String.format(Locale.US, "%.2f", TOTAL));	     			
	  		}
		
	  		}
		}
 	}
 	
 	@Override
 	public void Wsdl2CodeFinishedWithException(Exception ex) {
 		
 	}
 	
 	@Override
 	public void Wsdl2CodeStartedRequest() {
 		
 	}
	
	public void Wsdl2CodeEndedRequest() {
 		
 	}
 	
 	
	
	/**
	 * Gives every indicator the inactive color and a white title, then paints the current one
	 * white with a black title. It is called once in onCreate and on every tab change.
	 */
	public void setTabColor(TabHost tabhost) {
		   for(int i=0;i<tabhost.getTabWidget().getChildCount();i++) {
		       tabhost.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.back_color_activities)); // unselected
		       TextView tv = tabhost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
               tv.setTextColor(Color.WHITE);
		   }    
		   if (tabhost.getCurrentTab()==0) {
			   tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundColor(Color.WHITE); 
		   }
		   else {
		       tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundColor(Color.WHITE); 
		   }
		   TextView tv = tabhost.getCurrentTabView().findViewById(android.R.id.title);
           tv.setTextColor(Color.BLACK);
    }

    
    /**
     * Shows the message as the dialog title, with one Ok button that cancels the dialog. Callers
     * pass this activity as xcontext.
     */
    public void  showAlertDialog(String header, String message,Context xcontext) {

        AlertDialog.Builder builder = new AlertDialog.Builder(xcontext);
        builder.setTitle(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int id) {
						dialog.cancel();
					}
				});
		
		AlertDialog alertDialog = builder.create();
		alertDialog.show();	
    	
    }
    
    /**
     * Computes the payment per period for a loan pv at rate per period over nper periods, negated
     * as an outflow: −rate·pv·g/(g−1) with g = (1+rate)^nper. A zero rate makes g equal 1 and the
     * quotient 0/0, so the result is NaN.
     */
    public float PMT(float rate, float nper, float pv)	{
        float growth = (float) Math.pow((1 + rate), nper);
        return -rate * pv * growth / (growth - 1); // Formula for PMT calculation
    }
    
    /**
     * Starts the template download off the UI thread. Filling the template and starting the email
     * happen in onPostExecute, back on the UI thread.
     */
    private void callEmailClient(Buyer buyerobject)
    {
    	
        new DownloadFilesTask().execute(buyerobject);

    }
    
	/**
	 * Holds the two downloaded templates and the record between doInBackground and onPostExecute.
	 * A new task is created for every send, because an AsyncTask can be executed only once.
	 */
	private class DownloadFilesTask extends AsyncTask<Buyer,Integer,String>
	 
	{
	String template="";
	String template2="";
	Buyer buyerobject;

	protected String doInBackground(Buyer...buyerobject1 ) {
    // Only the first Buyer passed to execute is used.
    buyerobject=buyerobject1[0]; 
	try
    {
	// The record's tab picks the template, so CONV, FHA or VA gives buyernotif_ followed by that
	// name and .html. Lines are appended with no separator between them.
	URL url = new URL("http://templates.example/buyernotif_"+buyerobject.tab.toString()+".html");
	BufferedReader openResource = new BufferedReader(new InputStreamReader(url.openStream()));
	String inputLine;
	while ((inputLine = openResource.readLine()) != null){
		template+=inputLine;
		}
	openResource.close();
	}catch (Exception error)
		{
			// On failure the template keeps whatever was read so far, possibly nothing. The task
			// goes on to the second download.
			showLoadError("Load template error:"+error.toString());
		}
	try
    {
	// The second template, with the _gmail suffix, keeps its line breaks: each line is followed by
	// "\n" and the system line separator.
	URL url = new URL("http://templates.example/buyernotif_"+buyerobject.tab.toString()+"_gmail.html");
	BufferedReader openResource = new BufferedReader(new InputStreamReader(url.openStream()));
	String inputLine;
	while ((inputLine = openResource.readLine()) != null){
	    template2+=inputLine+"\n"+System.getProperty("line.separator");
		}
	openResource.close();
	}catch (Exception error)
		{
		showLoadError("Load template error:"+error.toString());
		}	            
	// onPostExecute does not read this return value and uses the fields instead.
	return template;
	}

	// toasts must be shown from the UI thread
	private void showLoadError(final String message) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
			}
		});
	}

protected void onPostExecute(String result) {
	// Prints amounts as dollars with grouping and two decimals, so 1234.5 becomes "$1,234.50".
	DecimalFormat df = new DecimalFormat("$#,###,###,##0.00");
	// Each replace fills every occurrence of its placeholder at once. Text placeholders take the
	// record's strings as they are.
	template=template.replace("{Tab}", buyerobject.tab);
	template=template.replace("{Name}", ""+buyerobject.name);
	template=template.replace("{PropertyAddress}", ""+buyerobject.propertyAddress);
	// {PrimaryHome} takes the PRIMARY text, such as "Yes", rather than the boolean kept in the
	// record.
	template=template.replace("{PrimaryHome}", ""+PRIMARY);
	template=template.replace("{City}", ""+buyerobject.city);
	template=template.replace("{LoanAmount}", ""+df.format(buyerobject.loanAmount));
	template=template.replace("{Years}", ""+buyerobject.years);
	template=template.replace("{LoanPerc}", ""+df.format(buyerobject.loanPerc));
	template=template.replace("{SalePrice}", ""+df.format(buyerobject.salePrice));
	template=template.replace("{LessDownPmt}", ""+df.format(buyerobject.lessDownPmt));
	template=template.replace("{Inspection}", ""+df.format(buyerobject.inspection));
	template=template.replace("{TransferTaxes}", ""+df.format(buyerobject.transferTaxes));
	template=template.replace("{RecordingFee}", ""+df.format(buyerobject.recordingFee));
	template=template.replace("{Escrow}", ""+df.format(buyerobject.escrow));
	template=template.replace("{HazardInsurance}", ""+df.format( buyerobject.hazardInsurance));
	template=template.replace("{HomeWarranty}", ""+df.format(buyerobject.homeWarranty));
	template=template.replace("{Miscellaneous}", ""+df.format(buyerobject.miscellaneous));
	template=template.replace("{TotalClosingCost}", ""+df.format(buyerobject.totalClosingCost));
	template=template.replace("{SellerCredit}", ""+df.format(buyerobject.sellerCredit));
	template=template.replace("{BalanceDue}", ""+df.format(buyerobject.balanceDue));
	template=template.replace("{BrokerTransaction}", ""+df.format(buyerobject.brokerTransaction));
	template=template.replace("{EarnestMoney}", ""+df.format(buyerobject.earnestMoney));
	template=template.replace("{NewFinance}", ""+df.format(buyerobject.newFinance));
	template=template.replace("{DocumentDelivery}", ""+df.format(buyerobject.documentDelivery));
	template=template.replace("{Endrosements}", ""+df.format(buyerobject.endrosements));
	template=template.replace("{FedexFee}", ""+df.format(buyerobject.fedexFee));
	template=template.replace("{CPLFee}", ""+df.format(buyerobject.cPLFee));
	template=template.replace("{LoanLenderCosts}", ""+df.format(buyerobject.loanLenderCosts));
	template=template.replace("{Homeowner}", ""+df.format(buyerobject.homeowner));
	template=template.replace("{propertyTaxes}", ""+df.format(buyerobject.propertyTaxes));
	template=template.replace("{PrepaidInterest}", ""+df.format(buyerobject.prepaidInterest));
	template=template.replace("{TotalPrepaid}", ""+df.format(buyerobject.totalPrepaid));
	template=template.replace("{EarnestMoney}", ""+df.format(buyerobject.earnestMoney));
	template=template.replace("{TitleInsurance}", ""+df.format(buyerobject.titleInsurance));
	template=template.replace("{TotalClosingCost}", ""+df.format(buyerobject.totalClosingCost));
	template=template.replace("{EstimatedCash}", ""+df.format(buyerobject.estimatedCash));
	template=template.replace("{PrincipalInterest}", ""+df.format(buyerobject.principalInterest));
	template=template.replace("{PMI}", ""+df.format(buyerobject.pMI));
	template=template.replace("{MIP}", ""+df.format(buyerobject.mPI));
	template=template.replace("{HomeownerInsurance}", ""+df.format(buyerobject.homeownerInsurance));
	template=template.replace("{PropertyTaxesTotal}", ""+df.format(buyerobject.propertyTaxesTotal));
	template=template.replace("{TotalMonthlyPayment}", ""+df.format(buyerobject.totalMonthlyPayment));
	
	// template2 gets the same substitutions as template, and it is the one that becomes the email
	// body.
	template2=template2.replace("{Tab}", buyerobject.tab);
	template2=template2.replace("{Name}", ""+buyerobject.name);
	template2=template2.replace("{PropertyAddress}", ""+buyerobject.propertyAddress);
	template2=template2.replace("{PrimaryHome}", ""+PRIMARY);
	template2=template2.replace("{City}", ""+buyerobject.city);
	template2=template2.replace("{LoanAmount}", ""+df.format(buyerobject.loanAmount));
	template2=template2.replace("{Years}", ""+buyerobject.years);
	template2=template2.replace("{LoanPerc}", ""+df.format(buyerobject.loanPerc));
	template2=template2.replace("{SalePrice}", ""+df.format(buyerobject.salePrice));
	template2=template2.replace("{LessDownPmt}", ""+df.format(buyerobject.lessDownPmt));
	template2=template2.replace("{Inspection}", ""+df.format(buyerobject.inspection));
	template2=template2.replace("{TransferTaxes}", ""+df.format(buyerobject.transferTaxes));
	template2=template2.replace("{RecordingFee}", ""+df.format(buyerobject.recordingFee));
	template2=template2.replace("{Escrow}", ""+df.format(buyerobject.escrow));
	template2=template2.replace("{HazardInsurance}", ""+df.format( buyerobject.hazardInsurance));
	template2=template2.replace("{HomeWarranty}", ""+df.format(buyerobject.homeWarranty));
	template2=template2.replace("{Miscellaneous}", ""+df.format(buyerobject.miscellaneous));
	template2=template2.replace("{TotalClosingCost}", ""+df.format(buyerobject.totalClosingCost));
	template2=template2.replace("{SellerCredit}", ""+df.format(buyerobject.sellerCredit));
	template2=template2.replace("{BalanceDue}", ""+df.format(buyerobject.balanceDue));
	template2=template2.replace("{BrokerTransaction}", ""+df.format(buyerobject.brokerTransaction));
	template2=template2.replace("{EarnestMoney}", ""+df.format(buyerobject.earnestMoney));
	template2=template2.replace("{NewFinance}", ""+df.format(buyerobject.newFinance));
	template2=template2.replace("{DocumentDelivery}", ""+df.format(buyerobject.documentDelivery));
	template2=template2.replace("{Endrosements}", ""+df.format(buyerobject.endrosements));
	template2=template2.replace("{FedexFee}", ""+df.format(buyerobject.fedexFee));
	template2=template2.replace("{CPLFee}", ""+df.format(buyerobject.cPLFee));
	template2=template2.replace("{LoanLenderCosts}", ""+df.format(buyerobject.loanLenderCosts));
	template2=template2.replace("{Homeowner}", ""+df.format(buyerobject.homeowner));
	template2=template2.replace("{propertyTaxes}", ""+df.format(buyerobject.propertyTaxes));
	template2=template2.replace("{PrepaidInterest}", ""+df.format(buyerobject.prepaidInterest));
	template2=template2.replace("{TotalPrepaid}", ""+df.format(buyerobject.totalPrepaid));
	template2=template2.replace("{EarnestMoney}", ""+df.format(buyerobject.earnestMoney));
	template2=template2.replace("{TitleInsurance}", ""+df.format(buyerobject.titleInsurance));
	template2=template2.replace("{TotalClosingCost}", ""+df.format(buyerobject.totalClosingCost));
	template2=template2.replace("{EstimatedCash}", ""+df.format(buyerobject.estimatedCash));
	template2=template2.replace("{PrincipalInterest}", ""+df.format(buyerobject.principalInterest));
	template2=template2.replace("{PMI}", ""+df.format(buyerobject.pMI));
	template2=template2.replace("{MIP}", ""+df.format(buyerobject.mPI));
	template2=template2.replace("{HomeownerInsurance}", ""+df.format(buyerobject.homeownerInsurance));
	template2=template2.replace("{PropertyTaxesTotal}", ""+df.format(buyerobject.propertyTaxesTotal));
	template2=template2.replace("{TotalMonthlyPayment}", ""+df.format(buyerobject.totalMonthlyPayment));
	
	// The message/rfc822 type narrows the chooser to apps that accept that type. The filled _gmail
	// template goes in as the plain body text with a fixed subject.
	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	emailIntent.setType("message/rfc822");
	emailIntent .putExtra(android.content.Intent.EXTRA_TEXT, template2);
	emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Buyer\u2019s Cost Breakdown");
     try {
    	     startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
         }
     catch (ActivityNotFoundException ex) {
         // If no app can take the intent, a toast says so, and nothing else happens.
         Toast.makeText(ctx, "There are no email clients installed.", Toast.LENGTH_LONG ).show();
     }	             
	}
	}
}
