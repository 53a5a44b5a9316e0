package com.digitalchina.ieds.msgstruct;

/**
 * Stand-in for the outside message-structure library.
 */
public class ReturnState {
	public String returnCode;
	public String returnMessage;

	public String getReturnCode() {
		return returnCode;
	}

	public String getReturnMessage() {
		return returnMessage;
	}
}
