/*
 * Collects the figures for a sale: the sales price, two amounts sent as FIRST and SECOND, closing
 * costs, repairs, warranty, miscellaneous costs, and the seller's name and address. The amount
 * fields reformat themselves as US dollars while the user types. Clear puts them back to $0.00.
 * Continue checks that a price was given, then passes every value, stripped of $ and commas, to
 * Seller2 along with the API key. The key arrives in the launching intent and is kept across
 * recreation through the saved-instance bundle.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvonia.springboard.webservices.IWsdl2CodeEvents;

import java.text.NumberFormat;
import java.util.Locale;

public class Seller1 extends Activity
		implements
		IWsdl2CodeEvents

{

	/**
	 * Set to this activity in onCreate so the click listeners, where this means the listener, have
	 * a Context for the Seller2 Intent.
	 */
	Context ctx;

	protected EditText FirstView;

	protected EditText SecondView;

	protected EditText PriceView;

	protected EditText NameView;

	protected EditText AddressView;

	protected EditText RepairsView;

	protected EditText CostsView;

	protected EditText Warranty;

	protected EditText Misc;

	protected ScrollView ScrollView1;

	protected ImageButton menuOptions;

	protected Button ButtonClear;

	protected Button ButtonContinue;
	
	protected ImageView imgMenuBack;

	/**
	 * Key received from the launching screen, kept through onSaveInstanceState and forwarded
	 * unchanged to Seller2.
	 */
	String APIKEY = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below, which would otherwise return
		// null.
		setContentView(R.layout.seller1);

		ctx=this;

		TextView titleTxt = findViewById(R.id.titleTxt);
		titleTxt.setText("Seller");

		imgMenuBack = findViewById(R.id.back_btn);


		ButtonContinue = findViewById(R.id.btncontinue);

		ButtonClear = findViewById(R.id.btnclear);

		FirstView = findViewById(R.id.textFirstView);

		SecondView = findViewById(R.id.textSecondView);

		PriceView = findViewById(R.id.textPriceView);

		NameView = findViewById(R.id.txtName);

		AddressView = findViewById(R.id.textAddressView);

		RepairsView = findViewById(R.id.textRepairsView);

		CostsView = findViewById(R.id.textClosingCView);

		Warranty = findViewById(R.id.textWarrantyView);

		Misc = findViewById(R.id.textMisciew);

		ScrollView1 = findViewById(R.id.ScrollView1);

		// A fresh launch reads the key from the intent extras, which must be present because
		// getExtras() returns null without them; after recreation it comes from the bundle written
		// in onSaveInstanceState.
		if (savedInstanceState == null) {

			APIKEY = getIntent().getExtras().getString("APIKEY");

		} else {

			APIKEY = (String) savedInstanceState.getSerializable("APIKEY");

		}
		imgMenuBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


		ButtonContinue.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {

				// Both an empty field and the $0.00 that Clear or the formatter leaves count as no
				// price; setError marks the field and nothing is sent.
				if (PriceView.getText().toString().trim().equals("")||PriceView.getText().toString().trim().equals("$0.00")) {

					PriceView.setError("Sales Price is required!");

				} else {

					Intent intent = new Intent(ctx, Seller2.class);
					intent.putExtra("APIKEY",APIKEY);
					// Removing $ and commas turns "$1,234.56" into "1234.56"; FIRST and SECOND get
					// no "0" prefix, so a field emptied completely is sent as an empty string.
					intent.putExtra("PRICE",PriceView.getText().toString().replaceAll("[$,]",""));
					intent.putExtra("FIRST",FirstView.getText().toString().replaceAll("[$,]",""));
					intent.putExtra("SECOND",SecondView.getText().toString().replaceAll("[$,]",""));
					// An emptied amount goes on as "0", which the later screens read as 0.
					intent.putExtra("COSTS","0" + CostsView.getText().toString().replaceAll("[$,]",""));
					intent.putExtra("REPAIR","0" + RepairsView.getText().toString().replaceAll("[$,]",""));
					intent.putExtra("WARRANTY","0" + Warranty.getText().toString().replaceAll("[$,]",""));
					intent.putExtra("MISC","0" + Misc.getText().toString().replaceAll("[$,]",""));
					// Name and address are sent as typed, with no characters stripped.
					intent.putExtra("NAME",NameView.getText().toString());
					intent.putExtra("ADDRESS",AddressView.getText().toString());

					startActivity(intent);

				}

			}

		});

		ButtonClear.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {

				// Each setText fires that field's watcher, which turns "$0.00" back into the same
				// "$0.00"; name and address have no watcher and simply go blank.
				FirstView.setText("$0.00");

				SecondView.setText("$0.00");

				PriceView.setText("$0.00");

				NameView.setText("");

				AddressView.setText("");

				RepairsView.setText("$0.00");

				Warranty.setText("$0.00");

				CostsView.setText("$0.00");

				Misc.setText("$0.00");

			}

		});

		// Each amount field reformats its digits as currency, the last two digits being cents; a
		// field left with only its "$" reads as "0", so $0.00
		PriceView.addTextChangedListener(new TextWatcher() {

			private String current = "";
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any non-empty text is reformatted; deleting everything leaves the field empty
				// rather than $0.00.
				if(!s.toString().equals(PriceView.getText())&&(s.toString().length()>0)){
					// The watcher is removed before setText so the update does not call back into
					// this method, and is added again afterwards.
					PriceView.removeTextChangedListener(this);
					// Stripping $, commas and the point turns the whole text into a count of
					// cents: typing 5 after "$1.23" gives "$1.235", then "1235", then 1235 / 100 =
					// $12.35.
					String cleanString = s.toString().replaceAll("[$,.]", "");

					// Any other non-digit, such as a pasted letter, is dropped before parsing.
					double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
					String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

					PriceView.setText(formatted);
					// The cursor goes to the end, where the next digit typed becomes the new last
					// cent.
					PriceView.setSelection(formatted.length());
					PriceView.addTextChangedListener(this);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});



		// Same cents-based currency formatting as the price field, applied to this field.
		FirstView.addTextChangedListener(new TextWatcher() {

			private String current = "";
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(!s.toString().equals(FirstView.getText())&&(s.toString().length()>0)){
					FirstView.removeTextChangedListener(this);
					String cleanString = s.toString().replaceAll("[$,.]", "");

					double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
					String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

					FirstView.setText(formatted);
					FirstView.setSelection(formatted.length());
					FirstView.addTextChangedListener(this);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		SecondView.addTextChangedListener(new TextWatcher() {

			private String current = "";
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(!s.toString().equals(SecondView.getText())&&(s.toString().length()>0)){
					SecondView.removeTextChangedListener(this);
					String cleanString = s.toString().replaceAll("[$,.]", "");

					double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
					String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

					SecondView.setText(formatted);
					SecondView.setSelection(formatted.length());
					SecondView.addTextChangedListener(this);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		CostsView.addTextChangedListener(new TextWatcher() {

			private String current = "";
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(!s.toString().equals(CostsView.getText())&&(s.toString().length()>0)){
					CostsView.removeTextChangedListener(this);
					String cleanString = s.toString().replaceAll("[$,.]", "");

					double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
					String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

					CostsView.setText(formatted);
					CostsView.setSelection(formatted.length());
					CostsView.addTextChangedListener(this);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		Warranty.addTextChangedListener(new TextWatcher() {

			private String current = "";
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(!s.toString().equals(Warranty.getText())&&(s.toString().length()>0)){
					Warranty.removeTextChangedListener(this);
					String cleanString = s.toString().replaceAll("[$,.]", "");

					double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
					String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

					Warranty.setText(formatted);
					Warranty.setSelection(formatted.length());
					Warranty.addTextChangedListener(this);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		RepairsView.addTextChangedListener(new TextWatcher() {

			private String current = "";
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(!s.toString().equals(RepairsView.getText())&&(s.toString().length()>0)){
					RepairsView.removeTextChangedListener(this);
					String cleanString = s.toString().replaceAll("[$,.]", "");

					double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
					String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

					RepairsView.setText(formatted);
					RepairsView.setSelection(formatted.length());
					RepairsView.addTextChangedListener(this);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});


		Misc.addTextChangedListener(new TextWatcher() {

			private String current = "";
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(!s.toString().equals(Misc.getText())&&(s.toString().length()>0)){
					Misc.removeTextChangedListener(this);
					String cleanString = s.toString().replaceAll("[$,.]", "");

					double parsed = Double.parseDouble("0" + cleanString.replaceAll("[^\\d]", ""));
					String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));

					Misc.setText(formatted);
					Misc.setSelection(formatted.length());
					Misc.addTextChangedListener(this);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same name that onCreate restores with getSerializable; a String is
		// Serializable, so the cast there holds.
		outState.putString("APIKEY", APIKEY);
	}

	/**
	 * Builds and shows a dialog on the given context with the given title and a single Ok button
	 * that cancels it.
	 */
	public void showAlertDialog(String Message, String title, Context mContext) {

		final AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);

		// Add the buttons

		builder1.setTitle(title);

		builder1.setPositiveButton("Ok",

				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();

					}

				});

		AlertDialog dialog = builder1.create();

		dialog.show();

	}

	/**
	 * The web-service callbacks are empty, so any event delivered to this screen is ignored.
	 */
	@Override
	public void Wsdl2CodeFinishedWithException(Exception ex) {

	}

	@Override
	public void Wsdl2CodeEndedRequest() {

	}

	@Override
	public void Wsdl2CodeStartedRequest() {

	}

	@Override
	public void Wsdl2CodeFinished(String methodName, Object Data) {

	}

}
