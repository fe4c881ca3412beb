package com.ixvonia.springboard.webservices;

import android.util.Base64;

import java.util.Vector;

/**
 * The bytes of a file to upload; toString gives them as the base64 text the service takes.
 */
public class VectorByte extends Vector<Byte> {

	@Override
	public synchronized String toString() {
		byte[] bytes = new byte[size()];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = get(i);
		}
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}
}
