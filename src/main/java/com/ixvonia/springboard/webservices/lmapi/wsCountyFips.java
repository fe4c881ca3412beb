/*
 * Calls the GetCounties SOAP operation for a state and returns the counties as a VectorCounty. The
 * synchronous GetCounties builds a SOAP 1.1 envelope in .NET style, posts it to url within
 * timeOut, and parses the first child of the response body. Faults and exceptions go to
 * eventHandler when one is set, and the method then returns null. GetCountiesAsync runs the same
 * call in an AsyncTask and fires the started, ended and finished callbacks around it. The
 * one-argument async form throws if no handler is set.
 */
package com.ixvonia.springboard.webservices.lmapi;

import android.os.AsyncTask;

import java.util.List;

import com.ixvonia.springboard.webservices.WS_Enums;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

@SuppressWarnings({ "rawtypes", "unused" })
public class wsCountyFips {

		public String NAMESPACE = "http://tempuri.org/";
        public String url =  "http://geocode.service.example/wsCountyFips.asmx";
		// Milliseconds, passed as-is to HttpTransportSE. The default of 60000 ms is 60 s.
		public int    	 timeOut = 60000;

        public IWsdl2CodeEvents eventHandler;
        public WS_Enums.SoapProtocolVersion soapVersion;
        public wsCountyFips()
        {
        	
        }
        public wsCountyFips(IWsdl2CodeEvents eventHandler)
        {
        	this.eventHandler=eventHandler;
        }
        public wsCountyFips(IWsdl2CodeEvents eventHandler, String url)
        {
        	this.eventHandler=eventHandler;
        	this.url=url;
        }
        public wsCountyFips(IWsdl2CodeEvents eventHandler, String url, int timeOut)
        {
        		this.eventHandler=eventHandler;
        		this.url=url;
        		this.setTimeOut(timeOut);
        }
        // Takes seconds and stores milliseconds, so 30 becomes 30000. Assigning timeOut directly
        // instead expects milliseconds.
        public void setTimeOut(int timeOutSecs)
        {
        	this.timeOut = timeOutSecs * 1000;
        }
		public void setUrl(String url)
		{
			this.url= url;
		}


    public void GetCountiesAsync(final String strState) throws Exception
    {
    	if (this.eventHandler==null)
    		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
    	
    	GetCountiesAsync(strState,null);
    }


    public void GetCountiesAsync(final String strState, final List<HeaderProperty> headers) throws Exception
    {
    	// onPreExecute and onPostExecute run on the main thread and doInBackground on a worker
    	// thread. The started and ended callbacks therefore arrive on the main thread, while
    	// failures reported inside GetCounties arrive on the worker thread.
    	AsyncTask<Void, Void, VectorCounty> task = new AsyncTask<Void, Void, VectorCounty>() {

			@Override
			protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }
			
			protected VectorCounty doInBackground(Void... params) {
				return GetCounties(strState , headers);
			}
			
			protected void onPostExecute(VectorCounty result) {
                eventHandler.Wsdl2CodeEndedRequest();
				// A null result, from a fault, an exception or an empty body, yields only the
				// ended callback. Faults and exceptions were already reported from GetCounties,
				// and an empty body reports nothing more.
				if (result != null)
				eventHandler.Wsdl2CodeFinished("GetCounties", result);
			}
		};
		task.execute();
    }


	public VectorCounty GetCounties(String strState)
    {
        return GetCounties( strState ,null);
    }


	public VectorCounty GetCounties(String strState, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapSerializationEnvelope.VER11);
        // With dotNet set, ksoap2 qualifies parameters with the request namespace, as ASMX
        // services expect. implicitTypes leaves out xsi:type attributes.
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "GetCounties");

        request.addProperty("strState", strState);

        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(url ,timeOut);
 
        try {
        	if (headers != null)
        	{
				// The SOAPAction is the namespace followed by the method name and must match what
				// the service declares.
				androidHttpTransport.call("http://tempuri.org/GetCounties" , envelope, headers);
        	}
        	else
        	{
				androidHttpTransport.call("http://tempuri.org/GetCounties" , envelope);
        	}

    		Object retObj= null;
    		retObj = envelope.bodyIn;
    		// The server's faultstring is wrapped in an Exception for the handler. Control then
    		// falls through to return null.
    		if (retObj instanceof SoapFault){
                SoapFault fault =(SoapFault) retObj;
                Exception ex=new Exception(fault.faultstring);
                if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(ex);
    		}else{
    			// The first child of the body is the result element, whose own children are the
    			// county entries. If that child is not a SoapObject, the cast throws and the catch
    			// below reports it.
    			SoapObject result=(SoapObject)retObj;
                if (result.getPropertyCount() > 0)
                {
                    SoapObject  resultObject =(SoapObject) result.getProperty(0);
                    VectorCounty resultVariable= new VectorCounty(resultObject);
                    return resultVariable;
                }
    		}
          
        } catch (Exception e) {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
        	e.printStackTrace();
        }
        return null;
    }
}
