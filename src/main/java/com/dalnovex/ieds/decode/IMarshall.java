/*
 * Converts an object of a given class to bytes and reads one back from a stream.
 */
package com.dalnovex.ieds.decode;

import java.io.InputStream;

public interface IMarshall {
	public byte[] marshall(Class cl, Object obj) throws Exception;

	public Object unMarshall(Class cl, InputStream in) throws Exception;
}
