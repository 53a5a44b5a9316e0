/*
 * Runs IEDSProxy end to end against the local test server on port 18080, using the context from
 * example.xml. Each test sends the same two fields and compares the returned map. The tests cover
 * a remote echo, a local service that answers despite a wrong password, and error codes for an
 * unknown id, a rejected password and a missing client bean. A last test checks a file upload that
 * reports its size.
 */
package com.dalnovex.ieds.proxy;

import static org.junit.Assert.assertEquals;

import com.dalnovex.app.data.DataObject;
import com.dalnovex.ieds.config.ClientConfig;
import com.dalnovex.ieds.stub.IEDSServer;

import java.io.File;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class IEDSProxyTest {
	private static final Map FIELDS = Map.of("Name", "张三", "City", "大连");

	@BeforeClass
	public static void start() throws Exception {
		IEDSServer.main(new String[] { "18080" });
		// A target whose client bean is missing
		new ClassPathXmlApplicationContext("example.xml").getBean(ClientConfig.class)
				.getClientConfigMap().put("broken", "missing");
	}

	private static Map call(String serviceId, Map router) {
		return IEDSProxy.doService(serviceId, new DataObject(FIELDS), router).getMap();
	}

	@Test
	public void remoteServiceReturnsTheFieldsSent() {
		assertEquals(FIELDS, call("remote", Map.of()));
	}

	@Test
	public void localServiceAnswersBeforeTheRemoteOne() {
		// The remote server refuses this password.
		assertEquals(Map.of("Greeting", "你好，张三"), call("greet", Map.of("Password", "x")));
	}

	@Test
	public void errorsGiveTheirCodeAndMessage() {
		assertEquals(Map.of("RtnCode", "99999999", "RtnMsg", "未找到服务ID对应的目的地！"),
				call("unknown", Map.of()));
		assertEquals(Map.of("RtnCode", "90000004", "RtnMsg", "90000004:通道号和密码错误"),
				call("remote", Map.of("Password", "x")));
		Map noClient = Map.of("RtnCode", "99999999", "RtnMsg",
				"No bean named 'missingClient' available");
		assertEquals(noClient, call("broken", Map.of()));
		// A null file is accepted here because the expected reply is the missing-bean error, so
		// the file is never read.
		assertEquals(noClient, IEDSProxy.doFileService("broken", "upload", null,
				new DataObject(FIELDS), Map.of()).getMap());
	}

	@Test
	public void fileServicePostsTheFile() {
		File file = new File("pom.xml");
		// FileSize is compared as text, since the reply is parsed from properties text.
		assertEquals(Map.of("ServiceName", "upload", "Name", "张三", "City", "大连", "RtnCode",
				"00000000", "FileSize", String.valueOf(file.length())), IEDSProxy.doFileService(
				"remote", "upload", file, new DataObject(FIELDS), Map.of()).getMap());
	}
}
