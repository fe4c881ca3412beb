/*
 * Holds one buyer's cost estimate in a form the ksoap2 library can read from and write to SOAP
 * messages. The SoapObject constructor copies up to 41 named properties into public fields. Each
 * property may arrive as a SoapPrimitive, whose text is parsed, or as an already typed Java value.
 * A property that is absent or null leaves its field at the Java default. For output, the
 * serializer asks getPropertyCount for the size, then getPropertyInfo and getProperty for each
 * index from 0 to 40, so the name table and the value table must list the fields in the same
 * order.
 */
package com.ixvonia.springboard.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Every field is public and mutable, and the class does no checking or arithmetic. Totals such as
 * totalClosingCost or totalMonthlyPayment are stored exactly as received and are never recomputed
 * from the item fields.
 */
public class Buyer implements KvmSerializable 
{
	/**
	 * Index 0, read from the SOAP key "Tab". It stays null until a reply supplies it as text.
	 */
	public String tab;       
	public String name;
	/**
	 * Index 2, read from "PropertyAddress". Like the other String fields, it stays null when the
	 * value is present but is neither an exact SoapPrimitive nor a String.
	 */
	public String propertyAddress;                   
	public String city;      
	/**
	 * Index 4. It is false by default, and it is also false after parsing any text other than
	 * "true" in some letter case.
	 */
	public boolean primaryHome;      
	public double loanPerc;                         
	/**
	 * Index 6, a whole number. It is declared to the serializer as an Integer.
	 */
	public int years;                               
	public double salePrice;       
	/**
	 * Index 8. Like years, it goes through Integer.parseInt, so only whole-number text is
	 * accepted.
	 */
	public int lessDownPmtPerc;           
	public double lessDownPmt;     
	/**
	 * Index 10. This field and the other double fields read 0.0 when their property is missing, so
	 * a reply value of zero cannot be told apart from an absent one.
	 */
	public double loanAmount;      
	public double newFinance;      
	public double documentDelivery;
	public double inspection;      
	public double recordingFee;    
	public double hazardInsurance; 
	public double homeWarranty;    
	/**
	 * Index 17. The field and its SOAP key keep the spelling "Endrosements", and the key must
	 * match the service's element name character for character.
	 */
	public double endrosements;    
	public double fedexFee;
	/**
	 * Index 19, mapped to the SOAP key "CPLFee".
	 */
	public double cPLFee;
	public double brokerTransaction;  
	public double miscellaneous;         
	public double loanLenderCosts;       
	public double sellerCredit;          
	public double transferTaxes;         
	public double homeowner;
	public double propertyTaxes;    
	public double prepaidInterest;
	public double totalPrepaid;      
	public double earnestMoney;      
	public double titleInsurance;    
	public double escrow;            
	public double totalClosingCost;  
	public double estimatedCash;     
	public double principalInterest; 
	/**
	 * Index 35, key "PMI". It is a different value from mPI at index 39, key "MPI", so the two
	 * must not be swapped in either switch.
	 */
	public double pMI;               
	public double homeownerInsurance;
	public double propertyTaxesTotal;
	public double totalMonthlyPayment;
	public double mPI;               
	/**
	 * Index 40, the last one. Adding a field after it needs a parse block in the constructor, a
	 * case in both switches and a count of 42.
	 */
	public double balanceDue;
	
	/**
	 * Leaves every field at its default: strings null, numbers 0 and primaryHome false. Use it
	 * when building a Buyer by assigning fields directly.
	 */
	public Buyer()
	{
		
	}
	
	/**
	 * A null argument returns at once, giving the same all-default object as the no-argument
	 * constructor. Each block after that is independent, so a missing key skips only its own
	 * field. A parse exception in any block ends construction, however, and no Buyer is produced.
	 */
	public Buyer(SoapObject soapObject)
	{
		if(soapObject==null)
		{
			return;
		}
		
		// hasProperty is checked first so that an absent key never reaches getProperty and tab
		// simply stays null.
		if(soapObject.hasProperty("Tab"))
		{
			// The lookup is by element name, so the order of properties in the reply does not
			// matter.
			Object obj=soapObject.getProperty("Tab");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					// The class test is exact, so a subclass of SoapPrimitive fails it and, not
					// being a String, is skipped. For a real SoapPrimitive, toString yields the
					// element's text content.
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.tab=primitive.toString();
				}
				else if(obj instanceof String)
				{
					// This branch covers a value already turned into a String. Any other type is
					// ignored, and the field keeps its default.
					this.tab=(String)obj;
				}				
			}
		}

		// This block uses the same pattern as Tab. Each block writes only its own field, so the
		// order of the blocks has no effect on the result.
		if(soapObject.hasProperty("Name"))
		{
			Object obj=soapObject.getProperty("Name");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.name=primitive.toString();
				}
				else if(obj instanceof String)
				{
					this.name=(String)obj;
				}				
			}
		}
	
		if(soapObject.hasProperty("PropertyAddress"))
		{
			Object obj=soapObject.getProperty("PropertyAddress");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.propertyAddress=primitive.toString();
				}
				else if(obj instanceof String)
				{
					this.propertyAddress=(String)obj;
				}				
			}
		}

		if(soapObject.hasProperty("City"))
		{
			Object obj=soapObject.getProperty("City");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.city=primitive.toString();
				}
				else if(obj instanceof String)
				{
					this.city=(String)obj;
				}				
			}
		}

		// PrimaryHome is the only boolean key and the only block that accepts a Boolean object.
		if(soapObject.hasProperty("PrimaryHome"))
		{
			Object obj=soapObject.getProperty("PrimaryHome");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					// Boolean.parseBoolean ignores case, so "TRUE" gives true, while "1", "yes" or
					// empty text all give false without throwing.
					this.primaryHome=Boolean.parseBoolean(primitive.toString());
				}
				else if(obj instanceof Boolean)
				{
					// This unboxes a value that has already been converted, for example
					// Boolean.TRUE, to true.
					this.primaryHome=(Boolean)obj;
				}				
			}
		}

		if(soapObject.hasProperty("LoanPerc"))
		{
			Object obj=soapObject.getProperty("LoanPerc");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.loanPerc=Integer.parseInt(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.loanPerc=(Integer)obj;
				}				
			}
		}

		if(soapObject.hasProperty("Years"))
		{
			Object obj=soapObject.getProperty("Years");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					// Integer.parseInt turns "30" into 30. Text such as "30.0", " 30" or an empty
					// string throws NumberFormatException, which escapes the constructor.
					this.years=Integer.parseInt(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.years=(Integer)obj;
				}				
			}
		}

		if(soapObject.hasProperty("SalePrice"))
		{
			Object obj=soapObject.getProperty("SalePrice");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					// Double.parseDouble trims surrounding whitespace and accepts decimals, so "
					// 250000.50 " becomes 250000.5. Empty or non-numeric text throws
					// NumberFormatException.
					this.salePrice=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.salePrice=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("LessDownPmtPerc"))
		{
			Object obj=soapObject.getProperty("LessDownPmtPerc");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.lessDownPmtPerc=Integer.parseInt(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.lessDownPmtPerc=(Integer)obj;
				}				
			}
		}

		if(soapObject.hasProperty("LessDownPmt"))
		{
			Object obj=soapObject.getProperty("LessDownPmt");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					// From here through BalanceDue, each block parses text with Double.parseDouble
					// and differs from the others only in its key and its field.
					this.lessDownPmt=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.lessDownPmt=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("LoanAmount"))
		{
			Object obj=soapObject.getProperty("LoanAmount");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.loanAmount=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.loanAmount=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("NewFinance"))
		{
			Object obj=soapObject.getProperty("NewFinance");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.newFinance=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.newFinance=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("DocumentDelivery"))
		{
			Object obj=soapObject.getProperty("DocumentDelivery");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.documentDelivery=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.documentDelivery=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("Inspection"))
		{
			Object obj=soapObject.getProperty("Inspection");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.inspection=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.inspection=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("RecordingFee"))
		{
			Object obj=soapObject.getProperty("RecordingFee");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.recordingFee=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.recordingFee=(Double)obj;
				}				
			}
		}


		if(soapObject.hasProperty("HazardInsurance"))
		{
			Object obj=soapObject.getProperty("HazardInsurance");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.hazardInsurance=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.hazardInsurance=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("HomeWarranty"))
		{
			Object obj=soapObject.getProperty("HomeWarranty");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.homeWarranty=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.homeWarranty=(Double)obj;
				}				
			}
		}

		// The key "Endrosements" is spelled the same as in getPropertyInfo, so a value written out
		// is read back into the same field.
		if(soapObject.hasProperty("Endrosements"))
		{
			Object obj=soapObject.getProperty("Endrosements");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.endrosements=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.endrosements=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("FedexFee"))
		{
			Object obj=soapObject.getProperty("FedexFee");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.fedexFee=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.fedexFee=(Double)obj;
				}				
			}
		}

		// "CPLFee" fills cPLFee. The key and the field name differ only in the case of the first
		// letter.
		if(soapObject.hasProperty("CPLFee"))
		{
			Object obj=soapObject.getProperty("CPLFee");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.cPLFee=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.cPLFee=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("BrokerTransaction"))
		{
			Object obj=soapObject.getProperty("BrokerTransaction");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.brokerTransaction=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.brokerTransaction=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("Miscellaneous"))
		{
			Object obj=soapObject.getProperty("Miscellaneous");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.miscellaneous=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.miscellaneous=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("LoanLenderCosts"))
		{
			Object obj=soapObject.getProperty("LoanLenderCosts");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.loanLenderCosts=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.loanLenderCosts=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("SellerCredit"))
		{
			Object obj=soapObject.getProperty("SellerCredit");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.sellerCredit=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.sellerCredit=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("TransferTaxes"))
		{
			Object obj=soapObject.getProperty("TransferTaxes");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.transferTaxes=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.transferTaxes=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("Homeowner"))
		{
			Object obj=soapObject.getProperty("Homeowner");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.homeowner=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.homeowner=(Double)obj;
				}				
			}
		}

		// "PropertyTaxes" and "PropertyTaxesTotal" further down are separate keys that fill
		// separate fields.
		if(soapObject.hasProperty("PropertyTaxes"))
		{
			Object obj=soapObject.getProperty("PropertyTaxes");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.propertyTaxes=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.propertyTaxes=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("PrepaidInterest"))
		{
			Object obj=soapObject.getProperty("PrepaidInterest");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.prepaidInterest=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.prepaidInterest=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("TotalPrepaid"))
		{
			Object obj=soapObject.getProperty("TotalPrepaid");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.totalPrepaid=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.totalPrepaid=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("EarnestMoney"))
		{
			Object obj=soapObject.getProperty("EarnestMoney");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.earnestMoney=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.earnestMoney=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("TitleInsurance"))
		{
			Object obj=soapObject.getProperty("TitleInsurance");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.titleInsurance=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.titleInsurance=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("Escrow"))
		{
			Object obj=soapObject.getProperty("Escrow");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.escrow=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.escrow=(Double)obj;
				}				
			}
		}

		// The total is taken from the reply as sent. Changing an item field afterwards does not
		// update it.
		if(soapObject.hasProperty("TotalClosingCost"))
		{
			Object obj=soapObject.getProperty("TotalClosingCost");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.totalClosingCost=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.totalClosingCost=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("EstimatedCash"))
		{
			Object obj=soapObject.getProperty("EstimatedCash");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.estimatedCash=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.estimatedCash=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("PrincipalInterest"))
		{
			Object obj=soapObject.getProperty("PrincipalInterest");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.principalInterest=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.principalInterest=(Double)obj;
				}				
			}
		}

		// "PMI" fills pMI only. "MPI" further down fills mPI.
		if(soapObject.hasProperty("PMI"))
		{
			Object obj=soapObject.getProperty("PMI");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.pMI=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.pMI=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("HomeownerInsurance"))
		{
			Object obj=soapObject.getProperty("HomeownerInsurance");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.homeownerInsurance=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.homeownerInsurance=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("PropertyTaxesTotal"))
		{
			Object obj=soapObject.getProperty("PropertyTaxesTotal");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.propertyTaxesTotal=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.propertyTaxesTotal=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("TotalMonthlyPayment"))
		{
			Object obj=soapObject.getProperty("TotalMonthlyPayment");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.totalMonthlyPayment=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.totalMonthlyPayment=(Double)obj;
				}				
			}
		}

		if(soapObject.hasProperty("MPI"))
		{
			Object obj=soapObject.getProperty("MPI");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.mPI=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.mPI=(Double)obj;
				}				
			}
		}

		// This is the last key the constructor reads. Any element not listed in these blocks is
		// silently ignored.
		if(soapObject.hasProperty("BalanceDue"))
		{
			Object obj=soapObject.getProperty("BalanceDue");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.balanceDue=Double.parseDouble(primitive.toString());
				}
				else if(obj instanceof Number)
				{
					this.balanceDue=(Double)obj;
				}				
			}
		}
	}
	
	/**
	 * Returns the value for an index in the same order that getPropertyInfo names it. Primitive
	 * fields come back boxed: years 30 as an Integer, primaryHome as a Boolean, and the money
	 * fields as Double.
	 */
	@Override
	public Object getProperty(int index) 
	{
		// Each case returns directly, so none of them needs a break.
		switch(index)
		{			
			case 0:
				return tab;
			case 1:
				return name;
			case 2:
				return propertyAddress;
			case 3:
				return city;
			case 4:
				return primaryHome;
			case 5:
				return loanPerc;
			case 6:
				return years;
			case 7:
				return salePrice;
			case 8:
				return lessDownPmtPerc;
			case 9:
				return lessDownPmt;
			case 10:
				return loanAmount;
			case 11:
				return newFinance;
			case 12:
				return documentDelivery;
			case 13:
				return inspection;
			case 14:
				return recordingFee;
			case 15:
				return hazardInsurance;
			case 16:
				return homeWarranty;
			case 17:
				return endrosements;
			case 18:
				return fedexFee;
			case 19:
				return cPLFee;
			case 20:
				return brokerTransaction;
			case 21:
				return miscellaneous;
			case 22:
				return loanLenderCosts;
			case 23:
				return sellerCredit;
			case 24:
				return transferTaxes;
			case 25:
				return homeowner;
			case 26:
				return propertyTaxes;
			case 27:
				return prepaidInterest;
			case 28:
				return totalPrepaid;
			case 29:
				return earnestMoney;
			case 30:
				return titleInsurance;
			case 31:
				return escrow;
			case 32:
				return totalClosingCost;
			case 33:
				return estimatedCash;
			case 34:
				return principalInterest;
			case 35:
				return pMI;
			case 36:
				return homeownerInsurance;
			case 37:
				return propertyTaxesTotal;
			case 38:
				return totalMonthlyPayment;
			case 39:
				return mPI;
			case 40:
				return balanceDue;
		}
		
		// An index outside 0 to 40 returns null rather than throwing.
		return null;
	}

	@Override
	public int getPropertyCount() 
	{
		// This is 41 because valid indexes run from 0 through 40. It must match the cases in both
		// switches, or the serializer will skip fields or receive nulls.
		return 41;
	}

	/**
	 * Fills in the caller's PropertyInfo with the element name and type for an index; the
	 * hashtable argument is never read. These names must equal the keys the constructor looks up,
	 * so that a written Buyer parses back into the same fields.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) 
	{
		switch(index)
		{
			case 0:
				// The four text fields at indexes 0 to 3 are declared as strings.
				info.type=PropertyInfo.STRING_CLASS;
				info.name="Tab";
			break;		
			case 1:
				info.type=PropertyInfo.STRING_CLASS;
				info.name="Name";
			break;		
			case 2:
				info.type=PropertyInfo.STRING_CLASS;
				info.name="PropertyAddress";
			break;		
			case 3:
				info.type=PropertyInfo.STRING_CLASS;
				info.name="City";
			break;		
			case 4:
				// PrimaryHome is declared as a boolean, matching the Boolean that getProperty
				// returns for index 4.
				info.type=PropertyInfo.BOOLEAN_CLASS;
				info.name="PrimaryHome";
			break;		
			case 5:
				info.type=Double.class;
				info.name="LoanPerc";
			break;		
			case 6:
				// Years and LessDownPmtPerc at index 8 are the only fields declared with the
				// integer type.
				info.type=PropertyInfo.INTEGER_CLASS;
				info.name="Years";
			break;		
			case 7:
				// SalePrice and the money fields after it are declared as Double, matching the
				// boxed doubles that getProperty returns.
				info.type=Double.class;
				info.name="SalePrice";
			break;		
			case 8:
				info.type=PropertyInfo.INTEGER_CLASS;
				info.name="LessDownPmtPerc";
			break;		
			case 9:
				info.type=Double.class;
				info.name="LessDownPmt";
			break;		
			case 10:
				info.type=Double.class;
				info.name="LoanAmount";
			break;		
			case 11:
				info.type=Double.class;
				info.name="NewFinance";
			break;		
			case 12:
				info.type=Double.class;
				info.name="DocumentDelivery";
			break;		
			case 13:
				info.type=Double.class;
				info.name="Inspection";
			break;		
			case 14:
				info.type=Double.class;
				info.name="RecordingFee";
			break;		
			case 15:
				info.type=Double.class;
				info.name="HazardInsurance";
			break;		
			case 16:
				info.type=Double.class;
				info.name="HomeWarranty";
			break;		
			case 17:
				info.type=Double.class;
				// The type table uses the same "Endrosements" spelling as the constructor.
				info.name="Endrosements";
			break;		
			case 18:
				info.type=Double.class;
				info.name="FedexFee";
			break;		
			case 19:
				info.type=Double.class;
				info.name="CPLFee";
			break;		
			case 20:
				info.type=Double.class;
				info.name="BrokerTransaction";
			break;		
			case 21:
				info.type=Double.class;
				info.name="Miscellaneous";
			break;		
			case 22:
				info.type=Double.class;
				info.name="LoanLenderCosts";
			break;		
			case 23:
				info.type=Double.class;
				info.name="SellerCredit";
			break;		
			case 24:
				info.type=Double.class;
				info.name="TransferTaxes";
			break;		
			case 25:
				info.type=Double.class;
				info.name="Homeowner";
			break;		
			case 26:
				info.type=Double.class;
				info.name="PropertyTaxes";
			break;		
			case 27:
				info.type=Double.class;
				info.name="PrepaidInterest";
			break;		
			case 28:
				info.type=Double.class;
				info.name="TotalPrepaid";
			break;		
			case 29:
				info.type=Double.class;
				info.name="EarnestMoney";
			break;		
			case 30:
				info.type=Double.class;
				info.name="TitleInsurance";
			break;		
			case 31:
				info.type=Double.class;
				info.name="Escrow";
			break;		
			case 32:
				info.type=Double.class;
				info.name="TotalClosingCost";
			break;		
			case 33:
				info.type=Double.class;
				info.name="EstimatedCash";
			break;		
			case 34:
				info.type=Double.class;
				info.name="PrincipalInterest";
			break;		
			case 35:
				info.type=Double.class;
				// PMI and MPI at index 39 are declared separately, each with its own index.
				info.name="PMI";
			break;		
			case 36:
				info.type=Double.class;
				info.name="HomeownerInsurance";
			break;		
			case 37:
				info.type=Double.class;
				info.name="PropertyTaxesTotal";
			break;		
			case 38:
				info.type=Double.class;
				info.name="TotalMonthlyPayment";
			break;		
			case 39:
				info.type=Double.class;
				info.name="MPI";
			break;		
			case 40:
				info.type=Double.class;
				info.name="BalanceDue";
			// For an index outside 0 to 40, info is left exactly as the caller passed it.
			break;
		}
		
	}

	/**
	 * The body is empty, so index-based writes change nothing. Fields change only through the
	 * SoapObject constructor or by direct assignment.
	 */
	@Override
	public void setProperty(int index, Object value) 
	{
		
	}
}
