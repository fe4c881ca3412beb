// Stand-in for the ksoap2 library's KvmSerializable, written for this project from how its code calls it.
package org.ksoap2.serialization;

import java.util.Hashtable;

/** A class that exposes its fields by index so that the envelope can write it as an element. */
@SuppressWarnings("rawtypes")
public interface KvmSerializable {
	Object getProperty(int index);

	int getPropertyCount();

	void setProperty(int index, Object value);

	/** Fills info.name (the child element's name) and info.type for one index. */
	void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
