/*
 * Holds a seller's sale figures, name and property address, converting them from a SOAP response
 * and back through ksoap2's KvmSerializable interface. The SoapObject constructor pulls each of
 * the twenty elements by name, parsing the money amounts as double and BrokeragePerc as int.
 * getPropertyInfo and getProperty map indices 0 to 19 to the same element names in field
 * declaration order, and getPropertyCount returns that count. All three must be edited together.
 * No field is computed from another here; each value is taken as delivered.
 */
package com.ixvonia.springboard.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Seller implements KvmSerializable {
	public String name;
	public String propertyAddress;
	public double salePrice;
	public double lessFirstMortgage;
	public double lessSecondMortgage;
	public double closingCosts;
	public double repairs;
	public double homeWarranty;
	public double miscellaneous;
	/**
	 * The only int field. It is parsed with Integer.parseInt and reported as
	 * PropertyInfo.INTEGER_CLASS, unlike the double amounts around it.
	 */
	public int brokeragePerc;
	public double brokerage;
	public double ownerTitleInsurance;
	public double escrow;
	public double reconveyance;
	public double transferTaxes;
	public double fedexFee;
	public double brokerTransaction;
	/**
	 * sellersEquity, totalCosts and sellersApproxProc are read from the response like the other
	 * amounts. This class does not derive them from other fields.
	 */
	public double sellersEquity;
	public double totalCosts;
	public double sellersApproxProc;

	/**
	 * Leaves both strings null and every amount at 0, for a seller built in code before
	 * serialization.
	 */
	public Seller() {
	}

	/**
	 * Each block runs only when hasProperty finds the element. A partial response fills just the
	 * elements it contains and leaves the rest at their defaults, and a null source returns at
	 * once.
	 */
	public Seller(SoapObject obj) {

		if (obj == null) {
			return;
		}

		if (obj.hasProperty("Name")) {
			Object property = obj.getProperty("Name");
			// Only an object whose class is exactly SoapPrimitive is read as text. A String value
			// is taken as is, and any other type is skipped.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.name = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				this.name = (String) property;
			}
		}

		if (obj.hasProperty("PropertyAddress")) {
			Object property = obj.getProperty("PropertyAddress");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.propertyAddress = ((SoapPrimitive) property).toString();
			} else if (property != null && property instanceof String) {
				this.propertyAddress = (String) property;
			}
		}

		if (obj.hasProperty("SalePrice")) {
			Object property = obj.getProperty("SalePrice");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				// Double.parseDouble accepts decimal and exponent forms, so "250000.50" gives
				// 250000.5 and "1.5E5" gives 150000.0. Text that is not a number throws
				// NumberFormatException and stops construction.
				this.salePrice = Double.parseDouble(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.salePrice = (Double) property;
			}
		}

		if (obj.hasProperty("LessFirstMortgage")) {
			Object property = obj.getProperty("LessFirstMortgage");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.lessFirstMortgage = Double.parseDouble(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.lessFirstMortgage = (Double) property;
			}
		}

		if (obj.hasProperty("LessSecondMortgage")) {
			Object property = obj.getProperty("LessSecondMortgage");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.lessSecondMortgage = Double.parseDouble(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.lessSecondMortgage = (Double) property;
			}
		}

		if (obj.hasProperty("ClosingCosts")) {
			Object property = obj.getProperty("ClosingCosts");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.closingCosts = Double.parseDouble(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.closingCosts = (Double) property;
			}
		}

		if (obj.hasProperty("Repairs")) {
			Object property = obj.getProperty("Repairs");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.repairs = Double.parseDouble(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.repairs = (Double) property;
			}
		}

		if (obj.hasProperty("HomeWarranty")) {
			Object property = obj.getProperty("HomeWarranty");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.homeWarranty = Double.parseDouble(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.homeWarranty = (Double) property;
			}
		}

		if (obj.hasProperty("Miscellaneous")) {
			Object property = obj.getProperty("Miscellaneous");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.miscellaneous = Double.parseDouble(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.miscellaneous = (Double) property;
			}
		}

		if (obj.hasProperty("BrokeragePerc")) {
			Object property = obj.getProperty("BrokeragePerc");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				// Accepts whole-number text only: "6" gives 6, while "6.0" throws
				// NumberFormatException from Integer.parseInt.
				this.brokeragePerc = Integer.parseInt(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.brokeragePerc = (Integer) property;
			}
		}

		if (obj.hasProperty("Brokerage")) {
			Object property = obj.getProperty("Brokerage");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				// Brokerage is a separate element from BrokeragePerc and is parsed as its own
				// double, not worked out from the percentage here.
				this.brokerage = Double.parseDouble(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.brokerage = (Double) property;
			}
		}

		if (obj.hasProperty("OwnerTitleInsurance")) {
			Object property = obj.getProperty("OwnerTitleInsurance");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.ownerTitleInsurance = Double.parseDouble(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.ownerTitleInsurance = (Double) property;
			}
		}

		if (obj.hasProperty("Escrow")) {
			Object property = obj.getProperty("Escrow");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.escrow = Double.parseDouble(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.escrow = (Double) property;
			}
		}

		if (obj.hasProperty("Reconveyance")) {
			Object property = obj.getProperty("Reconveyance");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.reconveyance = Double.parseDouble(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.reconveyance = (Double) property;
			}
		}

		if (obj.hasProperty("TransferTaxes")) {
			Object property = obj.getProperty("TransferTaxes");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.transferTaxes = Double.parseDouble(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.transferTaxes = (Double) property;
			}
		}

		// The remaining amount blocks repeat the same two-branch pattern. Text from an exact
		// SoapPrimitive is parsed as double; otherwise a Number value is cast to Double and
		// unboxed.
		if (obj.hasProperty("FedexFee")) {
			Object property = obj.getProperty("FedexFee");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.fedexFee = Double.parseDouble(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.fedexFee = (Double) property;
			}
		}

		if (obj.hasProperty("BrokerTransaction")) {
			Object property = obj.getProperty("BrokerTransaction");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.brokerTransaction = Double.parseDouble(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.brokerTransaction = (Double) property;
			}
		}

		if (obj.hasProperty("SellersEquity")) {
			Object property = obj.getProperty("SellersEquity");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.sellersEquity = Double.parseDouble(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.sellersEquity = (Double) property;
			}
		}

		if (obj.hasProperty("TotalCosts")) {
			Object property = obj.getProperty("TotalCosts");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.totalCosts = Double.parseDouble(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.totalCosts = (Double) property;
			}
		}

		// The last element read; its index 19 is the highest in both switches below.
		if (obj.hasProperty("SellersApproxProc")) {
			Object property = obj.getProperty("SellersApproxProc");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				this.sellersApproxProc = Double.parseDouble(((SoapPrimitive) property).toString());
			} else if (property != null && property instanceof Number) {
				this.sellersApproxProc = (Double) property;
			}
		}

	}

	/**
	 * Index order here follows the declaration order of the fields. Each double or int is
	 * autoboxed, and an index outside 0 to 19 returns null.
	 */
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return this.name;
		case 1:
			return this.propertyAddress;
		case 2:
			return this.salePrice;
		case 3:
			return this.lessFirstMortgage;
		case 4:
			return this.lessSecondMortgage;
		case 5:
			return this.closingCosts;
		case 6:
			return this.repairs;
		case 7:
			return this.homeWarranty;
		case 8:
			return this.miscellaneous;
		case 9:
			// Returns an Integer, matching INTEGER_CLASS at index 9, while the neighbouring
			// indices return Double.
			return this.brokeragePerc;
		case 10:
			return this.brokerage;
		case 11:
			return this.ownerTitleInsurance;
		case 12:
			return this.escrow;
		case 13:
			return this.reconveyance;
		case 14:
			return this.transferTaxes;
		case 15:
			return this.fedexFee;
		case 16:
			return this.brokerTransaction;
		case 17:
			return this.sellersEquity;
		case 18:
			return this.totalCosts;
		case 19:
			return this.sellersApproxProc;
		default:
			return null;
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Name";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PropertyAddress";
			break;
		case 2:
			info.type = Double.class;
			info.name = "SalePrice";
			break;
		case 3:
			info.type = Double.class;
			info.name = "LessFirstMortgage";
			break;
		case 4:
			info.type = Double.class;
			info.name = "LessSecondMortgage";
			break;
		case 5:
			info.type = Double.class;
			info.name = "ClosingCosts";
			break;
		case 6:
			info.type = Double.class;
			info.name = "Repairs";
			break;
		case 7:
			info.type = Double.class;
			info.name = "HomeWarranty";
			break;
		case 8:
			info.type = Double.class;
			info.name = "Miscellaneous";
			break;
		case 9:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "BrokeragePerc";
			break;
		case 10:
			info.type = Double.class;
			info.name = "Brokerage";
			break;
		case 11:
			info.type = Double.class;
			info.name = "OwnerTitleInsurance";
			break;
		case 12:
			info.type = Double.class;
			info.name = "Escrow";
			break;
		case 13:
			info.type = Double.class;
			info.name = "Reconveyance";
			break;
		case 14:
			info.type = Double.class;
			info.name = "TransferTaxes";
			break;
		case 15:
			info.type = Double.class;
			info.name = "FedexFee";
			break;
		case 16:
			info.type = Double.class;
			info.name = "BrokerTransaction";
			break;
		case 17:
			info.type = Double.class;
			info.name = "SellersEquity";
			break;
		case 18:
			info.type = Double.class;
			info.name = "TotalCosts";
			break;
		case 19:
			info.type = Double.class;
			info.name = "SellersApproxProc";
			break;
		default:
			break;
		}
	}

	/**
	 * Must be the highest case index plus one, 19 plus 1. A lower count would leave the last
	 * fields, such as SellersApproxProc, out of serialization.
	 */
	@Override
	public int getPropertyCount() {
		return 20;
	}

	/**
	 * Has no body, so values passed in by index are not stored. Fields are set only by the
	 * constructor or by direct assignment.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

}
