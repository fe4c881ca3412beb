/*
 * Wraps a remote SOAP 1.1 web service for Android callers, offering each operation as a blocking
 * method and as an AsyncTask-based Async variant. Each blocking method builds a ksoap2 envelope
 * whose body element carries the arguments as named properties. It then posts the envelope to the
 * url field within the timeOut limit and turns the first child of the response element into a
 * String, a SitexApiResult or a SitexApiResultWithOwner. SOAP faults and thrown exceptions go to
 * eventHandler when one is set, and the method returns an empty string or null instead of
 * propagating them. Each Async variant runs the blocking method on a worker thread and reports
 * start, end and result through eventHandler. The public fields url, timeOut and eventHandler are
 * read anew on every request, so changing them affects later requests.
 */
package com.ixvonia.springboard.webservices.titleapi;

import android.os.AsyncTask;

import java.util.List;

import com.ixvonia.springboard.webservices.WS_Enums;
import com.ixvonia.springboard.webservices.sitexapi.IWsdl2CodeEvents;
import com.ixvonia.springboard.webservices.sitexapi.SitexApiResult;
import com.ixvonia.springboard.webservices.sitexapi.SitexApiResultWithOwner;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * The main class for accessing the web service.
 */
public class TitleApi {

    /**
     * Not read by any method here; every request builds a SOAP 1.1 envelope whatever this holds.
     */
    public WS_Enums.SoapProtocolVersion soapVersion;

    public String NAMESPACE = "http://api.sitexdata.com/TitleApi/";
    /**
     * Endpoint that every request is posted to. Each operation reads it only when it builds its
     * transport, so a change takes effect on the next request, including an Async request whose
     * background work has not yet started.
     */
    public String url = "https://api.sitexdata.com/titleapi/titleapi.asmx";
    /**
     * The web-service timeout in milliseconds.
     */
    public int timeOut = 60000;
    /**
     * The event handler
     */
    public IWsdl2CodeEvents eventHandler;

    /**
     * Leaves eventHandler null, so only the blocking methods are usable until the field is
     * assigned. Until then, failures are only printed to the stack trace and never reported.
     */
    public TitleApi() {
    }

    /**
     * Keeps the default endpoint and the default limit of 60000 ms.
     */
    public TitleApi(IWsdl2CodeEvents eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Replaces the default endpoint, and the timeout stays at 60000 ms.
     */
    public TitleApi(IWsdl2CodeEvents eventHandler, String url) {
        this.eventHandler = eventHandler;
        this.url = url;
    }

    /**
     * The timeOut argument here is in seconds because it goes through setTimeOut, unlike the
     * public field, which holds milliseconds. Passing 60 gives the same 60000 ms as the default,
     * while passing 60000 would give 60000000 ms.
     */
    public TitleApi(IWsdl2CodeEvents eventHandler, String url, int timeOut) {
        this.eventHandler = eventHandler;
        this.url = url;
        setTimeOut(timeOut);
    }

    /**
     * Converts seconds to the milliseconds that the field and HttpTransportSE use, so 30 becomes
     * 30000. The multiplication is int arithmetic, so any value above 2147483 seconds wraps around
     * instead of giving a longer limit. Assigning timeOut directly skips this conversion and must
     * be given milliseconds.
     */
    public void setTimeOut(int seconds) {
        timeOut = seconds * 1000;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * An asynchronous wrapper for the method GetAccessKey with return type String.
     */
    public void GetAccessKeyAsync(final String username, final String password, final int site) throws Exception {
        // The handler is checked before any task is created, so a missing handler reaches the
        // caller as a checked Exception from this call rather than failing inside the task.
        if (eventHandler != null) {
            // Delegates with null headers, which selects the plain two-argument transport call
            // inside GetAccessKey.
            GetAccessKeyAsync(username, password, site, null);
        } else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * An asynchronous wrapper for the method GetAccessKey with return type String.
     *
     * @param headers  Header, Authentication etc.
     */
    public void GetAccessKeyAsync(final String username, final String password, final int site, final List<HeaderProperty> headers) throws Exception {
        // Precondition: eventHandler must be non-null, because this overload calls it in
        // onPreExecute and onPostExecute without checking. A new AsyncTask is created per call
        // because an instance can be executed only once. execute() must be invoked on the main
        // thread, where onPreExecute and onPostExecute also run, while doInBackground runs on a
        // worker thread.
        new AsyncTask<Void, Void, String>() {
            protected void onPreExecute() {
                // Fires on the main thread before any network work starts and is paired with the
                // Wsdl2CodeEndedRequest call in onPostExecute.
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected String doInBackground(Void... voids) {
                // Runs the blocking request on the worker thread. Any fault or exception inside it
                // is reported through Wsdl2CodeFinishedWithException from this worker thread,
                // whereas the started, ended and finished callbacks arrive on the main thread.
                return GetAccessKey(username, password, site, headers);
            }

            // Receives the value returned by doInBackground and runs on the main thread after it
            // completes.
            @Override
            protected void onPostExecute(String result) {
                // The ended callback fires before the finished callback and fires whatever the
                // result was.
                eventHandler.Wsdl2CodeEndedRequest();
                // GetAccessKey's failure paths return an empty string rather than null, so this
                // check does not filter them out. After a fault or exception, the handler
                // therefore gets both the exception and a finished call carrying an empty string.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetAccessKey", result);
            }
        }.execute();
    }

    /**
     * Web service operation
     */
    public String GetAccessKey(String username, String password, int site) {
        // Null headers select the transport call form that sends no extra HTTP headers.
        return GetAccessKey(username, password, site, null);
    }

    /**
     * Web service operation
     */
    public String GetAccessKey(String username, String password, int site, List<HeaderProperty> headers) {
        // Create request (SOAP 1.1)
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // With implicitTypes set, ksoap2 writes no xsi:type attributes on the parameters. The
        // dotNet flag makes it serialize the body in the style .NET ASMX services expect. Every
        // operation in this class uses the same two settings.
        envelope.implicitTypes = true;
        envelope.dotNet = true; // set as .Net
        // Property which holds the input parameters
        SoapObject content = new SoapObject("http://api.sitexdata.com/TitleApi/", "GetAccessKey");
        // Set all input params
        content.addProperty("username", username);
        // The element names must match the service's parameter names exactly, and ksoap2 writes
        // the properties in the order they are added.
        content.addProperty("password", password);
        // The site argument is an int, so it is boxed and serialized from its Integer value, while
        // username and password are sent as strings.
        content.addProperty("site", site);
        // Only the body is filled in, and no SOAP header elements are set. Any extra HTTP headers
        // come from the headers list instead.
        envelope.setOutputSoapObject(content);
        // A fresh transport is built for each request and reads url and timeOut at this moment.
        // timeOut is in milliseconds here.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        try {
            // The headers form sends the given HeaderProperty entries as HTTP request headers.
            // Both forms send a SOAPAction made of the service namespace followed by the operation
            // name.
            if (headers != null)
                androidHttpTransport.call("http://api.sitexdata.com/TitleApi/GetAccessKey", envelope, headers);
            else
                androidHttpTransport.call("http://api.sitexdata.com/TitleApi/GetAccessKey", envelope);
            // Once call returns, bodyIn holds the parsed response body, which is either a
            // SoapFault or a SoapObject for the response element.
            Object retObj = envelope.bodyIn;
            // A fault is reported but not thrown. Execution then falls through to the empty-string
            // return, so without a handler a fault looks the same as a missing result.
            if (retObj instanceof org.ksoap2.SoapFault) {
                org.ksoap2.SoapFault fault = (org.ksoap2.SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            } else {
                // The response element's first child carries the return value, and any further
                // children are ignored.
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj2 = result.getProperty(0);
                    // getClass().equals matches SoapPrimitive exactly, so a subclass instance
                    // would miss this branch. toString on a SoapPrimitive gives the element's text
                    // content.
                    if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj2;
                        String resultVariable = j.toString();
                        return resultVariable;
                    } else if (obj2 != null && obj2 instanceof String) {
                        return (String) obj2;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the transport call, I/O, parsing or the cast above lands here. It
            // is reported to the handler when one is set and printed, and it is never rethrown to
            // the caller.
            if (this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // The empty string is GetAccessKey's result on every non-success path: a fault, an
        // exception, a response with no children or a child of an unexpected type. Callers cannot
        // tell an empty key from a failure by the return value alone.
        return "";
    }

    /**
     * An asynchronous wrapper for the method AddressSearch with return type SitexApiResult.
     */
    public void AddressSearchAsync(final String accessKey, final String Latitude, final String Longitude, final String Address, final String LastLine, final String OwnerName, final String reportType, final String clientReference) throws Exception {
        // Performs the same handler check as GetAccessKeyAsync, and the eight search arguments
        // pass through unchanged.
        if (eventHandler != null) {
            AddressSearchAsync(accessKey, Latitude, Longitude, Address, LastLine, OwnerName, reportType, clientReference, null);
        } else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * An asynchronous wrapper for the method AddressSearch with return type SitexApiResult.
     *
     * @param headers         Header, Authentication etc.
     */
    public void AddressSearchAsync(final String accessKey, final String Latitude, final String Longitude, final String Address, final String LastLine, final String OwnerName, final String reportType, final String clientReference, final List<HeaderProperty> headers) throws Exception {
        // The generic result type is SitexApiResult, so the value returned by doInBackground
        // arrives at onPostExecute with that type.
        new AsyncTask<Void, Void, SitexApiResult>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected SitexApiResult doInBackground(Void... voids) {
                // The captured parameters are final, so the request uses the values given at the
                // call even if the caller later reassigns its own variables.
                return AddressSearch(accessKey, Latitude, Longitude, Address, LastLine, OwnerName, reportType, clientReference, headers);
            }

            @Override
            protected void onPostExecute(SitexApiResult result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // Null is the failure value here. After a fault or exception, the handler gets
                // Wsdl2CodeFinishedWithException and Wsdl2CodeEndedRequest but no
                // Wsdl2CodeFinished. A response with no children also gets no finished call, and
                // in that case no exception is reported either.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("AddressSearch", result);
            }
        }.execute();
    }

    /**
     * Web service operation
     */
    public SitexApiResult AddressSearch(String accessKey, String Latitude, String Longitude, String Address, String LastLine, String OwnerName, String reportType, String clientReference) {
        // Null headers select the plain transport call, as in every blocking overload in this
        // class.
        return AddressSearch(accessKey, Latitude, Longitude, Address, LastLine, OwnerName, reportType, clientReference, null);
    }

    /**
     * Web service operation
     */
    public SitexApiResult AddressSearch(String accessKey, String Latitude, String Longitude, String Address, String LastLine, String OwnerName, String reportType, String clientReference, List<HeaderProperty> headers) {
        // Create request (SOAP 1.1)
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true; // set as .Net
        // Property which holds the input parameters
        SoapObject content = new SoapObject("http://api.sitexdata.com/TitleApi/", "AddressSearch");
        // Set all input params
        content.addProperty("accessKey", accessKey);
        // The Java parameters Latitude and Longitude go out under the element names lat and lng.
        // The service sees only these strings, so renaming the Java parameters changes nothing on
        // the wire, while editing these strings changes the request.
        content.addProperty("lat", Latitude);
        content.addProperty("lng", Longitude);
        content.addProperty("address", Address);
        content.addProperty("lastLine", LastLine);
        // The owner is sent as a single string here, whereas OwnerNameSearch sends first and last
        // name as separate elements.
        content.addProperty("ownerName", OwnerName);
        content.addProperty("reportType", reportType);
        content.addProperty("clientReference", clientReference);
        envelope.setOutputSoapObject(content);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                androidHttpTransport.call("http://api.sitexdata.com/TitleApi/AddressSearch", envelope, headers);
            else
                androidHttpTransport.call("http://api.sitexdata.com/TitleApi/AddressSearch", envelope);
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault) {
                org.ksoap2.SoapFault fault = (org.ksoap2.SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    // The cast requires the first child to be a complex element. If the service
                    // returns a simple value there, the ClassCastException is caught below,
                    // reported like a transport error, and null is returned.
                    SoapObject j = (SoapObject) result.getProperty(0);
                    // Any Exception thrown while building the result from the element is also
                    // caught below, and it turns into a null return.
                    SitexApiResult resultVariable = new SitexApiResult(j);
                    return resultVariable;
                }
            }
        } catch (Exception e) {
            if (this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // null signals failure for every SitexApiResult operation below as well.
        return null;
    }

    /**
     * An asynchronous wrapper for the method ApnSearch with return type SitexApiResult.
     */
    public void ApnSearchAsync(final String accessKey, final String FIPS, final String APN, final String reportType, final String clientReference) throws Exception {
        if (eventHandler != null) {
            ApnSearchAsync(accessKey, FIPS, APN, reportType, clientReference, null);
        } else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * An asynchronous wrapper for the method ApnSearch with return type SitexApiResult.
     *
     * @param headers         Header, Authentication etc.
     */
    public void ApnSearchAsync(final String accessKey, final String FIPS, final String APN, final String reportType, final String clientReference, final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, SitexApiResult>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected SitexApiResult doInBackground(Void... voids) {
                // Runs synchronously on the worker thread, so the Async variant returns to its
                // caller before any network traffic takes place.
                return ApnSearch(accessKey, FIPS, APN, reportType, clientReference, headers);
            }

            @Override
            protected void onPostExecute(SitexApiResult result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // On a null result, only the ended callback has fired on the main thread. Any
                // exception was delivered earlier from the worker thread.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("ApnSearch", result);
            }
        }.execute();
    }

    /**
     * Web service operation
     */
    public SitexApiResult ApnSearch(String accessKey, String FIPS, String APN, String reportType, String clientReference) {
        return ApnSearch(accessKey, FIPS, APN, reportType, clientReference, null);
    }

    /**
     * Web service operation
     */
    public SitexApiResult ApnSearch(String accessKey, String FIPS, String APN, String reportType, String clientReference, List<HeaderProperty> headers) {
        // Create request (SOAP 1.1)
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true; // set as .Net
        // Property which holds the input parameters
        SoapObject content = new SoapObject("http://api.sitexdata.com/TitleApi/", "ApnSearch");
        // Set all input params
        content.addProperty("accessKey", accessKey);
        // FIPS and APN are sent under the lowercase names fips and apn, exactly as given, with no
        // padding, trimming or validation in this class.
        content.addProperty("fips", FIPS);
        content.addProperty("apn", APN);
        content.addProperty("reportType", reportType);
        content.addProperty("clientReference", clientReference);
        envelope.setOutputSoapObject(content);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                androidHttpTransport.call("http://api.sitexdata.com/TitleApi/ApnSearch", envelope, headers);
            else
                androidHttpTransport.call("http://api.sitexdata.com/TitleApi/ApnSearch", envelope);
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault) {
                org.ksoap2.SoapFault fault = (org.ksoap2.SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    // Like AddressSearch, this requires a complex first child and wraps it in a
                    // SitexApiResult.
                    SoapObject j = (SoapObject) result.getProperty(0);
                    SitexApiResult resultVariable = new SitexApiResult(j);
                    return resultVariable;
                }
            }
        } catch (Exception e) {
            if (this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // This is reached after a fault, after an exception, or when the response element has no
        // children.
        return null;
    }

    /**
     * An asynchronous wrapper for the method GetDocument with return type SitexApiResult.
     */
    public void GetDocumentAsync(final String accessKey, final String FIPS, final String APN, final String reportType, final String recordingDate, final String documentNumber, final String bookNumber, final String pageNumber, final String clientReference) throws Exception {
        if (eventHandler != null) {
            GetDocumentAsync(accessKey, FIPS, APN, reportType, recordingDate, documentNumber, bookNumber, pageNumber, clientReference, null);
        } else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * An asynchronous wrapper for the method GetDocument with return type SitexApiResult.
     *
     * @param headers         Header, Authentication etc.
     */
    public void GetDocumentAsync(final String accessKey, final String FIPS, final String APN, final String reportType, final String recordingDate, final String documentNumber, final String bookNumber, final String pageNumber, final String clientReference, final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, SitexApiResult>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            // GetDocument reads url and timeOut when doInBackground runs, not when
            // GetDocumentAsync is called, so a setUrl or setTimeOut call in between affects this
            // request.
            protected SitexApiResult doInBackground(Void... voids) {
                return GetDocument(accessKey, FIPS, APN, reportType, recordingDate, documentNumber, bookNumber, pageNumber, clientReference, headers);
            }

            @Override
            protected void onPostExecute(SitexApiResult result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // Wsdl2CodeFinished receives the operation name, so one handler can tell which
                // request this result belongs to.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetDocument", result);
            }
        }.execute();
    }

    /**
     * Web service operation
     */
    public SitexApiResult GetDocument(String accessKey, String FIPS, String APN, String reportType, String recordingDate, String documentNumber, String bookNumber, String pageNumber, String clientReference) {
        return GetDocument(accessKey, FIPS, APN, reportType, recordingDate, documentNumber, bookNumber, pageNumber, clientReference, null);
    }

    /**
     * Web service operation
     */
    public SitexApiResult GetDocument(String accessKey, String FIPS, String APN, String reportType, String recordingDate, String documentNumber, String bookNumber, String pageNumber, String clientReference, List<HeaderProperty> headers) {
        // Create request (SOAP 1.1)
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true; // set as .Net
        // Property which holds the input parameters
        SoapObject content = new SoapObject("http://api.sitexdata.com/TitleApi/", "GetDocument");
        // Set all input params
        content.addProperty("accessKey", accessKey);
        content.addProperty("fips", FIPS);
        content.addProperty("apn", APN);
        content.addProperty("reportType", reportType);
        // recordingDate is a String sent as given. This class does no date parsing or formatting,
        // so the caller must supply whatever form the service accepts.
        content.addProperty("recordingDate", recordingDate);
        content.addProperty("documentNumber", documentNumber);
        // Book and page numbers are strings too, so any leading zeros the caller supplies go out
        // unchanged.
        content.addProperty("bookNumber", bookNumber);
        content.addProperty("pageNumber", pageNumber);
        content.addProperty("clientReference", clientReference);
        envelope.setOutputSoapObject(content);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                androidHttpTransport.call("http://api.sitexdata.com/TitleApi/GetDocument", envelope, headers);
            else
                androidHttpTransport.call("http://api.sitexdata.com/TitleApi/GetDocument", envelope);
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault) {
                org.ksoap2.SoapFault fault = (org.ksoap2.SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    // Any child other than a SoapObject here fails the cast and ends in the catch
                    // below with a null return.
                    SoapObject j = (SoapObject) result.getProperty(0);
                    SitexApiResult resultVariable = new SitexApiResult(j);
                    return resultVariable;
                }
            }
        } catch (Exception e) {
            if (this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An asynchronous wrapper for the method AddressLookup with return type SitexApiResult.
     */
    public void AddressLookupAsync(final String accessKey, final String FIPS, final String MinHouseNumber, final String MaxHouseNumber, final String PreDirection, final String StreetName, final String PostDirection, final String Suffix, final String City, final String ZipCode, final String clientReference) throws Exception {
        // Passes all eleven search arguments through in order, with null headers.
        if (eventHandler != null) {
            AddressLookupAsync(accessKey, FIPS, MinHouseNumber, MaxHouseNumber, PreDirection, StreetName, PostDirection, Suffix, City, ZipCode, clientReference, null);
        } else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * An asynchronous wrapper for the method AddressLookup with return type SitexApiResult.
     *
     * @param headers         Header, Authentication etc.
     */
    public void AddressLookupAsync(final String accessKey, final String FIPS, final String MinHouseNumber, final String MaxHouseNumber, final String PreDirection, final String StreetName, final String PostDirection, final String Suffix, final String City, final String ZipCode, final String clientReference, final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, SitexApiResult>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected SitexApiResult doInBackground(Void... voids) {
                // Eleven adjacent String parameters follow accessKey, so swapping two arguments
                // compiles without complaint and simply sends the values under the wrong elements.
                return AddressLookup(accessKey, FIPS, MinHouseNumber, MaxHouseNumber, PreDirection, StreetName, PostDirection, Suffix, City, ZipCode, clientReference, headers);
            }

            @Override
            protected void onPostExecute(SitexApiResult result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("AddressLookup", result);
            }
        }.execute();
    }

    /**
     * Web service operation
     */
    public SitexApiResult AddressLookup(String accessKey, String FIPS, String MinHouseNumber, String MaxHouseNumber, String PreDirection, String StreetName, String PostDirection, String Suffix, String City, String ZipCode, String clientReference) {
        return AddressLookup(accessKey, FIPS, MinHouseNumber, MaxHouseNumber, PreDirection, StreetName, PostDirection, Suffix, City, ZipCode, clientReference, null);
    }

    /**
     * Web service operation
     */
    public SitexApiResult AddressLookup(String accessKey, String FIPS, String MinHouseNumber, String MaxHouseNumber, String PreDirection, String StreetName, String PostDirection, String Suffix, String City, String ZipCode, String clientReference, List<HeaderProperty> headers) {
        // Create request (SOAP 1.1)
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true; // set as .Net
        // Property which holds the input parameters
        SoapObject content = new SoapObject("http://api.sitexdata.com/TitleApi/", "AddressLookup");
        // Set all input params
        content.addProperty("accessKey", accessKey);
        content.addProperty("fips", FIPS);
        // The house-number range is two strings. Nothing here checks that either is numeric or
        // that the minimum does not exceed the maximum.
        content.addProperty("minHouseNumber", MinHouseNumber);
        content.addProperty("maxHouseNumber", MaxHouseNumber);
        // The address goes out in split parts, namely directions, street name and suffix, rather
        // than as the single address line that AddressSearch sends.
        content.addProperty("preDirection", PreDirection);
        content.addProperty("streetName", StreetName);
        content.addProperty("postDirection", PostDirection);
        content.addProperty("suffix", Suffix);
        content.addProperty("city", City);
        content.addProperty("zipCode", ZipCode);
        content.addProperty("clientReference", clientReference);
        envelope.setOutputSoapObject(content);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                androidHttpTransport.call("http://api.sitexdata.com/TitleApi/AddressLookup", envelope, headers);
            else
                androidHttpTransport.call("http://api.sitexdata.com/TitleApi/AddressLookup", envelope);
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault) {
                org.ksoap2.SoapFault fault = (org.ksoap2.SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    SoapObject j = (SoapObject) result.getProperty(0);
                    SitexApiResult resultVariable = new SitexApiResult(j);
                    // The result is wrapped in the same type as the other address operations, so
                    // the handler receives a SitexApiResult for AddressLookup.
                    return resultVariable;
                }
            }
        } catch (Exception e) {
            if (this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An asynchronous wrapper for the method AddressLookupWithUnit with return type SitexApiResult.
     */
    public void AddressLookupWithUnitAsync(final String accessKey, final String FIPS, final String MinHouseNumber, final String MaxHouseNumber, final String UnitNumber, final String PreDirection, final String StreetName, final String PostDirection, final String Suffix, final String City, final String ZipCode, final String clientReference) throws Exception {
        if (eventHandler != null) {
            // The unit number is the fifth argument, right after the house-number range, in both
            // this call and the blocking method.
            AddressLookupWithUnitAsync(accessKey, FIPS, MinHouseNumber, MaxHouseNumber, UnitNumber, PreDirection, StreetName, PostDirection, Suffix, City, ZipCode, clientReference, null);
        } else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * An asynchronous wrapper for the method AddressLookupWithUnit with return type SitexApiResult.
     *
     * @param headers         Header, Authentication etc.
     */
    public void AddressLookupWithUnitAsync(final String accessKey, final String FIPS, final String MinHouseNumber, final String MaxHouseNumber, final String UnitNumber, final String PreDirection, final String StreetName, final String PostDirection, final String Suffix, final String City, final String ZipCode, final String clientReference, final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, SitexApiResult>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected SitexApiResult doInBackground(Void... voids) {
                // The argument order matches the blocking method's parameter list exactly, and
                // shifting any one by a position would move values into neighbouring elements.
                return AddressLookupWithUnit(accessKey, FIPS, MinHouseNumber, MaxHouseNumber, UnitNumber, PreDirection, StreetName, PostDirection, Suffix, City, ZipCode, clientReference, headers);
            }

            @Override
            protected void onPostExecute(SitexApiResult result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("AddressLookupWithUnit", result);
            }
        }.execute();
    }

    /**
     * Web service operation
     */
    public SitexApiResult AddressLookupWithUnit(String accessKey, String FIPS, String MinHouseNumber, String MaxHouseNumber, String UnitNumber, String PreDirection, String StreetName, String PostDirection, String Suffix, String City, String ZipCode, String clientReference) {
        return AddressLookupWithUnit(accessKey, FIPS, MinHouseNumber, MaxHouseNumber, UnitNumber, PreDirection, StreetName, PostDirection, Suffix, City, ZipCode, clientReference, null);
    }

    /**
     * Web service operation
     */
    public SitexApiResult AddressLookupWithUnit(String accessKey, String FIPS, String MinHouseNumber, String MaxHouseNumber, String UnitNumber, String PreDirection, String StreetName, String PostDirection, String Suffix, String City, String ZipCode, String clientReference, List<HeaderProperty> headers) {
        // Create request (SOAP 1.1)
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true; // set as .Net
        // Property which holds the input parameters
        SoapObject content = new SoapObject("http://api.sitexdata.com/TitleApi/", "AddressLookupWithUnit");
        // Set all input params
        content.addProperty("accessKey", accessKey);
        content.addProperty("fips", FIPS);
        content.addProperty("minHouseNumber", MinHouseNumber);
        content.addProperty("maxHouseNumber", MaxHouseNumber);
        // This is the one element not in AddressLookup. It is added right after maxHouseNumber,
        // mirroring its place in the Java parameter list.
        content.addProperty("unitNumber", UnitNumber);
        content.addProperty("preDirection", PreDirection);
        content.addProperty("streetName", StreetName);
        content.addProperty("postDirection", PostDirection);
        content.addProperty("suffix", Suffix);
        content.addProperty("city", City);
        content.addProperty("zipCode", ZipCode);
        content.addProperty("clientReference", clientReference);
        envelope.setOutputSoapObject(content);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                androidHttpTransport.call("http://api.sitexdata.com/TitleApi/AddressLookupWithUnit", envelope, headers);
            else
                androidHttpTransport.call("http://api.sitexdata.com/TitleApi/AddressLookupWithUnit", envelope);
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault) {
                org.ksoap2.SoapFault fault = (org.ksoap2.SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    SoapObject j = (SoapObject) result.getProperty(0);
                    SitexApiResult resultVariable = new SitexApiResult(j);
                    // As with the other searches, a response element with no children skips this
                    // return and yields null without any handler call.
                    return resultVariable;
                }
            }
        } catch (Exception e) {
            if (this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An asynchronous wrapper for the method OwnerNameSearch with return type SitexApiResultWithOwner.
     */
    public void OwnerNameSearchAsync(final String accessKey, final String FIPS, final String FirstName, final String LastName, final String ZipCode, final String clientReference) throws Exception {
        if (eventHandler != null) {
            // The handler check is the same as for the other operations, and clientReference stays
            // the last argument before headers.
            OwnerNameSearchAsync(accessKey, FIPS, FirstName, LastName, ZipCode, clientReference, null);
        } else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * An asynchronous wrapper for the method OwnerNameSearch with return type SitexApiResultWithOwner.
     *
     * @param headers         Header, Authentication etc.
     */
    public void OwnerNameSearchAsync(final String accessKey, final String FIPS, final String FirstName, final String LastName, final String ZipCode, final String clientReference, final List<HeaderProperty> headers) throws Exception {
        // The result type is SitexApiResultWithOwner, so the handler receives that type for
        // "OwnerNameSearch".
        new AsyncTask<Void, Void, SitexApiResultWithOwner>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected SitexApiResultWithOwner doInBackground(Void... voids) {
                // The worker thread returns a SitexApiResultWithOwner, or null on any failure.
                return OwnerNameSearch(accessKey, FIPS, FirstName, LastName, ZipCode, clientReference, headers);
            }

            @Override
            protected void onPostExecute(SitexApiResultWithOwner result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("OwnerNameSearch", result);
            }
        }.execute();
    }

    /**
     * Web service operation
     */
    public SitexApiResultWithOwner OwnerNameSearch(String accessKey, String FIPS, String FirstName, String LastName, String ZipCode, String clientReference) {
        return OwnerNameSearch(accessKey, FIPS, FirstName, LastName, ZipCode, clientReference, null);
    }

    /**
     * Web service operation
     */
    public SitexApiResultWithOwner OwnerNameSearch(String accessKey, String FIPS, String FirstName, String LastName, String ZipCode, String clientReference, List<HeaderProperty> headers) {
        // Create request (SOAP 1.1)
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true; // set as .Net
        // Property which holds the input parameters
        SoapObject content = new SoapObject("http://api.sitexdata.com/TitleApi/", "OwnerNameSearch");
        // Set all input params
        content.addProperty("accessKey", accessKey);
        content.addProperty("fips", FIPS);
        // First and last name are separate elements here, unlike the single ownerName element of
        // AddressSearch and the OwnerName element of CascadeSearch.
        content.addProperty("firstName", FirstName);
        content.addProperty("lastName", LastName);
        content.addProperty("zipCode", ZipCode);
        content.addProperty("clientReference", clientReference);
        envelope.setOutputSoapObject(content);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                androidHttpTransport.call("http://api.sitexdata.com/TitleApi/OwnerNameSearch", envelope, headers);
            else
                androidHttpTransport.call("http://api.sitexdata.com/TitleApi/OwnerNameSearch", envelope);
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault) {
                org.ksoap2.SoapFault fault = (org.ksoap2.SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    // Wrapped as SitexApiResultWithOwner, not SitexApiResult. Everything else
                    // follows the other search operations.
                    SoapObject j = (SoapObject) result.getProperty(0);
                    SitexApiResultWithOwner resultVariable = new SitexApiResultWithOwner(j);
                    return resultVariable;
                }
            }
        } catch (Exception e) {
            if (this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // Null again signals failure, and OwnerNameSearchAsync then skips Wsdl2CodeFinished.
        return null;
    }

    /**
     * An asynchronous wrapper for the method CascadeSearch with return type SitexApiResult.
     */
    public void CascadeSearchAsync(final String accessKey, final String Address, final String LastLine, final String OwnerName, final String MinHouseNumber, final String MaxHouseNumber, final String UnitNumber, final String PreDirection, final String StreetName, final String PostDirection, final String Suffix, final String City, final String ZIPCode, final String FirstName, final String LastName, final String FIPS, final String APN, final String Latitude, final String Longitude, final String Radius, final String LandUseCode, final String reportType, final String clientReference) throws Exception {
        if (eventHandler != null) {
            // Passes all 23 arguments through in the same order with null headers. With so many
            // adjacent String parameters, a swapped pair still compiles.
            CascadeSearchAsync(accessKey, Address, LastLine, OwnerName, MinHouseNumber, MaxHouseNumber, UnitNumber, PreDirection, StreetName, PostDirection, Suffix, City, ZIPCode, FirstName, LastName, FIPS, APN, Latitude, Longitude, Radius, LandUseCode, reportType, clientReference, null);
        } else {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
    }

    /**
     * An asynchronous wrapper for the method CascadeSearch with return type SitexApiResult.
     *
     * @param headers         Header, Authentication etc.
     */
    public void CascadeSearchAsync(final String accessKey, final String Address, final String LastLine, final String OwnerName, final String MinHouseNumber, final String MaxHouseNumber, final String UnitNumber, final String PreDirection, final String StreetName, final String PostDirection, final String Suffix, final String City, final String ZIPCode, final String FirstName, final String LastName, final String FIPS, final String APN, final String Latitude, final String Longitude, final String Radius, final String LandUseCode, final String reportType, final String clientReference, final List<HeaderProperty> headers) throws Exception {
        new AsyncTask<Void, Void, SitexApiResult>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected SitexApiResult doInBackground(Void... voids) {
                // This is the widest request in the class, and it runs on the worker thread under
                // the same timeOut limit as the others.
                return CascadeSearch(accessKey, Address, LastLine, OwnerName, MinHouseNumber, MaxHouseNumber, UnitNumber, PreDirection, StreetName, PostDirection, Suffix, City, ZIPCode, FirstName, LastName, FIPS, APN, Latitude, Longitude, Radius, LandUseCode, reportType, clientReference, headers);
            }

            @Override
            protected void onPostExecute(SitexApiResult result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // On success, the handler receives a SitexApiResult under the name CascadeSearch,
                // the same result type as AddressSearch.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("CascadeSearch", result);
            }
        }.execute();
    }

    /**
     * Web service operation
     */
    public SitexApiResult CascadeSearch(String accessKey, String Address, String LastLine, String OwnerName, String MinHouseNumber, String MaxHouseNumber, String UnitNumber, String PreDirection, String StreetName, String PostDirection, String Suffix, String City, String ZIPCode, String FirstName, String LastName, String FIPS, String APN, String Latitude, String Longitude, String Radius, String LandUseCode, String reportType, String clientReference) {
        return CascadeSearch(accessKey, Address, LastLine, OwnerName, MinHouseNumber, MaxHouseNumber, UnitNumber, PreDirection, StreetName, PostDirection, Suffix, City, ZIPCode, FirstName, LastName, FIPS, APN, Latitude, Longitude, Radius, LandUseCode, reportType, clientReference, null);
    }

    /**
     * Web service operation
     */
    public SitexApiResult CascadeSearch(String accessKey, String Address, String LastLine, String OwnerName, String MinHouseNumber, String MaxHouseNumber, String UnitNumber, String PreDirection, String StreetName, String PostDirection, String Suffix, String City, String ZIPCode, String FirstName, String LastName, String FIPS, String APN, String Latitude, String Longitude, String Radius, String LandUseCode, String reportType, String clientReference, List<HeaderProperty> headers) {
        // Create request (SOAP 1.1)
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true; // set as .Net
        // Property which holds the input parameters
        SoapObject content = new SoapObject("http://api.sitexdata.com/TitleApi/", "CascadeSearch");
        // Set all input params
        content.addProperty("accessKey", accessKey);
        // Unlike the other operations, these element names begin with a capital letter and mirror
        // the Java parameters, and only accessKey stays lowercase. Copying spellings from another
        // operation, such as fips or zipCode, would produce elements with the wrong case.
        content.addProperty("Address", Address);
        content.addProperty("LastLine", LastLine);
        content.addProperty("OwnerName", OwnerName);
        content.addProperty("MinHouseNumber", MinHouseNumber);
        content.addProperty("MaxHouseNumber", MaxHouseNumber);
        content.addProperty("UnitNumber", UnitNumber);
        content.addProperty("PreDirection", PreDirection);
        content.addProperty("StreetName", StreetName);
        content.addProperty("PostDirection", PostDirection);
        content.addProperty("Suffix", Suffix);
        content.addProperty("City", City);
        content.addProperty("ZIPCode", ZIPCode);
        content.addProperty("FirstName", FirstName);
        content.addProperty("LastName", LastName);
        content.addProperty("FIPS", FIPS);
        content.addProperty("APN", APN);
        // Latitude and Longitude go out under their full names here rather than as lat and lng.
        // Radius and LandUseCode are strings as well, so their format is left entirely to the
        // caller.
        content.addProperty("Latitude", Latitude);
        content.addProperty("Longitude", Longitude);
        content.addProperty("Radius", Radius);
        content.addProperty("LandUseCode", LandUseCode);
        // The Java parameters reportType and clientReference are sent as ReportType and
        // ClientReference. These are the only elements in this method whose names differ from
        // their parameter's spelling, and only in the case of the first letter.
        content.addProperty("ReportType", reportType);
        content.addProperty("ClientReference", clientReference);
        envelope.setOutputSoapObject(content);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null)
                androidHttpTransport.call("http://api.sitexdata.com/TitleApi/CascadeSearch", envelope, headers);
            else
                androidHttpTransport.call("http://api.sitexdata.com/TitleApi/CascadeSearch", envelope);
            Object retObj = envelope.bodyIn;
            if (retObj instanceof org.ksoap2.SoapFault) {
                org.ksoap2.SoapFault fault = (org.ksoap2.SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    SoapObject j = (SoapObject) result.getProperty(0);
                    // The same SitexApiResult construction as the other searches is used, so any
                    // Exception it throws is caught below and the method returns null.
                    SitexApiResult resultVariable = new SitexApiResult(j);
                    return resultVariable;
                }
            }
        } catch (Exception e) {
            if (this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // As in the other searches, null covers a fault, an exception and an empty response
        // element. Only the last of these goes unreported to the handler.
        return null;
    }
}
