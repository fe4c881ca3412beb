/*
 * Sends SOAP 1.1 calls through ksoap2 to one fixed endpoint and hands back the first element of
 * the response body. Both public methods follow the same path: build an envelope around the
 * caller's request, build a transport, call it with the method name added to the action prefix,
 * then unwrap property 0 of the body. One returns it as a SoapObject and the other as a
 * SoapPrimitive. Any exception is printed and turned into a null return, so callers must check for
 * null.
 */
package com.ixvonia.springboard.SOAP;

import android.os.StrictMode;
import android.util.Log;

import java.io.IOException;
import java.net.Proxy;
import java.net.SocketTimeoutException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WSSoap {
	
	
	/**
	 * Prefix for every SOAP action header: a call for method M sends this string followed by M,
	 * with nothing in between.
	 */
	private static final String SOAP_ACTION = "http://tempuri.org/";
	/**
	 * Compile-time switch read by testHttpResponse and getHttpTransportSE; while it is false, no
	 * XML is logged and the transport keeps no dumps.
	 */
	private static final boolean DEBUG_SOAP_REQUEST_RESPONSE = false;
	
	private static final String MAIN_REQUEST_URL = "https://ws.cards-portal.example/wsFarming.asmx";


	/**
	 * Logs the raw request and response XML only when the switch is on; the transport fills the
	 * dumps only if its debug flag was already on during the call.
	 */
	private final void testHttpResponse(HttpTransportSE ht){
		if(DEBUG_SOAP_REQUEST_RESPONSE){
			ht.debug = true;
			Log.v("SOAP RETURN", "Request XML:\n" + ht.requestDump);
			Log.v("SOAP RETURN", "\n\n\nResponse XML:\n" + ht.responseDump);
		}
	}
	
	public SoapObject makeSoapRequest(String strMethodName,SoapObject request){

		// Relaxes the calling thread's policy so the blocking network call below can run on any
		// thread, including the UI thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		SoapSerializationEnvelope envelope = getSoapSerializationEnvelope(request);

		HttpTransportSE androidHttpTransport = getHttpTransportSE();
		
		try {

			androidHttpTransport.call(SOAP_ACTION + strMethodName, envelope);
			
			testHttpResponse(androidHttpTransport);
			
			// bodyIn holds the parsed response body, and property 0 is the method's result
			// element; if bodyIn is not a SoapObject the cast throws and the last catch returns
			// null.
			SoapObject response=(SoapObject)(envelope.bodyIn);
			
			return (SoapObject) response.getProperty(0);

		} catch (SocketTimeoutException s) {
			s.printStackTrace();
		} catch (IOException io) {
			io.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
		
	}
	
	public SoapPrimitive makeSoapPrimitiveRequest(String strMethodName,SoapObject request){

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		SoapSerializationEnvelope envelope = getSoapSerializationEnvelope(request);

		HttpTransportSE androidHttpTransport = getHttpTransportSE();
		
		try {

			androidHttpTransport.call(SOAP_ACTION + strMethodName, envelope);
			
			testHttpResponse(androidHttpTransport);
			
			SoapObject response=(SoapObject)(envelope.bodyIn);

			// Same unwrap for results that are a single simple value rather than a nested object.
			return(SoapPrimitive) response.getProperty(0);

		} catch (SocketTimeoutException s) {
			s.printStackTrace();
		} catch (IOException io) {
			io.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
		
	}
	
	
	private final SoapSerializationEnvelope getSoapSerializationEnvelope(SoapObject request){
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		
		// ksoap2's .NET compatibility mode, with no xsi:type attributes and no id/root adornments
		// written into the request.
		envelope.dotNet = true;
		envelope.implicitTypes = true;
		envelope.setAddAdornments(false);
		
		envelope.setOutputSoapObject(request);
		
		return envelope;
		
	}
	
	private final HttpTransportSE getHttpTransportSE(){
		
		// Connects directly with no proxy; the timeout is 1*60*1000 = 60,000 ms, one minute.
		HttpTransportSE ht = new HttpTransportSE(Proxy.NO_PROXY,MAIN_REQUEST_URL, 1*60*1000 );
		
		ht.debug = DEBUG_SOAP_REQUEST_RESPONSE; 
		// Replaces the transport's default XML declaration sent ahead of the envelope.
		ht.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");
		
		return ht;
		
	}

}
