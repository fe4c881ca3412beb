/*
 * Client proxy for a SOAP 1.1 farming web service, built on ksoap2. Each remote operation has a
 * blocking method and an Async variant. The blocking method builds a request envelope, posts it
 * over HTTP and turns the first property of the response body into a Java value. The Async variant
 * runs that blocking method inside an Android AsyncTask and reports progress and results through
 * the shared IWsdl2CodeEvents handler. All operations except CreateFarm and CreateFarmPolygon read
 * the url and timeOut fields when they run, so a setter affects only later calls. Faults and
 * exceptions raised during the exchange are reported to the handler when one is set, and the
 * caller gets a default value instead (empty string, zero, false or null).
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
 * Instances hold only configuration (endpoint, timeout, namespace) and the event handler; each
 * call builds its own envelope, request object and transport, so no per-call state survives
 * between requests on one instance.
 */
public class wsFarming {
    
        /**
         * The request builders below pass the same namespace as string literals rather than
         * reading this field, so assigning a different value here changes neither the element
         * namespace nor the SOAP actions of outgoing requests.
         */
        public String NAMESPACE = "http://tempuri.org/";
        /**
         * Endpoint given to HttpTransportSE by every operation except CreateFarm and
         * CreateFarmPolygon. It can be replaced through setUrl or the two- and three-argument
         * constructors before a call is made.
         */
        public String url = "https://webservice.example/wsFarming.asmx";
        /**
         * Held in milliseconds (60000 is one minute) and passed straight to HttpTransportSE.
         * setTimeOut and the three-argument constructor take seconds and convert them, whereas
         * code assigning this public field directly must use milliseconds.
         */
        public int timeOut = 60000;
        /**
         * Optional for the blocking methods, which test it for null before reporting an exception.
         * The AsyncTask callbacks call it with no null test, so every Async path needs it set
         * before execution starts.
         */
        public IWsdl2CodeEvents eventHandler;
        public WS_Enums.SoapProtocolVersion soapVersion;
    
        /**
         * Leaves url, timeOut and NAMESPACE at their defaults and eventHandler null. That suits
         * only the blocking methods until a handler is assigned to the public field.
         */
        public wsFarming() {
                
        }
        /**
         * Keeps the default endpoint and the 60000 ms timeout. The handler given here is used by
         * both the blocking and the Async calls.
         */
        public wsFarming(IWsdl2CodeEvents eventHandler) {
                this.eventHandler = eventHandler;
        }
    
        /**
         * urlString replaces the default endpoint for every later call except CreateFarm and
         * CreateFarmPolygon; it is stored exactly as given.
         */
        public wsFarming(IWsdl2CodeEvents eventHandler, String urlString) {
                this.eventHandler = eventHandler;
                this.url = urlString;
        }
    
        /**
         * Timeout is read as seconds because it goes through setTimeOut. Passing 30 stores 30000
         * ms, while passing a millisecond figure such as 60000 would store 60,000,000 ms.
         */
        public wsFarming(IWsdl2CodeEvents eventHandler, String urlString, int Timeout) {
                this.eventHandler = eventHandler;
                this.url = urlString;
                setTimeOut(Timeout);
        }
        /**
         * Converts seconds to the milliseconds HttpTransportSE expects, e.g. 45 becomes 45000. The
         * product is an int, so inputs above 2,147,483 seconds overflow. Zero or negative values
         * are stored unchanged and reach the transport as they are.
         */
        public void setTimeOut(int timeoutSeconds) {
                this.timeOut = timeoutSeconds*1000;
        }
        /**
         * Takes effect for calls started after it, because each operation reads url only when it
         * constructs its transport. A request already in flight keeps the endpoint it started
         * with.
         */
        public void setUrl(String urlString) {
                this.url = urlString;
        }
        /**
         * Fails fast with a checked Exception when no handler is set, before any task is created.
         * The Headers overload it delegates to has no such check, so callers using that overload
         * directly must make sure eventHandler is non-null.
         */
        public void DeleteFarmAsync(final User oUser, final long FarmID, final String Email) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                DeleteFarmAsync(oUser, FarmID, Email, null);
        }
        /**
         * Blocking convenience form with no extra HTTP headers; the network exchange happens on
         * the calling thread.
         */
        public String UserPaysForFarms(User oUser, String Affiliate) {
                return UserPaysForFarms(oUser, Affiliate, null);
        }
        /**
         * Sends the User and the affiliate text to the UserPaysForFarms operation and returns the
         * text of the first response property. A fault, an empty reply or an exception all give
         * the empty string, so the caller cannot tell an empty answer from a failure without the
         * handler's exception callback. An empty reply does not trigger that callback either.
         */
        public String UserPaysForFarms(User oUser, String Affiliate, List<HeaderProperty> Headers) {
                // A fresh envelope for every call. implicitTypes stops ksoap2 from writing
                // xsi:type attributes on serialized values, and dotNet switches its element and
                // namespace handling to the form ASP.NET web services read.
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "UserPaysForFarms");
                // Registers the User class under the oUser element name in the service namespace
                // so the envelope can marshal the User argument. A throwaway User is created only
                // to obtain its class, which means User needs a public no-argument constructor.
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                request.addProperty("Affiliate", Affiliate);
                envelope.setOutputSoapObject(request);
                // ksoap2's default marshalling does not cover float and double, so MarshalFloat is
                // registered on this envelope before the call, which is when serialization
                // happens.
                new MarshalFloat().register(envelope);
                // Built per call from the current url and timeOut, so separate calls never share a
                // transport object.
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    // A non-null Headers list is sent as extra HTTP headers with the request. Null
                    // selects the two-argument call, and an empty list reaches the three-argument
                    // call with nothing to add.
                    if(Headers != null) {
                        transport.call("http://tempuri.org/UserPaysForFarms", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/UserPaysForFarms", envelope);
                    }
                    // After call returns, bodyIn holds either a SoapFault, when the server
                    // answered with a fault, or the parsed SoapObject for the response element.
                    Object response = envelope.bodyIn;
                    String result;
                    // A fault is reported, not thrown. Its faultstring becomes the message of a
                    // plain Exception handed to the handler, and control then falls through to the
                    // empty-string return below.
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        // Only the first child of the response element is examined. A reply with
                        // no children skips straight to the fallback value and does not notify the
                        // handler.
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            // The class comparison is exact, so only a plain SoapPrimitive matches
                            // here, not a subclass of it.
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // A SoapPrimitive's toString returns its text content, so a reply
                                // element holding abc yields the string abc.
                                result = j_cast.toString();
                                return result;
                            }else if (j!= null && j instanceof Boolean) {
                                ((Float) j).floatValue();
                                result = "";
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        // Network errors, timeouts, XML parse errors and cast failures all end up
                        // here. The handler receives the original exception, and the stack trace
                        // is printed to standard error.
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Shared fallback for faults, replies with no usable first property, and
                // exceptions.
                String errorResult = "";
                return errorResult;
        }
        /**
         * Blocking form without extra headers; returns 0 on any failure.
         */
        public float GetUserCredits(User oUser) {
                return GetUserCredits(oUser, null);
        }
        /**
         * Sends the User to GetUserCredits and returns the reply as a float. The value 0 doubles
         * as the failure result, so a genuine balance of zero looks the same as an error unless
         * the handler's exception callback is watched.
         */
        public float GetUserCredits(User oUser, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "GetUserCredits");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                envelope.setOutputSoapObject(request);
                // Float marshalling is registered here even though only a User goes out. The float
                // answer itself is read below by parsing text, not through this marshaller.
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/GetUserCredits", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/GetUserCredits", envelope);
                    }
                    Object response = envelope.bodyIn;
                    float result;
                    // Same fault handling as the other operations: the fault text goes to the
                    // handler, and the method continues to the 0 fallback.
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // Parses the reply text with Float.parseFloat: "12.5" gives 12.5f
                                // and "3" gives 3.0f. Text such as "n/a" throws
                                // NumberFormatException, which the catch below reports before 0 is
                                // returned.
                                result = Float.parseFloat(j_cast.toString());
                                return result;
                            }else if (j!= null && j instanceof Boolean) {
                                result = (Float) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Zero is returned for faults, empty replies and exceptions alike.
                float errorResult = 0;
                return errorResult;
        }
        /**
         * Runs DeleteFarm on AsyncTask's worker thread. onPreExecute and onPostExecute run on the
         * main thread, but any exception callback raised inside DeleteFarm fires on the worker
         * thread, so the handler must accept calls from there. DeleteFarm returns a primitive
         * boolean, so the boxed result is never null and Wsdl2CodeFinished fires after failures
         * too, carrying false.
         */
        public void DeleteFarmAsync(final User oUser, final long FarmID, final String Email, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final long farmId = FarmID;
                final String email = Email;
                AsyncTask<Void, Void, Boolean> asyncThread = new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected void onPreExecute() {
                                // Runs on the main thread before the background work starts.
                                // eventHandler is used without a null test, so it must already be
                                // set.
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected Boolean doInBackground(Void... params) {
                                // The only step that leaves the main thread: the blocking call,
                                // including its fault and exception reporting, runs here.
                                return DeleteFarm(user, farmId, email, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(Boolean result) {
                                // Ended is signalled first and always, whether the request
                                // succeeded or not, so UI progress indicators tied to Started and
                                // Ended stay balanced.
                                eventHandler.Wsdl2CodeEndedRequest();
                                // The result was autoboxed from a primitive boolean, so this test
                                // never skips Finished here. It matters only for the operations
                                // that return objects.
                                if(result != null) {
                                        // The operation name travels with the result so that one
                                        // handler shared by all operations can tell which call
                                        // finished.
                                        eventHandler.Wsdl2CodeFinished("DeleteFarm", result);
                                }
                        }
            
                };
                // AsyncTask.execute must be called from the main thread. Each invocation creates a
                // new task, so calling this twice sends two delete requests.
                asyncThread.execute();
        }

        /**
         * Blocking form with no extra headers.
         */
        public boolean DeleteFarm(User oUser, long FarmID, String Email) {
                return DeleteFarm(oUser, FarmID, Email, null);
        }

        /**
         * Posts the User, farm id and email address to DeleteFarm and reads the first response
         * property as a boolean. False comes back both when the service answers false and after
         * any fault, empty reply or exception.
         */
        public boolean DeleteFarm(User oUser, long FarmID, String Email, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "DeleteFarm");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                // The long FarmID autoboxes to Long, and with implicitTypes it is written as bare
                // decimal text, without a type attribute.
                request.addProperty("FarmID", FarmID);
                request.addProperty("Email", Email);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/DeleteFarm", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/DeleteFarm", envelope);
                    }
                    Object response = envelope.bodyIn;
                    boolean result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // Boolean.parseBoolean returns true only for "true" in any letter
                                // case. "True" gives true, but "1" or "yes" give false without
                                // raising an error, so a differently formatted success value would
                                // read as false.
                                result = Boolean.parseBoolean(j_cast.toString());
                                return result;
                            }else if (j!= null && j instanceof Boolean) {
                                // Handles a first property that ksoap2 already deserialized into a
                                // Boolean rather than leaving it as a SoapPrimitive. The cast then
                                // unboxes it.
                                result = (Boolean) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // False is the fallback for every failure path.
                boolean errorResult = false;
                return errorResult;
        }
        /**
         * Guards only this headerless entry point: it throws before scheduling when no handler is
         * set, then delegates with null Headers.
         */
        public void EmailProfileAsync(final User oUser, final long FarmID, final long RecordID, final String Email) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                EmailProfileAsync(oUser, FarmID, RecordID, Email, null);
        }
        /**
         * Schedules EmailProfile with the captured user, farm id, record id and email. The same
         * rules apply as for the other boolean operations: Started and Ended run on the main
         * thread, exception reports come from the worker thread, and Finished always fires with
         * true or false.
         */
        public void EmailProfileAsync(final User oUser, final long FarmID, final long RecordID, final String Email, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final long farmId = FarmID;
                final long recordId = RecordID;
                final String email = Email;
                AsyncTask<Void, Void, Boolean> asyncThread = new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected Boolean doInBackground(Void... params) {
                                // The Headers list is captured from the enclosing parameter, which
                                // is final, so the task sees the list object as it is when the
                                // background work runs.
                                return EmailProfile(user, farmId, recordId, email, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(Boolean result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        // The name given here matches the SOAP operation, so
                                        // handlers can switch on it.
                                        eventHandler.Wsdl2CodeFinished("EmailProfile", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        /**
         * Blocking form with no extra headers.
         */
        public boolean EmailProfile(User oUser, long FarmID, long RecordID, String Email) {
                return EmailProfile(oUser, FarmID, RecordID, Email, null);
        }

        /**
         * Sends the User, farm id, record id and email to the EmailProfile operation and returns
         * its boolean answer. The four properties are added in the order the service receives
         * them, and a change to their names must match the service's parameter names exactly.
         */
        public boolean EmailProfile(User oUser, long FarmID, long RecordID, String Email, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "EmailProfile");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                // Both ids are longs and go out as decimal text. A value of 0 is sent like any
                // other number; it is not treated as absent.
                request.addProperty("FarmID", FarmID);
                request.addProperty("RecordID", RecordID);
                request.addProperty("Email", Email);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/EmailProfile", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/EmailProfile", envelope);
                    }
                    Object response = envelope.bodyIn;
                    boolean result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // Same text-to-boolean rule as the other operations: only a
                                // case-insensitive "true" yields true.
                                result = Boolean.parseBoolean(j_cast.toString());
                                return result;
                            }else if (j!= null && j instanceof Boolean) {
                                result = (Boolean) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Failures and an explicit false are indistinguishable to the caller without the
                // handler.
                boolean errorResult = false;
                return errorResult;
        }
        /**
         * Headerless entry point: it refuses to start when eventHandler is null, then passes null
         * Headers on.
         */
        public void EmailProfileGCAsync(final User oUser, final long FarmID, final long RecordID, final String Email) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                EmailProfileGCAsync(oUser, FarmID, RecordID, Email, null);
        }
        /**
         * Background wrapper for EmailProfileGC. Its result handling matches EmailProfileAsync: a
         * boolean that is never null, so the handler always receives Finished after Ended.
         */
        public void EmailProfileGCAsync(final User oUser, final long FarmID, final long RecordID, final String Email, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final long farmId = FarmID;
                final long recordId = RecordID;
                final String email = Email;
                AsyncTask<Void, Void, Boolean> asyncThread = new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected Boolean doInBackground(Void... params) {
                                return EmailProfileGC(user, farmId, recordId, email, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(Boolean result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("EmailProfileGC", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public boolean EmailProfileGC(User oUser, long FarmID, long RecordID, String Email) {
                return EmailProfileGC(oUser, FarmID, RecordID, Email, null);
        }

        /**
         * Same request shape as EmailProfile (User, farm id, record id, email); only the operation
         * name and SOAP action differ. A change to one parameter list has to be mirrored in the
         * other if both are meant to stay in step.
         */
        public boolean EmailProfileGC(User oUser, long FarmID, long RecordID, String Email, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                // The operation name given here and the SOAP action string passed to call below
                // must name the same operation for the service to dispatch the request.
                SoapObject request = new SoapObject("http://tempuri.org/", "EmailProfileGC");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                request.addProperty("FarmID", FarmID);
                request.addProperty("RecordID", RecordID);
                request.addProperty("Email", Email);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/EmailProfileGC", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/EmailProfileGC", envelope);
                    }
                    Object response = envelope.bodyIn;
                    boolean result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // The reply text is parsed rather than trusted as a type, so any
                                // answer other than "true" in some letter case becomes false.
                                result = Boolean.parseBoolean(j_cast.toString());
                                return result;
                            }else if (j!= null && j instanceof Boolean) {
                                result = (Boolean) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Default returned after faults, empty replies and exceptions.
                boolean errorResult = false;
                return errorResult;
        }
        /**
         * Throws before any task exists when the handler is missing; otherwise delegates with null
         * Headers.
         */
        public void EmailFarmAsync(final User oUser, final long FarmID, final String Email) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                EmailFarmAsync(oUser, FarmID, Email, null);
        }
        /**
         * Runs EmailFarm in the background and reports through the handler in the order Started,
         * then Ended, then Finished with a boolean. Any exception callback arrives between Started
         * and Ended, on the worker thread.
         */
        public void EmailFarmAsync(final User oUser, final long FarmID, final String Email, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final long farmId = FarmID;
                final String email = Email;
                AsyncTask<Void, Void, Boolean> asyncThread = new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected Boolean doInBackground(Void... params) {
                                return EmailFarm(user, farmId, email, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(Boolean result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("EmailFarm", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public boolean EmailFarm(User oUser, long FarmID, String Email) {
                return EmailFarm(oUser, FarmID, Email, null);
        }

        /**
         * Sends the User, farm id and email to EmailFarm and returns the service's boolean reply.
         * It carries no record id, unlike EmailProfile.
         */
        public boolean EmailFarm(User oUser, long FarmID, String Email, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "EmailFarm");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                // Autoboxed to Long; with implicitTypes it is written without a type attribute.
                request.addProperty("FarmID", FarmID);
                request.addProperty("Email", Email);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/EmailFarm", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/EmailFarm", envelope);
                    }
                    Object response = envelope.bodyIn;
                    boolean result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // Example: a reply element with text "false" or "FALSE" gives
                                // false, "True" gives true, and an empty text gives false.
                                result = Boolean.parseBoolean(j_cast.toString());
                                return result;
                            }else if (j!= null && j instanceof Boolean) {
                                result = (Boolean) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // False covers failures as well as a negative answer.
                boolean errorResult = false;
                return errorResult;
        }
        /**
         * Headerless entry point with the usual handler check; it delegates with null Headers.
         */
        public void EmailFarmV2Async(final User oUser, final long FarmID, final String Email) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                EmailFarmV2Async(oUser, FarmID, Email, null);
        }
        /**
         * Background wrapper for EmailFarmV2, using the same three captured arguments and the same
         * callback order as EmailFarmAsync.
         */
        public void EmailFarmV2Async(final User oUser, final long FarmID, final String Email, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final long farmId = FarmID;
                final String email = Email;
                AsyncTask<Void, Void, Boolean> asyncThread = new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected Boolean doInBackground(Void... params) {
                                return EmailFarmV2(user, farmId, email, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(Boolean result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("EmailFarmV2", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public boolean EmailFarmV2(User oUser, long FarmID, String Email) {
                return EmailFarmV2(oUser, FarmID, Email, null);
        }

        /**
         * Same parameters and result handling as EmailFarm, but aimed at the EmailFarmV2 operation
         * and SOAP action.
         */
        public boolean EmailFarmV2(User oUser, long FarmID, String Email, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                // The operation name here and the action string in the call below have to agree.
                SoapObject request = new SoapObject("http://tempuri.org/", "EmailFarmV2");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                request.addProperty("FarmID", FarmID);
                request.addProperty("Email", Email);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/EmailFarmV2", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/EmailFarmV2", envelope);
                    }
                    Object response = envelope.bodyIn;
                    boolean result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // Any reply text other than a case-insensitive "true" becomes
                                // false.
                                result = Boolean.parseBoolean(j_cast.toString());
                                return result;
                            }else if (j!= null && j instanceof Boolean) {
                                result = (Boolean) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Returned for faults, replies with no children and exceptions.
                boolean errorResult = false;
                return errorResult;
        }
        /**
         * Checks the handler before anything is scheduled; it throws a checked Exception when none
         * is set.
         */
        public void EmailFarmCGV2Async(final User oUser, final long FarmID, final String Email) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                EmailFarmCGV2Async(oUser, FarmID, Email, null);
        }
        /**
         * Background wrapper for EmailFarmCGV2, with the same callback sequence and the same
         * always-fired Finished as the other boolean operations.
         */
        public void EmailFarmCGV2Async(final User oUser, final long FarmID, final String Email, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final long farmId = FarmID;
                final String email = Email;
                AsyncTask<Void, Void, Boolean> asyncThread = new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected Boolean doInBackground(Void... params) {
                                return EmailFarmCGV2(user, farmId, email, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(Boolean result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("EmailFarmCGV2", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public boolean EmailFarmCGV2(User oUser, long FarmID, String Email) {
                return EmailFarmCGV2(oUser, FarmID, Email, null);
        }

        /**
         * Same argument list as EmailFarm and EmailFarmV2, sent to the EmailFarmCGV2 operation.
         * The boolean reply goes through the same parsing, and false is the fallback.
         */
        public boolean EmailFarmCGV2(User oUser, long FarmID, String Email, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "EmailFarmCGV2");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                request.addProperty("FarmID", FarmID);
                request.addProperty("Email", Email);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/EmailFarmCGV2", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/EmailFarmCGV2", envelope);
                    }
                    Object response = envelope.bodyIn;
                    boolean result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // The first response child is parsed as text and is true only for
                                // a case-insensitive "true".
                                result = Boolean.parseBoolean(j_cast.toString());
                                return result;
                            }else if (j!= null && j instanceof Boolean) {
                                result = (Boolean) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Same default as the other boolean operations.
                boolean errorResult = false;
                return errorResult;
        }
        /**
         * Headerless entry point: it throws early without a handler, then delegates with null
         * Headers.
         */
        public void SaveNotesAsync(final User oUser, final long FarmID, final long FarmRecordID, final String Notes) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                SaveNotesAsync(oUser, FarmID, FarmRecordID, Notes, null);
        }
        /**
         * Runs SaveNotes in the background. The notes text, farm id and record id are captured in
         * final locals for the anonymous task; the boolean outcome is always passed to
         * Wsdl2CodeFinished.
         */
        public void SaveNotesAsync(final User oUser, final long FarmID, final long FarmRecordID, final String Notes, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final long farmId = FarmID;
                final long farmRecordId = FarmRecordID;
                final String notes = Notes;
                AsyncTask<Void, Void, Boolean> asyncThread = new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected Boolean doInBackground(Void... params) {
                                return SaveNotes(user, farmId, farmRecordId, notes, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(Boolean result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("SaveNotes", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public boolean SaveNotes(User oUser, long FarmID, long FarmRecordID, String Notes) {
                return SaveNotes(oUser, FarmID, FarmRecordID, Notes, null);
        }

        /**
         * Sends the User, farm id, farm record id and notes text to SaveNotes and returns the
         * service's boolean answer. The notes string is added as given, without trimming or length
         * checks.
         */
        public boolean SaveNotes(User oUser, long FarmID, long FarmRecordID, String Notes, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "SaveNotes");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                request.addProperty("FarmID", FarmID);
                // The record id is added under the name FarmRecordID here, whereas other
                // operations use RecordID. Each name must match what its own operation expects.
                request.addProperty("FarmRecordID", FarmRecordID);
                request.addProperty("Notes", Notes);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/SaveNotes", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/SaveNotes", envelope);
                    }
                    Object response = envelope.bodyIn;
                    boolean result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // Example: a reply text of "true" returns true; "false", "0" or an
                                // empty reply text return false.
                                result = Boolean.parseBoolean(j_cast.toString());
                                return result;
                            }else if (j!= null && j instanceof Boolean) {
                                result = (Boolean) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // False for every failure path.
                boolean errorResult = false;
                return errorResult;
        }
        /**
         * Guards the headerless path with the handler check, then delegates with null Headers.
         */
        public void GetFarmRecordsAsync(final User oUser, final long FarmID) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                GetFarmRecordsAsync(oUser, FarmID, null);
        }
        /**
         * Runs GetFarmRecords in the background. On success the VectorLPSFarmRecord is passed to
         * Wsdl2CodeFinished. Any failure returns null, so Finished is skipped: a fault or
         * exception leaves Started, the exception callback and Ended, and a reply with no children
         * leaves only Started and Ended.
         */
        public void GetFarmRecordsAsync(final User oUser, final long FarmID, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final long farmId = FarmID;
                AsyncTask<Void, Void, VectorLPSFarmRecord> asyncThread = new AsyncTask<Void, Void, VectorLPSFarmRecord>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected VectorLPSFarmRecord doInBackground(Void... params) {
                                return GetFarmRecords(user, farmId, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(VectorLPSFarmRecord result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                // Unlike the boolean operations, this null test does filter out
                                // failures, because GetFarmRecords returns null for them.
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("GetFarmRecords", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public VectorLPSFarmRecord GetFarmRecords(User oUser, long FarmID) {
                return GetFarmRecords(oUser, FarmID, null);
        }

        /**
         * Sends the User and farm id to GetFarmRecords and wraps the first response child in a
         * VectorLPSFarmRecord through that class's SoapObject constructor. It returns null after a
         * fault, a reply with no children or an exception.
         */
        public VectorLPSFarmRecord GetFarmRecords(User oUser, long FarmID, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "GetFarmRecords");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                request.addProperty("FarmID", FarmID);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/GetFarmRecords", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/GetFarmRecords", envelope);
                    }
                    Object response = envelope.bodyIn;
                    VectorLPSFarmRecord result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            // The first child is cast to SoapObject without a type test. If it
                            // arrives as a primitive, the ClassCastException is caught below,
                            // reported to the handler and turned into a null result.
                            SoapObject j = (SoapObject) resultRequestSOAP.getProperty(0);
                            // Conversion from the SoapObject is left to VectorLPSFarmRecord's
                            // constructor. An exception thrown there is also caught below and
                            // gives null.
                            result = new VectorLPSFarmRecord(j);
                            return result;
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Null signals failure to both the blocking caller and the Async wrapper.
                VectorLPSFarmRecord errorResult = null;
                return errorResult;
        }
        /**
         * Headerless entry point: it throws when no handler is set, then delegates with null
         * Headers.
         */
        public void GetMyFarmsAsync(final User oUser) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                GetMyFarmsAsync(oUser, null);
        }
        /**
         * Background wrapper for GetMyFarms. Only a non-null VectorLPSFarm reaches
         * Wsdl2CodeFinished, so listeners waiting for Finished must also handle Ended arriving
         * alone after a failure.
         */
        public void GetMyFarmsAsync(final User oUser, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                AsyncTask<Void, Void, VectorLPSFarm> asyncThread = new AsyncTask<Void, Void, VectorLPSFarm>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected VectorLPSFarm doInBackground(Void... params) {
                                return GetMyFarms(user, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(VectorLPSFarm result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("GetMyFarms", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public VectorLPSFarm GetMyFarms(User oUser) {
                return GetMyFarms(oUser, null);
        }

        /**
         * Sends only the User to GetMyFarms and returns the VectorLPSFarm built from the first
         * response child. It returns null on faults, on replies with no children and on
         * exceptions.
         */
        public VectorLPSFarm GetMyFarms(User oUser, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "GetMyFarms");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/GetMyFarms", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/GetMyFarms", envelope);
                    }
                    Object response = envelope.bodyIn;
                    VectorLPSFarm result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            // An unchecked cast: a non-SoapObject first child throws inside the
                            // try and ends in a null result after the handler is told.
                            SoapObject j = (SoapObject) resultRequestSOAP.getProperty(0);
                            result = new VectorLPSFarm(j);
                            return result;
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Null is the failure marker for this operation.
                VectorLPSFarm errorResult = null;
                return errorResult;
        }
        /**
         * Throws a checked Exception when eventHandler is missing; otherwise schedules the task
         * with null Headers.
         */
        public void ActivateFarmAsync(final User oUser, final long FarmID) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                ActivateFarmAsync(oUser, FarmID, null);
        }
        /**
         * Runs ActivateFarm in the background. The boolean result is always delivered through
         * Wsdl2CodeFinished, even after a failure, in which case it is false.
         */
        public void ActivateFarmAsync(final User oUser, final long FarmID, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final long farmId = FarmID;
                AsyncTask<Void, Void, Boolean> asyncThread = new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected Boolean doInBackground(Void... params) {
                                return ActivateFarm(user, farmId, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(Boolean result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("ActivateFarm", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public boolean ActivateFarm(User oUser, long FarmID) {
                return ActivateFarm(oUser, FarmID, null);
        }

        /**
         * Sends the User and farm id to ActivateFarm and returns the service's boolean answer,
         * using the same parsing and false fallback as the other boolean operations.
         */
        public boolean ActivateFarm(User oUser, long FarmID, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "ActivateFarm");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                // The farm id autoboxes to Long before being added.
                request.addProperty("FarmID", FarmID);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/ActivateFarm", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/ActivateFarm", envelope);
                    }
                    Object response = envelope.bodyIn;
                    boolean result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // Only a case-insensitive "true" in the reply text gives true.
                                result = Boolean.parseBoolean(j_cast.toString());
                                return result;
                            }else if (j!= null && j instanceof Boolean) {
                                result = (Boolean) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Returned for faults, empty replies and exceptions.
                boolean errorResult = false;
                return errorResult;
        }
        /**
         * Headerless entry point: it checks the handler, then passes null Headers to the
         * scheduling overload.
         */
        public void CreateFarmPolygonAsync(final User oUser, final String LineString, final String FarmName, final long Total12, final long Total24) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                CreateFarmPolygonAsync(oUser, LineString, FarmName, Total12, Total24, null);
        }
        /**
         * Runs CreateFarmPolygon in the background. The LPSFarm reaches Wsdl2CodeFinished only
         * when it is non-null, so a failed creation produces Started, possibly the exception
         * callback, and Ended, but no Finished.
         */
        public void CreateFarmPolygonAsync(final User oUser, final String LineString, final String FarmName, final long Total12, final long Total24, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final String lineString = LineString;
                final String farmName = FarmName;
                final long total12 = Total12;
                final long total24 = Total24;
                AsyncTask<Void, Void, LPSFarm> asyncThread = new AsyncTask<Void, Void, LPSFarm>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected LPSFarm doInBackground(Void... params) {
                                return CreateFarmPolygon(user, lineString, farmName, total12, total24, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(LPSFarm result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("CreateFarmPolygon", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public LPSFarm CreateFarmPolygon(User oUser, String LineString, String FarmName, long Total12, long Total24) {
                return CreateFarmPolygon(oUser, LineString, FarmName, Total12, Total24, null);
        }

        /**
         * Sends the User, LineString, farm name and the two long totals to CreateFarmPolygon, then
         * builds an LPSFarm from the first response child. It returns null on fault, on a reply
         * with no children or on an exception.
         */
        public LPSFarm CreateFarmPolygon(User oUser, String LineString, String FarmName, long Total12, long Total24, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "CreateFarmPolygon");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                request.addProperty("LineString", LineString);
                request.addProperty("FarmName", FarmName);
                // Total12 and Total24 are longs, autoboxed and written as decimal text; no range
                // check is applied before sending.
                request.addProperty("Total12", Total12);
                request.addProperty("Total24", Total24);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                // fixed endpoint and 30 second timeout, independent of url and timeOut
                HttpTransportSE transport = new HttpTransportSE("http://webservice.example/wsFarming.asmx",30000);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/CreateFarmPolygon", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/CreateFarmPolygon", envelope);
                    }
                    Object response = envelope.bodyIn;
                    LPSFarm result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            // Unchecked cast to SoapObject: a primitive first child leads to a
                            // caught ClassCastException and a null result.
                            SoapObject j = (SoapObject) resultRequestSOAP.getProperty(0);
                            result = new LPSFarm(j);
                            return result;
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Null is the failure value.
                LPSFarm errorResult = null;
                return errorResult;
        }
        /**
         * Throws before scheduling when the handler is absent, then delegates with null Headers.
         */
        public void CreateFarmAsync(final User oUser, final VectorFarmRecord lst, final String FarmName) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                CreateFarmAsync(oUser, lst, FarmName, null);
        }
        /**
         * Background wrapper for CreateFarm. The record list is captured by reference, so changes
         * made to it after this call but before the task serializes it would be sent too.
         */
        public void CreateFarmAsync(final User oUser, final VectorFarmRecord lst, final String FarmName, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final VectorFarmRecord records = lst;
                final String farmName = FarmName;
                AsyncTask<Void, Void, LPSFarm> asyncThread = new AsyncTask<Void, Void, LPSFarm>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected LPSFarm doInBackground(Void... params) {
                                return CreateFarm(user, records, farmName, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(LPSFarm result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("CreateFarm", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public LPSFarm CreateFarm(User oUser, VectorFarmRecord lst, String FarmName) {
                return CreateFarm(oUser, lst, FarmName, null);
        }

        /**
         * Sends the User, a VectorFarmRecord and a farm name to CreateFarm and returns the created
         * LPSFarm, or null on any failure. It shares the fixed transport setup of
         * CreateFarmPolygon rather than the instance settings.
         */
        public LPSFarm CreateFarm(User oUser, VectorFarmRecord lst, String FarmName, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "CreateFarm");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                // The list is handed to addProperty as is. Only User gets a mapping on this
                // envelope, so how lst is marshalled depends on VectorFarmRecord itself.
                request.addProperty("lst", lst);
                request.addProperty("FarmName", FarmName);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                // fixed endpoint and 30 second timeout, independent of url and timeOut
                HttpTransportSE transport = new HttpTransportSE("http://webservice.example/wsFarming.asmx",30000);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/CreateFarm", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/CreateFarm", envelope);
                    }
                    Object response = envelope.bodyIn;
                    LPSFarm result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            // The reply's first child must be a SoapObject; anything else is
                            // caught, reported and turned into null.
                            SoapObject j = (SoapObject) resultRequestSOAP.getProperty(0);
                            result = new LPSFarm(j);
                            return result;
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Failure value for the blocking and Async paths alike.
                LPSFarm errorResult = null;
                return errorResult;
        }
        /**
         * Headerless entry point guarded by the handler check.
         */
        public void GetFarmPathAsync(final String APIKey, final String LineString) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                GetFarmPathAsync(APIKey, LineString, null);
        }
        /**
         * Background wrapper for GetFarmPath. It captures the API key in a local and reads
         * LineString and Headers straight from the final parameters. Finished fires only with a
         * non-null VectorFarmRecord.
         */
        public void GetFarmPathAsync(final String APIKey, final String LineString, final List<HeaderProperty> Headers) throws Exception {
       
                final String apiKey = APIKey;
                AsyncTask<Void, Void, VectorFarmRecord> asyncThread = new AsyncTask<Void, Void, VectorFarmRecord>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected VectorFarmRecord doInBackground(Void... params) {
                                return GetFarmPath(apiKey, LineString, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(VectorFarmRecord result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("GetFarmPath", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public VectorFarmRecord GetFarmPath(String APIKey, String LineString) {
                return GetFarmPath(APIKey, LineString, null);
        }

        /**
         * Identifies the caller by an API key string instead of a User, so no type mapping or
         * float marshalling is registered; both properties go out as plain text. It returns a
         * VectorFarmRecord built from the first reply child, or null on any failure.
         */
        public VectorFarmRecord GetFarmPath(String APIKey, String LineString, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "GetFarmPath");
                request.addProperty("APIKey", APIKey);
                request.addProperty("LineString", LineString);
                envelope.setOutputSoapObject(request);
                // Uses the instance url and timeOut, unlike the two create operations.
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/GetFarmPath", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/GetFarmPath", envelope);
                    }
                    Object response = envelope.bodyIn;
                    VectorFarmRecord result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            // Unchecked cast; a primitive first child ends in a caught exception
                            // and a null return.
                            SoapObject j = (SoapObject) resultRequestSOAP.getProperty(0);
                            result = new VectorFarmRecord(j);
                            return result;
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Null marks failure.
                VectorFarmRecord errorResult = null;
                return errorResult;
        }
        /**
         * Checks the handler and delegates with null Headers.
         */
        public void GetFarmPathPolygonAsync(final String APIKey, final String LineString) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                GetFarmPathPolygonAsync(APIKey, LineString, null);
        }
        /**
         * Background wrapper for GetFarmPathPolygon, with the same capture pattern and
         * null-filtered Finished as GetFarmPathAsync.
         */
        public void GetFarmPathPolygonAsync(final String APIKey, final String LineString, final List<HeaderProperty> Headers) throws Exception {
       
                final String apiKey = APIKey;
                AsyncTask<Void, Void, VectorFarmRecord> asyncThread = new AsyncTask<Void, Void, VectorFarmRecord>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected VectorFarmRecord doInBackground(Void... params) {
                                return GetFarmPathPolygon(apiKey, LineString, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(VectorFarmRecord result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("GetFarmPathPolygon", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public VectorFarmRecord GetFarmPathPolygon(String APIKey, String LineString) {
                return GetFarmPathPolygon(APIKey, LineString, null);
        }

        /**
         * Same request shape as GetFarmPath (API key and LineString, both text) sent to the
         * GetFarmPathPolygon operation. The reply is converted to a VectorFarmRecord, with null on
         * failure.
         */
        public VectorFarmRecord GetFarmPathPolygon(String APIKey, String LineString, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                // The operation name and the action string in the call must agree for the service
                // to dispatch correctly.
                SoapObject request = new SoapObject("http://tempuri.org/", "GetFarmPathPolygon");
                request.addProperty("APIKey", APIKey);
                request.addProperty("LineString", LineString);
                envelope.setOutputSoapObject(request);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/GetFarmPathPolygon", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/GetFarmPathPolygon", envelope);
                    }
                    Object response = envelope.bodyIn;
                    VectorFarmRecord result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            SoapObject j = (SoapObject) resultRequestSOAP.getProperty(0);
                            // Conversion is done by VectorFarmRecord's SoapObject constructor; an
                            // exception there is caught and yields null.
                            result = new VectorFarmRecord(j);
                            return result;
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Returned after faults, empty replies and exceptions.
                VectorFarmRecord errorResult = null;
                return errorResult;
        }
        /**
         * Headerless entry point: it throws if no handler is set.
         */
        public void GetFarmPathPolygonSoldsAsync(final String APIKey, final String LineString, final String Months) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                GetFarmPathPolygonSoldsAsync(APIKey, LineString, Months, null);
        }
        /**
         * Background wrapper for GetFarmPathPolygonSolds. The API key and months text are copied
         * into locals, and the result reaches Finished only when it is non-null.
         */
        public void GetFarmPathPolygonSoldsAsync(final String APIKey, final String LineString, final String Months, final List<HeaderProperty> Headers) throws Exception {
       
                final String apiKey = APIKey;
                final String months = Months;
                AsyncTask<Void, Void, VectorFarmRecord> asyncThread = new AsyncTask<Void, Void, VectorFarmRecord>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected VectorFarmRecord doInBackground(Void... params) {
                                return GetFarmPathPolygonSolds(apiKey, LineString, months, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(VectorFarmRecord result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("GetFarmPathPolygonSolds", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public VectorFarmRecord GetFarmPathPolygonSolds(String APIKey, String LineString, String Months) {
                return GetFarmPathPolygonSolds(APIKey, LineString, Months, null);
        }

        /**
         * Extends the GetFarmPathPolygon request with a Months value that is passed as a string,
         * not a number, so no numeric parsing or validation happens on the client. It returns a
         * VectorFarmRecord or null.
         */
        public VectorFarmRecord GetFarmPathPolygonSolds(String APIKey, String LineString, String Months, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "GetFarmPathPolygonSolds");
                request.addProperty("APIKey", APIKey);
                request.addProperty("LineString", LineString);
                // Months is sent exactly as given, e.g. "6" goes out as the text 6; formatting is
                // left to the caller.
                request.addProperty("Months", Months);
                envelope.setOutputSoapObject(request);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/GetFarmPathPolygonSolds", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/GetFarmPathPolygonSolds", envelope);
                    }
                    Object response = envelope.bodyIn;
                    VectorFarmRecord result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            SoapObject j = (SoapObject) resultRequestSOAP.getProperty(0);
                            // A non-SoapObject first child is caught as a cast failure and gives
                            // null.
                            result = new VectorFarmRecord(j);
                            return result;
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Null is the failure marker.
                VectorFarmRecord errorResult = null;
                return errorResult;
        }
        /**
         * Throws early when no handler is set, then delegates with null Headers.
         */
        public void getAPIKeyAsync(final String Email, final String OperationID, final String BrandID, final String DeviceID, final String AppVersion, final String AppOS) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                getAPIKeyAsync(Email, OperationID, BrandID, DeviceID, AppVersion, AppOS, null);
        }
        /**
         * Runs getAPIKey in the background and passes a non-null User to Wsdl2CodeFinished under
         * the name getAPIKey. Failures return null, so only Started and Ended, plus any exception
         * callback, reach the handler.
         */
        public void getAPIKeyAsync(final String Email, final String OperationID, final String BrandID, final String DeviceID, final String AppVersion, final String AppOS, final List<HeaderProperty> Headers) throws Exception {
       
                final String email = Email;
                AsyncTask<Void, Void, User> asyncThread = new AsyncTask<Void, Void, User>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected User doInBackground(Void... params) {
                                return getAPIKey(email, OperationID, BrandID, DeviceID, AppVersion, AppOS, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(User result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        // The name reported here is getAPIKey, even though the
                                        // SOAP operation invoked is getAPIKeyAffiliate.
                                        eventHandler.Wsdl2CodeFinished("getAPIKey", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public User getAPIKey(String Email, String OperationID, String BrandID, String DeviceID, String AppVersion, String AppOS) {
                return getAPIKey(Email, OperationID, BrandID, DeviceID, AppVersion, AppOS, null);
        }

        /**
         * Calls the getAPIKeyAffiliate operation rather than one named getAPIKey. It sends six
         * caller-supplied strings plus an Affiliate property and converts a successful reply into
         * a User through its SoapObject constructor. A fault, a reply with no children or an
         * exception gives null.
         */
        public User getAPIKey(String Email, String OperationID, String BrandID, String DeviceID, String AppVersion, String AppOS, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "getAPIKeyAffiliate");
                request.addProperty("Email", Email);
                request.addProperty("OperationID", OperationID);
                request.addProperty("BrandID", BrandID);
                request.addProperty("DeviceID", DeviceID);
                request.addProperty("AppVersion", AppVersion);
                request.addProperty("AppOS", AppOS);
                // The Affiliate value is a fixed literal in the code; no parameter or field can
                // change it.
                request.addProperty("Affiliate", "YOUR_AFFILIATE_ID");
                envelope.setOutputSoapObject(request);
                // No User is sent, so neither a type mapping nor float marshalling is registered
                // before the call.
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/getAPIKeyAffiliate", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/getAPIKeyAffiliate", envelope);
                    }
                    Object response = envelope.bodyIn;
                    User result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            // Unchecked cast: a primitive first child is caught below and gives
                            // null.
                            SoapObject j = (SoapObject) resultRequestSOAP.getProperty(0);
                            result = new User(j);
                            return result;
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Null is the only failure signal the blocking caller gets.
                User errorResult = null;
                return errorResult;
        }
        /**
         * Handler check for the headerless entry point.
         */
        public void TestAsync() throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                TestAsync(null);
        }
        /**
         * Background wrapper for Test. Because Test returns "" instead of null on failure,
         * Wsdl2CodeFinished fires after failures too, carrying the empty string.
         */
        public void TestAsync(final List<HeaderProperty> Headers) throws Exception {
       
                AsyncTask<Void, Void, String> asyncThread = new AsyncTask<Void, Void, String>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected String doInBackground(Void... params) {
                                return Test(Headers);
                        }
            
                        @Override
                        protected void onPostExecute(String result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("Test", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public String Test() {
                return Test(null);
        }

        /**
         * Parameterless call to the Test operation. It returns the reply text, or "" after a
         * fault, a reply with no children or an exception.
         */
        public String Test(List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "Test");
                // The request element carries no properties; only the operation name is sent.
                envelope.setOutputSoapObject(request);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/Test", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/Test", envelope);
                    }
                    Object response = envelope.bodyIn;
                    String result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                result = j_cast.toString();
                                return result;
                            }else if (j!= null && j instanceof String) {
                                result = (String) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // The empty string is both the failure value and a possible genuine reply.
                String errorResult = "";
                return errorResult;
        }
        /**
         * Throws when no handler is set; otherwise delegates with null Headers.
         */
        public void CheckUserAsync(final String Email, final String OperationID) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                CheckUserAsync(Email, OperationID, null);
        }
        /**
         * Background wrapper for CheckUser. The User result is forwarded to Finished only when it
         * is non-null, so an unknown or failed lookup ends with Ended alone.
         */
        public void CheckUserAsync(final String Email, final String OperationID, final List<HeaderProperty> Headers) throws Exception {
       
                final String email = Email;
                AsyncTask<Void, Void, User> asyncThread = new AsyncTask<Void, Void, User>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected User doInBackground(Void... params) {
                                return CheckUser(email, OperationID, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(User result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("CheckUser", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public User CheckUser(String Email, String OperationID) {
                return CheckUser(Email, OperationID, null);
        }

        /**
         * Sends an email and an operation id as text to CheckUser and builds a User from the first
         * response child. It returns null after a fault, a reply with no children or an exception.
         */
        public User CheckUser(String Email, String OperationID, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "CheckUser");
                request.addProperty("Email", Email);
                request.addProperty("OperationID", OperationID);
                envelope.setOutputSoapObject(request);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/CheckUser", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/CheckUser", envelope);
                    }
                    Object response = envelope.bodyIn;
                    User result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            // Unchecked cast to SoapObject; a primitive reply is caught, reported
                            // and turned into null.
                            SoapObject j = (SoapObject) resultRequestSOAP.getProperty(0);
                            result = new User(j);
                            return result;
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Null is the failure result.
                User errorResult = null;
                return errorResult;
        }
        /**
         * Handler check for the headerless path.
         */
        public void TestPolygonSoldsAsync(final String Months) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                TestPolygonSoldsAsync(Months, null);
        }
        /**
         * Background wrapper for TestPolygonSolds. The String result is "" rather than null on
         * failure, so Finished always fires.
         */
        public void TestPolygonSoldsAsync(final String Months, final List<HeaderProperty> Headers) throws Exception {
       
                final String months = Months;
                AsyncTask<Void, Void, String> asyncThread = new AsyncTask<Void, Void, String>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected String doInBackground(Void... params) {
                                return TestPolygonSolds(months, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(String result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("TestPolygonSolds", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public String TestPolygonSolds(String Months) {
                return TestPolygonSolds(Months, null);
        }

        /**
         * Sends the Months text to TestPolygonSolds and returns the reply text, or "" on failure.
         */
        public String TestPolygonSolds(String Months, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "TestPolygonSolds");
                request.addProperty("Months", Months);
                envelope.setOutputSoapObject(request);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/TestPolygonSolds", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/TestPolygonSolds", envelope);
                    }
                    Object response = envelope.bodyIn;
                    String result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // Text content of the reply, e.g. a reply element holding 42
                                // returns "42".
                                result = j_cast.toString();
                                return result;
                            }else if (j!= null && j instanceof String) {
                                result = (String) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Empty string after faults, empty replies and exceptions.
                String errorResult = "";
                return errorResult;
        }
        /**
         * Throws before scheduling when no handler is set.
         */
        public void GetProfileReportAsync(final User oUser, final String APN, final String FIPS, final String zipCode) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                GetProfileReportAsync(oUser, APN, FIPS, zipCode, null);
        }
        /**
         * Background wrapper for GetProfileReport. It copies the user, APN and FIPS into locals
         * and reads zipCode directly from its final parameter. A failed call still reaches
         * Finished, with "".
         */
        public void GetProfileReportAsync(final User oUser, final String APN, final String FIPS, final String zipCode, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final String apn = APN;
                final String fips = FIPS;
                AsyncTask<Void, Void, String> asyncThread = new AsyncTask<Void, Void, String>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected String doInBackground(Void... params) {
                                return GetProfileReport(user, apn, fips, zipCode, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(String result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("GetProfileReport", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public String GetProfileReport(User oUser, String APN, String FIPS, String zipCode) {
                return GetProfileReport(oUser, APN, FIPS, zipCode, null);
        }

        /**
         * Sends the User, APN, FIPS and zip code to GetProfileReport and returns the reply text,
         * or the empty string when the call fails.
         */
        public String GetProfileReport(User oUser, String APN, String FIPS, String zipCode, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "GetProfileReport");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                request.addProperty("APN", APN);
                request.addProperty("FIPS", FIPS);
                // The Java parameter zipCode is sent under the element name ZipCode. Property
                // names are matched by the service exactly as written here, including letter case.
                request.addProperty("ZipCode", zipCode);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/GetProfileReport", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/GetProfileReport", envelope);
                    }
                    Object response = envelope.bodyIn;
                    String result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // The text content of the first child is returned as is, with no
                                // trimming or decoding.
                                result = j_cast.toString();
                                return result;
                            }else if (j!= null && j instanceof String) {
                                result = (String) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Same empty-string fallback as the other string operations.
                String errorResult = "";
                return errorResult;
        }
        /**
         * Handler check for the headerless path.
         */
        public void Test2Async(final String v) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                Test2Async(v, null);
        }
        /**
         * Background wrapper for Test2. It captures v directly, and its String result means
         * Finished fires even after a failure.
         */
        public void Test2Async(final String v, final List<HeaderProperty> Headers) throws Exception {
       
                AsyncTask<Void, Void, String> asyncThread = new AsyncTask<Void, Void, String>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected String doInBackground(Void... params) {
                                return Test2(v, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(String result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("Test2", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public String Test2(String v) {
                return Test2(v, null);
        }

        /**
         * Sends a single text value v to Test2 and returns the reply text, or "" on any failure.
         */
        public String Test2(String v, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "Test2");
                request.addProperty("v", v);
                envelope.setOutputSoapObject(request);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/Test2", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/Test2", envelope);
                    }
                    Object response = envelope.bodyIn;
                    String result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // Returns the text of the first child, whatever its content.
                                result = j_cast.toString();
                                return result;
                            }else if (j!= null && j instanceof String) {
                                result = (String) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Failure value, indistinguishable from an empty reply.
                String errorResult = "";
                return errorResult;
        }
        /**
         * Handler check, then delegation with null Headers.
         */
        public void GetStatusListAsync() throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                GetStatusListAsync(null);
        }
        /**
         * Background wrapper for GetStatusList. It takes no arguments, and a null VectorStatus
         * after a failure suppresses Finished.
         */
        public void GetStatusListAsync(final List<HeaderProperty> Headers) throws Exception {
       
                AsyncTask<Void, Void, VectorStatus> asyncThread = new AsyncTask<Void, Void, VectorStatus>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected VectorStatus doInBackground(Void... params) {
                                return GetStatusList(Headers);
                        }
            
                        @Override
                        protected void onPostExecute(VectorStatus result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("GetStatusList", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public VectorStatus GetStatusList() {
                return GetStatusList(null);
        }

        /**
         * Parameterless call to GetStatusList. It builds a VectorStatus from the first response
         * child and returns null on any failure.
         */
        public VectorStatus GetStatusList(List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "GetStatusList");
                envelope.setOutputSoapObject(request);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/GetStatusList", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/GetStatusList", envelope);
                    }
                    Object response = envelope.bodyIn;
                    VectorStatus result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            // Unchecked cast; a primitive first child leads to a caught exception
                            // and null.
                            SoapObject j = (SoapObject) resultRequestSOAP.getProperty(0);
                            result = new VectorStatus(j);
                            return result;
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Null is the failure marker.
                VectorStatus errorResult = null;
                return errorResult;
        }
        /**
         * Throws a checked Exception when eventHandler is null.
         */
        public void PostAgreementAsync(final String FirstName, final String LastName, final String Company, final String Email) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                PostAgreementAsync(FirstName, LastName, Company, Email, null);
        }
        /**
         * Background wrapper for PostAgreement with the four text fields captured in locals. The
         * string result means Finished fires on failure as well, carrying "".
         */
        public void PostAgreementAsync(final String FirstName, final String LastName, final String Company, final String Email, final List<HeaderProperty> Headers) throws Exception {
       
                final String firstName = FirstName;
                final String lastName = LastName;
                final String company = Company;
                final String email = Email;
                AsyncTask<Void, Void, String> asyncThread = new AsyncTask<Void, Void, String>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected String doInBackground(Void... params) {
                                return PostAgreement(firstName, lastName, company, email, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(String result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("PostAgreement", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public String PostAgreement(String FirstName, String LastName, String Company, String Email) {
                return PostAgreement(FirstName, LastName, Company, Email, null);
        }

        /**
         * Sends first name, last name, company and email as text to PostAgreement and returns the
         * reply text. A fault, a reply with no children or an exception all give the empty string.
         */
        public String PostAgreement(String FirstName, String LastName, String Company, String Email, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "PostAgreement");
                request.addProperty("FirstName", FirstName);
                request.addProperty("LastName", LastName);
                request.addProperty("Company", Company);
                request.addProperty("Email", Email);
                envelope.setOutputSoapObject(request);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/PostAgreement", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/PostAgreement", envelope);
                    }
                    Object response = envelope.bodyIn;
                    String result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // Text content of the reply, returned without interpretation.
                                result = j_cast.toString();
                                return result;
                            }else if (j!= null && j instanceof String) {
                                result = (String) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Empty string for every failure path.
                String errorResult = "";
                return errorResult;
        }
        /**
         * Handler check for the headerless path.
         */
        public void UpdateFarmRecordOccupationAsync(final User oUser, final long FarmID, final long RecordID, final String Occupied) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                UpdateFarmRecordOccupationAsync(oUser, FarmID, RecordID, Occupied, null);
        }
        /**
         * Runs UpdateFarmRecordOccupation in the background. Its boolean outcome is always
         * delivered through Finished, false after a failure.
         */
        public void UpdateFarmRecordOccupationAsync(final User oUser, final long FarmID, final long RecordID, final String Occupied, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final long farmId = FarmID;
                final long recordId = RecordID;
                final String occupied = Occupied;
                AsyncTask<Void, Void, Boolean> asyncThread = new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected Boolean doInBackground(Void... params) {
                                return UpdateFarmRecordOccupation(user, farmId, recordId, occupied, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(Boolean result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("UpdateFarmRecordOccupation", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public boolean UpdateFarmRecordOccupation(User oUser, long FarmID, long RecordID, String Occupied) {
                return UpdateFarmRecordOccupation(oUser, FarmID, RecordID, Occupied, null);
        }

        /**
         * Sends the User, farm id, record id and an occupation value to UpdateFarmRecordOccupation
         * and returns the boolean reply. The occupation value is text, not a boolean, so its
         * format is whatever the caller supplies.
         */
        public boolean UpdateFarmRecordOccupation(User oUser, long FarmID, long RecordID, String Occupied, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "UpdateFarmRecordOccupation");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                request.addProperty("FarmID", FarmID);
                request.addProperty("RecordID", RecordID);
                request.addProperty("Occupied", Occupied);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/UpdateFarmRecordOccupation", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/UpdateFarmRecordOccupation", envelope);
                    }
                    Object response = envelope.bodyIn;
                    boolean result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // Any reply other than a case-insensitive "true" is read as false.
                                result = Boolean.parseBoolean(j_cast.toString());
                                return result;
                            }else if (j!= null && j instanceof Boolean) {
                                result = (Boolean) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // False on faults, empty replies and exceptions.
                boolean errorResult = false;
                return errorResult;
        }
        /**
         * Handler check, then delegation with null Headers.
         */
        public void DeleteFarmRecordAsync(final User oUser, final long FarmID, final long RecordID) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                DeleteFarmRecordAsync(oUser, FarmID, RecordID, null);
        }
        /**
         * Background wrapper for DeleteFarmRecord. Each call issues its own request, and the
         * boolean outcome is always delivered through Finished.
         */
        public void DeleteFarmRecordAsync(final User oUser, final long FarmID, final long RecordID, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final long farmId = FarmID;
                final long recordId = RecordID;
                AsyncTask<Void, Void, Boolean> asyncThread = new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected Boolean doInBackground(Void... params) {
                                return DeleteFarmRecord(user, farmId, recordId, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(Boolean result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("DeleteFarmRecord", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public boolean DeleteFarmRecord(User oUser, long FarmID, long RecordID) {
                return DeleteFarmRecord(oUser, FarmID, RecordID, null);
        }

        /**
         * Sends the User, farm id and record id to DeleteFarmRecord and returns the service's
         * boolean answer, or false on failure.
         */
        public boolean DeleteFarmRecord(User oUser, long FarmID, long RecordID, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "DeleteFarmRecord");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                request.addProperty("FarmID", FarmID);
                request.addProperty("RecordID", RecordID);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/DeleteFarmRecord", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/DeleteFarmRecord", envelope);
                    }
                    Object response = envelope.bodyIn;
                    boolean result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // Example: a reply text of "TRUE" gives true, and "Deleted" gives
                                // false.
                                result = Boolean.parseBoolean(j_cast.toString());
                                return result;
                            }else if (j!= null && j instanceof Boolean) {
                                result = (Boolean) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // False for every failure path.
                boolean errorResult = false;
                return errorResult;
        }
        /**
         * Throws when no handler is set, before any task is created.
         */
        public void UpdateFarmRecordStatusAsync(final User oUser, final long FarmID, final long RecordID, final int Status) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                UpdateFarmRecordStatusAsync(oUser, FarmID, RecordID, Status, null);
        }
        /**
         * Background wrapper for UpdateFarmRecordStatus. The int status is captured in a final
         * local along with the ids, and the boolean result always reaches Finished.
         */
        public void UpdateFarmRecordStatusAsync(final User oUser, final long FarmID, final long RecordID, final int Status, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final long farmId = FarmID;
                final long recordId = RecordID;
                final int status = Status;
                AsyncTask<Void, Void, Boolean> asyncThread = new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected Boolean doInBackground(Void... params) {
                                return UpdateFarmRecordStatus(user, farmId, recordId, status, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(Boolean result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("UpdateFarmRecordStatus", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public boolean UpdateFarmRecordStatus(User oUser, long FarmID, long RecordID, int Status) {
                return UpdateFarmRecordStatus(oUser, FarmID, RecordID, Status, null);
        }

        /**
         * Sends the User, farm id, record id and an integer status to UpdateFarmRecordStatus and
         * returns the boolean reply, or false on failure.
         */
        public boolean UpdateFarmRecordStatus(User oUser, long FarmID, long RecordID, int Status, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "UpdateFarmRecordStatus");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                request.addProperty("FarmID", FarmID);
                request.addProperty("RecordID", RecordID);
                // The int autoboxes to Integer and is written as decimal text; no range check is
                // applied.
                request.addProperty("Status", Status);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/UpdateFarmRecordStatus", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/UpdateFarmRecordStatus", envelope);
                    }
                    Object response = envelope.bodyIn;
                    boolean result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // Only a case-insensitive "true" produces true.
                                result = Boolean.parseBoolean(j_cast.toString());
                                return result;
                            }else if (j!= null && j instanceof Boolean) {
                                result = (Boolean) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Returned after faults, empty replies and exceptions.
                boolean errorResult = false;
                return errorResult;
        }
        /**
         * Handler check for the headerless path.
         */
        public void UpdateRecordOrderAsync(final User oUser, final long FarmID, final long RecordID, final long NewIndex) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                UpdateRecordOrderAsync(oUser, FarmID, RecordID, NewIndex, null);
        }
        /**
         * Background wrapper for UpdateRecordOrder. It captures the target position with the ids
         * and always forwards the boolean outcome to Finished.
         */
        public void UpdateRecordOrderAsync(final User oUser, final long FarmID, final long RecordID, final long NewIndex, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final long farmId = FarmID;
                final long recordId = RecordID;
                final long newIndex = NewIndex;
                AsyncTask<Void, Void, Boolean> asyncThread = new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected Boolean doInBackground(Void... params) {
                                return UpdateRecordOrder(user, farmId, recordId, newIndex, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(Boolean result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("UpdateRecordOrder", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public boolean UpdateRecordOrder(User oUser, long FarmID, long RecordID, long NewIndex) {
                return UpdateRecordOrder(oUser, FarmID, RecordID, NewIndex, null);
        }

        /**
         * Sends the User, farm id, record id and a new index to UpdateRecordOrder and returns the
         * boolean reply. NewIndex is a long sent as decimal text; the client neither bounds it nor
         * checks it against the farm's record count.
         */
        public boolean UpdateRecordOrder(User oUser, long FarmID, long RecordID, long NewIndex, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "UpdateRecordOrder");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                request.addProperty("FarmID", FarmID);
                request.addProperty("RecordID", RecordID);
                request.addProperty("NewIndex", NewIndex);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/UpdateRecordOrder", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/UpdateRecordOrder", envelope);
                    }
                    Object response = envelope.bodyIn;
                    boolean result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            Object j = resultRequestSOAP.getProperty(0);
                            if(j != null && j.getClass().equals(SoapPrimitive.class)) {
                                SoapPrimitive j_cast =(SoapPrimitive) j;
                                // Reply text other than a case-insensitive "true" becomes false.
                                result = Boolean.parseBoolean(j_cast.toString());
                                return result;
                            }else if (j!= null && j instanceof Boolean) {
                                result = (Boolean) j;
                                return result;
                            }
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // False for all failures.
                boolean errorResult = false;
                return errorResult;
        }
        /**
         * Throws when no handler is set, then delegates with null Headers.
         */
        public void SearchUsingLatLongAsync(final String APIKey, final String Lat, final String Lon) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                SearchUsingLatLongAsync(APIKey, Lat, Lon, null);
        }
        /**
         * Background wrapper for SearchUsingLatLong. It captures the API key in a local and reads
         * Lat, Lon and Headers from final parameters. Finished fires only for a non-null
         * VectorFarmRecord.
         */
        public void SearchUsingLatLongAsync(final String APIKey, final String Lat, final String Lon, final List<HeaderProperty> Headers) throws Exception {
       
                final String apiKey = APIKey;
                AsyncTask<Void, Void, VectorFarmRecord> asyncThread = new AsyncTask<Void, Void, VectorFarmRecord>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected VectorFarmRecord doInBackground(Void... params) {
                                return SearchUsingLatLong(apiKey, Lat, Lon, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(VectorFarmRecord result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("SearchUsingLatLong", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public VectorFarmRecord SearchUsingLatLong(String APIKey, String Lat, String Lon) {
                return SearchUsingLatLong(APIKey, Lat, Lon, null);
        }

        /**
         * Sends an API key and latitude and longitude strings to SearchUsingLatLong. The
         * coordinates are text, so "34.05" is sent exactly as written, with no numeric validation.
         * It returns a VectorFarmRecord or null.
         */
        public VectorFarmRecord SearchUsingLatLong(String APIKey, String Lat, String Lon, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "SearchUsingLatLong");
                request.addProperty("APIKey", APIKey);
                request.addProperty("Lat", Lat);
                request.addProperty("Lon", Lon);
                envelope.setOutputSoapObject(request);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/SearchUsingLatLong", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/SearchUsingLatLong", envelope);
                    }
                    Object response = envelope.bodyIn;
                    VectorFarmRecord result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            // Unchecked cast: a primitive first child is caught and gives null.
                            SoapObject j = (SoapObject) resultRequestSOAP.getProperty(0);
                            result = new VectorFarmRecord(j);
                            return result;
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Null marks failure.
                VectorFarmRecord errorResult = null;
                return errorResult;
        }
        /**
         * Handler check for the headerless path.
         */
        public void SearchByOwnerAsync(final User oUser, final String FIPS, final String FirstName, final String LastName, final String ZipCode) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                SearchByOwnerAsync(oUser, FIPS, FirstName, LastName, ZipCode, null);
        }
        /**
         * Background wrapper for SearchByOwner with the user, FIPS, names and zip code captured in
         * locals. A null result after a failure skips Finished.
         */
        public void SearchByOwnerAsync(final User oUser, final String FIPS, final String FirstName, final String LastName, final String ZipCode, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final String fips = FIPS;
                final String firstName = FirstName;
                final String lastName = LastName;
                final String zipCode = ZipCode;
                AsyncTask<Void, Void, VectorFarmRecord> asyncThread = new AsyncTask<Void, Void, VectorFarmRecord>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected VectorFarmRecord doInBackground(Void... params) {
                                return SearchByOwner(user, fips, firstName, lastName, zipCode, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(VectorFarmRecord result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("SearchByOwner", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public VectorFarmRecord SearchByOwner(User oUser, String FIPS, String FirstName, String LastName, String ZipCode) {
                return SearchByOwner(oUser, FIPS, FirstName, LastName, ZipCode, null);
        }

        /**
         * Sends the User and owner search fields to SearchByOwner and returns the matching
         * VectorFarmRecord. It returns null after a fault, a reply with no children or an
         * exception.
         */
        public VectorFarmRecord SearchByOwner(User oUser, String FIPS, String FirstName, String LastName, String ZipCode, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "SearchByOwner");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                request.addProperty("FIPS", FIPS);
                request.addProperty("FirstName", FirstName);
                request.addProperty("LastName", LastName);
                request.addProperty("ZipCode", ZipCode);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/SearchByOwner", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/SearchByOwner", envelope);
                    }
                    Object response = envelope.bodyIn;
                    VectorFarmRecord result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            // A non-SoapObject first child is caught as a cast failure and yields
                            // null.
                            SoapObject j = (SoapObject) resultRequestSOAP.getProperty(0);
                            result = new VectorFarmRecord(j);
                            return result;
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Null is the failure value.
                VectorFarmRecord errorResult = null;
                return errorResult;
        }
        /**
         * Throws before scheduling when eventHandler is null.
         */
        public void SearchByAddressAsync(final User oUser, final String FIPS, final String HouseNumber, final String UnitNumber, final String PreDirection, final String StreetName, final String PostDirection, final String Suffix, final String City, final String ZipCode) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                SearchByAddressAsync(oUser, FIPS, HouseNumber, UnitNumber, PreDirection, StreetName, PostDirection, Suffix, City, ZipCode, null);
        }
        /**
         * Background wrapper for SearchByAddress. The ten address fields and the user are copied
         * into locals in the same order as the blocking method's parameters, which matters because
         * all but the user are Strings and a swapped pair would still compile.
         */
        public void SearchByAddressAsync(final User oUser, final String FIPS, final String HouseNumber, final String UnitNumber, final String PreDirection, final String StreetName, final String PostDirection, final String Suffix, final String City, final String ZipCode, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final String fips = FIPS;
                final String houseNumber = HouseNumber;
                final String unitNumber = UnitNumber;
                final String preDirection = PreDirection;
                final String streetName = StreetName;
                final String postDirection = PostDirection;
                final String suffix = Suffix;
                final String city = City;
                final String zipCode = ZipCode;
                AsyncTask<Void, Void, VectorFarmRecord> asyncThread = new AsyncTask<Void, Void, VectorFarmRecord>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected VectorFarmRecord doInBackground(Void... params) {
                                return SearchByAddress(user, fips, houseNumber, unitNumber, preDirection, streetName, postDirection, suffix, city, zipCode, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(VectorFarmRecord result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("SearchByAddress", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public VectorFarmRecord SearchByAddress(User oUser, String FIPS, String HouseNumber, String UnitNumber, String PreDirection, String StreetName, String PostDirection, String Suffix, String City, String ZipCode) {
                return SearchByAddress(oUser, FIPS, HouseNumber, UnitNumber, PreDirection, StreetName, PostDirection, Suffix, City, ZipCode, null);
        }

        /**
         * Sends the User and nine address parts plus the zip code to SearchByAddress, each as text
         * under its own element name. It returns the VectorFarmRecord built from the reply, or
         * null on any failure.
         */
        public VectorFarmRecord SearchByAddress(User oUser, String FIPS, String HouseNumber, String UnitNumber, String PreDirection, String StreetName, String PostDirection, String Suffix, String City, String ZipCode, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "SearchByAddress");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                request.addProperty("FIPS", FIPS);
                request.addProperty("HouseNumber", HouseNumber);
                request.addProperty("UnitNumber", UnitNumber);
                request.addProperty("PreDirection", PreDirection);
                request.addProperty("StreetName", StreetName);
                request.addProperty("PostDirection", PostDirection);
                request.addProperty("Suffix", Suffix);
                request.addProperty("City", City);
                // All address parts are added unchanged, so blank or null parts are sent exactly
                // as the caller provided them.
                request.addProperty("ZipCode", ZipCode);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/SearchByAddress", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/SearchByAddress", envelope);
                    }
                    Object response = envelope.bodyIn;
                    VectorFarmRecord result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            // Unchecked cast; a primitive reply is caught, reported and turned
                            // into null.
                            SoapObject j = (SoapObject) resultRequestSOAP.getProperty(0);
                            result = new VectorFarmRecord(j);
                            return result;
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Null signals failure.
                VectorFarmRecord errorResult = null;
                return errorResult;
        }
        /**
         * Handler check for the headerless path.
         */
        public void SearchByAPNAsync(final User oUser, final String APN, final String FIPS) throws Exception  {
                if(this.eventHandler == null) {
                        throw new Exception("Async Methods Requires IWsdl2CodeEvents");
                }
                SearchByAPNAsync(oUser, APN, FIPS, null);
        }
        /**
         * Background wrapper for SearchByAPN. A non-null VectorFarmRecord goes to Finished;
         * failures end with Ended only, after any exception callback.
         */
        public void SearchByAPNAsync(final User oUser, final String APN, final String FIPS, final List<HeaderProperty> Headers) throws Exception {
       
                final User user = oUser;
                final String apn = APN;
                final String fips = FIPS;
                AsyncTask<Void, Void, VectorFarmRecord> asyncThread = new AsyncTask<Void, Void, VectorFarmRecord>() {
                        @Override
                        protected void onPreExecute() {
                                eventHandler.Wsdl2CodeStartedRequest();
                        }
            
                        @Override
                        protected VectorFarmRecord doInBackground(Void... params) {
                                return SearchByAPN(user, apn, fips, Headers);
                        }
            
                        @Override
                        protected void onPostExecute(VectorFarmRecord result) {
                                eventHandler.Wsdl2CodeEndedRequest();
                                if(result != null) {
                                        eventHandler.Wsdl2CodeFinished("SearchByAPN", result);
                                }
                        }
            
                };
                asyncThread.execute();
        }

        public VectorFarmRecord SearchByAPN(User oUser, String APN, String FIPS) {
                return SearchByAPN(oUser, APN, FIPS, null);
        }

        /**
         * Sends the User, APN and FIPS code as text to SearchByAPN and returns the matching
         * VectorFarmRecord. It returns null after a fault, a reply with no children or an
         * exception.
         */
        public VectorFarmRecord SearchByAPN(User oUser, String APN, String FIPS, List<HeaderProperty> Headers) {
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.implicitTypes = true;
                envelope.dotNet = true;
                SoapObject request = new SoapObject("http://tempuri.org/", "SearchByAPN");
                envelope.addMapping("http://tempuri.org/", "oUser", new User().getClass());
                request.addProperty("oUser", oUser);
                request.addProperty("APN", APN);
                request.addProperty("FIPS", FIPS);
                envelope.setOutputSoapObject(request);
                new MarshalFloat().register(envelope);
                HttpTransportSE transport = new HttpTransportSE(url,timeOut);
        
                try {
                    if(Headers != null) {
                        transport.call("http://tempuri.org/SearchByAPN", envelope, Headers);
                    }
                    else {
                        transport.call("http://tempuri.org/SearchByAPN", envelope);
                    }
                    Object response = envelope.bodyIn;
                    VectorFarmRecord result;
                    if(response instanceof SoapFault) {
                        SoapFault fault = (SoapFault) response;
                        Exception ex = new Exception((String)fault.faultstring);
                        if(this.eventHandler != null) {
                            this.eventHandler.Wsdl2CodeFinishedWithException(ex);
                        }
                    }
                    else {
                        SoapObject resultRequestSOAP = (SoapObject) response;
                        if(resultRequestSOAP.getPropertyCount()> 0) {
                            // Unchecked cast: a primitive first child is caught below and yields
                            // null.
                            SoapObject j = (SoapObject) resultRequestSOAP.getProperty(0);
                            result = new VectorFarmRecord(j);
                            return result;
                        }
                    }
                }
                catch (Exception e) {
                        if(this.eventHandler != null) {
                                this.eventHandler.Wsdl2CodeFinishedWithException(e);
                        }
                        e.printStackTrace();
                }
                // Null is the failure marker for this last operation as for the other
                // object-returning ones.
                VectorFarmRecord errorResult = null;
                return errorResult;
        }
}
