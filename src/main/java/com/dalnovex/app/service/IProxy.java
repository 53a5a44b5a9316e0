/*
 * Calls a service by id with payload and router map; the file variant adds a name and file.
 */
package com.dalnovex.app.service;

import com.dalnovex.app.data.DataObject;

import java.io.File;
import java.util.Map;

public interface IProxy {
	public DataObject callService(String serviceId, DataObject dataObject, Map router);

	public DataObject callFileService(String serviceId, String serviceName,
			File file, DataObject dataObject, Map router);
}
