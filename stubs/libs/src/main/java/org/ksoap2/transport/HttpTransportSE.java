// Stand-in for the ksoap2 library's HttpTransportSE, written for this project from how its code calls it.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/** Posts a SOAP 1.1 envelope over HTTP(S) and parses the reply (a fault comes with HTTP 500). */
public class HttpTransportSE {
	/** When true, call() keeps the request and reply texts in requestDump and responseDump. */
	public boolean debug;
	public String requestDump;
	public String responseDump;

	private final Proxy proxy;
	private final String url;
	private final int timeout;
	private String xmlVersionTag = "";

	public HttpTransportSE(String url, int timeout) {
		this(null, url, timeout);
	}

	public HttpTransportSE(Proxy proxy, String url, int timeout) {
		this.proxy = proxy;
		this.url = url;
		this.timeout = timeout;
	}

	/** Text written before the envelope, normally an XML declaration. */
	public void setXmlVersionTag(String tag) {
		xmlVersionTag = tag;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		call(soapAction, envelope, null);
	}

	/**
	 * Unlike ksoap2, whose call with a header list returns the reply's HTTP headers, this stub
	 * returns nothing. It also sends no gzip Accept-Encoding header and never unzips the reply.
	 */
	public void call(String soapAction, SoapEnvelope envelope, List<HeaderProperty> headers)
			throws IOException, XmlPullParserException {
		StringBuilder xml = new StringBuilder(xmlVersionTag);
		envelope.write(xml);
		byte[] request = xml.toString().getBytes("UTF-8");
		requestDump = debug ? xml.toString() : null;
		responseDump = null;

		URL target = new URL(url);
		HttpURLConnection connection = (HttpURLConnection) (proxy == null ? target.openConnection()
				: target.openConnection(proxy));
		try {
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("SOAPAction", soapAction);
			if (headers != null) {
				for (HeaderProperty header : headers) {
					connection.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			connection.setFixedLengthStreamingMode(request.length);
			OutputStream os = connection.getOutputStream();
			os.write(request);
			os.close();

			int status = connection.getResponseCode();
			InputStream in = status == HttpURLConnection.HTTP_INTERNAL_ERROR ? connection.getErrorStream()
					: status / 100 == 2 ? connection.getInputStream() : null;
			if (in == null) {
				throw new IOException("HTTP " + status + " from " + url);
			}
			byte[] reply = readAll(in);
			if (debug) {
				responseDump = new String(reply, "UTF-8");
			}
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(new ByteArrayInputStream(reply), null);
			envelope.parse(parser);
		} finally {
			connection.disconnect();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
