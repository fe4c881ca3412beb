package com.ixvonia.springboard.webservices;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * A list that ksoap2 can serialize as repeated elements of one name, the pattern of
 * lmapi/VectorCounty and sitexapi/VectorLocation.
 */
public abstract class SoapVector<T> extends Vector<T> implements KvmSerializable {

	private final String elementName;
	private final Class<T> elementType;

	protected SoapVector(String elementName, Class<T> elementType) {
		this.elementName = elementName;
		this.elementType = elementType;
	}

	/**
	 * Adds one item per child that is exactly a SoapObject; a null object adds nothing.
	 */
	protected void addItems(SoapObject soapObject) {
		if (soapObject == null)
			return;
		for (int i = 0; i < soapObject.getPropertyCount(); i++) {
			Object obj = soapObject.getProperty(i);
			if (obj != null && obj.getClass().equals(SoapObject.class))
				add(item((SoapObject) obj));
		}
	}

	/** The item a child element stands for. */
	protected abstract T item(SoapObject child);

	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = elementName;
		info.type = elementType;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
