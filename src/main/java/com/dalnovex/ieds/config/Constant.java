/*
 * Holds the reply return codes as string constants, a lookup from each code to its message text,
 * and public channel credentials.
 */
package com.dalnovex.ieds.config;

import java.util.HashMap;
import java.util.Map;

public final class Constant {
	/**
	 * Filled once when the class loads; it pairs the same seven codes that are declared as
	 * constants below with their messages.
	 */
	public static Map<String, String> returnMessageMap = new HashMap<String, String>();

	static {

		returnMessageMap.put("00000000", "成功");
		returnMessageMap.put("90000000", "数据格式非法");
		returnMessageMap.put("90000001", "服务器忙");
		returnMessageMap.put("90000002", "该请求不支持");
		returnMessageMap.put("90000003", "无连接服务器权限");
		returnMessageMap.put("90000004", "通道号和密码错误");
		returnMessageMap.put("99999999", "未知错误");
	}

	/**
	 * This all-zero code is the only one IEDSProxy treats as success and unwraps into content.
	 */
	public static final String RETURN_CODE_00000000 = "00000000";

	public static final String RETURN_CODE_90000000 = "90000000";

	public static final String RETURN_CODE_90000001 = "90000001";
	public static final String RETURN_CODE_90000002 = "90000002";
	public static final String RETURN_CODE_90000003 = "90000003";
	public static final String RETURN_CODE_90000004 = "90000004";
	public static final String RETURN_CODE_99999999 = "99999999";


	public static final String CHANNEL_ID_PUBLIC = "public";

	public static final String PASSWORD_PUBLIC = "public";

}
