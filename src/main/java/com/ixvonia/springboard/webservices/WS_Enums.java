package com.ixvonia.springboard.webservices;

/**
 * Enumerations of the generated service wrappers.
 */
public class WS_Enums {

	public enum SoapProtocolVersion {
		Default, Soap11, Soap12
	}
}
