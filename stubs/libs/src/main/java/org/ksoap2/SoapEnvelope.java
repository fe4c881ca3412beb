// Stand-in for the ksoap2 library's SoapEnvelope, written for this project from how its code calls it.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A SOAP 1.1 envelope: writes Envelope/Body around the request and reads Envelope/Body (or a Fault)
 * from the reply. What goes inside the body is the subclass's business.
 */
public abstract class SoapEnvelope {
	public static final int VER11 = 110;

	protected static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	protected static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
	protected static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	protected static final String XSD = "http://www.w3.org/2001/XMLSchema";

	/** The parsed reply: the body's first element, or a SoapFault. */
	public Object bodyIn;
	/** The request to send. */
	public Object bodyOut;

	public SoapEnvelope(int version) {
		if (version != VER11) {
			throw new IllegalArgumentException("only SOAP 1.1 (" + VER11 + ") is supported, not " + version);
		}
	}

	/** Appends the whole envelope (no XML declaration) to out. */
	public void write(StringBuilder out) {
		out.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\" xmlns:xsi=\"").append(XSI)
				.append("\" xmlns:xsd=\"").append(XSD).append("\" xmlns:c=\"").append(ENC).append("\">");
		out.append("<soap:Body>");
		writeBody(out);
		out.append("</soap:Body></soap:Envelope>");
	}

	/** Reads a reply positioned at its start; fills bodyIn with the body content or a SoapFault. */
	public void parse(XmlPullParser p) throws IOException, XmlPullParserException {
		p.nextTag();
		p.require(XmlPullParser.START_TAG, ENV, "Envelope");
		while (p.nextTag() == XmlPullParser.START_TAG && !"Body".equals(p.getName())) {
			skip(p); // a Header
		}
		p.require(XmlPullParser.START_TAG, ENV, "Body");
		if (p.nextTag() == XmlPullParser.END_TAG) {
			bodyIn = null;
		} else if (ENV.equals(p.getNamespace()) && "Fault".equals(p.getName())) {
			bodyIn = parseFault(p);
		} else {
			bodyIn = parseBody(p);
		}
	}

	private SoapFault parseFault(XmlPullParser p) throws IOException, XmlPullParserException {
		String text = null;
		while (p.nextTag() == XmlPullParser.START_TAG) {
			if ("faultstring".equals(p.getName())) {
				text = p.nextText();
			} else {
				skip(p);
			}
		}
		return new SoapFault(text);
	}

	/** Skips the element the parser is on, up to and including its end tag. */
	protected static void skip(XmlPullParser p) throws IOException, XmlPullParserException {
		int depth = 1;
		while (depth > 0) {
			int event = p.next();
			if (event == XmlPullParser.START_TAG) {
				depth++;
			} else if (event == XmlPullParser.END_TAG) {
				depth--;
			}
		}
	}

	protected static String escape(String s) {
		StringBuilder b = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': b.append("&amp;"); break;
			case '<': b.append("&lt;"); break;
			case '>': b.append("&gt;"); break;
			case '"': b.append("&quot;"); break;
			default: b.append(c);
			}
		}
		return b.toString();
	}

	/** Appends the content of the Body element. */
	protected abstract void writeBody(StringBuilder out);

	/** Reads the first element of Body (the parser is on its start tag) and returns what it holds. */
	protected abstract Object parseBody(XmlPullParser p) throws IOException, XmlPullParserException;
}
