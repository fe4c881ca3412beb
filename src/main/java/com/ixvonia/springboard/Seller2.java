/*
 * Works out a seller's closing costs and approximate proceeds. It takes the sale price, mortgages
 * and cost figures as strings from the launching intent or saved state, and fills read-only views
 * with equity, brokerage, transfer tax and reconveyance. Owner title insurance and escrow rates
 * come from wsTitle replies in Wsdl2CodeFinished, which totals everything once both have answered.
 * Each result view's TextWatcher rewrites raw two-decimal text as US currency, and that text is
 * parsed back later. The email button packs the figures into a Seller that DownloadFilesTask
 * merges into downloaded templates before opening an email chooser.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvonia.springboard.webservices.IWsdl2CodeEvents;
import com.ixvonia.springboard.webservices.Seller;
import com.ixvonia.springboard.webservices.wsTitle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Activity that is also the web-service event receiver: it passes itself to each wsTitle it
 * creates, so rate replies arrive in Wsdl2CodeFinished on this same instance.
 */
public class Seller2 extends Activity implements IWsdl2CodeEvents {
	/**
	 * Set to this activity in onCreate before any listener or request can run; used as the Context
	 * for toasts and dialogs and cast to IWsdl2CodeEvents when creating wsTitle.
	 */
	Context ctx;
	protected ImageView imgMenuBack;
	protected ImageButton menuOptions;
	/**
	 * FedexView and BrokerView are left typable and their watchers treat each entry as cents; the
	 * other result views lose their key listener in onCreate.
	 */
	protected EditText FedexView, BrokerView, FirstView, SecondView, PriceView;
	protected CheckBox CheckTransfer,CheckRecon;
	protected TextView OwnerView, EscrowView;
	protected TextView EquityView,BrokerageView,TaxView,TotCosts,ReconView;
	protected TextView TotalView,emailaddr;
	protected Button ButtonSend, ButtonBack,ButtonSendEmail;
	protected Spinner spinner;
	/**
	 * Spinner position last chosen; Send and the email button read the brokerage percentage at
	 * this index rather than asking the spinner for its current selection.
	 */
	protected int globalpos;
	/**
	 * Input figures kept as plain decimal strings and parsed with Float.parseFloat wherever used,
	 * so each must hold a number; only FIRST and SECOND are checked for empty, and then become
	 * "0.00".
	 */
	String NAME = "";
	String ADDRESS = "";
	String APIKEY = "";
	String PRICE ="";
	String FIRST = "";
	String SECOND = "";
	String REPAIR = "";
	String COSTS = "";
	String WARRANTY = "";
	String MISC = "";
	/**
	 * Latest owner title and full escrow rates from the service. They start at "0", so the total
	 * in Wsdl2CodeFinished still parses when a reply was "No".
	 */
	String OWNERTITLE = "0";
	String ESCROW = "0";
	
	protected Dialog myDialog;
	/**
	 * Counts rate replies. Send sets it to 1 and each reply adds 1, so totals run only when it
	 * passes 2, after both replies. The pair of requests sent from onCreate starts from 0, so its
	 * two replies only reach 2.
	 */
	int AsyncCounter = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seller2);
		ctx = this;
		imgMenuBack = findViewById(R.id.back_btn);

		ButtonSend = findViewById(R.id.btnsend);
		ButtonBack = findViewById(R.id.btnback);
		ButtonSendEmail = findViewById(R.id.btnsendemail);
		EquityView = findViewById(R.id.textEquityView);
		FirstView = findViewById(R.id.textFirstView);
		SecondView = findViewById(R.id.textSecondView);
		PriceView = findViewById(R.id.textPriceView);
		BrokerageView = findViewById(R.id.textBrokerageView);
		BrokerView = findViewById(R.id.textBrokerFeeView);
		TotCosts = findViewById(R.id.textTotCostsView);
		CheckTransfer = findViewById(R.id.checkBox1);
		CheckRecon = findViewById(R.id.checkRecon);
		TaxView = findViewById(R.id.textTaxesEditView);
		OwnerView = findViewById(R.id.textOwnerFeeView);
		EscrowView = findViewById(R.id.textEscrowFeeView);
		ReconView = findViewById(R.id.textReconFeeView);
		FedexView = findViewById(R.id.textFedexFeeView);
		TotalView = findViewById(R.id.textTotSellerView);
		spinner = findViewById(R.id.percentage_spinner);
		
		TextView tv = findViewById(R.id.titleTxt); 
		tv.setText("Seller");
		// Without a key listener the user cannot type into these views, while setText from code
		// and from the watchers still works.
		EquityView.setKeyListener(null);
		OwnerView.setKeyListener(null);
		EscrowView.setKeyListener(null);
        TaxView.setKeyListener(null);
        BrokerageView.setKeyListener(null);
        TotCosts.setKeyListener(null);
        TotalView.setKeyListener(null);
		
		// A fresh start reads every figure from the intent extras, so the launching intent must
		// carry them. A recreated activity reads the copies that onSaveInstanceState wrote under
		// the same keys.
		if (savedInstanceState == null) {
			Bundle extras = getIntent().getExtras();
			
			APIKEY = extras.getString("APIKEY");
			PRICE = extras.getString("PRICE");
			FIRST = extras.getString("FIRST");
			SECOND = extras.getString("SECOND");
			REPAIR = extras.getString("REPAIR");
			COSTS  = extras.getString("COSTS");
			WARRANTY = extras.getString("WARRANTY");
			MISC = extras.getString("MISC");
			NAME = extras.getString("NAME");
			ADDRESS = extras.getString("ADDRESS");
		
		} else {
			// The values were stored with putString; getSerializable reads back that String, hence
			// the cast.
			APIKEY = (String) savedInstanceState.getSerializable("APIKEY");	 
			PRICE = (String) savedInstanceState.getSerializable("PRICE"); 
			
			FIRST = (String) savedInstanceState.getSerializable("FIRST");
			SECOND  = (String) savedInstanceState.getSerializable("SECOND");
			REPAIR = (String) savedInstanceState.getSerializable("REPAIR");
			COSTS = (String) savedInstanceState.getSerializable("COSTS");
			WARRANTY = (String) savedInstanceState.getSerializable("WARRANTY");
			MISC = (String) savedInstanceState.getSerializable("MISC");
			NAME = (String) savedInstanceState.getSerializable("NAME");
			ADDRESS = (String) savedInstanceState.getSerializable("ADDRESS");
		}
		// The back arrow and the Back button both just finish the activity.
		imgMenuBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Send recomputes the local figures at once and asks the service again for both rates.
		// Total costs and proceeds are only recomputed when those two replies arrive.
		ButtonSend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				float equity;
				// Empty mortgages become "0.00" in the fields themselves. Later parses here, in
				// the email handler and in the totals therefore get a number, and the replaced
				// value is also what gets saved.
				if (FIRST.length() == 0)
					FIRST = "0.00";
				if (SECOND.length() == 0)
					SECOND = "0.00";

				// Equity is sale price minus both mortgages. For example, 400000 - 250000 - 50000
				// gives 100000.0. It is written with two decimals, "100000.00", which the
				// EquityView watcher then reformats as currency.
				equity = (Float.parseFloat(PRICE) - Float
						.parseFloat(FIRST) - Float.parseFloat(SECOND));

				// Brokerage is the price times the spinner's percentage item at globalpos. For
				// example, 400000 with item "6" gives 400000 * 0.06, about 24000.0.
				float brokerage = Float.parseFloat(PRICE)
						* (Float.parseFloat((String) spinner
								.getItemAtPosition(globalpos)) / 100);

				// Locale.US keeps the decimal separator a ".", which the watchers search for with
				// indexOf.
				EquityView.setText(String.format(Locale.US, "%.2f", equity));
				BrokerageView.setText(String.format(Locale.US, "%.2f", brokerage));
				
				if (CheckTransfer.isChecked()) {
					// Transfer tax is 5.1 per 1000 of the sale price. For example, 400000 / 1000 *
					// 5.1 gives about 2040.0. The same formula is repeated in the CheckTransfer listener,
					// and the two must stay in step.
					float taxfee = ((Float.parseFloat(PRICE)) / 1000)* Float.parseFloat("5.1");
					TaxView.setText(String.format(Locale.US, "%.2f", taxfee));
					} else {
					// Already in currency form. The TaxView watcher cleans "$0.00" to "000", sees
					// that ".00" is three characters, adds no padding and shows "$0.00" again.
					TaxView.setText("$0.00");
				}
				
				AsyncCounter = 1;
				// A new wsTitle is made for each press, with this activity as the event receiver.
				// Each call has its own try, so a failure starting the owner title request still
				// lets the escrow request be tried.
				wsTitle wss = new wsTitle((IWsdl2CodeEvents) ctx);
				//METHOD Home Owner TITLE INSURANCE
				try {
		            wss.getHomeOwnerAsync(APIKEY,PRICE);
		        } catch (Exception e) {
		            showAlertDialog("Message", e.getMessage(), ctx);
		        }
				
				//METHOD Escrow
				try {
					wss.getEscrowAsync(APIKEY,PRICE);
		        } catch (Exception e) {
		            showAlertDialog("Message", e.getMessage(), ctx);
		        }
			}
		});
		
		ButtonBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});
		
		ButtonSendEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds the Seller record for the email from the intent figures, freshly computed
				// equity and brokerage, and the text currently shown in the result views.
				Seller seller = new Seller();
				
				float equity;
				float brokerage;
				float percfl;
				float reconfee;
				
				if(FIRST.length() == 0)
					FIRST = "0.00";
				if(SECOND.length() == 0)
					SECOND = "0.00";
	
				equity = (Float.parseFloat(PRICE) -
						 Float.parseFloat(FIRST) - Float.parseFloat(SECOND));
				
				// Same brokerage formula as Send and the spinner listener, read at the remembered
				// globalpos.
				brokerage = Float.parseFloat(PRICE) * (Float.parseFloat((String) spinner.getItemAtPosition(globalpos)) / 100);
				// Fl Does not exist
				percfl = (float) 0.0;
				
				if(CheckTransfer.isChecked())
					reconfee = Float.parseFloat(PRICE) * Float.parseFloat("5.1");
				else
					reconfee = (float) 0.0;
				
				// Nothing here catches NumberFormatException. COSTS, REPAIR, WARRANTY and MISC
				// must be numeric, and every view read below must already hold numeric or currency
				// text.
				seller.name = NAME;
				seller.propertyAddress = ADDRESS;
				seller.salePrice = Float.parseFloat(PRICE);
				seller.lessFirstMortgage = Float.parseFloat(FIRST);
				seller.lessSecondMortgage = Float.parseFloat(SECOND);
				seller.closingCosts = Float.parseFloat(COSTS);
				seller.repairs = Float.parseFloat(REPAIR);
				seller.homeWarranty = Float.parseFloat(WARRANTY);
				seller.miscellaneous = Float.parseFloat(MISC);
				
				seller.sellersEquity = equity;
				seller.brokerage = brokerage;
				// The spinner item must be a whole number for Integer.parseInt, although the
				// brokerage above parses the same item as a float.
				seller.brokeragePerc = Integer.parseInt((String) spinner.getItemAtPosition(globalpos));
				// View text is read back after removing "$" and ",". For example, "$1,234.50"
				// becomes "1234.50" and parses to 1234.5.
				seller.reconveyance = Float.parseFloat(ReconView.getText().toString().replaceAll("[$,]", ""));
				seller.ownerTitleInsurance = Float.parseFloat(OwnerView.getText().toString().replaceAll("[$,]", ""));
				seller.escrow = Float.parseFloat(EscrowView.getText().toString().replaceAll("[$,]", ""));
				seller.transferTaxes = Float.parseFloat(TaxView.getText().toString().replaceAll("[$,]", ""));
				seller.fedexFee = Float.parseFloat(FedexView.getText().toString().replaceAll("[$,]", ""));
				seller.brokerTransaction = Float.parseFloat(BrokerView.getText().toString().replaceAll("[$,]", ""));
				seller.totalCosts = Float.parseFloat(TotCosts.getText().toString().replaceAll("[$,]", ""));
				seller.sellersApproxProc = Float.parseFloat(TotalView.getText().toString().replaceAll("[$,]", ""));
				
				// Downloading the templates and opening the email app both happen in
				// DownloadFilesTask.
				callEmailClient(seller);

			}
		});
		
		// The watchers below turn each two-decimal result into US currency text. The
		// listener is removed before setText and added back afterwards, because setText fires
		// onTextChanged again and would otherwise recurse without end.
		EquityView.addTextChangedListener(new TextWatcher() {
		    
		    private String current = "";
		 
		    // String.equals with the view's Editable is never true, because an Editable is not a
		    // String. Only the non-empty test decides, so empty text is left alone.
		    @Override   
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		        // If there is any change the input then format it otherwise do nothing
		        if (!s.toString().equals(EquityView.getText()) && (s.toString().length() > 0)) {
		            // Stop the listener
		        	EquityView.removeTextChangedListener(this);
		 
		            // Clean the String and take the common parts out
		        	String cleanString = s.toString().replaceAll("[$,.]", "");
		           
		        	// After "$", "," and "." are removed, only digits remain and the string is
		        	// read as whole cents. For example, "24000.00" cleans to "2400000", which
		        	// divided by 100 shows as "$24,000.00".
		        	String newString = "";
		        	
		        	// A single digit after the point is padded with a trailing 0 so that the
		        	// digits always count cents. For example, "1234.5" cleans to "12345", becomes
		        	// "123450", and divided by 100 shows as "$1,234.50". Input is assumed to
		        	// contain a "."; the two-decimal text set in code always does.
		        	if(s.toString().substring(s.toString().indexOf(".")).length() < 3) {
		        		newString = cleanString + "0";
		        		} else 
		        		newString = cleanString;
		        	// Keeps only digits, so Double.parseDouble gets a plain integer string.
		        	newString = newString.replaceAll("[^\\d]", "");

		        	// change the value!!
		            Double parsed = Double.parseDouble(newString);
		            // The Locale.US currency format adds a "$" sign, comma grouping and two
		            // decimals.
		            String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));
		 
		            // Restart the listener
		            // set the text inside the input
		            EquityView.setText(formatted);
		            EquityView.addTextChangedListener(this);
		        }
		    }
		 
		    @Override   
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		    @Override   
		    public void afterTextChanged(Editable s) {}
		});
		
		OwnerView.addTextChangedListener(new TextWatcher() {
		    
		    private String current = "";
		 
		    @Override   
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		        // If there is any change the input then format it otherwise do nothing
		        if (!s.toString().equals(OwnerView.getText()) && (s.toString().length() > 0)) {
		            // Stop the listener
		        	OwnerView.removeTextChangedListener(this);
		 
		            // Clean the String and take the common parts out
		        	String cleanString = s.toString().replaceAll("[$,.]", "");
		        	String newString = "";
		        	
		        	// Unlike most result watchers, this one also takes text without a point, which
		        	// OwnerView gets because it shows the service reply as is. The whole number
		        	// gets "00" so it still counts cents: "1250" becomes "125000" and shows as
		        	// "$1,250.00".
		        	if(s.toString().indexOf(".") > 0) 
		        		if(s.toString().substring(s.toString().indexOf(".")).length() < 3) {
		        			// With one digit after the point, "1250.5" cleans to "12505", is
		        			// padded to "125050" and shows as "$1,250.50".
		        			newString = cleanString + "0";
		        			} else 
		        			newString = cleanString;
		        	else  // Donot include Cents
		        		newString = cleanString + "00";
		        	
		        	newString = newString.replaceAll("[^\\d]", "");
		        		
	        		// change the value!!
	        		Double parsed = Double.parseDouble(newString);
			        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));
			            
		            // Restart the listener
		            // set the text inside the input
		            OwnerView.setText(formatted);
		            OwnerView.addTextChangedListener(this);
		        }
		    }
		 
		    @Override   
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		    @Override   
		    public void afterTextChanged(Editable s) {}
		});
		
		EscrowView.addTextChangedListener(new TextWatcher() {
		    
		    private String current = "";
		 
		    @Override   
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		        // If there is any change the input then format it otherwise do nothing
		        if (!s.toString().equals(EscrowView.getText()) && (s.toString().length() > 0)) {
		            // Stop the listener
		        	EscrowView.removeTextChangedListener(this);
		 
		            // Clean the String and take the common parts out
		        	String cleanString = s.toString().replaceAll("[$,.]", "");
		           
		        	String newString = "";
		        	
		        	// EscrowView only receives "%.2f" text from Wsdl2CodeFinished, so a point is
		        	// present. For example, half of 1800 is written "900.00" and shown as
		        	// "$900.00".
		        	if(s.toString().substring(s.toString().indexOf(".")).length() < 3) {
		        		newString = cleanString + "0";
		        		} else 
		        		newString = cleanString;
		        	newString = newString.replaceAll("[^\\d]", "");

		        	// change the value!!
		            Double parsed = Double.parseDouble(newString);
		            String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));
		 
		            // Restart the listener
		            // set the text inside the input
		            EscrowView.setText(formatted);
		            EscrowView.addTextChangedListener(this);
		        }
		    }
		 
		    @Override   
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		    @Override   
		    public void afterTextChanged(Editable s) {}
		}); 
		
		BrokerageView.addTextChangedListener(new TextWatcher() {
		    
		    private String current = "";
		 
		    @Override   
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		        // If there is any change the input then format it otherwise do nothing
		        if (!s.toString().equals(BrokerageView.getText()) && (s.toString().length() > 0)) {
		            // Stop the listener
		        	BrokerageView.removeTextChangedListener(this);
		 
		            // Clean the String and take the common parts out
		        	String cleanString = s.toString().replaceAll("[$,.]", "");
		           
		        	String newString = "";
		        	
		        	// The spinner listener and Send write "%.2f" text here, so the substring from
		        	// the point is three characters long and no padding is added.
		        	if(s.toString().substring(s.toString().indexOf(".")).length() < 3) {
		        		newString = cleanString + "0";
		        		} else 
		        		newString = cleanString;
		        	newString = newString.replaceAll("[^\\d]", "");

		        	// change the value!!
		            Double parsed = Double.parseDouble(newString);
		            String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));
		 
		            // Restart the listener
		            // set the text inside the input
		            BrokerageView.setText(formatted);
		            BrokerageView.addTextChangedListener(this);
		        }
		    }
		 
		    @Override   
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		    @Override   
		    public void afterTextChanged(Editable s) {}
		}); 
		
		TotCosts.addTextChangedListener(new TextWatcher() {
		    
		    private String current = "";
		 
		    @Override   
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		        // If there is any change the input then format it otherwise do nothing
		        if (!s.toString().equals(TotCosts.getText()) && (s.toString().length() > 0)) {
		            // Stop the listener
		        	TotCosts.removeTextChangedListener(this);
		 
		            // Clean the String and take the common parts out
		        	String cleanString = s.toString().replaceAll("[$,.]", "");
		           
		        	String newString = "";
		        	
		        	// Text comes from Wsdl2CodeFinished as "%.2f", for example "30000.00" shown as
		        	// "$30,000.00"; the email handler strips that back to 30000.0.
		        	if(s.toString().substring(s.toString().indexOf(".")).length() < 3) {
		        		newString = cleanString + "0";
		        		} else 
		        		newString = cleanString;
		        	newString = newString.replaceAll("[^\\d]", "");

		        	// change the value!!
		            Double parsed = Double.parseDouble(newString);
		            String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));
		 
		            // Restart the listener
		            // set the text inside the input
		            TotCosts.setText(formatted);
		            TotCosts.addTextChangedListener(this);
		        }
		    }
		 
		    @Override   
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		    @Override   
		    public void afterTextChanged(Editable s) {}
		}); 
		
		TotalView.addTextChangedListener(new TextWatcher() {
		    
		    private String current = "";
		 
		    @Override   
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		        // If there is any change the input then format it otherwise do nothing
		        if (!s.toString().equals(TotalView.getText()) && (s.toString().length() > 0)) {
		            // Stop the listener
		        	TotalView.removeTextChangedListener(this);
		 
		            // Clean the String and take the common parts out
		        	String cleanString = s.toString().replaceAll("[$,.]", "");
		           
		        	String newString = "";
		        	
		        	// Proceeds arrive as "%.2f" text, for example "70000.00", which shows as
		        	// "$70,000.00".
		        	if(s.toString().substring(s.toString().indexOf(".")).length() < 3) {
		        		newString = cleanString + "0";
		        		} else 
		        		newString = cleanString;
		        	newString = newString.replaceAll("[^\\d]", "");

		        	// change the value!!
		            Double parsed = Double.parseDouble(newString);
		            String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));
		 
		            // Restart the listener
		            // set the text inside the input
		            TotalView.setText(formatted);
		            TotalView.addTextChangedListener(this);
		        }
		    }
		 
		    @Override   
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		    @Override   
		    public void afterTextChanged(Editable s) {}
		}); 
		
		TaxView.addTextChangedListener(new TextWatcher() {
		    
		    private String current = "";
		 
		    @Override   
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		        // If there is any change the input then format it otherwise do nothing
		        if (!s.toString().equals(TaxView.getText()) && (s.toString().length() > 0)) {
		            // Stop the listener
		        	TaxView.removeTextChangedListener(this);
		 
		            // Clean the String and take the common parts out
		        	String cleanString = s.toString().replaceAll("[$,.]", "");
		           
		        	String newString = "";
		        	
		        	// Transfer tax arrives as "%.2f" text, such as "2040.00" shown as "$2,040.00",
		        	// or as "$0.00" when the box is clear. Both contain a point.
		        	if(s.toString().substring(s.toString().indexOf(".")).length() < 3) {
		        		newString = cleanString + "0";
		        		} else 
		        		newString = cleanString;
		        	newString = newString.replaceAll("[^\\d]", "");

		        	// change the value!!
		            Double parsed = Double.parseDouble(newString);
		            String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));
		 
		            // Restart the listener
		            // set the text inside the input
		            TaxView.setText(formatted);
		            TaxView.addTextChangedListener(this);
		        }
		    }
		 
		    @Override   
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		    @Override   
		    public void afterTextChanged(Editable s) {}
		}); 
		
		ReconView.addTextChangedListener(new TextWatcher() {
		    
		    private String current = "";
		 
		    @Override   
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		        // If there is any change the input then format it otherwise do nothing
		        if (!s.toString().equals(ReconView.getText()) && (s.toString().length() > 0)) {
		            // Stop the listener
		        	ReconView.removeTextChangedListener(this);
		 
		            // Clean the String and take the common parts out
		        	String cleanString = s.toString().replaceAll("[$,.]", "");
		           
		        	String newString = "";
		        	
		        	// "121.00" from the reconveyance box cleans to "12100" and shows as "$121.00".
		        	if(s.toString().substring(s.toString().indexOf(".")).length() < 3) {
		        		newString = cleanString + "0";
		        		} else 
		        		newString = cleanString;
		        	newString = newString.replaceAll("[^\\d]", "");

		        	// change the value!!
		            Double parsed = Double.parseDouble(newString);
		            String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));
		 
		            // Restart the listener
		            // set the text inside the input
		            ReconView.setText(formatted);
		            ReconView.addTextChangedListener(this);
		        }
		    }
		 
		    @Override   
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		    @Override   
		    public void afterTextChanged(Editable s) {}
		}); 
		
		// Formats the typable fee as the user types. Every keystroke is read as digits in cents,
		// so the amount shifts left as digits are added.
		FedexView.addTextChangedListener(new TextWatcher() {
		    private String current = "";
		 
			// The parse below prefixes "0", so deleting every digit still gives a number, not an
			// empty string. For example, typing "5" after "$0.00" gives "$0.005", which cleans to
			// "0005", parses as 5 and shows as "$0.05".
			@Override   
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		        // If there is any change the input then format it otherwise do nothing
		        if (!s.toString().equals(FedexView.getText()) && (s.toString().length() > 0)) {
		            // Stop the listener
		        	FedexView.removeTextChangedListener(this);
		 
		            // Clean the String and take the common parts out
		        	String cleanString = s.toString().replaceAll("[$,.]", "");
		        	
		        	// change the value!!
		            Double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
		            String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100)); 
		 
		            // Restart the listener
		            // set the text inside the input
		            FedexView.setText(formatted);
		            // setText moves the cursor, so it is put back at the end, where the next typed
		            // digit must go for the cents shift to work.
		            FedexView.setSelection(formatted.length());
		            FedexView.addTextChangedListener(this);
		        }
		    }
		 
		    @Override   
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		    @Override   
		    public void afterTextChanged(Editable s) {}
		});
		
		// Same cents-as-you-type formatting as FedexView.
		BrokerView.addTextChangedListener(new TextWatcher() {
		    private String current = "";
		 
		    @Override   
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		        // If there is any change the input then format it otherwise do nothing
		        if (!s.toString().equals(BrokerView.getText()) && (s.toString().length() > 0)) {
		            // Stop the listener
		        	BrokerView.removeTextChangedListener(this);
		 
		            // Clean the String and take the common parts out
		        	String cleanString = s.toString().replaceAll("[$,.]", "");
		        	
		        	// change the value!!
		            Double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
		            String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100)); 
		 
		            // Restart the listener
		            // set the text inside the input
		            BrokerView.setText(formatted);
		            BrokerView.setSelection(formatted.length());
		            BrokerView.addTextChangedListener(this);
		        }
		    }
		 
		    @Override   
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		    @Override   
		    public void afterTextChanged(Editable s) {}
		});  
		
		//PERCENTAGE TEST
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.percentage_array, R.layout.spinner_item);
			// The spinner lists percentage_array with one item layout for both its closed and
			// drop-down states.
			adapter.setDropDownViewResource(R.layout.spinner_item);
			spinner.setAdapter(adapter);
			// Each selection recomputes brokerage from PRICE, writes it to BrokerageView and
			// remembers the position in globalpos for Send and the email button.
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view,
						int pos, long id) {
					float brokerage = Float.parseFloat(PRICE) * (Float.parseFloat((String) parent.getItemAtPosition(pos)) / 100);
					globalpos = pos;
					BrokerageView.setText(String.format(Locale.US, "%.2f", brokerage));
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			// The listener is attached first, so this preselection of the sixth item also reaches
			// onItemSelected and fills BrokerageView and globalpos without user action.
			spinner.setSelection(5);
		
		// Toggling the box updates TaxView at once. Total costs are not recomputed until the next
		// pair of rate replies after Send.
		CheckTransfer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Perform action on clicks, depending on whether it's now
				// checked
				if (((CheckBox) v).isChecked()) {
				float taxfee = ((Float.parseFloat(PRICE))/1000)* Float.parseFloat("5.1");
				TaxView.setText(String.format(Locale.US, "%.2f", taxfee));
				} else {
				TaxView.setText("$0.00");
				}
			}
		});
		
		CheckRecon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Perform action on clicks, depending on whether it's now checked
				if (((CheckBox) v).isChecked()) {
					// A fixed reconveyance fee of 121.00 shows when checked. The totals and the
					// email read it back from ReconView's text.
					float reconfee = Float.parseFloat("121.0");
					ReconView.setText(String.format(Locale.US, "%.2f", reconfee));
				} else {
					ReconView.setText("$0.00");
				}
			}
		});
		
		String[] states = {"Black birch", "Bolean birch","Canoe birch", "Cherry birch",
				"European weeping birch"
		};
		
		// The first pair of rate requests starts as soon as the activity is created. Their replies
		// fill OwnerView and EscrowView, but with AsyncCounter starting at 0 they do not compute
		// the totals.
		wsTitle wss = new wsTitle((IWsdl2CodeEvents) ctx);
		
		//METHOD Home Owner TITLE INSURANCE
		try {
            wss.getHomeOwnerAsync(APIKEY,PRICE);
        } catch (Exception e) {
            showAlertDialog("Message", e.getMessage(), ctx);
        }
		
		//METHOD Escrow
		try {
            wss.getEscrowAsync(APIKEY,PRICE);
        } catch (Exception e) {
            showAlertDialog("Message", e.getMessage(), ctx);
        }
	}

	/**
	 * Only the intent figures are saved. OWNERTITLE, ESCROW and the counter start over on
	 * recreation, and onCreate asks the service again.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("APIKEY", APIKEY);
		outState.putString("PRICE", PRICE);
		outState.putString("FIRST", FIRST);
		outState.putString("SECOND", SECOND);
		outState.putString("REPAIR", REPAIR);
		outState.putString("COSTS", COSTS);
		outState.putString("WARRANTY", WARRANTY);
		outState.putString("MISC", MISC);
		outState.putString("NAME", NAME);
		outState.putString("ADDRESS", ADDRESS);
	}

	/**
	 * The started, ended and exception callbacks do nothing; results are handled only in
	 * Wsdl2CodeFinished.
	 */
	@Override
	public void Wsdl2CodeEndedRequest() {}

	@Override
	public void Wsdl2CodeFinished(String method, Object Data) {
		if (method.equals("sendSellerNotificacion")){
			Toast.makeText(ctx, "Email Sent", Toast.LENGTH_LONG).show();
		}
		
		if (method.equals("getHomeOwner")) {
			AsyncCounter++;
			if(Data.toString().equals("No"))
				showAlertDialog("Message", "Rate not found", ctx);
			else {
				OWNERTITLE = Data.toString();
				OwnerView.setText(OWNERTITLE);
				}
		}
		
		if (method.equals("getEscrow")) {
			AsyncCounter++;
			if(Data.toString().equals("No"))
				showAlertDialog("Message", "Rate not found", ctx);
			else{
				ESCROW = Data.toString();
				// The full rate is kept in ESCROW, but only half is shown and later added to the
				// total. For example, a reply of "1800" shows "900.00".
				float halfEscrow = (Float.parseFloat(ESCROW))/2;
				EscrowView.setText(String.format(Locale.US, "%.2f", halfEscrow));
			}
		} 
		
		// Both rate requests have answered: recompute the totals
		if (AsyncCounter > 2) {
			// The total adds the intent costs, the owner title rate, half of ESCROW and the
			// amounts parsed from the result views after "$" and "," are stripped, so each of
			// those views must hold text by now.
			float totalcost = Float.parseFloat(REPAIR)+ Float.parseFloat(COSTS)+ Float.parseFloat(WARRANTY)
					+ Float.parseFloat(MISC)+ Float.parseFloat(OWNERTITLE) + Float.parseFloat(ESCROW)/2
					+ Float.parseFloat(BrokerageView.getText().toString().replaceAll("[$,]", ""))
					+ Float.parseFloat(ReconView.getText().toString().replaceAll("[$,]", ""))
					+ (TaxView.getText().toString().replaceAll("[$,]", "").indexOf(".") < 1 ?
							Float.parseFloat(TaxView.getText().toString().replaceAll("[$,]", "") + ".00") :
							Float.parseFloat(TaxView.getText().toString().replaceAll("[$,]", "")))
					 + Float.parseFloat(BrokerView.getText().toString().replaceAll("[$,]", ""))
					+ Float.parseFloat(FedexView.getText().toString().replaceAll("[$,]", ""));
			// Before this, tax text without a point gets ".00", and indexOf < 1 also catches a
			// point at index 0. For example, "2040" becomes "2040.00"; both parse to the same
			// value.
			TotCosts.setText(String.format(Locale.US, "%.2f", totalcost));
			
			// Proceeds are the price minus both mortgages minus total costs. For example, 400000 -
			// 250000 - 50000 - 30000 gives 70000.0, written as "70000.00".
			float proceeds = Float.parseFloat(PRICE) - Float.parseFloat(FIRST)
					 - Float.parseFloat(SECOND) - totalcost;
			TotalView.setText(String.format(Locale.US, "%.2f", proceeds));
	 		// Reset to 1, so a later pair of replies again reaches 3 before the totals are
	 		// recomputed.
	 		AsyncCounter = 1;
	 }
 }

	@Override
	public void Wsdl2CodeFinishedWithException(Exception ex) {}

	@Override
	public void Wsdl2CodeStartedRequest() {}
	
	// Send intent for email
	private void callEmailClient(Seller seller) {
		// A new task object is made on each call, since an AsyncTask instance may be executed only
		// once; the download runs off the main thread.
		new DownloadFilesTask().execute(seller);
	}
	
	// Alert messages
    public void showAlertDialog(String title, String message, Context ctx) {
        // Shows the message as the dialog's title, with a single Ok button that cancels the
        // dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                ctx);
        alertDialogBuilder.setTitle(message);
        alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int id) {
                    dialog.cancel();
                }
            });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    
    /**
     * Downloads two notification templates in the background. Then, on the main thread, it fills
     * their placeholders from the Seller and opens an email chooser. The template fields carry the
     * downloaded text between the two phases.
     */
    private class DownloadFilesTask  extends AsyncTask<Seller, Integer, String> {
    	Seller sellerobject;
		
		String template = "";
		String template2="";
		
		protected String doInBackground(Seller... selleritem) {
			// Kept in a field because onPostExecute receives only the returned string, not the
			// Seller.
			sellerobject = selleritem[0];
	    	// This template's lines are joined with no separator. A failed download keeps whatever
	    	// was read so far and reports the error through runOnUiThread, because doInBackground
	    	// runs off the main thread and cannot show a toast directly.
	    	try {
	    	URL url = new URL("https://templates.example/sellernotif.html");
			BufferedReader in = new BufferedReader(new InputStreamReader(
					url.openStream()));
			String str;

			while ((str = in.readLine()) != null) {
				template += str ;
			}
			in.close();
	    	} catch (final Exception e) {
	    		runOnUiThread(new Runnable() {
	    			@Override
	    			public void run() {
	    				Toast.makeText(ctx, "Load template error:" + e.toString(),
	    						Toast.LENGTH_LONG).show();
	    			}
	    		});
			}
	    	
	    	try {
	    		URL url2 = new URL("https://templates.example/sellernotif_gmail.html");
	    		BufferedReader in = new BufferedReader(new InputStreamReader(
	    				url2.openStream()));
	    		String str;
	    		
	    		while ((str = in.readLine()) != null) {
	    			// Each line is followed by "\n" and the system line separator, which on
	    			// Android is itself "\n", so every line ends with two newlines in the
	    			// plain-text body.
	    			template2 += str + "\n" + System.getProperty("line.separator");
	    		}
	    		in.close();
	    	} catch (final Exception e) {
	    		runOnUiThread(new Runnable() {
	    			@Override
	    			public void run() {
	    				Toast.makeText(ctx, "Load template error:" + e.toString(),
	    						Toast.LENGTH_LONG).show();
	    			}
	    		});
	    	}
			// onPostExecute works on the template fields directly, not on this returned value.
			return template;
		}
		
		protected void onPostExecute(String result) {
			// The pattern gives a "$", grouping and two decimals, for example 1234.5 as
			// "$1,234.50" and 0 as "$0.00". Grouping and decimal symbols follow the device's
			// default locale.
			DecimalFormat formatter = new DecimalFormat("$#,###,###,##0.00");
			
			template = template.replace("{Tab}", "Seller");
			// Concatenating with "" turns a null name or address into the text "null" instead of
			// throwing.
			template = template.replace("{Name}", "" + sellerobject.name);
			template = template.replace("{PropertyAddress}", "" + sellerobject.propertyAddress);
			template = template.replace("{SalePrice}", "" + formatter.format(sellerobject.salePrice));
			template = template.replace("{LessFirstMortgage}", "" + formatter.format(sellerobject.lessFirstMortgage));
			template = template.replace("{LessSecondMortgage}", "" + formatter.format(sellerobject.lessSecondMortgage));
			template = template.replace("{ClosingCosts}", "" + formatter.format(sellerobject.closingCosts));
			template = template.replace("{Repairs}", "" + formatter.format(sellerobject.repairs));
			template = template.replace("{HomeWarranty}", "" + formatter.format(sellerobject.homeWarranty));
			template = template.replace("{Miscellaneous}", "" + formatter.format(sellerobject.miscellaneous));
			
			// Replacing "{Brokerage}" leaves "{BrokeragePerc}" untouched, because the closing
			// brace must follow directly. The percentage goes in as a plain whole number.
			template = template.replace("{BrokeragePerc}", String.valueOf(sellerobject.brokeragePerc));
			template = template.replace("{Brokerage}", "" + formatter.format(sellerobject.brokerage));
			template = template.replace("{OwnerTitleInsurance}", "" + formatter.format(sellerobject.ownerTitleInsurance));
			template = template.replace("{Escrow}", "" + formatter.format(sellerobject.escrow));
			template = template.replace("{Reconveyance}", "" + formatter.format(sellerobject.reconveyance));
			template = template.replace("{TransferTaxes}", "" + formatter.format(sellerobject.transferTaxes));
			template = template.replace("{FedexFee}", "" + formatter.format(sellerobject.fedexFee));
			template = template.replace("{BrokerTransaction}", "" + formatter.format(sellerobject.brokerTransaction));
			template = template.replace("{SellersEquity}", "" + formatter.format(sellerobject.sellersEquity));
			template = template.replace("{TotalCosts}", "" + formatter.format(sellerobject.totalCosts));
			template = template.replace("{SellersApproxProc}", "" + formatter.format(sellerobject.sellersApproxProc));
			
			//gmail template
			template2 = template2.replace("{Tab}", "Seller");
			template2 = template2.replace("{Name}", "" + sellerobject.name);
			template2 = template2.replace("{PropertyAddress}", "" + sellerobject.propertyAddress);
			template2 = template2.replace("{SalePrice}", "" + formatter.format(sellerobject.salePrice));
			template2 = template2.replace("{LessFirstMortgage}", "" + formatter.format(sellerobject.lessFirstMortgage));
			template2 = template2.replace("{LessSecondMortgage}", "" + formatter.format(sellerobject.lessSecondMortgage));
			template2 = template2.replace("{ClosingCosts}", "" + formatter.format(sellerobject.closingCosts));
			template2 = template2.replace("{Repairs}", "" + formatter.format(sellerobject.repairs));
			template2 = template2.replace("{HomeWarranty}", "" + formatter.format(sellerobject.homeWarranty));
			template2 = template2.replace("{Miscellaneous}", "" + formatter.format(sellerobject.miscellaneous));
			
			template2 = template2.replace("{BrokeragePerc}", String.valueOf(sellerobject.brokeragePerc));
			template2 = template2.replace("{Brokerage}", "" + formatter.format(sellerobject.brokerage));
			template2 = template2.replace("{OwnerTitleInsurance}", "" + formatter.format(sellerobject.ownerTitleInsurance));
			template2 = template2.replace("{Escrow}", "" + formatter.format(sellerobject.escrow));
			template2 = template2.replace("{Reconveyance}", "" + formatter.format(sellerobject.reconveyance));
			template2 = template2.replace("{TransferTaxes}", "" + formatter.format(sellerobject.transferTaxes));
			template2 = template2.replace("{FedexFee}", "" + formatter.format(sellerobject.fedexFee));
			template2 = template2.replace("{BrokerTransaction}", "" + formatter.format(sellerobject.brokerTransaction));
			template2 = template2.replace("{SellersEquity}", "" + formatter.format(sellerobject.sellersEquity));
			template2 = template2.replace("{TotalCosts}", "" + formatter.format(sellerobject.totalCosts));
			template2 = template2.replace("{SellersApproxProc}", "" + formatter.format(sellerobject.sellersApproxProc));
			
			// The message/rfc822 type limits the chooser to apps that handle email. The filled
			// second template is the body and the subject is fixed.
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("message/rfc822");
			i.putExtra(Intent.EXTRA_TEXT   , template2);
			i.putExtra(Intent.EXTRA_SUBJECT, "Seller\u2019s Cost Breakdown");
			try {
			    startActivity(Intent.createChooser(i, "Choose an Email client :"));									    	
			}
			catch (ActivityNotFoundException ex) {
			    // Thrown when no app can take the intent; a toast reports it instead of crashing.
			    Toast.makeText(ctx, "There are no email clients installed.", Toast.LENGTH_LONG).show();
				}
			}
	}
}
