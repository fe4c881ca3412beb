// Stand-in for the ksoap2 library's PropertyInfo, written for this project from how its code calls it.
package org.ksoap2.serialization;

import java.util.Vector;

/** The name and type of one property of a KvmSerializable. */
@SuppressWarnings("rawtypes")
public class PropertyInfo {
	public static final Class STRING_CLASS = String.class;
	public static final Class INTEGER_CLASS = Integer.class;
	public static final Class BOOLEAN_CLASS = Boolean.class;
	public static final Class VECTOR_CLASS = Vector.class;

	public String name;
	public Object type;
}
