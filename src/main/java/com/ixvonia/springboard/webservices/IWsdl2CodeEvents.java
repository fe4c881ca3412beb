package com.ixvonia.springboard.webservices;

/**
 * Interface which is used for callbacks
 * 
 */
public interface IWsdl2CodeEvents {
	/**
	 * Called before a web service request starts.
	 */
	void Wsdl2CodeStartedRequest();

	void Wsdl2CodeFinished(String methodName, Object data);

	/**
	 * Called in place of Wsdl2CodeFinished when the call fails.
	 */
	void Wsdl2CodeFinishedWithException(Exception e);

	void Wsdl2CodeEndedRequest();
}
