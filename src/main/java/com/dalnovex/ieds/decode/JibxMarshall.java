/*
 * Turns an object into a UTF-8 XML document and back, using the JiBX binding compiled for the
 * given class; a class with no binding makes BindingDirectory throw.
 */
package com.dalnovex.ieds.decode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.jibx.runtime.BindingDirectory;

public class JibxMarshall implements IMarshall {
	public byte[] marshall(Class cl, Object obj) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		BindingDirectory.getFactory(cl).createMarshallingContext()
				.marshalDocument(obj, "UTF-8", null, out);
		return out.toByteArray();
	}

	public Object unMarshall(Class cl, InputStream in) throws Exception {
		return BindingDirectory.getFactory(cl).createUnmarshallingContext()
				.unmarshalDocument(in, null);
	}
}
