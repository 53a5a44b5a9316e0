/*
 * Contract for transforming byte arrays in both directions, with per-message parameters prepared
 * from a message ID.
 */
package com.dalnovex.ieds.decode;

import java.util.Map;

public interface IEncode {
	public byte[] encode(byte[] src, Map<String, Object> parm);

	public byte[] deEncode(byte[] src, Map<String, Object> parm);

	public void generateRelationParameters(String messageID, Map<String, Object> parm);
}
