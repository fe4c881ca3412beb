/*
 * Wraps a SOAP 1.1 web service for an Android app. Each remote operation gets a blocking method
 * that builds a ksoap2 request, posts it over HTTP and unpacks the first element of the reply.
 * Each also gets an Async twin that runs the blocking method in an AsyncTask and reports through
 * the IWsdl2CodeEvents handler. The blocking methods read the shared url and timeOut fields at
 * call time, so setUrl and setTimeOut affect only later calls. Faults and exceptions are not
 * thrown to the caller: they go to the handler, if one is set, and the method returns a fallback
 * value. Async calls signal started, then ended, then finished; the Async overloads without a
 * header list refuse to start when no handler is set.
 */
package com.ixvonia.springboard.webservices;

import android.os.AsyncTask;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Keeps the endpoint settings and the event handler shared by every call, so one instance can
 * serve many operations. The fields are public and read without locking, and a background call
 * picks up url and timeOut only when it builds its transport.
 */
public class wsTitle {
	public String NAMESPACE = "http://tempuri.org/";
	/**
	 * Default endpoint, replaced by the url-taking constructors or by setUrl.
	 */
	public String url = "https://titleservice.example/wsTitle.asmx";
	/**
	 * Milliseconds, unlike the argument of setTimeOut: the default 7000 is seven seconds and is
	 * passed straight to HttpTransportSE.
	 */
	public int timeOut = 7000;
	public WS_Enums.SoapProtocolVersion soapVersion;
	/**
	 * Receives lifecycle, result and error callbacks. It may stay null for blocking-only use,
	 * because every blocking method checks it before reporting an error.
	 */
	public IWsdl2CodeEvents eventHandler;
	
	/**
	 * Leaves eventHandler null, so only the blocking methods are usable until a handler is
	 * assigned.
	 */
	public wsTitle() {
		super();
	}
	/**
	 * Sets the handler needed by the Async methods; url and timeOut keep their defaults.
	 */
	public wsTitle(IWsdl2CodeEvents handler) {
		this();
		this.eventHandler = handler;
	}
	/**
	 * Builds on the handler constructor, then overrides the default endpoint.
	 */
	public wsTitle(IWsdl2CodeEvents handler, String url) {
		this(handler);
		this.url = url;
	}
	/**
	 * Chains through the shorter constructors, then converts the timeout from seconds. Passing 10
	 * leaves timeOut at 10000 ms.
	 */
	public wsTitle(IWsdl2CodeEvents handler, String url, int timeOut) {
		this(handler,url);
		this.setTimeOut(timeOut);
	}
	// the timeout is given in seconds
	public void setTimeOut(int newTimeOut) {
		// Converts seconds to milliseconds, so 7 gives 7000. The product is an int, so arguments
		// above 2147483 overflow.
		timeOut = newTimeOut * 1000;
	}
	
	/**
	 * Takes effect on the next call, since every call creates a new transport from this field.
	 */
	public void setUrl(String url){
		this.url = url;
	}
	/**
	 * Throws before any task is created when no handler is set. Otherwise it delegates with a null
	 * header list, which selects the transport call without extra HTTP headers.
	 */
	public void getUserValAsync(final String Email,final String Password) throws Exception {
		if (eventHandler == null) {
			throw new Exception ("Async Methods Requires IWsdl2CodeEvents");
        }
		getUserValAsync(Email,Password, null);
	}
	/**
	 * Same handler check as the other guarded Async entry points, then delegates without headers.
	 */
	public void getHomeOwnerAsync(final String APIKey,final String Liability) throws Exception {
		if (eventHandler == null) {
			throw new Exception ("Async Methods Requires IWsdl2CodeEvents");
        }
		getHomeOwnerAsync(APIKey,Liability, null);
	}
	/**
	 * Blocking network call, so it must not run on the Android main thread. On any failure it
	 * returns an empty string rather than null.
	 */
	public String getHomeOwner(final String APIKey, final String Liability) {
		return getHomeOwner(APIKey, Liability, null);
	}
	
	/**
	 * Rejects the call when no handler is set, since the task callbacks report through it.
	 */
	public void getAltaAsync(final String APIKey,final String Liability) throws Exception {
		if (eventHandler == null) {
			throw new Exception ("Async Methods Requires IWsdl2CodeEvents");
        }
		getAltaAsync(APIKey,Liability, null);
	}
	/**
	 * Blocking form without extra headers; like getHomeOwner it returns an empty string on
	 * failure.
	 */
	public String getAlta(final String APIKey, final String Liability) {
		return getAlta(APIKey, Liability, null);
	}
	
	/**
	 * The Seller object is passed through unchanged and serialized later by the blocking call.
	 */
	public void sendSellerNotificacionAsync(final String APIKey,final String Email,final Seller seller) throws Exception {
		if (eventHandler == null) {
			throw new Exception ("Async Methods Requires IWsdl2CodeEvents");
        }
		sendSellerNotificacionAsync(APIKey,Email,seller, null);
	}
	/**
	 * Blocking form; failures give an empty string and, if a handler is set, an exception
	 * callback.
	 */
	public String sendSellerNotificacion(final String APIKey, final String Email, final Seller seller) {
		return sendSellerNotificacion(APIKey, Email, seller, null);
	}
		
	/**
	 * Rejects the call when no handler is set, then delegates without headers.
	 */
	public void getRepsAsync(final String APIKey) throws Exception {
		if (eventHandler == null) {
			throw new Exception ("Async Methods Requires IWsdl2CodeEvents");
        }
		getRepsAsync(APIKey, null);
	}
	/**
	 * Returns null on fault, empty reply or exception, so callers must null-check.
	 */
	public VectorRepRecord getReps(final String APIKey) {
		return getReps(APIKey, null);
	}
	
	
	/**
	 * Guarded entry point; delegates with a null header list.
	 */
	public void getUserInfoAsync(final String APIKey,final String Email) throws Exception {
		if (eventHandler == null) {
			throw new Exception ("Async Methods Requires IWsdl2CodeEvents");
        }
		getUserInfoAsync(APIKey,Email, null);
	}
    /**
     * This overload does not check eventHandler itself. onPreExecute and onPostExecute call it
     * directly, so a handler must already be set. Both callbacks run on the main thread and
     * doInBackground runs on a worker thread.
     */
    public void getUserInfoAsync(final String APIKey,final String Email, final List<HeaderProperty> headers) throws Exception {
	new AsyncTask<Void, Void, User>(){
		@Override
        protected void onPreExecute() {
			// Runs on the calling thread before the worker starts, so Started always comes first.
			eventHandler.Wsdl2CodeStartedRequest();
        }
		@Override
        protected User doInBackground(Void... params) {
            // The whole SOAP exchange happens here off the main thread. Any error is reported to
            // the handler from this worker thread, before onPostExecute runs.
            return getUserInfo(APIKey,Email, headers);
        }
		
        @Override
        protected void onPostExecute(User result) {
			// Ended is signalled whether or not the call succeeded, so work stopped here is
			// stopped in every case.
			eventHandler.Wsdl2CodeEndedRequest();
	        // getUserInfo returns null on fault, empty reply or exception. A failed call therefore
	        // produces the exception callback and Ended, but no Finished.
	        if (result != null)
	        	eventHandler.Wsdl2CodeFinished("getUserInfo", result);
        }

	}.execute();	
}
/**
 * Blocking form with no extra HTTP headers.
 */
public User getUserInfo(final String APIKey, final String Email) {
	return getUserInfo(APIKey, Email, null);
}	
/**
 * Blocking call that sends APIKey and Email and turns the first element of the reply into a User.
 * Envelope setup happens before the try block, so an exception there reaches the caller instead of
 * the handler.
 */
public User getUserInfo(final String APIKey, final String Email, List<HeaderProperty> headers) {
// Each call builds its own envelope, request and transport, so concurrent calls share only this
// object's fields.
final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
// implicitTypes leaves xsi:type attributes off the outgoing elements. dotNet switches ksoap2 to
// the encoding that .NET services use.
envelope.implicitTypes = true;
envelope.dotNet = true;
// The namespace and operation name form the body element. Properties are written as its children
// in the order they are added.
SoapObject request = new SoapObject("http://tempuri.org/", "getUserInfo");
request.addProperty("APIKey", APIKey);
request.addProperty("Email", Email);
envelope.setOutputSoapObject(request);
// Created per call from the current url and timeOut, which is in milliseconds.
HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
try {
// When a header list is given, it is sent as extra HTTP headers. In both branches the SOAPAction
// is the namespace followed by the operation name.
if (headers != null)
androidHttpTransport.call("http://tempuri.org/getUserInfo", envelope, headers);
else
androidHttpTransport.call("http://tempuri.org/getUserInfo", envelope);
// bodyIn holds the parsed reply body. It is a SoapFault when the service returned a fault,
// otherwise a SoapObject for the response element.
Object retObj = envelope.bodyIn;
if (retObj instanceof SoapFault) {
SoapFault fault = (SoapFault) retObj;
// The fault text is wrapped in an Exception and only reported, never thrown. Execution then falls
// through to the final return of null.
Exception ex = new Exception(fault.faultstring);
if (eventHandler != null) {
eventHandler.Wsdl2CodeFinishedWithException(ex);
}
} else {
// If bodyIn is anything but a SoapObject, this cast throws ClassCastException, which the catch
// reports like a transport error.
SoapObject result = (SoapObject)retObj;
// An empty response element skips construction and yields null, with no callback to the handler.
if (result.getPropertyCount() > 0) {
	Object j = result.getProperty(0);
	// Property 0 must be a complex element. A scalar there makes this cast fail, so the catch runs
	// and the method again returns null.
	SoapObject root = (SoapObject)j;
	return new User(root);
}
}
} catch (Exception e) {
// Covers network errors, timeouts, XML parse errors and cast failures. The handler gets the
// exception and the stack trace is printed as well.
if (eventHandler != null) {
eventHandler.Wsdl2CodeFinishedWithException(e);
}
e.printStackTrace();
}
// Reached on fault, empty reply or caught exception.
return null;
}
/**
 * Like the other header-taking Async overloads, this one relies on eventHandler being non-null,
 * because every callback uses it without a check.
 */
public void getUserValAsync(final String Email,final String Password, final List<HeaderProperty> headers) throws Exception {
new AsyncTask<Void, Void, String>(){
@Override
protected void onPreExecute() {
eventHandler.Wsdl2CodeStartedRequest();
}
@Override
protected String doInBackground(Void... params) {
// Runs the blocking call on the worker thread; its return value is handed to onPostExecute.
return getUserVal(Email,Password, headers);
}
@Override
protected void onPostExecute(String result) {
eventHandler.Wsdl2CodeEndedRequest();
// getUserVal returns an empty string on failure, which passes this test. An error therefore yields
// both the exception callback and Finished with an empty string.
if (result != null)
eventHandler.Wsdl2CodeFinished("getUserVal", result);
}
}.execute();
}
/**
 * Blocking form without extra headers.
 */
public String getUserVal(final String Email, final String Password) {
return getUserVal(Email, Password, null);
}
/**
 * Same request pattern as getUserInfo, but with Email and Password as parameters and a scalar
 * reply read as text.
 */
public String getUserVal(final String Email, final String Password, List<HeaderProperty> headers) {
final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
envelope.implicitTypes = true;
envelope.dotNet = true;
SoapObject request = new SoapObject("http://tempuri.org/", "getUserVal");
request.addProperty("Email", Email);
request.addProperty("Password", Password);
envelope.setOutputSoapObject(request);
HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
try {
if (headers != null)
	androidHttpTransport.call("http://tempuri.org/getUserVal", envelope, headers);
else
	androidHttpTransport.call("http://tempuri.org/getUserVal", envelope);
// A fault leaves no usable result, so only the handler learns of it.
Object retObj = envelope.bodyIn;
if (retObj instanceof SoapFault) {
	SoapFault fault = (SoapFault) retObj;
	Exception ex = new Exception(fault.faultstring);
	if (eventHandler != null) {
		eventHandler.Wsdl2CodeFinishedWithException(ex);
	}
} else {
	SoapObject result = (SoapObject)retObj;
	if (result.getPropertyCount() > 0) {
		Object j = result.getProperty(0);
		// The class is compared exactly, and a scalar reply normally arrives as a SoapPrimitive
		// whose toString gives its text. For example, an element holding 42 becomes "42". A null
		// or complex property 0 matches neither branch and falls through to the empty-string
		// return.
		if (j != null && j.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j1 =(SoapPrimitive)j;
			return j1.toString();
        }
		else if(j != null && j instanceof String){
			return (String)j;
		}
	}
}
} catch (Exception e) {
if (eventHandler != null) {
	eventHandler.Wsdl2CodeFinishedWithException(e);
}
e.printStackTrace();
}
// Fault, empty reply, non-scalar result and exception all end here, so an empty string alone does
// not tell the caller which happened.
return "";
}
/**
 * Rejects the call when no handler is set, then delegates without headers.
 */
public void getAPIKeyAsync(final String Email) throws Exception {
if (eventHandler == null) {
throw new Exception ("Async Methods Requires IWsdl2CodeEvents");
}
getAPIKeyAsync(Email, null);
}
/**
 * Needs a handler already set, as the callbacks call it directly.
 */
public void getAPIKeyAsync(final String Email, final List<HeaderProperty> headers) throws Exception {
new AsyncTask<Void, Void, String>(){
@Override
protected void onPreExecute() {
eventHandler.Wsdl2CodeStartedRequest();
}
@Override
protected String doInBackground(Void... params) {
// The only Async wrapper in this class whose string operation returns null on failure.
return getAPIKey(Email, headers);
}
@Override
protected void onPostExecute(String result) {
eventHandler.Wsdl2CodeEndedRequest();
// Because getAPIKey returns null on every failure path, a failed call here produces no Finished
// callback, unlike the other string operations.
if (result != null)
eventHandler.Wsdl2CodeFinished("getAPIKey", result);
}
}.execute();
}
/**
 * Blocking form without extra headers.
 */
public String getAPIKey(final String Email) {
return getAPIKey(Email, null);
}
/**
 * Sends only Email and reads a scalar reply. Unlike the other string operations, it returns null
 * when no value is obtained.
 */
public String getAPIKey(final String Email, List<HeaderProperty> headers) {
final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
envelope.implicitTypes = true;
envelope.dotNet = true;
SoapObject request = new SoapObject("http://tempuri.org/", "getAPIKey");
request.addProperty("Email", Email);
envelope.setOutputSoapObject(request);
HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
try {
if (headers != null)
androidHttpTransport.call("http://tempuri.org/getAPIKey", envelope, headers);
else
androidHttpTransport.call("http://tempuri.org/getAPIKey", envelope);
// Same fault and result handling as getUserVal.
Object retObj = envelope.bodyIn;
if (retObj instanceof SoapFault) {
SoapFault fault = (SoapFault) retObj;
Exception ex = new Exception(fault.faultstring);
	if (eventHandler != null) {
		eventHandler.Wsdl2CodeFinishedWithException(ex);
	}
} else {
	SoapObject result = (SoapObject)retObj;
	if (result.getPropertyCount() > 0) {
		Object j = result.getProperty(0);
		if (j != null && j.getClass().equals(SoapPrimitive.class)){
			SoapPrimitive j1 =(SoapPrimitive)j;
			return j1.toString();
        }
		else if(j != null && j instanceof String){
			return (String)j;
		}
	}
}
} catch (Exception e) {
	if (eventHandler != null) {
		eventHandler.Wsdl2CodeFinishedWithException(e);
	}
	e.printStackTrace();
}
// null rather than an empty string on every failure path, so callers of the blocking form must
// null-check.
return null;
}
/**
 * Needs a handler already set; this overload does not check for one.
 */
public void getHomeOwnerAsync(final String APIKey,final String Liability, final List<HeaderProperty> headers) throws Exception {
new AsyncTask<Void, Void, String>(){
	@Override
	protected void onPreExecute() {
		eventHandler.Wsdl2CodeStartedRequest();
	}
	@Override
	protected String doInBackground(Void... params) {
		// Calls the header-taking blocking form on the worker thread.
		return getHomeOwner(APIKey,Liability, headers);
	}
	@Override
	protected void onPostExecute(String result) {
		eventHandler.Wsdl2CodeEndedRequest();
		// getHomeOwner returns an empty string on failure, so after an error the handler receives
		// both the exception callback and Finished with an empty string.
		if (result != null)
			eventHandler.Wsdl2CodeFinished("getHomeOwner", result);
	}
}.execute();
}
/**
 * Sends APIKey and Liability and returns the scalar reply as text. The request shape is the same
 * as getEscrow and getAlta; only the operation name differs.
 */
public String getHomeOwner(final String APIKey, final String Liability, List<HeaderProperty> headers) {
final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
envelope.implicitTypes = true;
envelope.dotNet = true;
SoapObject request = new SoapObject("http://tempuri.org/", "getHomeOwner");
request.addProperty("APIKey", APIKey);
request.addProperty("Liability", Liability);
envelope.setOutputSoapObject(request);
HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
try {
	if (headers != null)
		androidHttpTransport.call("http://tempuri.org/getHomeOwner", envelope, headers);
	else
		androidHttpTransport.call("http://tempuri.org/getHomeOwner", envelope);
	Object retObj = envelope.bodyIn;
	if (retObj instanceof SoapFault) {
		SoapFault fault = (SoapFault) retObj;
		Exception ex = new Exception(fault.faultstring);
		if (eventHandler != null) {
			eventHandler.Wsdl2CodeFinishedWithException(ex);
		}
	} else {
		SoapObject result = (SoapObject)retObj;
		if (result.getPropertyCount() > 0) {
			Object j = result.getProperty(0);
			// Scalar replies come back as SoapPrimitive; any other non-null type returns an empty
			// string unless it is a String.
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j1 =(SoapPrimitive)j;
				return j1.toString();
			}
			else if(j != null && j instanceof String){
				return (String)j;
			}
		}
	}
} catch (Exception e) {
	if (eventHandler != null) {
		eventHandler.Wsdl2CodeFinishedWithException(e);
	}
	e.printStackTrace();
}
// Fallback for fault, empty reply, unexpected type or exception.
return "";
}
/**
 * Rejects the call when no handler is set, then delegates without headers.
 */
public void getEscrowAsync(final String APIKey,final String Liability) throws Exception {
	if (eventHandler == null) {
		throw new Exception ("Async Methods Requires IWsdl2CodeEvents");
    }
	getEscrowAsync(APIKey,Liability, null);
}
/**
 * Needs a handler already set; each call runs on a fresh AsyncTask, because a task instance can be
 * executed only once.
 */
public void getEscrowAsync(final String APIKey,final String Liability, final List<HeaderProperty> headers) throws Exception {
new AsyncTask<Void, Void, String>(){
	@Override
	protected void onPreExecute() {
		eventHandler.Wsdl2CodeStartedRequest();
	}
	@Override
	protected String doInBackground(Void... params) {
		return getEscrow(APIKey,Liability, headers);
	}
	@Override
	protected void onPostExecute(String result) {
		eventHandler.Wsdl2CodeEndedRequest();
		// An empty-string failure result still reaches Finished, as with the other string
		// operations.
		if (result != null)
			eventHandler.Wsdl2CodeFinished("getEscrow", result);
	}
}.execute();
}
/**
 * Blocking form without extra headers.
 */
public String getEscrow(final String APIKey, final String Liability) {
	return getEscrow(APIKey, Liability, null);
}
/**
 * Same two string parameters and scalar reply as getHomeOwner, under the getEscrow operation name.
 */
public String getEscrow(final String APIKey, final String Liability, List<HeaderProperty> headers) {
final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
envelope.implicitTypes = true;
envelope.dotNet = true;
SoapObject request = new SoapObject("http://tempuri.org/", "getEscrow");
request.addProperty("APIKey", APIKey);
request.addProperty("Liability", Liability);
envelope.setOutputSoapObject(request);
HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
try {
	if (headers != null)
		androidHttpTransport.call("http://tempuri.org/getEscrow", envelope, headers);
	else
		androidHttpTransport.call("http://tempuri.org/getEscrow", envelope);
	Object retObj = envelope.bodyIn;
	if (retObj instanceof SoapFault) {
		SoapFault fault = (SoapFault) retObj;
		Exception ex = new Exception(fault.faultstring);
		if (eventHandler != null) {
			eventHandler.Wsdl2CodeFinishedWithException(ex);
		}
	} else {
		SoapObject result = (SoapObject)retObj;
		if (result.getPropertyCount() > 0) {
			Object j = result.getProperty(0);
			if (j != null && j.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j1 =(SoapPrimitive)j;
				return j1.toString();
			}
			else if(j != null && j instanceof String){
				return (String)j;
			}
		}
	}
} catch (Exception e) {
	if (eventHandler != null) {
		eventHandler.Wsdl2CodeFinishedWithException(e);
	}
	e.printStackTrace();
}
// Empty string on any failure; the handler, if set, gets the reason.
return "";
}
/**
 * Same two string parameters and scalar reply as getHomeOwner, under the getAlta operation name.
 */
public String getAlta(final String APIKey, final String Liability, List<HeaderProperty> headers) {
	final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;
	SoapObject request = new SoapObject("http://tempuri.org/", "getAlta");
	request.addProperty("APIKey", APIKey);
	request.addProperty("Liability", Liability);
	envelope.setOutputSoapObject(request);
	HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
	try {
		if (headers != null)
			androidHttpTransport.call("http://tempuri.org/getAlta", envelope, headers);
		else
			androidHttpTransport.call("http://tempuri.org/getAlta", envelope);
		Object retObj = envelope.bodyIn;
		if (retObj instanceof SoapFault) {
			SoapFault fault = (SoapFault) retObj;
			Exception ex = new Exception(fault.faultstring);
			if (eventHandler != null) {
				eventHandler.Wsdl2CodeFinishedWithException(ex);
			}
		} else {
			SoapObject result = (SoapObject)retObj;
			if (result.getPropertyCount() > 0) {
				Object j = result.getProperty(0);
				// Only a plain SoapPrimitive or a String is turned into the result.
				if (j != null && j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j1 =(SoapPrimitive)j;
					return j1.toString();
				}
				else if(j != null && j instanceof String){
					return (String)j;
				}
			}
		}
	} catch (Exception e) {
		if (eventHandler != null) {
			eventHandler.Wsdl2CodeFinishedWithException(e);
		}
		e.printStackTrace();
	}
	// Empty string on any failure path.
	return "";
}
/**
 * Needs a handler already set; Finished reports the result under the name getAlta.
 */
public void getAltaAsync(final String APIKey,final String Liability, final List<HeaderProperty> headers) throws Exception {
	new AsyncTask<Void, Void, String>(){
		@Override
		protected void onPreExecute() {
			eventHandler.Wsdl2CodeStartedRequest();
		}
		@Override
		protected String doInBackground(Void... params) {
			return getAlta(APIKey,Liability, headers);
		}
		@Override
		protected void onPostExecute(String result) {
			eventHandler.Wsdl2CodeEndedRequest();
			if (result != null)
				eventHandler.Wsdl2CodeFinished("getAlta", result);
		}
	}.execute();
}
/**
 * Rejects the call when no handler is set, then forwards all twelve values with a null header
 * list.
 */
public void ActivateUser_v3Async(final String APIKey,final String Email,final String Password,final String Firstname,final String Lastname,final String Phone,final String Website,final String Facebook,final String Twitter,final String Linkedin,final String Urlpicture,final int RepID) throws Exception {
	if (eventHandler == null) {
		throw new Exception ("Async Methods Requires IWsdl2CodeEvents");
    }
	ActivateUser_v3Async(APIKey,Email,Password,Firstname,Lastname,Phone,Website,Facebook,Twitter,Linkedin,Urlpicture,RepID, null);
}
/**
 * Blocking form without extra headers; all parameters are forwarded in the same order.
 */
public String ActivateUser_v3(final String APIKey, final String Email, final String Password, final String Firstname, final String Lastname, final String Phone, final String Website, final String Facebook, final String Twitter, final String Linkedin, final String Urlpicture, final int RepID) {
	return ActivateUser_v3(APIKey, Email, Password, Firstname, Lastname, Phone, Website, Facebook, Twitter, Linkedin, Urlpicture, RepID, null);
}

/**
 * Rejects the call when no handler is set, then delegates without headers.
 */
public void sendBuyerNotificacionAsync(final String APIKey,final String Email,final Buyer buyer) throws Exception {
	if (eventHandler == null) {
		throw new Exception ("Async Methods Requires IWsdl2CodeEvents");
    }
	sendBuyerNotificacionAsync(APIKey,Email,buyer, null);
}
/**
 * Needs a handler already set; the Buyer object is captured and serialized on the worker thread.
 */
public void sendBuyerNotificacionAsync(final String APIKey,final String Email,final Buyer buyer, final List<HeaderProperty> headers) throws Exception {
	new AsyncTask<Void, Void, String>(){
		@Override
		protected void onPreExecute() {
			eventHandler.Wsdl2CodeStartedRequest();
		}
		@Override
		protected String doInBackground(Void... params) {
			// Serialization of the Buyer happens here on the worker thread, so the object should
			// not be changed until the call ends.
			return sendBuyerNotificacion(APIKey,Email,buyer, headers);
		}
		@Override
		protected void onPostExecute(String result) {
			eventHandler.Wsdl2CodeEndedRequest();
			if (result != null)
				eventHandler.Wsdl2CodeFinished("sendBuyerNotificacion", result);
		}
	}.execute();
}
/**
 * Blocking form without extra headers.
 */
public String sendBuyerNotificacion(final String APIKey, final String Email, final Buyer buyer) {
	return sendBuyerNotificacion(APIKey, Email, buyer, null);
}
/**
 * Sends a complex Buyer argument, so unlike the scalar operations it needs a type mapping and a
 * float marshaller on the envelope.
 */
public String sendBuyerNotificacion(final String APIKey, final String Email, final Buyer buyer, List<HeaderProperty> headers) {
	final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;
	SoapObject request = new SoapObject("http://tempuri.org/", "sendBuyerNotificacion");
	// Maps the element name buyer in the service namespace to the Buyer class, so ksoap2 reads and
	// writes that element as that type. new Buyer().getClass() yields Buyer.class and needs a
	// no-argument constructor.
	envelope.addMapping("http://tempuri.org/", "buyer", new Buyer().getClass());
	// Lets this envelope write float, double and BigDecimal values, which a Buyer object may
	// carry.
	new MarshalFloat().register(envelope);
	request.addProperty("APIKey", APIKey);
	request.addProperty("Email", Email);
	// Added under the same name as the mapping above, so the element name and class line up.
	request.addProperty("buyer", buyer);
	envelope.setOutputSoapObject(request);
	HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
	try {
		if (headers != null)
			androidHttpTransport.call("http://tempuri.org/sendBuyerNotificacion", envelope, headers);
		else
			androidHttpTransport.call("http://tempuri.org/sendBuyerNotificacion", envelope);
		Object retObj = envelope.bodyIn;
		if (retObj instanceof SoapFault) {
			SoapFault fault = (SoapFault) retObj;
			Exception ex = new Exception(fault.faultstring);
			if (eventHandler != null) {
				eventHandler.Wsdl2CodeFinishedWithException(ex);
			}
		} else {
			SoapObject result = (SoapObject)retObj;
			if (result.getPropertyCount() > 0) {
				Object j = result.getProperty(0);
				if (j != null && j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j1 =(SoapPrimitive)j;
					return j1.toString();
				}
				else if(j != null && j instanceof String){
					return (String)j;
				}
			}
		}
	} catch (Exception e) {
		if (eventHandler != null) {
			eventHandler.Wsdl2CodeFinishedWithException(e);
		}
		e.printStackTrace();
	}
	// Empty string on fault, empty reply, unexpected type or exception.
	return "";
	}
	
/**
 * Needs a handler already set; Finished reports under the name sendSellerNotificacion.
 */
public void sendSellerNotificacionAsync(final String APIKey,final String Email,final Seller seller, final List<HeaderProperty> headers) throws Exception {
	new AsyncTask<Void, Void, String>(){
		@Override
		protected void onPreExecute() {
			eventHandler.Wsdl2CodeStartedRequest();
		}
		@Override
		protected String doInBackground(Void... params) {
			return sendSellerNotificacion(APIKey,Email,seller, headers);
		}
		@Override
		protected void onPostExecute(String result) {
			eventHandler.Wsdl2CodeEndedRequest();
			if (result != null)
				eventHandler.Wsdl2CodeFinished("sendSellerNotificacion", result);
		}
	}.execute();
}
/**
 * Same complex-argument pattern as sendBuyerNotificacion, using Seller and the element name
 * seller.
 */
public String sendSellerNotificacion(final String APIKey, final String Email, final Seller seller, List<HeaderProperty> headers) {
	final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;
	SoapObject request = new SoapObject("http://tempuri.org/", "sendSellerNotificacion");
	// Maps the seller element in the service namespace to the Seller class for serialization; it
	// needs a no-argument Seller constructor.
	envelope.addMapping("http://tempuri.org/", "seller", new Seller().getClass());
	// Registers float, double and BigDecimal marshalling for the Seller's values on this envelope
	// only.
	new MarshalFloat().register(envelope);
	request.addProperty("APIKey", APIKey);
	request.addProperty("Email", Email);
	// Added under the same name as the mapping, so the registered type is used for this property.
	request.addProperty("seller", seller);
	envelope.setOutputSoapObject(request);
	HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
	try {
		if (headers != null)
			androidHttpTransport.call("http://tempuri.org/sendSellerNotificacion", envelope, headers);
		else
			androidHttpTransport.call("http://tempuri.org/sendSellerNotificacion", envelope);
		Object retObj = envelope.bodyIn;
		if (retObj instanceof SoapFault) {
			SoapFault fault = (SoapFault) retObj;
			Exception ex = new Exception(fault.faultstring);
			if (eventHandler != null) {
				eventHandler.Wsdl2CodeFinishedWithException(ex);
			}
		} else {
			SoapObject result = (SoapObject)retObj;
			if (result.getPropertyCount() > 0) {
				Object j = result.getProperty(0);
				if (j != null && j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j1 =(SoapPrimitive)j;
					return j1.toString();
				}
				else if(j != null && j instanceof String){
					return (String)j;
				}
			}
		}
	} catch (Exception e) {
		if (eventHandler != null) {
			eventHandler.Wsdl2CodeFinishedWithException(e);
		}
		e.printStackTrace();
	}
	// Empty string on any failure path.
	return "";
	}	
	
/**
 * Sends eleven strings and an int, then returns the scalar reply as text. The parameters are added
 * in the order the service's request element lists them.
 */
public String ActivateUser_v3(final String APIKey, final String Email, final String Password, final String Firstname, final String Lastname, final String Phone, final String Website, final String Facebook, final String Twitter, final String Linkedin, final String Urlpicture, final int RepID, List<HeaderProperty> headers) {
	final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.implicitTypes = true;
	envelope.dotNet = true;
	SoapObject request = new SoapObject("http://tempuri.org/", "ActivateUser_v3");
	request.addProperty("APIKey", APIKey);
	request.addProperty("Email", Email);
	request.addProperty("Password", Password);
	request.addProperty("Firstname", Firstname);
	request.addProperty("Lastname", Lastname);
	request.addProperty("Phone", Phone);
	request.addProperty("Website", Website);
	request.addProperty("Facebook", Facebook);
	request.addProperty("Twitter", Twitter);
	request.addProperty("Linkedin", Linkedin);
	request.addProperty("Urlpicture", Urlpicture);
	// RepID is the only non-string parameter; ksoap2 writes the int as its decimal text.
	request.addProperty("RepID", RepID);
	envelope.setOutputSoapObject(request);
	HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
	try {
		if (headers != null)
			androidHttpTransport.call("http://tempuri.org/ActivateUser_v3", envelope, headers);
		else
			androidHttpTransport.call("http://tempuri.org/ActivateUser_v3", envelope);
		Object retObj = envelope.bodyIn;
		if (retObj instanceof SoapFault) {
			SoapFault fault = (SoapFault) retObj;
			Exception ex = new Exception(fault.faultstring);
			if (eventHandler != null) {
				eventHandler.Wsdl2CodeFinishedWithException(ex);
			}
		} else {
			SoapObject result = (SoapObject)retObj;
			if (result.getPropertyCount() > 0) {
				Object j = result.getProperty(0);
				if (j != null && j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j1 =(SoapPrimitive)j;
					return j1.toString();
				}
				else if(j != null && j instanceof String){
					return (String)j;
				}
			}
		}
	} catch (Exception e) {
		if (eventHandler != null) {
			eventHandler.Wsdl2CodeFinishedWithException(e);
		}
		e.printStackTrace();
	}
	// Empty string on any failure path.
	return "";
	}
/**
 * Needs a handler already set; all values are captured as finals for the worker thread.
 */
public void ActivateUser_v3Async(final String APIKey,final String Email,final String Password,final String Firstname,final String Lastname,final String Phone,final String Website,final String Facebook,final String Twitter,final String Linkedin,final String Urlpicture,final int RepID, final List<HeaderProperty> headers) throws Exception {
	new AsyncTask<Void, Void, String>(){
		@Override
		protected void onPreExecute() {
			eventHandler.Wsdl2CodeStartedRequest();
		}
		@Override
		protected String doInBackground(Void... params) {
			return ActivateUser_v3(APIKey,Email,Password,Firstname,Lastname,Phone,Website,Facebook,Twitter,Linkedin,Urlpicture,RepID, headers);
		}
		@Override
		protected void onPostExecute(String result) {
			eventHandler.Wsdl2CodeEndedRequest();
			if (result != null)
				eventHandler.Wsdl2CodeFinished("ActivateUser_v3", result);
		}
	}.execute();
}
	/**
	 * Rejects the call when no handler is set, then delegates without headers.
	 */
	public void ActivateUserAsync(final String APIKey,final String Email,final String Password,final String Firstname,final String Lastname,final String Phone,final String Website,final String Facebook,final String Twitter,final String Linkedin,final String Urlpicture) throws Exception {
	if (eventHandler == null) {
		throw new Exception ("Async Methods Requires IWsdl2CodeEvents");
    }
	ActivateUserAsync(APIKey,Email,Password,Firstname,Lastname,Phone,Website,Facebook,Twitter,Linkedin,Urlpicture, null);
}
/**
 * Blocking form without extra headers.
 */
public String ActivateUser(final String APIKey, final String Email, final String Password, final String Firstname, final String Lastname, final String Phone, final String Website, final String Facebook, final String Twitter, final String Linkedin, final String Urlpicture) {
	return ActivateUser(APIKey, Email, Password, Firstname, Lastname, Phone, Website, Facebook, Twitter, Linkedin, Urlpicture, null);
}
/**
 * Same eleven string parameters as ActivateUser_v3, minus RepID, sent under the ActivateUser
 * operation name.
 */
public String ActivateUser(final String APIKey, final String Email, final String Password, final String Firstname, final String Lastname, final String Phone, final String Website, final String Facebook, final String Twitter, final String Linkedin, final String Urlpicture, List<HeaderProperty> headers) {
final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
envelope.implicitTypes = true;
envelope.dotNet = true;
SoapObject request = new SoapObject("http://tempuri.org/", "ActivateUser");
request.addProperty("APIKey", APIKey);
request.addProperty("Email", Email);
request.addProperty("Password", Password);
request.addProperty("Firstname", Firstname);
request.addProperty("Lastname", Lastname);
request.addProperty("Phone", Phone);
request.addProperty("Website", Website);
request.addProperty("Facebook", Facebook);
request.addProperty("Twitter", Twitter);
request.addProperty("Linkedin", Linkedin);
request.addProperty("Urlpicture", Urlpicture);
envelope.setOutputSoapObject(request);
HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
try {
if (headers != null)
androidHttpTransport.call("http://tempuri.org/ActivateUser", envelope, headers);
else
androidHttpTransport.call("http://tempuri.org/ActivateUser", envelope);
Object retObj = envelope.bodyIn;
if (retObj instanceof SoapFault) {
SoapFault fault = (SoapFault) retObj;
Exception ex = new Exception(fault.faultstring);
if (eventHandler != null) {
eventHandler.Wsdl2CodeFinishedWithException(ex);
}
} else {
SoapObject result = (SoapObject)retObj;
if (result.getPropertyCount() > 0) {
	Object j = result.getProperty(0);
	if (j != null && j.getClass().equals(SoapPrimitive.class)){
		SoapPrimitive j1 =(SoapPrimitive)j;
		return j1.toString();
	}
	else if(j != null && j instanceof String){
		return (String)j;
	}
}
}
} catch (Exception e) {
if (eventHandler != null) {
eventHandler.Wsdl2CodeFinishedWithException(e);
}
e.printStackTrace();
}
// Empty string on fault, empty reply, unexpected type or exception.
return "";
}public void ActivateUserAsync(final String APIKey,final String Email,final String Password,final String Firstname,final String Lastname,final String Phone,final String Website,final String Facebook,final String Twitter,final String Linkedin,final String Urlpicture, final List<HeaderProperty> headers) throws Exception {
// Needs a handler already set; Finished reports under the name ActivateUser.
new AsyncTask<Void, Void, String>(){
@Override
protected void onPreExecute() {
eventHandler.Wsdl2CodeStartedRequest();
}
@Override
protected String doInBackground(Void... params) {
return ActivateUser(APIKey,Email,Password,Firstname,Lastname,Phone,Website,Facebook,Twitter,Linkedin,Urlpicture, headers);
}
@Override
protected void onPostExecute(String result) {
eventHandler.Wsdl2CodeEndedRequest();
if (result != null)
eventHandler.Wsdl2CodeFinished("ActivateUser", result);
}
}.execute();
}
/**
 * Rejects the call when no handler is set, then delegates without headers.
 */
public void UpdateUserAsync(final String APIKey,final String EmailKey,final String Email,final String Password,final String Firstname,final String Lastname,final String Phone,final String Website,final String Facebook,final String Twitter,final String Linkedin,final String Urlpicture) throws Exception {
	if (eventHandler == null) {
		throw new Exception ("Async Methods Requires IWsdl2CodeEvents");
    }
	UpdateUserAsync(APIKey,EmailKey,Email,Password,Firstname,Lastname,Phone,Website,Facebook,Twitter,Linkedin,Urlpicture, null);
}
	/**
	 * Blocking form without extra headers.
	 */
	public String UpdateUser(final String APIKey, final String EmailKey, final String Email, final String Password, final String Firstname, final String Lastname, final String Phone, final String Website, final String Facebook, final String Twitter, final String Linkedin, final String Urlpicture) {
		return UpdateUser(APIKey, EmailKey, Email, Password, Firstname, Lastname, Phone, Website, Facebook, Twitter, Linkedin, Urlpicture, null);
	}
/**
 * Sends EmailKey as its own parameter ahead of the same profile fields as ActivateUser, and
 * returns the scalar reply as text.
 */
public String UpdateUser(final String APIKey, final String EmailKey, final String Email, final String Password, final String Firstname, final String Lastname, final String Phone, final String Website, final String Facebook, final String Twitter, final String Linkedin, final String Urlpicture, List<HeaderProperty> headers) {
final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
envelope.implicitTypes = true;
envelope.dotNet = true;
SoapObject request = new SoapObject("http://tempuri.org/", "UpdateUser");
request.addProperty("APIKey", APIKey);
request.addProperty("EmailKey", EmailKey);
request.addProperty("Email", Email);
request.addProperty("Password", Password);
request.addProperty("Firstname", Firstname);
request.addProperty("Lastname", Lastname);
request.addProperty("Phone", Phone);
request.addProperty("Website", Website);
request.addProperty("Facebook", Facebook);
request.addProperty("Twitter", Twitter);
request.addProperty("Linkedin", Linkedin);
request.addProperty("Urlpicture", Urlpicture);
envelope.setOutputSoapObject(request);
HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
try {
if (headers != null)
androidHttpTransport.call("http://tempuri.org/UpdateUser", envelope, headers);
else
androidHttpTransport.call("http://tempuri.org/UpdateUser", envelope);
Object retObj = envelope.bodyIn;
if (retObj instanceof SoapFault) {
SoapFault fault = (SoapFault) retObj;
Exception ex = new Exception(fault.faultstring);
if (eventHandler != null) {
eventHandler.Wsdl2CodeFinishedWithException(ex);
}
} else {
SoapObject result = (SoapObject)retObj;
if (result.getPropertyCount() > 0) {
	Object j = result.getProperty(0);
	if (j != null && j.getClass().equals(SoapPrimitive.class)){
		SoapPrimitive j1 =(SoapPrimitive)j;
		return j1.toString();
	}
	else if(j != null && j instanceof String){
		return (String)j;
	}
}
}
} catch (Exception e) {
	if (eventHandler != null) {
		eventHandler.Wsdl2CodeFinishedWithException(e);
	}
	e.printStackTrace();
}
// Empty string on any failure path.
return "";
}
/**
 * Needs a handler already set; Finished reports under the name UpdateUser.
 */
public void UpdateUserAsync(final String APIKey,final String EmailKey,final String Email,final String Password,final String Firstname,final String Lastname,final String Phone,final String Website,final String Facebook,final String Twitter,final String Linkedin,final String Urlpicture, final List<HeaderProperty> headers) throws Exception {
new AsyncTask<Void, Void, String>(){
@Override
protected void onPreExecute() {
eventHandler.Wsdl2CodeStartedRequest();
}
@Override
protected String doInBackground(Void... params) {
return UpdateUser(APIKey,EmailKey,Email,Password,Firstname,Lastname,Phone,Website,Facebook,Twitter,Linkedin,Urlpicture, headers);
}
@Override
protected void onPostExecute(String result) {
eventHandler.Wsdl2CodeEndedRequest();
if (result != null)
eventHandler.Wsdl2CodeFinished("UpdateUser", result);
}
}.execute();
}
	/**
	 * Rejects the call when no handler is set, then delegates without headers.
	 */
	public void UploadFileAsync(final VectorByte f,final String fileName) throws Exception {
	if (eventHandler == null) {
		throw new Exception ("Async Methods Requires IWsdl2CodeEvents");
    }
	UploadFileAsync(f,fileName, null);
}
	/**
	 * Blocking form without extra headers.
	 */
	public String UploadFile(final VectorByte f, final String fileName) {
		return UploadFile(f, fileName, null);
	}
/**
 * Sends the content and a file name, and returns the scalar reply as text.
 */
public String UploadFile(final VectorByte f, final String fileName, List<HeaderProperty> headers) {
final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
envelope.implicitTypes = true;
envelope.dotNet = true;
SoapObject request = new SoapObject("http://tempuri.org/", "UploadFile");
// f is sent as the text that VectorByte's toString returns, not as a serialized object. A null f
// throws NullPointerException here, before the try block, so it reaches the caller instead of the
// handler.
request.addProperty("f", f.toString());
request.addProperty("fileName", fileName);
envelope.setOutputSoapObject(request);
HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
try {
if (headers != null)
androidHttpTransport.call("http://tempuri.org/UploadFile", envelope, headers);
else
androidHttpTransport.call("http://tempuri.org/UploadFile", envelope);
Object retObj = envelope.bodyIn;
if (retObj instanceof SoapFault) {
SoapFault fault = (SoapFault) retObj;
Exception ex = new Exception(fault.faultstring);
if (eventHandler != null) {
eventHandler.Wsdl2CodeFinishedWithException(ex);
}
} else {
SoapObject result = (SoapObject)retObj;
if (result.getPropertyCount() > 0) {
	Object j = result.getProperty(0);
	if (j != null && j.getClass().equals(SoapPrimitive.class)){
		SoapPrimitive j1 =(SoapPrimitive)j;
		return j1.toString();
	}
	else if(j != null && j instanceof String){
		return (String)j;
	}
}
}
} catch (Exception e) {
	if (eventHandler != null) {
		eventHandler.Wsdl2CodeFinishedWithException(e);
	}
	e.printStackTrace();
}
// Empty string on any failure path.
return "";
}
/**
 * Needs a handler already set; the VectorByte is converted to text on the worker thread.
 */
public void UploadFileAsync(final VectorByte f,final String fileName, final List<HeaderProperty> headers) throws Exception {
new AsyncTask<Void, Void, String>(){
@Override
protected void onPreExecute() {
eventHandler.Wsdl2CodeStartedRequest();
}
@Override
protected String doInBackground(Void... params) {
return UploadFile(f,fileName, headers);
}
@Override
protected void onPostExecute(String result) {
eventHandler.Wsdl2CodeEndedRequest();
if (result != null)
eventHandler.Wsdl2CodeFinished("UploadFile", result);
}
}.execute();
}
/**
 * Sends APIKey and wraps the first element of the reply in a VectorRepRecord, following the same
 * shape as getUserInfo.
 */
public VectorRepRecord getReps(final String APIKey, List<HeaderProperty> headers) {
final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
envelope.implicitTypes = true;
envelope.dotNet = true;
SoapObject request = new SoapObject("http://tempuri.org/", "getReps");
request.addProperty("APIKey", APIKey);
envelope.setOutputSoapObject(request);
HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
try {
if (headers != null)
androidHttpTransport.call("http://tempuri.org/getReps", envelope, headers);
else
androidHttpTransport.call("http://tempuri.org/getReps", envelope);
Object retObj = envelope.bodyIn;
if (retObj instanceof SoapFault) {
SoapFault fault = (SoapFault) retObj;
Exception ex = new Exception(fault.faultstring);
if (eventHandler != null) {
eventHandler.Wsdl2CodeFinishedWithException(ex);
}
} else {
SoapObject result = (SoapObject)retObj;
if (result.getPropertyCount() > 0) {
	Object j = result.getProperty(0);
	// A scalar property 0 makes this cast throw, and the catch turns it into a null result.
	SoapObject root = (SoapObject)j;
	// VectorRepRecord builds itself from the children of that element.
	return new VectorRepRecord(root);
}
}
} catch (Exception e) {
if (eventHandler != null) {
eventHandler.Wsdl2CodeFinishedWithException(e);
}
e.printStackTrace();
}
// null on fault, empty reply or exception.
return null;
}
/**
 * Needs a handler already set; each call creates and runs its own task.
 */
public void getRepsAsync(final String APIKey, final List<HeaderProperty> headers) throws Exception {
new AsyncTask<Void, Void, VectorRepRecord>(){
@Override
protected void onPreExecute() {
eventHandler.Wsdl2CodeStartedRequest();
}
@Override
protected VectorRepRecord doInBackground(Void... params) {
return getReps(APIKey, headers);
}

@Override
protected void onPostExecute(VectorRepRecord result) {
eventHandler.Wsdl2CodeEndedRequest();
// A null list from a failed getReps call suppresses Finished, so only the exception callback and
// Ended reach the handler.
if (result != null)
eventHandler.Wsdl2CodeFinished("getReps", result);
}
}.execute();
}
}
