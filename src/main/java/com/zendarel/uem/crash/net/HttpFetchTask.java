/*
 * Runs one HTTP request built from an HttpRequest and hands the result to that request's
 * ResponseListener. fetch opens the connection through NetUtil, reads the whole body, and reports
 * either the bytes or a failure message. The body comes from the error stream first, with the
 * normal stream as fallback. The parent's close then releases the stream and connection. Clearing
 * request in the finally block makes each task single-use.
 */
package com.zendarel.uem.crash.net;

import com.zendarel.uem.crash.HttpRequest;
import com.zendarel.uem.crash.NetUtil;
import com.zendarel.uem.crash.net.ResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * http 请求任务<br>
* 父类有连接及输入输出流<br>
 * 
 */
public final class HttpFetchTask extends HttpTask
{
  /**
   * Both timeouts stay at Integer.MIN_VALUE and are passed unchanged to NetUtil.openConnection,
   * since nothing in this class assigns them.
   */
  private int connectTimeout = Integer.MIN_VALUE;
  private int readTimeout = Integer.MIN_VALUE;

  public HttpFetchTask(HttpRequest request)
  {
	  
	  super(request);
  }

	/**
	 * 抓去数据核心执行体
	 */
	public final void fetch()
	{
    if(request == null)return;
    ResponseListener listener = request.getListener();

		try
		{
      connection = NetUtil.openConnection(request, connectTimeout, readTimeout);
      if (connection != null)
      {
        int code = connection.getResponseCode();
        // getErrorStream is non-null only when the server sent an error body, so a 4xx or 5xx body
        // is read and delivered through onUploadResponse exactly like a success body.
        InputStream in = connection.getErrorStream();
        if (in == null)
          in = connection.getInputStream();
        stream = in;
        if (stream != null)
        {
          byte[] byteArray = getByteArrayFromNet(connection, stream);
          // An empty or absent body still reaches the listener as a zero-length array, never as
          // null.
          if (byteArray == null)
            byteArray = new byte[0];
          if (listener != null)
            listener.onUploadResponse(byteArray, request);
        } else {
          if (listener != null)
            listener.onUploadFailure("http code " + code + "  数据流获取异常");
        }
      }
		}
		catch(Exception e)
		{
      if (listener != null)
        listener.onUploadFailure("request error :" + e.getMessage());
		}finally{
      // Nulling request here makes any later call to fetch return at the first check.
      request = null;
      close();
    }
	}

  /**
   * 读取输入流的全部数据
   */
  private static byte[] getByteArrayFromNet(HttpURLConnection connection, InputStream in) throws IOException
  {
    if (connection == null || in == null)
      return null;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[2048];
    int read;
    // Copies in 2048-byte chunks until read returns -1 at the end of the stream.
    while ((read = in.read(buffer, 0, 2048)) != -1)
      out.write(buffer, 0, read);
    byte[] bytes = out.toByteArray();
    out.close();
    return bytes;
  }
}
