/*
 * Contract for transports that send either a request XML string or a file with accompanying data
 * to a remote destination.
 */
package com.dalnovex.ieds.client;

import com.dalnovex.app.data.DataObject;

import java.io.File;

public interface IClient {
	public String callService(String requestXml) throws Exception;

	public DataObject callFileService(String serviceName , File file , DataObject dataObject) throws Exception;
}
