/*
 * Holds one property record: parcel identifiers, address, owner names, mailing address, building
 * facts, valuation, tax, sale and display status. All of these are Strings, plus one boolean flag.
 * Every String field starts as "". Most setters compare the argument with the literal "anyType{}"
 * and store a single space instead. The auto-update, order and three status setters store "" for
 * that marker, and fourteen setters store whatever they receive. The class is Serializable, so a
 * whole record can be written out and read back as long as serialVersionUID matches.
 */
package com.ixvonia.springboard.models;

import java.io.Serializable;

public class Farms implements Serializable {

	/**
	 * Fixed at 1, so serialized instances still read back after field changes; changing it makes
	 * older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Starting each field at "" rather than null means getters called before any setter return a
	 * string that can be concatenated or compared without a null check.
	 */
	private String mId = "";
	private String mAPN = "";
	private String mFIPS = "";
	private String mHouseNumber = "";
	private String mStreetPrefix = "";
	private String mStreetName = "";
	private String mOwnerFullName = "";
	private String mOwnerFirstName = "";
	private String mOwnerMiddleName = "";
	private String mOwnerLastName = "";
	private String mOwnerFirstName2 = "";
	private String mOwnerMiddleName2 = "";
	private String mOwnerLastName2 = "";
	private String mZoning = "";
	private String mNumberofUnits = "";
	private String mSaleTypeCode = "";
	private String mSalesDocumentNumber = "";
	private String mAssessedImprovePercent = "";
	private String mAssessedImprovementValue = "";
	private String mLotArea = "";
	private String mLotAreaUnit = "";
	private String mYearBuilt = "";
	private String mTBMapPageGrid = "";
	private String mOwnerOccupied = "";
	private String mRooms = "";
	private String mBedrooms = "";
	private String mBathrooms = "";
	private String mPool = "";
	private String mNumberofStories = "";
	private String mBuildingArea = "";
	private String mCity = "";
	private String mState = "";
	private String mZip = "";
	private String mZip4 = "";
	private String mUnitType = "";
	private String mUnitNumber = "";
	/**
	 * Coordinates are kept as text; their setters below do no marker check, so parsing them is
	 * left to the caller.
	 */
	private String mLatitude = "";
	private String mLongitude = "";
	private String mUseCode = "";
	private String mOwner = "";
	private String mUseCodeDescription = "";
	private String mOwnerMailUnitType = "";
	private String mOwnerMailUnit = "";
	private String mOwnerMailAddress = "";
	private String mOwnerMailCity = "";
	private String mOwnerMailState = "";
	private String mOwnerMailZip = "";
	private String mOwnerMailZip4 = "";
	private String mAssessmentYear = "";
	private String mLatestSaleRecordingDate = "";
	private String mTaxDelinquency = "";
	private String mTaxRateCodeArea = "";
	private String mTotalMarketValue = "";
	private String mLoanAmount = "";
	private String mBorrowAmount = "";
	private String mTotalAssessedValue = "";
	private String mLatestSalePrice = "";
	private String mNotes = "";
	private String mOrder = "";
	private String mRecordStatus = "";
	private String mColorStatus = "";
	private String mDescriptionStatus = "";
	private String mAutoUpdate = "";
	/**
	 * This public field defaults to false; no method in this class reads or writes it.
	 */
	public boolean UpdateNotes = false;

	public String getmAutoUpdate() {
		return mAutoUpdate;
	}

	/**
	 * Here the marker becomes "" rather than " ", so isEmpty() on the stored value is true when no
	 * auto-update value came in.
	 */
	public void setmAutoUpdate(String mAutoUpdate) {
		if (mAutoUpdate.toString().equals("anyType{}")) {
			this.mAutoUpdate = "";
		} else {
			this.mAutoUpdate = mAutoUpdate;
		}
	}

	/**
	 * Returns "" if setmId was never called, " " if it was given the marker, otherwise the stored
	 * argument.
	 */
	public String getmId() {
		return mId;
	}

	/**
	 * Pattern shared by most setters: setmId("anyType{}") stores " ", while setmId("42") stores
	 * "42". toString() on a String returns the same string, so it only adds a dereference:
	 * setmId(null) throws NullPointerException before equals runs.
	 */
	public void setmId(String mId) {
		if (mId.toString().equals("anyType{}")) {
			// A single space is not empty: getmId().isEmpty() is false after the marker, so code
			// that tests for a missing id must trim first or compare with " ".
			this.mId = " ";
		} else {
			this.mId = mId;
		}
	}

	public String getmAPN() {
		return mAPN;
	}

	public void setmAPN(String mAPN) {
		if (mAPN.toString().equals("anyType{}")) {
			this.mAPN = " ";
		} else {
			this.mAPN = mAPN;
		}
	}

	public String getmFIPS() {
		return mFIPS;
	}

	public void setmFIPS(String mFIPS) {
		if (mFIPS.toString().equals("anyType{}")) {
			this.mFIPS = " ";
		} else {
			this.mFIPS = mFIPS;
		}
	}

	public String getmHouseNumber() {
		return mHouseNumber;
	}

	/**
	 * The comparison is exact and case-sensitive, so "anytype{}" or "anyType{} " with a trailing
	 * space is stored unchanged; "12A" stays "12A".
	 */
	public void setmHouseNumber(String mHouseNumber) {
		if (mHouseNumber.toString().equals("anyType{}")) {
			this.mHouseNumber = " ";
		} else {
			this.mHouseNumber = mHouseNumber;
		}
	}

	public String getmStreetPrefix() {
		return mStreetPrefix;
	}

	public void setmStreetPrefix(String mStreetPrefix) {
		if (mStreetPrefix.toString().equals("anyType{}")) {
			this.mStreetPrefix = " ";
		} else {
			this.mStreetPrefix = mStreetPrefix;
		}
	}

	public String getmStreetName() {
		return mStreetName;
	}

	public void setmStreetName(String mStreetName) {
		if (mStreetName.toString().equals("anyType{}")) {
			this.mStreetName = " ";
		} else {
			this.mStreetName = mStreetName;
		}
	}

	public String getmOwnerFullName() {
		return mOwnerFullName;
	}

	/**
	 * The full name is stored independently of the first, middle and last name fields; setting one
	 * never updates the others.
	 */
	public void setmOwnerFullName(String mOwnerFullName) {
		if (mOwnerFullName.toString().equals("anyType{}")) {
			this.mOwnerFullName = " ";
		} else {
			this.mOwnerFullName = mOwnerFullName;
		}
	}

	public String getmOwnerFirstName() {
		return mOwnerFirstName;
	}

	public void setmOwnerFirstName(String mOwnerFirstName) {
		if (mOwnerFirstName.toString().equals("anyType{}")) {
			this.mOwnerFirstName = " ";
		} else {
			this.mOwnerFirstName = mOwnerFirstName;
		}
	}

	public String getmOwnerMiddleName() {
		return mOwnerMiddleName;
	}

	public void setmOwnerMiddleName(String mOwnerMiddleName) {
		if (mOwnerMiddleName.toString().equals("anyType{}")) {
			this.mOwnerMiddleName = " ";
		} else {
			this.mOwnerMiddleName = mOwnerMiddleName;
		}
	}

	public String getmOwnerLastName() {
		return mOwnerLastName;
	}

	public void setmOwnerLastName(String mOwnerLastName) {
		if (mOwnerLastName.toString().equals("anyType{}")) {
			this.mOwnerLastName = " ";
		} else {
			this.mOwnerLastName = mOwnerLastName;
		}
	}

	public String getmOwnerFirstName2() {
		return mOwnerFirstName2;
	}

	/**
	 * The second owner's name parts follow the same rule, so a missing second owner reads back as
	 * " ", not "".
	 */
	public void setmOwnerFirstName2(String mOwnerFirstName2) {
		if (mOwnerFirstName2.toString().equals("anyType{}")) {
			this.mOwnerFirstName2 = " ";
		} else {
			this.mOwnerFirstName2 = mOwnerFirstName2;
		}
	}

	public String getmOwnerMiddleName2() {
		return mOwnerMiddleName2;
	}

	public void setmOwnerMiddleName2(String mOwnerMiddleName2) {
		if (mOwnerMiddleName2.toString().equals("anyType{}")) {
			this.mOwnerMiddleName2 = " ";
		} else {
			this.mOwnerMiddleName2 = mOwnerMiddleName2;
		}
	}

	public String getmOwnerLastName2() {
		return mOwnerLastName2;
	}

	public void setmOwnerLastName2(String mOwnerLastName2) {
		if (mOwnerLastName2.toString().equals("anyType{}")) {
			this.mOwnerLastName2 = " ";
		} else {
			this.mOwnerLastName2 = mOwnerLastName2;
		}
	}

	public String getmZoning() {
		return mZoning;
	}

	public void setmZoning(String mZoning) {
		if (mZoning.toString().equals("anyType{}")) {
			this.mZoning = " ";
		} else {
			this.mZoning = mZoning;
		}
	}

	public String getmNumberofUnits() {
		return mNumberofUnits;
	}

	/**
	 * After the marker is replaced, the value is " ". Integer.parseInt(" ") throws
	 * NumberFormatException, so numeric reads of counts such as units, rooms or stories must
	 * handle the blank.
	 */
	public void setmNumberofUnits(String mNumberofUnits) {
		if (mNumberofUnits.toString().equals("anyType{}")) {
			this.mNumberofUnits = " ";
		} else {
			this.mNumberofUnits = mNumberofUnits;
		}
	}

	public String getmSaleTypeCode() {
		return mSaleTypeCode;
	}

	public void setmSaleTypeCode(String mSaleTypeCode) {
		if (mSaleTypeCode.toString().equals("anyType{}")) {
			this.mSaleTypeCode = " ";
		} else {
			this.mSaleTypeCode = mSaleTypeCode;
		}
	}

	public String getmSalesDocumentNumber() {
		return mSalesDocumentNumber;
	}

	public void setmSalesDocumentNumber(String mSalesDocumentNumber) {
		if (mSalesDocumentNumber.toString().equals("anyType{}")) {
			this.mSalesDocumentNumber = " ";
		} else {
			this.mSalesDocumentNumber = mSalesDocumentNumber;
		}
	}

	public String getmAssessedImprovePercent() {
		return mAssessedImprovePercent;
	}

	/**
	 * No range or format check: "150" or "-5" is stored as passed.
	 */
	public void setmAssessedImprovePercent(String mAssessedImprovePercent) {
		if (mAssessedImprovePercent.toString().equals("anyType{}")) {
			this.mAssessedImprovePercent = " ";
		} else {
			this.mAssessedImprovePercent = mAssessedImprovePercent;
		}
	}

	public String getmAssessedImprovementValue() {
		return mAssessedImprovementValue;
	}

	public void setmAssessedImprovementValue(String mAssessedImprovementValue) {
		if (mAssessedImprovementValue.toString().equals("anyType{}")) {
			this.mAssessedImprovementValue = " ";
		} else {
			this.mAssessedImprovementValue = mAssessedImprovementValue;
		}
	}

	public String getmLotArea() {
		return mLotArea;
	}

	/**
	 * Area and its unit are set separately, and nothing ties them together, so a caller that
	 * changes one must set the other as well.
	 */
	public void setmLotArea(String mLotArea) {
		if (mLotArea.toString().equals("anyType{}")) {
			this.mLotArea = " ";
		} else {
			this.mLotArea = mLotArea;
		}
	}

	public String getmLotAreaUnit() {
		return mLotAreaUnit;
	}

	public void setmLotAreaUnit(String mLotAreaUnit) {
		if (mLotAreaUnit.toString().equals("anyType{}")) {
			this.mLotAreaUnit = " ";
		} else {
			this.mLotAreaUnit = mLotAreaUnit;
		}
	}

	public String getmYearBuilt() {
		return mYearBuilt;
	}

	/**
	 * No validation of the year; any text other than the marker is stored.
	 */
	public void setmYearBuilt(String mYearBuilt) {
		if (mYearBuilt.toString().equals("anyType{}")) {
			this.mYearBuilt = " ";
		} else {
			this.mYearBuilt = mYearBuilt;
		}
	}

	public String getmTBMapPageGrid() {
		return mTBMapPageGrid;
	}

	public void setmTBMapPageGrid(String mTBMapPageGrid) {
		if (mTBMapPageGrid.toString().equals("anyType{}")) {
			this.mTBMapPageGrid = " ";
		} else {
			this.mTBMapPageGrid = mTBMapPageGrid;
		}
	}

	public String getmOwnerOccupied() {
		return mOwnerOccupied;
	}

	/**
	 * Like the other setters, the marker becomes a blank, so a missing value is not read as
	 * owner-occupied.
	 */
	public void setmOwnerOccupied(String mOwnerOccupied) {
		if (mOwnerOccupied.toString().equals("anyType{}")) {
			this.mOwnerOccupied = " ";
		} else {
			this.mOwnerOccupied = mOwnerOccupied;
		}
	}

	public String getmRooms() {
		return mRooms;
	}

	public void setmRooms(String mRooms) {
		if (mRooms.toString().equals("anyType{}")) {
			this.mRooms = " ";
		} else {
			this.mRooms = mRooms;
		}
	}

	public String getmBedrooms() {
		return mBedrooms;
	}

	public void setmBedrooms(String mBedrooms) {
		if (mBedrooms.toString().equals("anyType{}")) {
			this.mBedrooms = " ";
		} else {
			this.mBedrooms = mBedrooms;
		}
	}

	public String getmBathrooms() {
		return mBathrooms;
	}

	public void setmBathrooms(String mBathrooms) {
		if (mBathrooms.toString().equals("anyType{}")) {
			this.mBathrooms = " ";
		} else {
			this.mBathrooms = mBathrooms;
		}
	}

	public String getmPool() {
		return mPool;
	}

	public void setmPool(String mPool) {
		if (mPool.toString().equals("anyType{}")) {
			this.mPool = " ";
		} else {
			this.mPool = mPool;
		}
	}

	public String getmNumberofStories() {
		return mNumberofStories;
	}

	public void setmNumberofStories(String mNumberofStories) {
		if (mNumberofStories.toString().equals("anyType{}")) {
			this.mNumberofStories = " ";
		} else {
			this.mNumberofStories = mNumberofStories;
		}
	}

	public String getmBuildingArea() {
		return mBuildingArea;
	}

	public void setmBuildingArea(String mBuildingArea) {
		if (mBuildingArea.toString().equals("anyType{}")) {
			this.mBuildingArea = " ";
		} else {
			this.mBuildingArea = mBuildingArea;
		}
	}

	public String getmCity() {
		return mCity;
	}

	public void setmCity(String mCity) {
		if (mCity.toString().equals("anyType{}")) {
			this.mCity = " ";
		} else {
			this.mCity = mCity;
		}
	}

	public String getmState() {
		return mState;
	}

	public void setmState(String mState) {
		// The literal is on the left of equals, so a null argument compares false and is stored as
		// null instead of throwing; getmState can then return null.
		if ("anyType{}".equals(mState)) {
			this.mState = " ";
		} else {
			this.mState = mState;
		}
	}

	public String getmZip() {
		return mZip;
	}

	public void setmZip(String mZip) {
		if (mZip.toString().equals("anyType{}")) {
			this.mZip = " ";
		} else {
			this.mZip = mZip;
		}
	}

	public String getmZip4() {
		return mZip4;
	}

	public void setmZip4(String mZip4) {
		// No marker check: the marker text is stored verbatim, and null is accepted.
		this.mZip4 = mZip4;
	}

	public String getmUnitType() {
		return mUnitType;
	}

	public void setmUnitType(String mUnitType) {
		if (mUnitType.toString().equals("anyType{}")) {
			this.mUnitType = " ";
		} else {
			this.mUnitType = mUnitType;
		}
	}

	public String getmUnitNumber() {
		return mUnitNumber;
	}

	public void setmUnitNumber(String mUnitNumber) {
		if (mUnitNumber.toString().equals("anyType{}")) {
			this.mUnitNumber = " ";
		} else {
			this.mUnitNumber = mUnitNumber;
		}
	}

	public String getmLatitude() {
		return mLatitude;
	}

	public void setmLatitude(String mLatitude) {
		// Stored as passed; Double.parseDouble on the marker text or null throws, so readers must
		// check before converting.
		this.mLatitude = mLatitude;
	}

	public String getmLongitude() {
		return mLongitude;
	}

	public void setmLongitude(String mLongitude) {
		this.mLongitude = mLongitude;
	}

	public String getmUseCode() {
		return mUseCode;
	}

	public void setmUseCode(String mUseCode) {
		// The use code is stored raw while its description setter blanks the marker, so the code
		// can hold "anyType{}" while the description reads " ".
		this.mUseCode = mUseCode;
	}

	public String getmOwner() {
		return mOwner;
	}

	public void setmOwner(String mOwner) {
		if (mOwner.toString().equals("anyType{}")) {
			this.mOwner = " ";
		} else {
			this.mOwner = mOwner;
		}
	}

	public String getmUseCodeDescription() {
		return mUseCodeDescription;
	}

	public void setmUseCodeDescription(String mUseCodeDescription) {
		if (mUseCodeDescription.toString().equals("anyType{}")) {
			this.mUseCodeDescription = " ";
		} else {
			this.mUseCodeDescription = mUseCodeDescription;
		}
	}

	public String getmOwnerMailUnitType() {
		return mOwnerMailUnitType;
	}

	public void setmOwnerMailUnitType(String mOwnerMailUnitType) {
		if (mOwnerMailUnitType.toString().equals("anyType{}")) {
			this.mOwnerMailUnitType = " ";
		} else {
			this.mOwnerMailUnitType = mOwnerMailUnitType;
		}
	}

	public String getmOwnerMailUnit() {
		return mOwnerMailUnit;
	}

	public void setmOwnerMailUnit(String mOwnerMailUnit) {
		// Unlike the mail unit type and mail address setters around it, this one keeps the marker
		// text and null as passed.
		this.mOwnerMailUnit = mOwnerMailUnit;
	}

	public String getmOwnerMailAddress() {
		return mOwnerMailAddress;
	}

	public void setmOwnerMailAddress(String mOwnerMailAddress) {
		if (mOwnerMailAddress.toString().equals("anyType{}")) {
			this.mOwnerMailAddress = " ";
		} else {
			this.mOwnerMailAddress = mOwnerMailAddress;
		}
	}

	public String getmOwnerMailCity() {
		return mOwnerMailCity;
	}

	public void setmOwnerMailCity(String mOwnerMailCity) {
		// The mail city, state, zip and zip4 setters all store their argument unchanged, with no
		// marker replacement.
		this.mOwnerMailCity = mOwnerMailCity;
	}

	public String getmOwnerMailState() {
		return mOwnerMailState;
	}

	public void setmOwnerMailState(String mOwnerMailState) {
		this.mOwnerMailState = mOwnerMailState;
	}

	public String getmOwnerMailZip() {
		return mOwnerMailZip;
	}

	public void setmOwnerMailZip(String mOwnerMailZip) {
		this.mOwnerMailZip = mOwnerMailZip;
	}

	public String getmOwnerMailZip4() {
		return mOwnerMailZip4;
	}

	public void setmOwnerMailZip4(String mOwnerMailZip4) {
		this.mOwnerMailZip4 = mOwnerMailZip4;
	}

	public String getmAssessmentYear() {
		return mAssessmentYear;
	}

	public void setmAssessmentYear(String mAssessmentYear) {
		if (mAssessmentYear.toString().equals("anyType{}")) {
			this.mAssessmentYear = " ";
		} else {
			this.mAssessmentYear = mAssessmentYear;
		}
	}

	public String getmLatestSaleRecordingDate() {
		return mLatestSaleRecordingDate;
	}

	public void setmLatestSaleRecordingDate(String mLatestSaleRecordingDate) {
		// The date is kept in whatever text form the caller passes; nothing parses or checks it.
		this.mLatestSaleRecordingDate = mLatestSaleRecordingDate;
	}

	public String getmTaxDelinquency() {
		return mTaxDelinquency;
	}

	public void setmTaxDelinquency(String mTaxDelinquency) {
		// Stored raw, as is the tax rate code area below.
		this.mTaxDelinquency = mTaxDelinquency;
	}

	public String getmTaxRateCodeArea() {
		return mTaxRateCodeArea;
	}

	public void setmTaxRateCodeArea(String mTaxRateCodeArea) {
		this.mTaxRateCodeArea = mTaxRateCodeArea;
	}

	public String getmTotalMarketValue() {
		return mTotalMarketValue;
	}

	public void setmTotalMarketValue(String mTotalMarketValue) {
		if (mTotalMarketValue.toString().equals("anyType{}")) {
			this.mTotalMarketValue = " ";
		} else {
			this.mTotalMarketValue = mTotalMarketValue;
		}
	}

	public String getmLoanAmount() {
		return mLoanAmount;
	}

	public void setmLoanAmount(String mLoanAmount) {
		// Loan and borrow amounts are stored raw, but market value, assessed value and sale price
		// blank the marker, so totals computed across them must handle both " " and "anyType{}".
		this.mLoanAmount = mLoanAmount;
	}

	public String getmBorrowAmount() {
		return mBorrowAmount;
	}

	public void setmBorrowAmount(String mBorrowAmount) {
		this.mBorrowAmount = mBorrowAmount;
	}

	public String getmTotalAssessedValue() {
		return mTotalAssessedValue;
	}

	public void setmTotalAssessedValue(String mTotalAssessedValue) {
		if (mTotalAssessedValue.toString().equals("anyType{}")) {
			this.mTotalAssessedValue = " ";
		} else {
			this.mTotalAssessedValue = mTotalAssessedValue;
		}
	}

	public String getmLatestSalePrice() {
		return mLatestSalePrice;
	}

	public void setmLatestSalePrice(String mLatestSalePrice) {
		if (mLatestSalePrice.toString().equals("anyType{}")) {
			this.mLatestSalePrice = " ";
		} else {
			this.mLatestSalePrice = mLatestSalePrice;
		}
	}

	public String getmNotes() {
		return mNotes;
	}

	public void setmNotes(String mNotes) {
		// Notes become " " for the marker, so appending to them after a missing value starts with
		// a space.
		if (mNotes.toString().equals("anyType{}")) {
			this.mNotes = " ";
		} else {
			this.mNotes = mNotes;
		}
	}

	public String getmOrder() {
		return mOrder;
	}

	public void setmOrder(String mOrder) {
		if (mOrder.toString().equals("anyType{}")) {
			// Order uses "" for the marker, so an absent order is empty rather than blank.
			this.mOrder = "";
		} else {
			this.mOrder = mOrder;
		}
	}

	// To get the record status
	public String getRecordStatus() {
		return mRecordStatus;
	}

	/**
	 * These accessors drop the m prefix used elsewhere, so JavaBeans-style property names are
	 * RecordStatus, ColorStatus and DescriptionStatus rather than mRecordStatus and so on.
	 */
	public void setRecordStatus(String mRecordStatus) {
		if (mRecordStatus.toString().equals("anyType{}")) {
			this.mRecordStatus = "";
		} else {
			this.mRecordStatus = mRecordStatus;
		}
	}

	public String getColorStatus() {
		return mColorStatus;
	}

	public void setColorStatus(String mColorStatus) {
		// Any text is accepted as a color status; only the marker is mapped, to "".
		if (mColorStatus.toString().equals("anyType{}")) {
			this.mColorStatus = "";
		} else {
			this.mColorStatus = mColorStatus;
		}
	}

	public String getDescriptionStatus() {
		return mDescriptionStatus;
	}

	public void setDescriptionStatus(String mDescriptionStatus) {
		// The marker maps to "", while null throws NullPointerException from toString().
		if (mDescriptionStatus.toString().equals("anyType{}")) {
			this.mDescriptionStatus = "";
		} else {
			this.mDescriptionStatus = mDescriptionStatus;
		}
	}
}
