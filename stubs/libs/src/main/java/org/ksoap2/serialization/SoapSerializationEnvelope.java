// Stand-in for the ksoap2 library's SoapSerializationEnvelope, written for this project from how its code calls it.
package org.ksoap2.serialization;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Writes a SoapObject request (with String, Number, Boolean, null, SoapPrimitive, SoapObject and
 * KvmSerializable values) and reads the reply into SoapObject / SoapPrimitive trees.
 */
@SuppressWarnings("rawtypes")
public class SoapSerializationEnvelope extends SoapEnvelope {
	static final String XSD = SoapEnvelope.XSD;

	/** Children in the request element's namespace (true) or in no namespace (false). */
	public boolean dotNet;
	/** No xsi:type attributes when true. */
	public boolean implicitTypes;

	private boolean addAdornments = true;
	/** Class -> {namespace, type name}, for xsi:type. */
	private final Hashtable<Class, String[]> types = new Hashtable<Class, String[]>();

	public SoapSerializationEnvelope(int version) {
		super(version);
		addMapping(XSD, "string", String.class);
		addMapping(XSD, "int", Integer.class);
		addMapping(XSD, "long", Long.class);
		addMapping(XSD, "boolean", Boolean.class);
	}

	/** When true the request element carries id and root attributes. */
	public void setAddAdornments(boolean addAdornments) {
		this.addAdornments = addAdornments;
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	public void addMapping(String namespace, String name, Class clazz) {
		types.put(clazz, new String[] { namespace, name });
	}

	@Override
	protected void writeBody(StringBuilder out) {
		SoapObject request = (SoapObject) bodyOut;
		String ns = request.getNamespace();
		String name = request.getName();
		StringBuilder attributes = new StringBuilder();
		if (!dotNet) {
			name = "n0:" + name;
			attributes.append(" xmlns:n0=\"").append(escape(ns)).append('"');
			ns = "";
		}
		if (addAdornments) {
			attributes.append(" id=\"o0\" c:root=\"1\"");
		}
		writeElement(out, name, request, ns, dotNet ? null : "", attributes);
	}

	/**
	 * Writes value as element name in namespace ns (declared when it differs from the enclosing
	 * default namespace parentNs); children inherit ns.
	 */
	private void writeElement(StringBuilder out, String name, Object value, String ns, String parentNs,
			StringBuilder attributes) {
		out.append('<').append(name);
		if (ns != null && !ns.equals(parentNs)) {
			out.append(" xmlns=\"").append(escape(ns)).append('"');
		}
		out.append(attributes);
		if (value == null) {
			out.append(" xsi:nil=\"true\" />");
			return;
		}
		String[] type = types.get(value.getClass());
		if (!implicitTypes && type != null) {
			if (XSD.equals(type[0])) {
				out.append(" xsi:type=\"xsd:").append(type[1]).append('"');
			} else {
				out.append(" xmlns:t=\"").append(escape(type[0])).append("\" xsi:type=\"t:").append(type[1]).append('"');
			}
		}
		out.append('>');
		if (value instanceof SoapObject) {
			SoapObject so = (SoapObject) value;
			for (int i = 0; i < so.getPropertyCount(); i++) {
				Object child = so.getProperty(i);
				String childNs = child instanceof SoapObject && dotNet ? ((SoapObject) child).getNamespace() : ns;
				writeElement(out, so.getPropertyName(i), child, childNs, ns, new StringBuilder());
			}
		} else if (value instanceof KvmSerializable) {
			KvmSerializable kvm = (KvmSerializable) value;
			Hashtable properties = new Hashtable();
			for (int i = 0; i < kvm.getPropertyCount(); i++) {
				PropertyInfo info = new PropertyInfo();
				kvm.getPropertyInfo(i, properties, info);
				writeElement(out, info.name, kvm.getProperty(i), ns, ns, new StringBuilder());
			}
		} else if (value instanceof BigDecimal) {
			out.append(((BigDecimal) value).toPlainString());
		} else if (value instanceof String || value instanceof Number || value instanceof Boolean
				|| value instanceof SoapPrimitive) {
			out.append(escape(value.toString()));
		} else {
			throw new RuntimeException("Cannot serialize: " + value.getClass().getName());
		}
		out.append("</").append(name).append('>');
	}

	/** The response element becomes a SoapObject holding its children. */
	@Override
	protected Object parseBody(XmlPullParser p) throws IOException, XmlPullParserException {
		SoapObject result = new SoapObject(p.getNamespace(), p.getName());
		while (p.nextTag() == XmlPullParser.START_TAG) {
			String name = p.getName();
			result.addProperty(name, readElement(p));
		}
		return result;
	}

	/**
	 * Reads the element the parser is on: child elements give a SoapObject of them, text gives a
	 * SoapPrimitive, nothing gives an empty SoapObject (an untyped "anyType"), xsi:nil gives null.
	 */
	private Object readElement(XmlPullParser p) throws IOException, XmlPullParserException {
		String ns = p.getNamespace();
		String name = p.getName();
		boolean nil = "true".equals(p.getAttributeValue(XSI, "nil"));
		int attributeCount = p.getAttributeCount();
		SoapObject children = null;
		StringBuilder text = new StringBuilder();
		int event;
		while ((event = p.next()) != XmlPullParser.END_TAG) {
			if (event == XmlPullParser.START_TAG) {
				if (children == null) {
					children = new SoapObject(ns, name);
				}
				String childName = p.getName();
				children.addProperty(childName, readElement(p));
			} else if (event == XmlPullParser.TEXT) {
				text.append(p.getText());
			}
		}
		if (nil) {
			return null;
		}
		if (children != null) {
			return children;
		}
		if (text.length() > 0) {
			SoapPrimitive primitive = new SoapPrimitive(text.toString());
			primitive.attributeCount = attributeCount;
			return primitive;
		}
		return new SoapObject(XSD, "anyType");
	}
}
