/*
 * Callbacks through which wsCountyFips reports the start, end, result and failure of a request.
 */
package com.ixvonia.springboard.webservices.lmapi;

public interface IWsdl2CodeEvents {
	void Wsdl2CodeFinished(String methodName, Object Data);
	void Wsdl2CodeFinishedWithException(Exception ex);
	void Wsdl2CodeEndedRequest();
	void Wsdl2CodeStartedRequest();
	
}
