package com.dalnovex.ieds.config;

import java.util.Map;

public class ClientConfig {
	/**
	 * Maps each serviceId to its target.
	 */
	private Map clientConfigMap;

	public Map getClientConfigMap() {
		return clientConfigMap;
	}

	public void setClientConfigMap(Map clientConfigMap) {
		this.clientConfigMap = clientConfigMap;
	}
}
