/*
 * Starts the local test server on port 18080, loads example.xml, then sends one payload to remote,
 * greet and unknown and prints each reply, followed by a file upload of pom.xml. System.exit ends
 * the run, because the started HTTP server would otherwise keep the JVM alive.
 */
package com.dalnovex.ieds;

import com.dalnovex.app.data.DataObject;
import com.dalnovex.app.service.IService;
import com.dalnovex.ieds.proxy.IEDSProxy;
import com.dalnovex.ieds.stub.IEDSServer;

import java.io.File;
import java.util.Map;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * An application wired by example.xml, and its local service "greet".
 */
public class Example implements IService {
	/**
	 * Replies with a Greeting built from Name; for example, Name 张三 gives 你好，张三.
	 */
	public DataObject doService(DataObject dataObject) {
		return new DataObject(Map.of("Greeting", "你好，" + dataObject.getMap().get("Name")));
	}

	public static void main(String[] args) throws Exception {
		IEDSServer.main(new String[] { "18080" });
		new ClassPathXmlApplicationContext("example.xml");
		DataObject dataObject = new DataObject(Map.of("Name", "张三", "City", "Dalian"));
		for (String serviceId : new String[] { "remote", "greet", "unknown" }) {
			System.out.println(serviceId + ": "
					+ IEDSProxy.doService(serviceId, dataObject, Map.of()).getMap());
		}
		System.out.println("file: " + IEDSProxy.doFileService("remote", "upload",
				new File("pom.xml"), dataObject, Map.of()).getMap());
		System.exit(0);
	}
}
