/*
 * Summarises the farm records held by Globals for the farm named in the intent. One pass over the
 * records counts single-family homes, condos and owner-occupied versus other records. Each count
 * is shown with its rounded share of the total. The 12- and 24-month counts passed as intent
 * extras are shown as shares of the same total. Two pie charts then show the property-type split
 * and the occupancy split from the same rounded percentages.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.ixvonia.springboard.models.Farms;
import com.ixvonia.springboard.utils.Globals;

import java.util.ArrayList;
import java.util.List;

public class Stats extends Activity {

	private String farmName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stats);
		// farmName, total12 and total24 must all be in the extras; a missing or non-numeric count
		// makes parseInt below throw.
		farmName = getIntent().getExtras().getString("farmName");

		ImageView menuBack = findViewById(R.id.back_btn);
		TextView titleTxt = findViewById(R.id.titleTxt);

		menuBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleTxt.setText("Stats");

		TextView titleMsg = findViewById(R.id.titleMsg);
		titleMsg.setText(farmName);

		ArrayList<Farms> farms = Globals.getInstance().getFarm();

		String hundredMiles12MonthCount = getIntent().getExtras().getString(
				"total12");

		String hundredMiles24MonthCount = getIntent().getExtras().getString(
				"total24");

		int Months12 = Integer.parseInt(hundredMiles12MonthCount);

		int Months24 = Integer.parseInt(hundredMiles24MonthCount);

		int farmSize = farms.size();

		int single_family_res_count = 0;

		int condo_count = 0;

		int owner_occupied_cnt = 0;

		int non_owner_occupied_cnt = 0;

		// The two use-code tests compare against different text, so a record lands in at most one
		// of single-family or condo. Occupancy is split on whether the flag equals "y" in any
		// case, so each record counts on exactly one side.
		for (int i = 0; i < farms.size(); i++) {

			Farms farm = farms.get(i);

			if (farm.getmUseCodeDescription().equalsIgnoreCase(
					"single family residential")) {

				single_family_res_count = single_family_res_count + 1;
			}

			if (farm.getmUseCodeDescription().equalsIgnoreCase(
					"condominium (residential)")) {

				condo_count = condo_count + 1;
			}

			if (farm.getmOwnerOccupied().equalsIgnoreCase("y")) {

				owner_occupied_cnt = owner_occupied_cnt + 1;

			} else {
				non_owner_occupied_cnt = non_owner_occupied_cnt + 1;
			}

		}

		// Everything not single-family or condo is other, so the three counts add up to the record
		// total: 10 records with 6 and 3 leave 1.
		int other_count = (farms.size() - single_family_res_count)
				- condo_count;

		TextView txt12Months = findViewById(R.id.txt12Months);

		TextView txt24Months = findViewById(R.id.txt24Months);

		TextView textView_2b = findViewById(R.id.textView2b);

		TextView txtRecordsFound = findViewById(R.id.txtRecordsFound);

		TextView txtResidential = findViewById(R.id.txtResidential);

		TextView txtCondos = findViewById(R.id.txtCondos);

		TextView txtOther = findViewById(R.id.txtOther);

		TextView txtOwnerOccupied = findViewById(R.id.txtOwnerOccupied);

		TextView txtNonOwnerOccupied = findViewById(R.id.txtNonOwnerOccupied);

		txtRecordsFound.setText("Records Found: " + farms.size());

		// Percentages are float ratios rounded to whole numbers: 3 of 8 gives 37.5, shown as 38.
		// With no records 0f/0f is NaN, which Math.round turns into 0, so these texts show 0%
		// instead of failing.
		txtResidential.setText(single_family_res_count
				+ " Matches Found ("
				+ Math.round((float) single_family_res_count
						/ (float) farms.size() * 100) + "%)");

		txtCondos.setText(condo_count + " Matches Found("
				+ Math.round((float) condo_count / (float) farms.size() * 100)
				+ "%)");

		txtOther.setText(other_count + " Matches Found("
				+ Math.round((float) other_count / (float) farms.size() * 100)
				+ "%)");

		txtOwnerOccupied.setText(owner_occupied_cnt + " Matches Found");

		txtNonOwnerOccupied.setText(non_owner_occupied_cnt + " Matches Found");

		// Month shares are computed only when there are records; a count of zero or less shows
		// "-". Four sales among 50 records show as 8%.
		if (farms.size() > 0) {

			if (Months12 > 0) {

				txt12Months.setText("12 Months: "
						+ Math.round((float) Months12 / (float) farms.size()
								* 100) + "%");
			} else {

				txt12Months.setText("12 Months: -");
			}

			if (Months24 > 0) {

				txt24Months.setText("24 Months: "
						+ Math.round((float) Months24 / (float) farms.size()
								* 100) + "%");

			} else {

				txt24Months.setText("24 Months: -");

			}
			
			// When neither period has a count, both month lines and textView2b are hidden.
			if(Months24<=0&&Months12<=0){
				
				txt24Months.setVisibility(View.GONE);
				textView_2b.setVisibility(View.GONE);
				txt12Months.setVisibility(View.GONE);
			}

		} else {

			txt12Months.setText("12 Months: -");

			txt24Months.setText("24 Months: -");
			
			txt24Months.setVisibility(View.GONE);
			
			txt12Months.setVisibility(View.GONE);
			
			textView_2b.setVisibility(View.GONE);

		}

		PieChart pieView1 = findViewById(R.id.chart1);

		PieChart pieView2 = findViewById(R.id.chart2);

		ArrayList<Integer> colors = new ArrayList<Integer>();

		List<Entry> entries1 = new ArrayList<Entry>();

		// A slice is added only for a nonzero category, and its color is added in the same step,
		// so colors stay paired with entries. The second Entry argument is the category's fixed x
		// index, 0 to 2, matching the three labels in xVals.
		if (single_family_res_count > 0) {

			entries1.add(new Entry(Math
					.round((float) single_family_res_count
							/ (float) farms.size() * 100), 0));

			colors.add(Color.rgb(27, 114, 224));
		}

		if (condo_count > 0) {

			entries1.add(new Entry(Math.round((float) condo_count
					/ (float) farms.size() * 100), 1));

			colors.add(Color.rgb(19, 20, 107));
		}

		if (other_count > 0) {

			entries1.add(new Entry(Math.round((float) other_count
					/ (float) farms.size() * 100), 2));

			colors.add(Color.rgb(51, 41, 0));
		}

		PieDataSet set1 = new PieDataSet(entries1, " ");

		List<Entry> entries2 = new ArrayList<Entry>();

		// The occupancy chart always gets both slices, even when one of them is 0.
		entries2.add(new Entry(Math.round((float) owner_occupied_cnt
				/ (float) farms.size() * 100), 0));

		entries2.add(new Entry(Math.round((float) non_owner_occupied_cnt
				/ (float) farms.size() * 100), 1));

		PieDataSet set2 = new PieDataSet(entries2, " ");

		set1.setColors(colors);

		int[] colors2 = { Color.rgb(35, 149, 136), Color.rgb(10, 55, 48) };

		ArrayList<Integer> listColors2 = new ArrayList<Integer>();

		for (int c : colors2) {

			listColors2.add(c);

		}

		set2.setColors(listColors2);

		ArrayList<String> xVals = new ArrayList<String>();

		// The labels are empty strings, so the slices show only their values.
		xVals.add("");
		xVals.add("");
		xVals.add("");

		ArrayList<String> xVals2 = new ArrayList<String>();

		xVals2.add("");
		xVals2.add("");

		PieData data1 = new PieData(xVals, set1);

		PieData data2 = new PieData(xVals2, set2);

		data1.setValueTextColor(Color.WHITE);

		data2.setValueTextColor(Color.WHITE);

		// The values are already whole percentages, so the formatter only displays them with a
		// percent sign.
		data1.setValueFormatter(new PercentFormatter());

		data1.setValueTextSize(12f);

		data2.setValueFormatter(new PercentFormatter());

		data2.setValueTextSize(12f);

		// Legend, description and center hole are turned off for both charts.
		pieView1.getLegend().setEnabled(false);

		pieView1.setData(data1);

		pieView2.getLegend().setEnabled(false);

		pieView2.setData(data2);

		pieView1.setDescription("");

		pieView2.setDescription("");

		pieView1.setDrawHoleEnabled(false);

		pieView2.setDrawHoleEnabled(false);

	}
}
