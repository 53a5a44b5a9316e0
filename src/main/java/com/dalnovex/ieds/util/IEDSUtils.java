/*
 * Builds and decodes request packages. buildTiripPackage gives each package a fresh random message
 * id. It takes the channel id and password from the router, falling back to the public defaults
 * when they are absent or blank. It then stores the payload as one properties text and
 * Base64-encodes it. doDecode reverses that encoding on every content in place. Both go through
 * code, which looks up the base64Encode bean in the static Spring context, so that context must be
 * loaded first.
 */
package com.dalnovex.ieds.util;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.dalnovex.app.data.DataObject;
import com.dalnovex.app.util.ApplicationContextUtils;
import com.dalnovex.ieds.config.Constant;
import com.dalnovex.ieds.decode.IEncode;
import com.digitalchina.ieds.msgstruct.TiripPackage;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public final class IEDSUtils {
	public static TiripPackage buildTiripPackage(String serviceId,
			DataObject dataObject, Map router) throws IOException {
		TiripPackage tiripPackage = new TiripPackage();
		tiripPackage.messageId = UUID.randomUUID().toString();
		tiripPackage.serviceId = serviceId;
		// The router must not be null, and a non-String value here throws ClassCastException.
		tiripPackage.channelId = StringUtils.defaultIfBlank(
				(String) router.get("ChannelId"), Constant.CHANNEL_ID_PUBLIC);
		tiripPackage.password = StringUtils.defaultIfBlank(
				(String) router.get("Password"), Constant.PASSWORD_PUBLIC);
		tiripPackage.contents.add(toProperties(dataObject.getMap()));
		code(tiripPackage, true);
		return tiripPackage;
	}

	public static void doDecode(TiripPackage tiripPackage) {
		code(tiripPackage, false);
	}

	private static void code(TiripPackage tiripPackage, boolean encode) {
		IEncode base64Encode = (IEncode) ApplicationContextUtils.getContext()
				.getBean("base64Encode");
		Map<String, Object> parm = new HashMap<>();
		base64Encode.generateRelationParameters(tiripPackage.messageId, parm);
		tiripPackage.contents.replaceAll(content -> {
			byte[] src = content.getBytes(UTF_8);
			return new String(encode ? base64Encode.encode(src, parm)
					: base64Encode.deEncode(src, parm), UTF_8);
		});
	}

	/**
	 * Keys and values become text via String.valueOf, and Properties.store adds a timestamp
	 * comment line that loading skips.
	 */
	public static String toProperties(Map map) throws IOException {
		Properties properties = new Properties();
		for (Object key : map.keySet()) {
			properties.setProperty(String.valueOf(key), String.valueOf(map.get(key)));
		}
		StringWriter writer = new StringWriter();
		properties.store(writer, null);
		return writer.toString();
	}
}
