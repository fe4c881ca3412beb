/*
 * Holds one farm's summary as strings: id, name, owning user id, date added, record count, two
 * totals and a record list. Each setter checks for the exact text "anyType{}" and stores a
 * placeholder in its place. As a result, a getter returns a real value, the placeholder, or the
 * field's initial empty string.
 */
package com.ixvonia.springboard.models;

public class DataMyFarm {
	/**
	 * Fields start as "", so a getter called before its setter returns "" rather than null.
	 */
	private String ID = "";
	private String FarmName = "";
	private String UserID = "";
	private String DateAdded = "";
	private String NumRecords = "";
	private String Total12 = "";
	private String Total24 = "";	
	private String lstRecords = "";

	public DataMyFarm() {

	}

	@Override
	public String toString() {
		// The text lists ID, FarmName, UserID, DateAdded, NumRecords and lstRecords; Total12 and
		// Total24 do not appear in it.
		return "DataMyForm [ID=" + ID + ", FarmName=" + FarmName + ", UserID="
				+ UserID + ", DateAdded=" + DateAdded + ", NumRecords=" + NumRecords
				+ ", lstRecords="+lstRecords+"]";
	}	
	
	public String getTotal12() {
		return Total12;
	}

	public void setTotal12(String Total12) {
		// The two total setters store "0" for the marker, where the other setters store " ", so
		// the totals always read back as digits or a passed value. A null argument throws
		// NullPointerException from the toString() call.
		if (Total12.toString().equals("anyType{}")) {
			this.Total12 = "0";
		} else {
			this.Total12 = Total12;
		}
	}
	public String getTotal24() {
		return Total24;
	}

	public void setTotal24(String Total24) {
		if (Total24.toString().equals("anyType{}")) {
			this.Total24 = "0";
		} else {
			this.Total24 = Total24;
		}
	}
	
	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		if (ID.toString().equals("anyType{}")) {
			this.ID = " ";
		} else {
			this.ID = ID;
		}
	}
	
	public String getFarmName() {
		return FarmName;
	}

	public void setFarmName(String FarmName) {
		if (FarmName.toString().equals("anyType{}")) {
			this.FarmName = " ";
		} else {
			this.FarmName = FarmName;
		}
	}
	
	public String getUserID() {
		return UserID;
	}

	public void setUserID(String UserID) {
		if (UserID.toString().equals("anyType{}")) {
			this.UserID = " ";
		} else {
			this.UserID = UserID;
		}
	}
	
	public String getDateAdded() {
		return DateAdded;
	}

	public void setDateAdded(String DateAdded) {
		if (DateAdded.toString().equals("anyType{}")) {
			this.DateAdded = " ";
		} else {
			this.DateAdded = DateAdded;
		}
	}

	public String getNumRecords() {
		return NumRecords;
	}

	public void setNumRecords(String NumRecords) {
		if (NumRecords.toString().equals("anyType{}")) {
			this.NumRecords = " ";
		} else {
			this.NumRecords = NumRecords;
		}
	}
	
	public String getLstRecords() {
		return lstRecords;
	}

	public void setLstRecords(String lstRecords) {
		if (lstRecords.toString().equals("anyType{}")) {
			this.lstRecords = " ";
		} else {
			this.lstRecords = lstRecords;
		}
	}
}
