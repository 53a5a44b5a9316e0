/*
 * Base64-encodes and decodes byte arrays with the standard JDK codec; the parameter map is neither
 * read nor filled.
 */
package com.dalnovex.ieds.decode;

import java.util.Base64;
import java.util.Map;

public class Base64Encode implements IEncode {
	public byte[] encode(byte[] src, Map<String, Object> parm) {
		return Base64.getEncoder().encode(src);
	}

	public byte[] deEncode(byte[] src, Map<String, Object> parm) {
		return Base64.getDecoder().decode(src);
	}

	public void generateRelationParameters(String messageID, Map<String, Object> parm) {
		// Base64 needs no parameters.
	}
}
