/*
 * Carries seventeen string fields for one user account, filled either from positional constructor
 * arguments or from a ksoap2 SoapObject. No getter reads the fields back, and _toString is the
 * only code that reads them, building a single text line. Both constructors assign every field, so
 * a field is null only when a null argument is passed to the first constructor.
 */
package com.ixvonia.springboard.models;

import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("unused")
public class Users {

    private String _ID;
    private String _FirstName;
    private String _LastName;
    private String _Company;
    private String _Email;
    private String _Credits;
    private String _APIKey;
    private String _UserName;
    private String _Address;
    private String _City;
    private String _State;
    private String _Zip;
    private String _Photo;
    private String _Phone;
    private String _Fax;
    private String _OperationID;
    private String _BrandID;

    public Users(String p_ID, String p_FirstName, String p_LastName, String p_Company, String p_Email,
            String p_Credits, String p_APIKey, String p_UserName, String p_Address, String p_City, String p_State,
            String p_Zip, String p_Photo, String p_Phone, String p_Fax, String p_OperationID, String p_BrandID) {

        _ID = p_ID;
        _FirstName = p_FirstName;
        _LastName = p_LastName;
        _Company = p_Company;
        _Email = p_Email;
        _Credits = p_Credits;
        _APIKey = p_APIKey;
        _UserName = p_UserName;
        _Address = p_Address;
        _City = p_City;
        _State = p_State;
        _Zip = p_Zip;
        _Photo = p_Photo;
        _Phone = p_Phone;
        _Fax = p_Fax;
        _OperationID = p_OperationID;
        _BrandID = p_BrandID;
    }

    /**
     * Reads the properties named "0" through "16" into the fields in the same order as the other
     * constructor's parameters, so property "6", for example, becomes _APIKey. Each value is kept
     * as its toString text, which means numeric-looking fields such as _Credits stay strings.
     */
    public Users(SoapObject soapObject) {

        _ID = soapObject.getProperty("0").toString();
        _FirstName = soapObject.getProperty("1").toString();
        _LastName = soapObject.getProperty("2").toString();
        _Company = soapObject.getProperty("3").toString();
        _Email = soapObject.getProperty("4").toString();
        _Credits = soapObject.getProperty("5").toString();
        _APIKey = soapObject.getProperty("6").toString();
        _UserName = soapObject.getProperty("7").toString();
        _Address = soapObject.getProperty("8").toString();
        _City = soapObject.getProperty("9").toString();
        _State = soapObject.getProperty("10").toString();
        _Zip = soapObject.getProperty("11").toString();
        _Photo = soapObject.getProperty("12").toString();
        _Phone = soapObject.getProperty("13").toString();
        _Fax = soapObject.getProperty("14").toString();
        _OperationID = soapObject.getProperty("15").toString();
        _BrandID = soapObject.getProperty("16").toString();

    }

    /**
     * Prefixes "Current Object--->" and joins all seventeen fields with ",-". An id of 5 and a
     * first name of Ann start the result as "Current Object--->5,-Ann,-...", and any null field
     * prints as null.
     */
    public String _toString() {

        return "Current Object--->" + _ID + ",-" + _FirstName + ",-" + _LastName + ",-" + _Company + ",-" + _Email
                + ",-" + _Credits + ",-" + _APIKey + ",-" + _UserName + ",-" + _Address + ",-" + _City + ",-" + _State
                + ",-" + _Zip + ",-" + _Photo + ",-" + _Phone + ",-" + _Fax + ",-" + _OperationID + ",-" + _BrandID;
    }
}
