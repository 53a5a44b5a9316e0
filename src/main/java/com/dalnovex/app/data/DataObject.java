/*
 * Wraps a raw, untyped Map as the payload of service calls.
 */
package com.dalnovex.app.data;

import java.util.Map;

public class DataObject {
	private Map map;

	public DataObject(Map map) {
		this.map = map;
	}

	public Map getMap() {
		return map;
	}
}
