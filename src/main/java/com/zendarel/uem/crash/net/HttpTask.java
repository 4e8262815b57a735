/*
 * Base for HTTP tasks: holds the request, the open connection and its response stream, which
 * subclasses fill in, and releases the stream and connection in close.
 */
package com.zendarel.uem.crash.net;

import com.zendarel.uem.crash.HttpRequest;
import com.zendarel.uem.crash.NetUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * 网络访问任务的基类，实现基础的网路关闭或者统一处理功能，只是简单了做个模板，没有太多实现
 * 
 */
public abstract class HttpTask
{

	/**
	 * http 通道
	 */
	protected HttpURLConnection connection = null;

  /**
   * 请求参数值
   */
  protected HttpRequest request = null;

  public HttpTask(HttpRequest request)
	{
    this.request = request;
    helper = new NetUtil();
	}

	protected InputStream stream = null;

	private NetUtil helper = null;
	
	/**
	 * 统一的close，关闭通道及资源
	 */
	public final void close()
	{
		// A failure while closing the stream is ignored so that the connection below is still
		// disconnected.
		if(stream != null)
		{
			try
			{
				stream.close();
				stream = null;
			}
			catch (Exception e)
			{
			}
		}
	
		if(connection != null)
		{
			connection.disconnect();
			connection = null;
		}
	}
}
