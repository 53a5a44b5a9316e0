package com.dalnovex.ieds.config;

import java.util.Map;

public class ServerConfig {
	/**
	 * Maps each serviceId to the name of its local IService bean.
	 */
	private Map serverConfigMap;

	public Map getServerConfigMap() {
		return serverConfigMap;
	}

	public void setServerConfigMap(Map serverConfigMap) {
		this.serverConfigMap = serverConfigMap;
	}
}
