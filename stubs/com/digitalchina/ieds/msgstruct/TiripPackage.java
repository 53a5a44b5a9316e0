package com.digitalchina.ieds.msgstruct;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the outside message-structure library; contents are properties texts.
 */
public class TiripPackage {
	public String messageId;
	public String serviceId;
	public String channelId;
	public String password;
	public ReturnState returnState;
	public List<String> contents = new ArrayList<>();

	public ReturnState getReturnState() {
		return returnState;
	}

	public Map getContentAt(int i) throws IOException {
		Properties properties = new Properties();
		properties.load(new StringReader(contents.get(i)));
		return properties;
	}
}
