/*
 * Exposes the operations of one SOAP 1.1 web service as Java methods, each offered in four forms:
 * synchronous and AsyncTask-based, each with and without extra HTTP headers. Every synchronous
 * builder packs its string arguments into a SoapObject named after the operation, posts it with
 * HttpTransportSE to the current url within timeOut, and wraps the first child of the response in
 * SitexApiResult or SitexApiResultWithOwner. Faults and exceptions go to eventHandler when one is
 * set and end in a null return. The async forms run that builder on a worker thread and report
 * start, end and success through the same handler, which must be set first.
 */
package com.ixvonia.springboard.webservices.sitexapi;

import android.os.AsyncTask;

import java.util.List;

import com.ixvonia.springboard.webservices.WS_Enums;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Each request creates its own envelope, request object and transport, so the only instance state
 * a request reads is url, timeOut and eventHandler, all read at the moment the request is built.
 */
public class SitexAPI {
	
	public String NAMESPACE = "http://api.sitexdata.com/sitexapi/";
	/**
	 * Endpoint handed to HttpTransportSE. Each builder reads it when it creates its transport, so
	 * a change through setUrl or a constructor applies to later requests, including async requests
	 * whose background step has not yet started.
	 */
	public String url = "https://api.sitexdata.com/sitexapi/sitexapi.asmx";
	/**
	 * Transport timeout in milliseconds; the default 60000 is 60 seconds. setTimeOut and the
	 * three-argument constructor take seconds and multiply by 1000, so this field and those entry
	 * points use different units.
	 */
	public int timeOut = 60000;
	/**
	 * Callback target for request events. The synchronous builders check it for null before
	 * reporting, so they work without one; the async task callbacks dereference it without a
	 * check.
	 */
	public IWsdl2CodeEvents eventHandler;
	/**
	 * The request builders below do not read this field. They always build their envelope with the
	 * version constant SoapEnvelope.VER11.
	 */
	public WS_Enums.SoapProtocolVersion soapVersion;

	/**
	 * Leaves eventHandler null: the synchronous methods still work, but each short async overload
	 * throws until a handler is assigned.
	 */
	public SitexAPI() {}

	/**
	 * Sets only the handler; url and the 60000 ms timeout keep their defaults.
	 */
	public SitexAPI(IWsdl2CodeEvents eventHandler) {
		this.eventHandler = eventHandler;
	}

	/**
	 * Replaces the default endpoint; the timeout stays at 60000 ms.
	 */
	public SitexAPI(IWsdl2CodeEvents eventHandler, String url) {
		this.eventHandler = eventHandler;
		this.url = url;
	}
	
	/**
	 * Timeout is in seconds and goes through setTimeOut, so 60 reproduces the default 60000 ms,
	 * while passing 60000 here would mean 60000000 ms.
	 */
	public SitexAPI(IWsdl2CodeEvents eventHandler, String url, int Timeout)
	{
		this.eventHandler = eventHandler;
		this.url = url;
		setTimeOut(Timeout);
	}
	
	/**
	 * Converts seconds to the milliseconds the transport takes, e.g. 30 becomes 30000; assigning
	 * timeOut directly skips this conversion and expects milliseconds.
	 */
	public void setTimeOut(int Seconds)
	{
		this.timeOut = Seconds * 1000;
	}
	/**
	 * A transport that has already been created keeps its endpoint; only requests built after this
	 * call use the new one.
	 */
	public void setUrl(String url)
	{
		this.url = url;
	}
	
	/**
	 * The handler check lives only in these short overloads. It runs before any task is created,
	 * so a missing handler surfaces here as an exception thrown to the caller. Extra headers are
	 * passed as null, which selects the two-argument transport call.
	 */
	public  void AddressSearchAsync(final String Key, final String Address, final String LastLine, final String OwnerName, final String ReportType, String ClientReference) throws Exception
	{
		
			if (this.eventHandler==null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
			AddressSearchAsync(Key, Address, LastLine, OwnerName, ReportType, ClientReference, null);
		}

	/**
	 * Queues an AsyncTask that runs AddressSearch on a worker thread. Under AsyncTask rules,
	 * execute() must be called on the UI thread, where onPreExecute and onPostExecute also run.
	 * This overload reads eventHandler without checking it, so direct callers must set one first.
	 */
	public  void AddressSearchAsync(final String Key, final String Address, final String LastLine, final String OwnerName, final String ReportType, final String ClientReference, final List<HeaderProperty> httpHeaders) throws Exception
	{
			// A new anonymous task is made per call, since an AsyncTask instance can be executed
			// only once; its result type matches what AddressSearch returns.
			new AsyncTask<Void, Void, SitexApiResult>(){
	            @Override
	            protected void onPreExecute() {
	            	// Fires before the background work starts, on the UI thread.
	            	eventHandler.Wsdl2CodeStartedRequest();
	            }

	            @Override
	            protected SitexApiResult doInBackground(Void... params) {
	                // Runs off the UI thread, so a fault or exception reported inside
	                // AddressSearch reaches Wsdl2CodeFinishedWithException on this worker thread,
	                // not on the UI thread.
	                return AddressSearch(Key, Address, LastLine, OwnerName, ReportType, ClientReference, httpHeaders);
	            }

	            @Override
	            protected void onPostExecute(SitexApiResult result) {
	            	// Ended is reported whenever the task completes, whether the request
	            	// succeeded, faulted, threw or came back empty.
	            	eventHandler.Wsdl2CodeEndedRequest();
	            	// A null result stands for a fault, a caught exception or a response with no
	            	// children; the first two were already reported through
	            	// Wsdl2CodeFinishedWithException, the third gets no further callback. The
	            	// operation name lets one handler tell finished requests apart.
	            	if (result != null)
	            		eventHandler.Wsdl2CodeFinished("AddressSearch", result);
	            }
	        }.execute();
		}
		
		/**
		 * Blocks for the whole HTTP round trip, up to timeOut, so on Android it has to run off the
		 * main thread; the async forms do that.
		 */
		public SitexApiResult AddressSearch (String Key, String Address, String LastLine, String OwnerName, String ReportType, String ClientReference)
		 {
			 return AddressSearch(Key, Address, LastLine, OwnerName, ReportType, ClientReference, null);
		 }
		 
		 /**
		  * Builds, sends and decodes one AddressSearch request. It returns the wrapped first child
		  * of the response, or null after a fault, a caught exception or an empty response;
		  * exceptions raised inside the try block never reach the caller.
		  */
		 public SitexApiResult AddressSearch (String Key, String Address, String LastLine, String OwnerName, String ReportType, String ClientReference, List<HeaderProperty> headers)
		 {
			// VER11 is the ksoap2 constant for SOAP 1.1. The SOAPAction strings passed to call()
			// below follow the SOAP 1.1 convention of namespace plus operation name.
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			// implicitTypes keeps ksoap2 from writing xsi:type attributes on the parameters, and
			// dotNet switches to the encoding style ksoap2 uses for .NET-hosted services; both
			// shape how the server reads the body.
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			// The object's name and namespace become the body element the server uses to pick the
			// operation, so the name must match the operation exactly.
			SoapObject request = new SoapObject("http://api.sitexdata.com/sitexapi/", "AddressSearch");
			// Properties are serialized as child elements under these exact names, in the order
			// they are added here.
			request.addProperty("Key", Key);
		    request.addProperty("Address", Address);
		    request.addProperty("LastLine", LastLine);
		    request.addProperty("OwnerName", OwnerName);
		    request.addProperty("ReportType", ReportType);
		    request.addProperty("ClientReference", ClientReference);
		 
		    // The same envelope later carries the parsed response in bodyIn, which is why a new
		    // envelope is built for each request.
		    envelope.setOutputSoapObject(request);
		    // A fresh transport per call picks up url and timeOut as they are at this moment.
		    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		    try {		    	
		        // A non-null list goes to the three-argument call, which adds those headers to the
		        // HTTP request. The SOAPAction string is the namespace followed by the operation
		        // name.
		        if(headers != null)
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/AddressSearch", envelope, headers); 
		        else
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/AddressSearch", envelope);
		        // After the call bodyIn holds the parsed body: a SoapFault when the server
		        // answered with a fault, otherwise expected to be a SoapObject for the response
		        // element.
		        Object response = envelope.bodyIn;
		        if (response instanceof SoapFault)
		        {
		        	SoapFault fault =(SoapFault) response;
		        	// Wrapping the fault text in a plain Exception lets the handler receive faults
		        	// and transport errors through one callback; execution then falls through to
		        	// return null.
		        	Exception ex = new Exception(fault.faultstring);
		        	if (this.eventHandler != null)
		        		this.eventHandler.Wsdl2CodeFinishedWithException(ex);
		        }
		        else 
		        {
		        	SoapObject result=(SoapObject)response;
		            // A response element without children skips the wrap and returns null below
		            // with no callback at all.
		            if(result.getPropertyCount() > 0)
		            {
		            	 // Child 0 is the payload; if it is not a SoapObject the cast throws, and
		            	 // the catch below reports that like any other failure.
		            	 SoapObject j =(SoapObject) result.getProperty(0);
		     		     // Field extraction happens in the SitexApiResult constructor; anything it
		     		     // throws is also caught below.
		     		     SitexApiResult resultVariable = new SitexApiResult(j);
		     		     return resultVariable;
		            }
		        }
		    }
		    catch (Exception e) {
		    	// Covers transport, XML parsing, cast and construction failures alike. The
		    	// handler, when present, receives the original exception, the trace is printed,
		    	// and the method returns null as on the fault path.
		    	if (this.eventHandler != null)
		    		this.eventHandler.Wsdl2CodeFinishedWithException(e);
		        e.printStackTrace();
		    }
		    return null;
		 }

		 /**
		  * Same handler check as AddressSearchAsync; UnitNumber sits between Address and LastLine
		  * in both the argument list and the request.
		  */
		 public  void AddressSearchWithUnitAsync(final String Key, final String Address, final String UnitNumber, final String LastLine, final String OwnerName, final String ReportType, String ClientReference) throws Exception
		{
		
			if (this.eventHandler==null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
			AddressSearchWithUnitAsync(Key, Address, UnitNumber, LastLine, OwnerName, ReportType, ClientReference, null);
		}

		 /**
		  * Worker-thread wrapper around AddressSearchWithUnit with the same Started, Ended and
		  * Finished sequence; success is reported under the name AddressSearchWithUnit.
		  */
		 public  void AddressSearchWithUnitAsync(final String Key, final String Address, final String UnitNumber, final String LastLine, final String OwnerName, final String ReportType, final String ClientReference, final List<HeaderProperty> httpHeaders) throws Exception
		{
			new AsyncTask<Void, Void, SitexApiResult>(){
	            @Override
	            protected void onPreExecute() {
	            	eventHandler.Wsdl2CodeStartedRequest();
	            }

	            @Override
	            protected SitexApiResult doInBackground(Void... params) {
	                return AddressSearchWithUnit(Key, Address, UnitNumber, LastLine, OwnerName, ReportType, ClientReference, httpHeaders);
	            }

	            @Override
	            protected void onPostExecute(SitexApiResult result) {
	            	eventHandler.Wsdl2CodeEndedRequest();
	            	// As in the other tasks, a null result ends with only Wsdl2CodeEndedRequest on
	            	// the UI thread.
	            	if (result != null)
	            		eventHandler.Wsdl2CodeFinished("AddressSearchWithUnit", result);
	            }
	        }.execute();
		}
		
		/**
		 * Header-less synchronous form; it blocks for the request's duration.
		 */
		public SitexApiResult AddressSearchWithUnit (String Key, String Address, String UnitNumber, String LastLine, String OwnerName, String ReportType, String ClientReference)
		 {
			 return AddressSearchWithUnit(Key, Address, UnitNumber, LastLine, OwnerName, ReportType, ClientReference, null);
		 }
		 
		 /**
		  * Same envelope setup and response handling as AddressSearch, with one extra UnitNumber
		  * element.
		  */
		 public SitexApiResult AddressSearchWithUnit (String Key, String Address, String UnitNumber, String LastLine, String OwnerName, String ReportType, String ClientReference, List<HeaderProperty> headers)
		 {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			SoapObject request = new SoapObject("http://api.sitexdata.com/sitexapi/", "AddressSearchWithUnit");
			request.addProperty("Key", Key);
		    request.addProperty("Address", Address);
		    // The element order mirrors the argument list: Key, Address, UnitNumber, LastLine,
		    // OwnerName, ReportType, ClientReference.
		    request.addProperty("UnitNumber", UnitNumber);
		    request.addProperty("LastLine", LastLine);
		    request.addProperty("OwnerName", OwnerName);
		    request.addProperty("ReportType", ReportType);
		    request.addProperty("ClientReference", ClientReference);
		 
		    envelope.setOutputSoapObject(request);
		    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		    try {		    	
		        if(headers != null)
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/AddressSearchWithUnit", envelope, headers); 
		        else
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/AddressSearchWithUnit", envelope);
		        Object response = envelope.bodyIn;
		        // Fault branch: the fault string becomes an Exception for the handler and the
		        // method returns null.
		        if (response instanceof SoapFault)
		        {
		        	SoapFault fault =(SoapFault) response;
		        	Exception ex = new Exception(fault.faultstring);
		        	if (this.eventHandler != null)
		        		this.eventHandler.Wsdl2CodeFinishedWithException(ex);
		        }
		        else 
		        {
		        	SoapObject result=(SoapObject)response;
		            // Zero children returns null without a callback, which a caller of the
		            // synchronous form can tell apart from a reported failure only through the
		            // handler.
		            if(result.getPropertyCount() > 0)
		            {
		            	 SoapObject j =(SoapObject) result.getProperty(0);
		     		     SitexApiResult resultVariable = new SitexApiResult(j);
		     		     return resultVariable;
		            }
		        }
		    }
		    catch (Exception e) {
		    	// Failures inside the try are reported, printed and turned into a null return.
		    	if (this.eventHandler != null)
		    		this.eventHandler.Wsdl2CodeFinishedWithException(e);
		        e.printStackTrace();
		    }
		    return null;
		 }

		 /**
		  * Checks the handler before queuing a CountySearch task, then passes null headers.
		  */
		 public  void CountySearchAsync(final String Key, final String FIPS, final String ReportType, String ClientReference) throws Exception
		{
		
			if (this.eventHandler==null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
			CountySearchAsync(Key, FIPS, ReportType, ClientReference, null);
		}

		 /**
		  * Queues CountySearch on a worker thread; its result reaches Wsdl2CodeFinished under the
		  * name CountySearch.
		  */
		 public  void CountySearchAsync(final String Key, final String FIPS, final String ReportType, final String ClientReference, final List<HeaderProperty> httpHeaders) throws Exception
		{
			new AsyncTask<Void, Void, SitexApiResult>(){
	            @Override
	            protected void onPreExecute() {
	            	eventHandler.Wsdl2CodeStartedRequest();
	            }

	            @Override
	            protected SitexApiResult doInBackground(Void... params) {
	                // The arguments are captured as final parameters, which the anonymous task
	                // reads when doInBackground runs.
	                return CountySearch(Key, FIPS, ReportType, ClientReference, httpHeaders);
	            }

	            @Override
	            protected void onPostExecute(SitexApiResult result) {
	            	eventHandler.Wsdl2CodeEndedRequest();
	            	if (result != null)
	            		eventHandler.Wsdl2CodeFinished("CountySearch", result);
	            }
	        }.execute();
		}
		
		/**
		 * Forwards with null headers, which selects the transport call without extra HTTP headers.
		 */
		public SitexApiResult CountySearch (String Key, String FIPS, String ReportType, String ClientReference)
		 {
			 return CountySearch(Key, FIPS, ReportType, ClientReference, null);
		 }
		 
		 /**
		  * Sends four elements, Key, FIPS, ReportType and ClientReference, the fewest of any
		  * request in this class.
		  */
		 public SitexApiResult CountySearch (String Key, String FIPS, String ReportType, String ClientReference, List<HeaderProperty> headers)
		 {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			// The body element and the SOAPAction both carry CountySearch but are written out
			// separately, so renaming one leaves the other unchanged.
			SoapObject request = new SoapObject("http://api.sitexdata.com/sitexapi/", "CountySearch");
			request.addProperty("Key", Key);
		    request.addProperty("FIPS", FIPS);
		    request.addProperty("ReportType", ReportType);
		    request.addProperty("ClientReference", ClientReference);
		 
		    envelope.setOutputSoapObject(request);
		    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		    try {		    	
		        if(headers != null)
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/CountySearch", envelope, headers); 
		        else
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/CountySearch", envelope);
		        Object response = envelope.bodyIn;
		        if (response instanceof SoapFault)
		        {
		        	SoapFault fault =(SoapFault) response;
		        	Exception ex = new Exception(fault.faultstring);
		        	if (this.eventHandler != null)
		        		this.eventHandler.Wsdl2CodeFinishedWithException(ex);
		        }
		        else 
		        {
		        	// A non-fault body is cast to SoapObject; a different type throws
		        	// ClassCastException, which the catch reports.
		        	SoapObject result=(SoapObject)response;
		            if(result.getPropertyCount() > 0)
		            {
		            	 SoapObject j =(SoapObject) result.getProperty(0);
		     		     SitexApiResult resultVariable = new SitexApiResult(j);
		     		     return resultVariable;
		            }
		        }
		    }
		    catch (Exception e) {
		    	if (this.eventHandler != null)
		    		this.eventHandler.Wsdl2CodeFinishedWithException(e);
		        e.printStackTrace();
		    }
		    return null;
		 }

		 /**
		  * Same guard; the APN argument is added after FIPS.
		  */
		 public  void ApnSearchAsync(final String Key, final String FIPS, final String APN, final String ReportType, String ClientReference) throws Exception
		{
		
			if (this.eventHandler==null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
			ApnSearchAsync(Key, FIPS, APN, ReportType, ClientReference, null);
		}

		 /**
		  * Background wrapper for ApnSearch; success is reported under ApnSearch.
		  */
		 public  void ApnSearchAsync(final String Key, final String FIPS, final String APN, final String ReportType, final String ClientReference, final List<HeaderProperty> httpHeaders) throws Exception
		{
			new AsyncTask<Void, Void, SitexApiResult>(){
	            @Override
	            protected void onPreExecute() {
	            	eventHandler.Wsdl2CodeStartedRequest();
	            }

	            @Override
	            protected SitexApiResult doInBackground(Void... params) {
	                return ApnSearch(Key, FIPS, APN, ReportType, ClientReference, httpHeaders);
	            }

	            @Override
	            protected void onPostExecute(SitexApiResult result) {
	            	eventHandler.Wsdl2CodeEndedRequest();
	            	// Only a non-null result produces Wsdl2CodeFinished; the Ended callback just
	            	// above has already run either way.
	            	if (result != null)
	            		eventHandler.Wsdl2CodeFinished("ApnSearch", result);
	            }
	        }.execute();
		}
		
		/**
		 * Synchronous form without extra headers.
		 */
		public SitexApiResult ApnSearch (String Key, String FIPS, String APN, String ReportType, String ClientReference)
		 {
			 return ApnSearch(Key, FIPS, APN, ReportType, ClientReference, null);
		 }
		 
		 /**
		  * Sends Key, FIPS, APN, ReportType and ClientReference, then decodes the response the
		  * same way as the other builders.
		  */
		 public SitexApiResult ApnSearch (String Key, String FIPS, String APN, String ReportType, String ClientReference, List<HeaderProperty> headers)
		 {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			SoapObject request = new SoapObject("http://api.sitexdata.com/sitexapi/", "ApnSearch");
			request.addProperty("Key", Key);
		    request.addProperty("FIPS", FIPS);
		    // APN is passed through as text exactly as given; no formatting or validation happens
		    // on this side.
		    request.addProperty("APN", APN);
		    request.addProperty("ReportType", ReportType);
		    request.addProperty("ClientReference", ClientReference);
		 
		    envelope.setOutputSoapObject(request);
		    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		    try {		    	
		        if(headers != null)
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/ApnSearch", envelope, headers); 
		        else
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/ApnSearch", envelope);
		        Object response = envelope.bodyIn;
		        if (response instanceof SoapFault)
		        {
		        	SoapFault fault =(SoapFault) response;
		        	Exception ex = new Exception(fault.faultstring);
		        	if (this.eventHandler != null)
		        		this.eventHandler.Wsdl2CodeFinishedWithException(ex);
		        }
		        else 
		        {
		        	SoapObject result=(SoapObject)response;
		            if(result.getPropertyCount() > 0)
		            {
		            	 // Only the first child of the response is read as the payload; any
		            	 // further children are ignored.
		            	 SoapObject j =(SoapObject) result.getProperty(0);
		     		     SitexApiResult resultVariable = new SitexApiResult(j);
		     		     return resultVariable;
		            }
		        }
		    }
		    catch (Exception e) {
		    	if (this.eventHandler != null)
		    		this.eventHandler.Wsdl2CodeFinishedWithException(e);
		        e.printStackTrace();
		    }
		    return null;
		 }

		 /**
		  * Guard for the document request; all nine arguments are forwarded with null headers.
		  */
		 public  void GetDocumentAsync(final String Key, final String FIPS, final String APN, final String ReportType, final String RecordingDate, final String DocumentNumber, final String BookNumber, final String PageNumber, String ClientReference) throws Exception
		{
		
			if (this.eventHandler==null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
			GetDocumentAsync(Key, FIPS, APN, ReportType, RecordingDate, DocumentNumber, BookNumber, PageNumber, ClientReference, null);
		}

		 /**
		  * Queues GetDocument on a worker thread; success is reported under GetDocument with a
		  * SitexApiResult.
		  */
		 public  void GetDocumentAsync(final String Key, final String FIPS, final String APN, final String ReportType, final String RecordingDate, final String DocumentNumber, final String BookNumber, final String PageNumber, final String ClientReference, final List<HeaderProperty> httpHeaders) throws Exception
		{
			new AsyncTask<Void, Void, SitexApiResult>(){
	            @Override
	            protected void onPreExecute() {
	            	eventHandler.Wsdl2CodeStartedRequest();
	            }

	            @Override
	            protected SitexApiResult doInBackground(Void... params) {
	                // All ten arguments, headers included, are captured by the task and passed
	                // unchanged.
	                return GetDocument(Key, FIPS, APN, ReportType, RecordingDate, DocumentNumber, BookNumber, PageNumber, ClientReference, httpHeaders);
	            }

	            @Override
	            protected void onPostExecute(SitexApiResult result) {
	            	eventHandler.Wsdl2CodeEndedRequest();
	            	if (result != null)
	            		eventHandler.Wsdl2CodeFinished("GetDocument", result);
	            }
	        }.execute();
		}
		
		/**
		 * Forwards with null headers.
		 */
		public SitexApiResult GetDocument (String Key, String FIPS, String APN, String ReportType, String RecordingDate, String DocumentNumber, String BookNumber, String PageNumber, String ClientReference)
		 {
			 return GetDocument(Key, FIPS, APN, ReportType, RecordingDate, DocumentNumber, BookNumber, PageNumber, ClientReference, null);
		 }
		 
		 /**
		  * Sends nine elements in argument order: Key, FIPS and APN first, then ReportType,
		  * RecordingDate, DocumentNumber, BookNumber and PageNumber, then ClientReference.
		  */
		 public SitexApiResult GetDocument (String Key, String FIPS, String APN, String ReportType, String RecordingDate, String DocumentNumber, String BookNumber, String PageNumber, String ClientReference, List<HeaderProperty> headers)
		 {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			SoapObject request = new SoapObject("http://api.sitexdata.com/sitexapi/", "GetDocument");
			request.addProperty("Key", Key);
		    request.addProperty("FIPS", FIPS);
		    request.addProperty("APN", APN);
		    request.addProperty("ReportType", ReportType);
		    // RecordingDate is a String, so its format is whatever the caller supplies; nothing
		    // here parses or converts it.
		    request.addProperty("RecordingDate", RecordingDate);
		    request.addProperty("DocumentNumber", DocumentNumber);
		    request.addProperty("BookNumber", BookNumber);
		    request.addProperty("PageNumber", PageNumber);
		    request.addProperty("ClientReference", ClientReference);
		 
		    envelope.setOutputSoapObject(request);
		    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		    try {		    	
		        if(headers != null)
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/GetDocument", envelope, headers); 
		        else
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/GetDocument", envelope);
		        Object response = envelope.bodyIn;
		        if (response instanceof SoapFault)
		        {
		        	SoapFault fault =(SoapFault) response;
		        	Exception ex = new Exception(fault.faultstring);
		        	if (this.eventHandler != null)
		        		this.eventHandler.Wsdl2CodeFinishedWithException(ex);
		        }
		        else 
		        {
		        	SoapObject result=(SoapObject)response;
		            if(result.getPropertyCount() > 0)
		            {
		            	 SoapObject j =(SoapObject) result.getProperty(0);
		     		     SitexApiResult resultVariable = new SitexApiResult(j);
		     		     return resultVariable;
		            }
		        }
		    }
		    catch (Exception e) {
		    	if (this.eventHandler != null)
		    		this.eventHandler.Wsdl2CodeFinishedWithException(e);
		        e.printStackTrace();
		    }
		    return null;
		 }

		 /**
		  * Guard for the wildcard owner search; ZIPCode and ClientReference are forwarded with the
		  * names and null headers.
		  */
		 public  void OwnerNameSearchWithWildCardAsync(final String Key, final String FIPS, final String FirstName, final String LastName, final String ZIPCode, String ClientReference) throws Exception
		{
		
			if (this.eventHandler==null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
			OwnerNameSearchWithWildCardAsync(Key, FIPS, FirstName, LastName, ZIPCode, ClientReference, null);
		}

		 /**
		  * Queues OwnerNameSearchWithWildCard; the task is typed on SitexApiResultWithOwner, so
		  * Wsdl2CodeFinished receives that type here rather than SitexApiResult.
		  */
		 public  void OwnerNameSearchWithWildCardAsync(final String Key, final String FIPS, final String FirstName, final String LastName, final String ZIPCode, final String ClientReference, final List<HeaderProperty> httpHeaders) throws Exception
		{
			new AsyncTask<Void, Void, SitexApiResultWithOwner>(){
	            @Override
	            protected void onPreExecute() {
	            	eventHandler.Wsdl2CodeStartedRequest();
	            }

	            @Override
	            protected SitexApiResultWithOwner doInBackground(Void... params) {
	                return OwnerNameSearchWithWildCard(Key, FIPS, FirstName, LastName, ZIPCode, ClientReference, httpHeaders);
	            }

	            @Override
	            protected void onPostExecute(SitexApiResultWithOwner result) {
	            	eventHandler.Wsdl2CodeEndedRequest();
	            	// A handler branching on the name OwnerNameSearchWithWildCard receives a
	            	// SitexApiResultWithOwner for this result.
	            	if (result != null)
	            		eventHandler.Wsdl2CodeFinished("OwnerNameSearchWithWildCard", result);
	            }
	        }.execute();
		}
		
		/**
		 * Synchronous form without extra headers, returning SitexApiResultWithOwner.
		 */
		public SitexApiResultWithOwner OwnerNameSearchWithWildCard (String Key, String FIPS, String FirstName, String LastName, String ZIPCode, String ClientReference)
		 {
			 return OwnerNameSearchWithWildCard(Key, FIPS, FirstName, LastName, ZIPCode, ClientReference, null);
		 }
		 
		 /**
		  * Takes the same arguments as OwnerNameSearch and builds the same elements; only the
		  * operation name and SOAPAction differ.
		  */
		 public SitexApiResultWithOwner OwnerNameSearchWithWildCard (String Key, String FIPS, String FirstName, String LastName, String ZIPCode, String ClientReference, List<HeaderProperty> headers)
		 {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			SoapObject request = new SoapObject("http://api.sitexdata.com/sitexapi/", "OwnerNameSearchWithWildCard");
			request.addProperty("Key", Key);
		    request.addProperty("FIPS", FIPS);
		    // FirstName and LastName go out as given; no wildcard characters are added on this
		    // side, so any pattern must already be in the strings.
		    request.addProperty("FirstName", FirstName);
		    request.addProperty("LastName", LastName);
		    request.addProperty("ZIPCode", ZIPCode);
		    request.addProperty("ClientReference", ClientReference);
		 
		    envelope.setOutputSoapObject(request);
		    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		    try {		    	
		        if(headers != null)
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/OwnerNameSearchWithWildCard", envelope, headers); 
		        else
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/OwnerNameSearchWithWildCard", envelope);
		        Object response = envelope.bodyIn;
		        if (response instanceof SoapFault)
		        {
		        	SoapFault fault =(SoapFault) response;
		        	Exception ex = new Exception(fault.faultstring);
		        	if (this.eventHandler != null)
		        		this.eventHandler.Wsdl2CodeFinishedWithException(ex);
		        }
		        else 
		        {
		        	SoapObject result=(SoapObject)response;
		            if(result.getPropertyCount() > 0)
		            {
		            	 SoapObject j =(SoapObject) result.getProperty(0);
		     		     // Owner searches wrap child 0 in SitexApiResultWithOwner instead of
		     		     // SitexApiResult; the fault, empty and exception paths are unchanged.
		     		     SitexApiResultWithOwner resultVariable = new SitexApiResultWithOwner(j);
		     		     return resultVariable;
		            }
		        }
		    }
		    catch (Exception e) {
		    	if (this.eventHandler != null)
		    		this.eventHandler.Wsdl2CodeFinishedWithException(e);
		        e.printStackTrace();
		    }
		    return null;
		 }

		 /**
		  * Guard for the plain owner search, forwarding with null headers.
		  */
		 public  void OwnerNameSearchAsync(final String Key, final String FIPS, final String FirstName, final String LastName, final String ZIPCode, String ClientReference) throws Exception
		{
		
			if (this.eventHandler==null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
			OwnerNameSearchAsync(Key, FIPS, FirstName, LastName, ZIPCode, ClientReference, null);
		}

		 /**
		  * Queues OwnerNameSearch; like the wildcard form, its task and callback carry a
		  * SitexApiResultWithOwner.
		  */
		 public  void OwnerNameSearchAsync(final String Key, final String FIPS, final String FirstName, final String LastName, final String ZIPCode, final String ClientReference, final List<HeaderProperty> httpHeaders) throws Exception
		{
			new AsyncTask<Void, Void, SitexApiResultWithOwner>(){
	            @Override
	            protected void onPreExecute() {
	            	eventHandler.Wsdl2CodeStartedRequest();
	            }

	            @Override
	            protected SitexApiResultWithOwner doInBackground(Void... params) {
	                return OwnerNameSearch(Key, FIPS, FirstName, LastName, ZIPCode, ClientReference, httpHeaders);
	            }

	            @Override
	            protected void onPostExecute(SitexApiResultWithOwner result) {
	            	eventHandler.Wsdl2CodeEndedRequest();
	            	// Reported under OwnerNameSearch, distinct from OwnerNameSearchWithWildCard
	            	// even though both deliver the same result type.
	            	if (result != null)
	            		eventHandler.Wsdl2CodeFinished("OwnerNameSearch", result);
	            }
	        }.execute();
		}
		
		/**
		 * Forwards with null headers.
		 */
		public SitexApiResultWithOwner OwnerNameSearch (String Key, String FIPS, String FirstName, String LastName, String ZIPCode, String ClientReference)
		 {
			 return OwnerNameSearch(Key, FIPS, FirstName, LastName, ZIPCode, ClientReference, null);
		 }
		 
		 /**
		  * Sends Key, FIPS, FirstName, LastName, ZIPCode and ClientReference; the response is
		  * decoded into SitexApiResultWithOwner.
		  */
		 public SitexApiResultWithOwner OwnerNameSearch (String Key, String FIPS, String FirstName, String LastName, String ZIPCode, String ClientReference, List<HeaderProperty> headers)
		 {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			SoapObject request = new SoapObject("http://api.sitexdata.com/sitexapi/", "OwnerNameSearch");
			request.addProperty("Key", Key);
		    request.addProperty("FIPS", FIPS);
		    request.addProperty("FirstName", FirstName);
		    request.addProperty("LastName", LastName);
		    request.addProperty("ZIPCode", ZIPCode);
		    request.addProperty("ClientReference", ClientReference);
		 
		    envelope.setOutputSoapObject(request);
		    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		    try {		    	
		        if(headers != null)
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/OwnerNameSearch", envelope, headers); 
		        else
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/OwnerNameSearch", envelope);
		        Object response = envelope.bodyIn;
		        if (response instanceof SoapFault)
		        {
		        	SoapFault fault =(SoapFault) response;
		        	Exception ex = new Exception(fault.faultstring);
		        	if (this.eventHandler != null)
		        		this.eventHandler.Wsdl2CodeFinishedWithException(ex);
		        }
		        else 
		        {
		        	SoapObject result=(SoapObject)response;
		            if(result.getPropertyCount() > 0)
		            {
		            	 SoapObject j =(SoapObject) result.getProperty(0);
		     		     SitexApiResultWithOwner resultVariable = new SitexApiResultWithOwner(j);
		     		     return resultVariable;
		            }
		        }
		    }
		    catch (Exception e) {
		    	if (this.eventHandler != null)
		    		this.eventHandler.Wsdl2CodeFinishedWithException(e);
		        e.printStackTrace();
		    }
		    return null;
		 }

		 /**
		  * Guard for the single-house-number address lookup, forwarding ten arguments with null
		  * headers.
		  */
		 public  void AddressLookupWithWildCardAsync(final String Key, final String FIPS, final String HouseNumber, final String PreDirection, final String StreetName, final String PostDirection, final String suffix, final String City, final String ZIPCode, String ClientReference) throws Exception
		{
		
			if (this.eventHandler==null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
			AddressLookupWithWildCardAsync(Key, FIPS, HouseNumber, PreDirection, StreetName, PostDirection, suffix, City, ZIPCode, ClientReference, null);
		}

		 /**
		  * Queues AddressLookupWithWildCard on a worker thread; success is reported under that
		  * name with a SitexApiResult.
		  */
		 public  void AddressLookupWithWildCardAsync(final String Key, final String FIPS, final String HouseNumber, final String PreDirection, final String StreetName, final String PostDirection, final String suffix, final String City, final String ZIPCode, final String ClientReference, final List<HeaderProperty> httpHeaders) throws Exception
		{
			new AsyncTask<Void, Void, SitexApiResult>(){
	            @Override
	            protected void onPreExecute() {
	            	eventHandler.Wsdl2CodeStartedRequest();
	            }

	            @Override
	            protected SitexApiResult doInBackground(Void... params) {
	                return AddressLookupWithWildCard(Key, FIPS, HouseNumber, PreDirection, StreetName, PostDirection, suffix, City, ZIPCode, ClientReference, httpHeaders);
	            }

	            @Override
	            protected void onPostExecute(SitexApiResult result) {
	            	eventHandler.Wsdl2CodeEndedRequest();
	            	if (result != null)
	            		eventHandler.Wsdl2CodeFinished("AddressLookupWithWildCard", result);
	            }
	        }.execute();
		}
		
		/**
		 * Forwards with null headers.
		 */
		public SitexApiResult AddressLookupWithWildCard (String Key, String FIPS, String HouseNumber, String PreDirection, String StreetName, String PostDirection, String suffix, String City, String ZIPCode, String ClientReference)
		 {
			 return AddressLookupWithWildCard(Key, FIPS, HouseNumber, PreDirection, StreetName, PostDirection, suffix, City, ZIPCode, ClientReference, null);
		 }
		 
		 /**
		  * Takes one HouseNumber, where AddressLookup takes a MinHouseNumber and MaxHouseNumber
		  * pair; the other street fields are the same.
		  */
		 public SitexApiResult AddressLookupWithWildCard (String Key, String FIPS, String HouseNumber, String PreDirection, String StreetName, String PostDirection, String suffix, String City, String ZIPCode, String ClientReference, List<HeaderProperty> headers)
		 {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			SoapObject request = new SoapObject("http://api.sitexdata.com/sitexapi/", "AddressLookupWithWildCard");
			request.addProperty("Key", Key);
		    request.addProperty("FIPS", FIPS);
		    request.addProperty("HouseNumber", HouseNumber);
		    request.addProperty("PreDirection", PreDirection);
		    request.addProperty("StreetName", StreetName);
		    request.addProperty("PostDirection", PostDirection);
		    // The Java parameter is lower-case suffix, but the element sent is named Suffix; the
		    // element name is what the server sees.
		    request.addProperty("Suffix", suffix);
		    request.addProperty("City", City);
		    request.addProperty("ZIPCode", ZIPCode);
		    request.addProperty("ClientReference", ClientReference);
		 
		    envelope.setOutputSoapObject(request);
		    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		    try {		    	
		        if(headers != null)
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/AddressLookupWithWildCard", envelope, headers); 
		        else
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/AddressLookupWithWildCard", envelope);
		        Object response = envelope.bodyIn;
		        if (response instanceof SoapFault)
		        {
		        	SoapFault fault =(SoapFault) response;
		        	Exception ex = new Exception(fault.faultstring);
		        	if (this.eventHandler != null)
		        		this.eventHandler.Wsdl2CodeFinishedWithException(ex);
		        }
		        else 
		        {
		        	SoapObject result=(SoapObject)response;
		            if(result.getPropertyCount() > 0)
		            {
		            	 SoapObject j =(SoapObject) result.getProperty(0);
		     		     SitexApiResult resultVariable = new SitexApiResult(j);
		     		     return resultVariable;
		            }
		        }
		    }
		    catch (Exception e) {
		    	if (this.eventHandler != null)
		    		this.eventHandler.Wsdl2CodeFinishedWithException(e);
		        e.printStackTrace();
		    }
		    return null;
		 }

		 /**
		  * Guard for the range address lookup; eleven arguments go on with null headers.
		  */
		 public  void AddressLookupAsync(final String Key, final String FIPS, final String MinHouseNumber, final String MaxHouseNumber, final String PreDirection, final String StreetName, final String PostDirection, final String suffix, final String City, final String ZIPCode, String ClientReference) throws Exception
		{
		
			if (this.eventHandler==null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
			AddressLookupAsync(Key, FIPS, MinHouseNumber, MaxHouseNumber, PreDirection, StreetName, PostDirection, suffix, City, ZIPCode, ClientReference, null);
		}

		 /**
		  * Queues AddressLookup; its result is reported under AddressLookup.
		  */
		 public  void AddressLookupAsync(final String Key, final String FIPS, final String MinHouseNumber, final String MaxHouseNumber, final String PreDirection, final String StreetName, final String PostDirection, final String suffix, final String City, final String ZIPCode, final String ClientReference, final List<HeaderProperty> httpHeaders) throws Exception
		{
			new AsyncTask<Void, Void, SitexApiResult>(){
	            @Override
	            protected void onPreExecute() {
	            	eventHandler.Wsdl2CodeStartedRequest();
	            }

	            @Override
	            protected SitexApiResult doInBackground(Void... params) {
	                return AddressLookup(Key, FIPS, MinHouseNumber, MaxHouseNumber, PreDirection, StreetName, PostDirection, suffix, City, ZIPCode, ClientReference, httpHeaders);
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
		 * Forwards with null headers.
		 */
		public SitexApiResult AddressLookup (String Key, String FIPS, String MinHouseNumber, String MaxHouseNumber, String PreDirection, String StreetName, String PostDirection, String suffix, String City, String ZIPCode, String ClientReference)
		 {
			 return AddressLookup(Key, FIPS, MinHouseNumber, MaxHouseNumber, PreDirection, StreetName, PostDirection, suffix, City, ZIPCode, ClientReference, null);
		 }
		 
		 /**
		  * The house-number range goes out as two separate text elements, MinHouseNumber then
		  * MaxHouseNumber, exactly as the caller supplied them.
		  */
		 public SitexApiResult AddressLookup (String Key, String FIPS, String MinHouseNumber, String MaxHouseNumber, String PreDirection, String StreetName, String PostDirection, String suffix, String City, String ZIPCode, String ClientReference, List<HeaderProperty> headers)
		 {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			SoapObject request = new SoapObject("http://api.sitexdata.com/sitexapi/", "AddressLookup");
			request.addProperty("Key", Key);
		    request.addProperty("FIPS", FIPS);
		    request.addProperty("MinHouseNumber", MinHouseNumber);
		    request.addProperty("MaxHouseNumber", MaxHouseNumber);
		    request.addProperty("PreDirection", PreDirection);
		    request.addProperty("StreetName", StreetName);
		    request.addProperty("PostDirection", PostDirection);
		    // Suffix again comes from the lower-case suffix parameter.
		    request.addProperty("Suffix", suffix);
		    request.addProperty("City", City);
		    request.addProperty("ZIPCode", ZIPCode);
		    request.addProperty("ClientReference", ClientReference);
		 
		    envelope.setOutputSoapObject(request);
		    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		    try {		    	
		        if(headers != null)
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/AddressLookup", envelope, headers); 
		        else
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/AddressLookup", envelope);
		        Object response = envelope.bodyIn;
		        if (response instanceof SoapFault)
		        {
		        	SoapFault fault =(SoapFault) response;
		        	Exception ex = new Exception(fault.faultstring);
		        	if (this.eventHandler != null)
		        		this.eventHandler.Wsdl2CodeFinishedWithException(ex);
		        }
		        else 
		        {
		        	SoapObject result=(SoapObject)response;
		            if(result.getPropertyCount() > 0)
		            {
		            	 SoapObject j =(SoapObject) result.getProperty(0);
		     		     SitexApiResult resultVariable = new SitexApiResult(j);
		     		     return resultVariable;
		            }
		        }
		    }
		    catch (Exception e) {
		    	if (this.eventHandler != null)
		    		this.eventHandler.Wsdl2CodeFinishedWithException(e);
		        e.printStackTrace();
		    }
		    return null;
		 }

		 /**
		  * Guard for the combined property search; all fifteen arguments go on with null headers.
		  */
		 public  void PropertySearchAsync(final String Key, final String FIPS, final String MinHouseNumber, final String MaxHouseNumber, final String UnitNumber, final String PreDirection, final String StreetName, final String PostDirection, final String suffix, final String City, final String ZIPCode, final String APN, final String firstName, final String LastName, String ClientReference) throws Exception
		{
		
			if (this.eventHandler==null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
			PropertySearchAsync(Key, FIPS, MinHouseNumber, MaxHouseNumber, UnitNumber, PreDirection, StreetName, PostDirection, suffix, City, ZIPCode, APN, firstName, LastName, ClientReference, null);
		}

		 /**
		  * Queues PropertySearch; its result is reported under PropertySearch.
		  */
		 public  void PropertySearchAsync(final String Key, final String FIPS, final String MinHouseNumber, final String MaxHouseNumber, final String UnitNumber, final String PreDirection, final String StreetName, final String PostDirection, final String suffix, final String City, final String ZIPCode, final String APN, final String firstName, final String LastName, final String ClientReference, final List<HeaderProperty> httpHeaders) throws Exception
		{
			new AsyncTask<Void, Void, SitexApiResult>(){
	            @Override
	            protected void onPreExecute() {
	            	eventHandler.Wsdl2CodeStartedRequest();
	            }

	            @Override
	            protected SitexApiResult doInBackground(Void... params) {
	                // The task passes the sixteen captured values, headers last, straight through
	                // to the synchronous builder.
	                return PropertySearch(Key, FIPS, MinHouseNumber, MaxHouseNumber, UnitNumber, PreDirection, StreetName, PostDirection, suffix, City, ZIPCode, APN, firstName, LastName, ClientReference, httpHeaders);
	            }

	            @Override
	            protected void onPostExecute(SitexApiResult result) {
	            	eventHandler.Wsdl2CodeEndedRequest();
	            	if (result != null)
	            		eventHandler.Wsdl2CodeFinished("PropertySearch", result);
	            }
	        }.execute();
		}
		
		/**
		 * Forwards with null headers.
		 */
		public SitexApiResult PropertySearch (String Key, String FIPS, String MinHouseNumber, String MaxHouseNumber, String UnitNumber, String PreDirection, String StreetName, String PostDirection, String suffix, String City, String ZIPCode, String APN, String firstName, String LastName, String ClientReference)
		 {
			 return PropertySearch(Key, FIPS, MinHouseNumber, MaxHouseNumber, UnitNumber, PreDirection, StreetName, PostDirection, suffix, City, ZIPCode, APN, firstName, LastName, ClientReference, null);
		 }
		 
		 /**
		  * Mixes the address-lookup fields with APN and owner names in one request; every argument
		  * becomes an element, whichever ones the caller fills.
		  */
		 public SitexApiResult PropertySearch (String Key, String FIPS, String MinHouseNumber, String MaxHouseNumber, String UnitNumber, String PreDirection, String StreetName, String PostDirection, String suffix, String City, String ZIPCode, String APN, String firstName, String LastName, String ClientReference, List<HeaderProperty> headers)
		 {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			SoapObject request = new SoapObject("http://api.sitexdata.com/sitexapi/", "PropertySearch");
			request.addProperty("Key", Key);
		    request.addProperty("FIPS", FIPS);
		    request.addProperty("MinHouseNumber", MinHouseNumber);
		    request.addProperty("MaxHouseNumber", MaxHouseNumber);
		    request.addProperty("UnitNumber", UnitNumber);
		    request.addProperty("PreDirection", PreDirection);
		    request.addProperty("StreetName", StreetName);
		    request.addProperty("PostDirection", PostDirection);
		    request.addProperty("Suffix", suffix);
		    request.addProperty("City", City);
		    request.addProperty("ZIPCode", ZIPCode);
		    request.addProperty("APN", APN);
		    // firstName is sent as FirstName, the same element name the owner searches use.
		    request.addProperty("FirstName", firstName);
		    request.addProperty("LastName", LastName);
		    request.addProperty("ClientReference", ClientReference);
		 
		    envelope.setOutputSoapObject(request);
		    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		    try {		    	
		        if(headers != null)
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/PropertySearch", envelope, headers); 
		        else
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/PropertySearch", envelope);
		        Object response = envelope.bodyIn;
		        if (response instanceof SoapFault)
		        {
		        	SoapFault fault =(SoapFault) response;
		        	Exception ex = new Exception(fault.faultstring);
		        	if (this.eventHandler != null)
		        		this.eventHandler.Wsdl2CodeFinishedWithException(ex);
		        }
		        else 
		        {
		        	SoapObject result=(SoapObject)response;
		            if(result.getPropertyCount() > 0)
		            {
		            	 SoapObject j =(SoapObject) result.getProperty(0);
		     		     SitexApiResult resultVariable = new SitexApiResult(j);
		     		     return resultVariable;
		            }
		        }
		    }
		    catch (Exception e) {
		    	if (this.eventHandler != null)
		    		this.eventHandler.Wsdl2CodeFinishedWithException(e);
		        e.printStackTrace();
		    }
		    return null;
		 }

		 /**
		  * Guard for the unit-aware range lookup; twelve arguments go on with null headers.
		  */
		 public  void AddressLookupWithUnitAsync(final String Key, final String FIPS, final String MinHouseNumber, final String MaxHouseNumber, final String UnitNumber, final String PreDirection, final String StreetName, final String PostDirection, final String suffix, final String City, final String ZIPCode, String ClientReference) throws Exception
		{
		
			if (this.eventHandler==null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
			AddressLookupWithUnitAsync(Key, FIPS, MinHouseNumber, MaxHouseNumber, UnitNumber, PreDirection, StreetName, PostDirection, suffix, City, ZIPCode, ClientReference, null);
		}

		 /**
		  * Queues AddressLookupWithUnit; its result is reported under that name.
		  */
		 public  void AddressLookupWithUnitAsync(final String Key, final String FIPS, final String MinHouseNumber, final String MaxHouseNumber, final String UnitNumber, final String PreDirection, final String StreetName, final String PostDirection, final String suffix, final String City, final String ZIPCode, final String ClientReference, final List<HeaderProperty> httpHeaders) throws Exception
		{
			new AsyncTask<Void, Void, SitexApiResult>(){
	            @Override
	            protected void onPreExecute() {
	            	eventHandler.Wsdl2CodeStartedRequest();
	            }

	            @Override
	            protected SitexApiResult doInBackground(Void... params) {
	                return AddressLookupWithUnit(Key, FIPS, MinHouseNumber, MaxHouseNumber, UnitNumber, PreDirection, StreetName, PostDirection, suffix, City, ZIPCode, ClientReference, httpHeaders);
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
		 * Forwards with null headers.
		 */
		public SitexApiResult AddressLookupWithUnit (String Key, String FIPS, String MinHouseNumber, String MaxHouseNumber, String UnitNumber, String PreDirection, String StreetName, String PostDirection, String suffix, String City, String ZIPCode, String ClientReference)
		 {
			 return AddressLookupWithUnit(Key, FIPS, MinHouseNumber, MaxHouseNumber, UnitNumber, PreDirection, StreetName, PostDirection, suffix, City, ZIPCode, ClientReference, null);
		 }
		 
		 /**
		  * Same elements as AddressLookup plus a UnitNumber element placed right after the
		  * house-number range.
		  */
		 public SitexApiResult AddressLookupWithUnit (String Key, String FIPS, String MinHouseNumber, String MaxHouseNumber, String UnitNumber, String PreDirection, String StreetName, String PostDirection, String suffix, String City, String ZIPCode, String ClientReference, List<HeaderProperty> headers)
		 {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			SoapObject request = new SoapObject("http://api.sitexdata.com/sitexapi/", "AddressLookupWithUnit");
			request.addProperty("Key", Key);
		    request.addProperty("FIPS", FIPS);
		    request.addProperty("MinHouseNumber", MinHouseNumber);
		    request.addProperty("MaxHouseNumber", MaxHouseNumber);
		    request.addProperty("UnitNumber", UnitNumber);
		    request.addProperty("PreDirection", PreDirection);
		    request.addProperty("StreetName", StreetName);
		    request.addProperty("PostDirection", PostDirection);
		    request.addProperty("Suffix", suffix);
		    request.addProperty("City", City);
		    request.addProperty("ZIPCode", ZIPCode);
		    request.addProperty("ClientReference", ClientReference);
		 
		    envelope.setOutputSoapObject(request);
		    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		    try {		    	
		        if(headers != null)
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/AddressLookupWithUnit", envelope, headers); 
		        else
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/AddressLookupWithUnit", envelope);
		        Object response = envelope.bodyIn;
		        if (response instanceof SoapFault)
		        {
		        	SoapFault fault =(SoapFault) response;
		        	Exception ex = new Exception(fault.faultstring);
		        	if (this.eventHandler != null)
		        		this.eventHandler.Wsdl2CodeFinishedWithException(ex);
		        }
		        else 
		        {
		        	SoapObject result=(SoapObject)response;
		            if(result.getPropertyCount() > 0)
		            {
		            	 SoapObject j =(SoapObject) result.getProperty(0);
		     		     SitexApiResult resultVariable = new SitexApiResult(j);
		     		     return resultVariable;
		            }
		        }
		    }
		    catch (Exception e) {
		    	if (this.eventHandler != null)
		    		this.eventHandler.Wsdl2CodeFinishedWithException(e);
		        e.printStackTrace();
		    }
		    return null;
		 }

		 /**
		  * Guard for the radius search; Latitude, Longitude, Radius and LandUseCode are forwarded
		  * as strings with null headers.
		  */
		 public  void PropertiesNearLatLonAsync(final String Key, final String Latitude, final String Longitude, final String Radius, final String LandUseCode, String ClientReference) throws Exception
		{
		
			if (this.eventHandler==null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
			PropertiesNearLatLonAsync(Key, Latitude, Longitude, Radius, LandUseCode, ClientReference, null);
		}

		 /**
		  * Queues PropertiesNearLatLon; its result is reported under that name.
		  */
		 public  void PropertiesNearLatLonAsync(final String Key, final String Latitude, final String Longitude, final String Radius, final String LandUseCode, final String ClientReference, final List<HeaderProperty> httpHeaders) throws Exception
		{
			new AsyncTask<Void, Void, SitexApiResult>(){
	            @Override
	            protected void onPreExecute() {
	            	eventHandler.Wsdl2CodeStartedRequest();
	            }

	            @Override
	            protected SitexApiResult doInBackground(Void... params) {
	                return PropertiesNearLatLon(Key, Latitude, Longitude, Radius, LandUseCode, ClientReference, httpHeaders);
	            }

	            @Override
	            protected void onPostExecute(SitexApiResult result) {
	            	eventHandler.Wsdl2CodeEndedRequest();
	            	if (result != null)
	            		eventHandler.Wsdl2CodeFinished("PropertiesNearLatLon", result);
	            }
	        }.execute();
		}
		
		/**
		 * Forwards with null headers.
		 */
		public SitexApiResult PropertiesNearLatLon (String Key, String Latitude, String Longitude, String Radius, String LandUseCode, String ClientReference)
		 {
			 return PropertiesNearLatLon(Key, Latitude, Longitude, Radius, LandUseCode, ClientReference, null);
		 }
		 
		 /**
		  * Coordinates and radius are Strings, so no numeric parsing or range check happens here;
		  * a Radius of "0.5" reaches the server as the text 0.5.
		  */
		 public SitexApiResult PropertiesNearLatLon (String Key, String Latitude, String Longitude, String Radius, String LandUseCode, String ClientReference, List<HeaderProperty> headers)
		 {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			SoapObject request = new SoapObject("http://api.sitexdata.com/sitexapi/", "PropertiesNearLatLon");
			request.addProperty("Key", Key);
		    // Latitude precedes Longitude in the body, matching the argument order.
		    request.addProperty("Latitude", Latitude);
		    request.addProperty("Longitude", Longitude);
		    request.addProperty("Radius", Radius);
		    request.addProperty("LandUseCode", LandUseCode);
		    request.addProperty("ClientReference", ClientReference);
		 
		    envelope.setOutputSoapObject(request);
		    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		    try {		    	
		        if(headers != null)
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/PropertiesNearLatLon", envelope, headers); 
		        else
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/PropertiesNearLatLon", envelope);
		        Object response = envelope.bodyIn;
		        if (response instanceof SoapFault)
		        {
		        	SoapFault fault =(SoapFault) response;
		        	Exception ex = new Exception(fault.faultstring);
		        	if (this.eventHandler != null)
		        		this.eventHandler.Wsdl2CodeFinishedWithException(ex);
		        }
		        else 
		        {
		        	SoapObject result=(SoapObject)response;
		            if(result.getPropertyCount() > 0)
		            {
		            	 SoapObject j =(SoapObject) result.getProperty(0);
		     		     SitexApiResult resultVariable = new SitexApiResult(j);
		     		     return resultVariable;
		            }
		        }
		    }
		    catch (Exception e) {
		    	if (this.eventHandler != null)
		    		this.eventHandler.Wsdl2CodeFinishedWithException(e);
		        e.printStackTrace();
		    }
		    return null;
		 }

		 /**
		  * Guard for the search with the most inputs, twenty-three strings forwarded with null
		  * headers.
		  */
		 public  void CascadeSearchAsync(final String Key, final String Address, final String LastLine, final String OwnerName, final String MinHouseNumber, final String MaxHouseNumber, final String UnitNumber, final String PreDirection, final String StreetName, final String PostDirection, final String suffix, final String City, final String ZIPCode, final String firstName, final String LastName, final String FIPS, final String APN, final String Latitude, final String Longitude, final String Radius, final String LandUseCode, final String ReportType, String ClientReference) throws Exception
		{
		
			if (this.eventHandler==null) throw new Exception("Async Methods Requires IWsdl2CodeEvents");
			CascadeSearchAsync(Key, Address, LastLine, OwnerName, MinHouseNumber, MaxHouseNumber, UnitNumber, PreDirection, StreetName, PostDirection, suffix, City, ZIPCode, firstName, LastName, FIPS, APN, Latitude, Longitude, Radius, LandUseCode, ReportType, ClientReference, null);
		}

		 /**
		  * Queues CascadeSearch; its result is reported under CascadeSearch.
		  */
		 public  void CascadeSearchAsync(final String Key, final String Address, final String LastLine, final String OwnerName, final String MinHouseNumber, final String MaxHouseNumber, final String UnitNumber, final String PreDirection, final String StreetName, final String PostDirection, final String suffix, final String City, final String ZIPCode, final String firstName, final String LastName, final String FIPS, final String APN, final String Latitude, final String Longitude, final String Radius, final String LandUseCode, final String ReportType, final String ClientReference, final List<HeaderProperty> httpHeaders) throws Exception
		{
			new AsyncTask<Void, Void, SitexApiResult>(){
	            @Override
	            protected void onPreExecute() {
	            	eventHandler.Wsdl2CodeStartedRequest();
	            }

	            @Override
	            protected SitexApiResult doInBackground(Void... params) {
	                // All twenty-four captured values, headers last, pass straight to the
	                // synchronous builder; the order must stay aligned because every parameter is
	                // a String and a swap would still compile.
	                return CascadeSearch(Key, Address, LastLine, OwnerName, MinHouseNumber, MaxHouseNumber, UnitNumber, PreDirection, StreetName, PostDirection, suffix, City, ZIPCode, firstName, LastName, FIPS, APN, Latitude, Longitude, Radius, LandUseCode, ReportType, ClientReference, httpHeaders);
	            }

	            @Override
	            protected void onPostExecute(SitexApiResult result) {
	            	eventHandler.Wsdl2CodeEndedRequest();
	            	if (result != null)
	            		eventHandler.Wsdl2CodeFinished("CascadeSearch", result);
	            }
	        }.execute();
		}
		
		/**
		 * Forwards with null headers; with twenty-three same-typed parameters, position is the
		 * only thing that tells them apart.
		 */
		public SitexApiResult CascadeSearch (String Key, String Address, String LastLine, String OwnerName, String MinHouseNumber, String MaxHouseNumber, String UnitNumber, String PreDirection, String StreetName, String PostDirection, String suffix, String City, String ZIPCode, String firstName, String LastName, String FIPS, String APN, String Latitude, String Longitude, String Radius, String LandUseCode, String ReportType, String ClientReference)
		 {
			 return CascadeSearch(Key, Address, LastLine, OwnerName, MinHouseNumber, MaxHouseNumber, UnitNumber, PreDirection, StreetName, PostDirection, suffix, City, ZIPCode, firstName, LastName, FIPS, APN, Latitude, Longitude, Radius, LandUseCode, ReportType, ClientReference, null);
		 }
		 
		 /**
		  * Combines the fields of the address, owner, parcel and radius searches; each of the
		  * twenty-three values is added as an element whether or not the caller filled it.
		  */
		 public SitexApiResult CascadeSearch (String Key, String Address, String LastLine, String OwnerName, String MinHouseNumber, String MaxHouseNumber, String UnitNumber, String PreDirection, String StreetName, String PostDirection, String suffix, String City, String ZIPCode, String firstName, String LastName, String FIPS, String APN, String Latitude, String Longitude, String Radius, String LandUseCode, String ReportType, String ClientReference, List<HeaderProperty> headers)
		 {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			// The element order below follows this argument list, not the order the narrower
			// operations use; for example FIPS comes after the owner names here but second in
			// AddressLookup.
			SoapObject request = new SoapObject("http://api.sitexdata.com/sitexapi/", "CascadeSearch");
			request.addProperty("Key", Key);
		    request.addProperty("Address", Address);
		    request.addProperty("LastLine", LastLine);
		    request.addProperty("OwnerName", OwnerName);
		    request.addProperty("MinHouseNumber", MinHouseNumber);
		    request.addProperty("MaxHouseNumber", MaxHouseNumber);
		    request.addProperty("UnitNumber", UnitNumber);
		    request.addProperty("PreDirection", PreDirection);
		    request.addProperty("StreetName", StreetName);
		    request.addProperty("PostDirection", PostDirection);
		    request.addProperty("Suffix", suffix);
		    request.addProperty("City", City);
		    request.addProperty("ZIPCode", ZIPCode);
		    request.addProperty("FirstName", firstName);
		    request.addProperty("LastName", LastName);
		    request.addProperty("FIPS", FIPS);
		    request.addProperty("APN", APN);
		    request.addProperty("Latitude", Latitude);
		    request.addProperty("Longitude", Longitude);
		    request.addProperty("Radius", Radius);
		    request.addProperty("LandUseCode", LandUseCode);
		    request.addProperty("ReportType", ReportType);
		    // Key comes first and ClientReference last in every request built in this class.
		    request.addProperty("ClientReference", ClientReference);
		 
		    envelope.setOutputSoapObject(request);
		    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		    try {		    	
		        if(headers != null)
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/CascadeSearch", envelope, headers); 
		        else
		        	androidHttpTransport.call("http://api.sitexdata.com/sitexapi/CascadeSearch", envelope);
		        Object response = envelope.bodyIn;
		        if (response instanceof SoapFault)
		        {
		        	SoapFault fault =(SoapFault) response;
		        	Exception ex = new Exception(fault.faultstring);
		        	if (this.eventHandler != null)
		        		this.eventHandler.Wsdl2CodeFinishedWithException(ex);
		        }
		        else 
		        {
		        	SoapObject result=(SoapObject)response;
		            if(result.getPropertyCount() > 0)
		            {
		            	 SoapObject j =(SoapObject) result.getProperty(0);
		     		     SitexApiResult resultVariable = new SitexApiResult(j);
		     		     return resultVariable;
		            }
		        }
		    }
		    catch (Exception e) {
		    	if (this.eventHandler != null)
		    		this.eventHandler.Wsdl2CodeFinishedWithException(e);
		        e.printStackTrace();
		    }
		    // Reached after a fault, a caught exception or an empty response; the async wrapper
		    // then emits only Wsdl2CodeEndedRequest.
		    return null;
		 }
}
