/*
 * Holds a farm's name, farm id, record text and two totals as strings. The no-argument constructor
 * sets the totals to "0"; the three-argument one leaves them at "". Only the total setters replace
 * the "anyType{}" marker, storing a single space.
 */
package com.ixvonia.springboard.models;

public class FarmRecords {
	private String mName;
	private String mFarmId;
	private String mRecords;
	private String mTotal12 = "";
	private String mTotal24 = "";

	public FarmRecords() {
		mName = "";
		mFarmId = "";
		mRecords = "";
		mTotal12 = "0";
		mTotal24 = "0";
	}

	/**
	 * The totals are not assigned here, so they stay "" until setmTotal12 or setmTotal24 runs.
	 */
	public FarmRecords(String mName, String mFarmId, String mRecords) {
		this.mName = mName;
		this.mFarmId = mFarmId;
		this.mRecords = mRecords;
	}

	public String getmTotal12() {
		return mTotal12;
	}

	public void setmTotal12(String mTotal12) {
		if (mTotal12.toString().equals("anyType{}")) {
			this.mTotal12 = " ";
		} else {
			this.mTotal12 = mTotal12;
		}
	}

	public String getmTotal24() {
		return mTotal24;
	}

	public void setmTotal24(String mTotal24) {
		if (mTotal24.toString().equals("anyType{}")) {
			this.mTotal24 = " ";
		} else {
			this.mTotal24 = mTotal24;
		}
	}

	/**
	 * Name, farm id and records are stored as given, including null or the marker text itself.
	 */
	public void setmName(String mName) {
		this.mName = mName;
	}

	public String getmName() {
		return mName;
	}

	public void setmFarmId(String mFarmId) {
		this.mFarmId = mFarmId;
	}

	public String getmFarmId() {
		return mFarmId;
	}

	public void setmRecords(String mRecords) {
		this.mRecords = mRecords;
	}

	public String getmRecords() {
		return mRecords;
	}

	@Override
	public String toString() {
		return "StackSite [mName=" + mName + ", mFarmId=" + mFarmId
				+ ", mRecords=" + mRecords + ", CellmRecords="
				+ "]";
	}
}
