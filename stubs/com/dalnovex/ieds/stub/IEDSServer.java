package com.dalnovex.ieds.stub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.dalnovex.ieds.config.Constant;
import com.dalnovex.ieds.decode.JibxMarshall;
import com.dalnovex.ieds.util.IEDSUtils;
import com.digitalchina.ieds.msgstruct.ReturnState;
import com.digitalchina.ieds.msgstruct.TiripPackage;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote exchange server, on localhost at the port given.
 */
public class IEDSServer {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost",
				Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			byte[] answer = answer(exchange.getRequestURI().getRawQuery(),
					exchange.getRequestBody().readAllBytes());
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
	}

	// With a query the body is a file, else a request package to send back.
	private static byte[] answer(String query, byte[] body) {
		try {
			if (query != null) {
				Map map = new HashMap();
				for (String pair : query.split("&")) {
					String[] parts = pair.split("=", 2);
					map.put(URLDecoder.decode(parts[0], UTF_8), URLDecoder.decode(parts[1], UTF_8));
				}
				map.put("RtnCode", Constant.RETURN_CODE_00000000);
				map.put("FileSize", body.length);
				return IEDSUtils.toProperties(map).getBytes(UTF_8);
			}
			JibxMarshall jibxMarshall = new JibxMarshall();
			TiripPackage tiripPackage = (TiripPackage) jibxMarshall.unMarshall(
					TiripPackage.class, new ByteArrayInputStream(body));
			ReturnState returnState = new ReturnState();
			returnState.returnCode = Constant.CHANNEL_ID_PUBLIC.equals(tiripPackage.channelId)
					&& Constant.PASSWORD_PUBLIC.equals(tiripPackage.password)
					? Constant.RETURN_CODE_00000000 : Constant.RETURN_CODE_90000004;
			returnState.returnMessage = Constant.returnMessageMap.get(returnState.returnCode);
			tiripPackage.returnState = returnState;
			return jibxMarshall.marshall(TiripPackage.class, tiripPackage);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
