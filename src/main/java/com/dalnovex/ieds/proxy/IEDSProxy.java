/*
 * Routes a service request by service ID either to a locally registered service or to a remote
 * client, and reports results and failures alike as a DataObject. Configuration beans from the
 * application context supply the destination, the local service name, the marshaller and the
 * character set; the static helpers reach the shared proxy bean. A remote call marshals a
 * TiripPackage to XML, sends it through the destination's client bean, then unmarshals and decodes
 * the reply. Errors become RtnCode and RtnMsg entries instead of being thrown.
 */
package com.dalnovex.ieds.proxy;

import com.dalnovex.app.data.DataObject;
import com.dalnovex.app.service.IProxy;
import com.dalnovex.app.service.IService;
import com.dalnovex.app.util.ApplicationContextUtils;
import com.dalnovex.ieds.client.IClient;
import com.dalnovex.ieds.config.CharSetConfig;
import com.dalnovex.ieds.config.ClientConfig;
import com.dalnovex.ieds.config.Constant;
import com.dalnovex.ieds.config.ServerConfig;
import com.dalnovex.ieds.decode.IMarshall;
import com.dalnovex.ieds.util.IEDSUtils;
import com.digitalchina.ieds.msgstruct.TiripPackage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IEDSProxy implements IProxy {
	private static final Log LOG = LogFactory.getLog(IEDSProxy.class);

	/**
	 * Looks up the iedsProxy bean on each call, so static callers always go through the configured
	 * proxy instance.
	 */
	public static DataObject doService(String serviceId, DataObject dataObject,
			Map router) {
		IProxy proxy = (IProxy) (ApplicationContextUtils.getContext()
				.getBean("iedsProxy"));
		return proxy.callService(serviceId, dataObject, router);
	}

	public static DataObject doFileService(String serviceId,
			String serviceName, File file, DataObject dataObject, Map router) {

		IProxy proxy = (IProxy) (ApplicationContextUtils.getContext()
				.getBean("iedsProxy"));
		return proxy.callFileService(serviceId, serviceName, file, dataObject,
				router);

	}

	/**
	 * The destination lookup comes first: a service ID with no client destination fails with
	 * 99999999 even if a local service is registered for it.
	 */
	public DataObject callService(String serviceId, DataObject dataObject,
			Map router) {

		TiripPackage tiripPackage = null;

		Map map = new HashMap();

		try {

			ClientConfig clientConfig = (ClientConfig) ApplicationContextUtils
					.getContext().getBean("clientConfig");

			String target = (String) clientConfig.getClientConfigMap().get(
					serviceId);

			if (StringUtils.isBlank(target)) {

				map.put("RtnCode", Constant.RETURN_CODE_99999999);
				map.put("RtnMsg", "未找到服务ID对应的目的地！");
				return (new DataObject(map));
			}

			ServerConfig serverConfig = (ServerConfig) ApplicationContextUtils
					.getContext().getBean("serverConfig");
			String serviceName = (String) serverConfig.getServerConfigMap()
					.get(serviceId);

			// When a local service bean name is configured, marshalling and the remote client are
			// skipped and that service's result is returned unchanged.
			if (StringUtils.isNotBlank(serviceName)) {
				LOG.debug("Client优先调用本地服务，服务ID：" + serviceId);
				IService service = (IService) (ApplicationContextUtils
						.getContext().getBean(serviceName));
				return service.doService(dataObject);
			}

			tiripPackage = IEDSUtils.buildTiripPackage(serviceId, dataObject,
					router);

			IMarshall jibxMarshall = (IMarshall) ApplicationContextUtils
					.getContext().getBean("jibxMarshall");

			byte[] buffer = jibxMarshall.marshall(TiripPackage.class,
					tiripPackage);

			// Uses the platform default charset, whereas the reply below is encoded with the
			// configured local charset.
			String requestXML = new String(buffer);

			LOG.debug("Client调用服务开始，服务ID：" + serviceId + "，请求报文："
					+ requestXML);

			// Client beans are named as the destination plus a Client suffix, so a target of tax
			// resolves to the bean taxClient.
			IClient client = (IClient) (ApplicationContextUtils.getContext()
					.getBean(target + "Client"));

			String responseXML = client.callService(requestXML);

			LOG.debug("Client调用服务结束，服务ID：" + serviceId + "，返回报文："
					+ responseXML);

			CharSetConfig charSetConfig = (CharSetConfig) ApplicationContextUtils
					.getContext().getBean("charSetConfig");

			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
					responseXML.getBytes(charSetConfig.getLocalCharSet()));
			tiripPackage = (TiripPackage) jibxMarshall.unMarshall(
					TiripPackage.class, byteArrayInputStream);

			IEDSUtils.doDecode(tiripPackage);

			// Only the success code yields content, and only the first content entry becomes the
			// result.
			if (tiripPackage.getReturnState().getReturnCode()
					.equals(Constant.RETURN_CODE_00000000)) {

				return (new DataObject(tiripPackage.getContentAt(0)));

			} else {
				map.put("RtnCode", tiripPackage.getReturnState().getReturnCode());
				// The message joins code and server text, so code 90000001 with message busy gives
				// 90000001:busy; this map then falls through to the final return.
				map.put("RtnMsg", tiripPackage.getReturnState().getReturnCode()
						+ ":"
						+ tiripPackage.getReturnState().getReturnMessage());
			}

		} catch (Exception e) {

			LOG.error("XML请求报文处理时出现异常", e);

			map.put("RtnCode", Constant.RETURN_CODE_99999999);
			// If the exception carries no message, RtnMsg is null.
			map.put("RtnMsg", e.getMessage());

		}

		return (new DataObject(map));
	}

	/**
	 * Unlike callService there is no local shortcut or marshalling: service name, file and data go
	 * straight to the destination's client, whose result is returned as is.
	 */
	public DataObject callFileService(String serviceId, String serviceName,
			File file, DataObject dataObject, Map router) {

		DataObject resDataObject = null;
		try {

			ClientConfig clientConfig = (ClientConfig) ApplicationContextUtils
					.getContext().getBean("clientConfig");

			String target = (String) clientConfig.getClientConfigMap().get(
					serviceId);

			if (StringUtils.isBlank(target)) {
				Map map = new HashMap();
				map.put("RtnCode", Constant.RETURN_CODE_99999999);
				map.put("RtnMsg", "未找到服务ID对应的目的地！");
				return (new DataObject(map));
			}
			IClient client = (IClient) (ApplicationContextUtils.getContext()
					.getBean(target + "Client"));

			resDataObject = client.callFileService(serviceName, file,
					dataObject);

		} catch (Exception e) {

			LOG.error("XML请求报文处理时出现异常", e);

			// Lookup or client exceptions take the same 99999999 error shape that callService
			// uses.
			Map map = new HashMap();
			map.put("RtnCode", Constant.RETURN_CODE_99999999);
			map.put("RtnMsg", e.getMessage());
			resDataObject = new DataObject(map);

		}

		return resDataObject;
	}
}
