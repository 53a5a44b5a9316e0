/*
 * One local service: takes a payload and returns a reply payload.
 */
package com.dalnovex.app.service;

import com.dalnovex.app.data.DataObject;

public interface IService {
	public DataObject doService(DataObject dataObject);
}
