/*
 * Carries a county's FIPS code and name for ksoap2. Both are read from a SoapObject as text, and
 * both are served back by index: 0 for "FIPS" and 1 for "CountyName".
 */
package com.ixvonia.springboard.webservices;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class County implements KvmSerializable 
{
	/**
	 * Read as text, not as a number, so the code keeps every character it arrived with, leading
	 * zeros included.
	 */
	public String fIPS;
	public String countyName;
	
	public County()
	{
		
	}
	
	public County(SoapObject soapObject)
	{
		if(soapObject==null)
		{
			return;
		}
		
		// If the key is absent, fIPS stays null.
		if(soapObject.hasProperty("FIPS"))
		{
			Object obj=soapObject.getProperty("FIPS");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.fIPS=primitive.toString();
				}
				else if(obj instanceof String)
				{
					this.fIPS=(String)obj;
				}				
			}
		}

		if(soapObject.hasProperty("CountyName"))
		{
			Object obj=soapObject.getProperty("CountyName");
			
			//check for null
			if(obj!=null)
			{
				//check if type is soap primitive
				if(obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive primitive=(SoapPrimitive)obj;
					this.countyName=primitive.toString();
				}
				else if(obj instanceof String)
				{
					this.countyName=(String)obj;
				}				
			}
		}
	}
	
	@Override
	public Object getProperty(int index) 
	{
		switch(index)
		{			
			case 0:
				return fIPS;
			case 1:
				return countyName;
		}
		
		return null;
	}

	@Override
	public int getPropertyCount() 
	{
		// This covers indexes 0 and 1 only, and it must grow together with both switches.
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) 
	{
		switch(index)
		{
			case 0:
				info.type=PropertyInfo.STRING_CLASS;
				info.name="FIPS";
			break;		
			case 1:
				info.type=PropertyInfo.STRING_CLASS;
				info.name="CountyName";
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) 
	{
		
	}
}
