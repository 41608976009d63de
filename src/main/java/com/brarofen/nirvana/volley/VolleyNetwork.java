/*
 * Supplies RequestContext with one process-wide Volley queue, plus the default headers and query
 * parameters sent with API requests; getUrl returns null.
 */
package com.brarofen.nirvana.volley;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.utils.SystemUtil;
import com.brarofen.nirvana.framework.network.RequestContext;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 此类默认使用 Volley 作为网络服务层
 * 根据具体项目情况需要继承下面方法中的其中之一
 * 
 * 1. getRequestQueue();
 * 2. getHeaders();
 * 3. getParams();
 * 4. getUrl();
 */
public class VolleyNetwork implements RequestContext {
  
  /**
   * Read once when the class loads, so GlobalConfig must already hold the app context by then.
   */
  private static final String packageName = GlobalConfig.getAppContext().getPackageName();
  private static RequestQueue requestQueue;
  
  @Override
  public RequestQueue getRequestQueue() {
    // The queue is static and created on the first call, so all instances share one queue and one
    // disk cache.
    if (requestQueue == null) {
      HandlerThread networkHandlerThread = new HandlerThread("volley-api");
      networkHandlerThread.start();
      // Disk cache in volley-api under the app root, capped at 5 << 20 = 5,242,880 bytes, with
      // four network threads; responses are delivered on the volley-api HandlerThread rather than
      // the main thread.
      requestQueue = new RequestQueue(new DiskBasedCache( new File(
          GlobalConfig.getAppRootDir(), "volley-api"), 5 << 20),
          new BasicNetwork(new HurlStack()), 4, new ExecutorDelivery(new Handler(
          networkHandlerThread.getLooper())));
      requestQueue.start();
    }
    return requestQueue;
  }

  @Override
  public Map<String, String> getHeaders() {
    // A new map on each call, so callers may change it without affecting other requests.
    Map<String, String> headers = new HashMap<String, String>();
    headers.put("Accept", "application/x-protobuf");
    headers.put("User-agent", packageName);
    return headers;
  }

  @Override
  public Map<String, String> getParams() {
    // Version name, version code and SDK level as strings, read again on every call.
    Map<String, String> params = new HashMap<String, String>();
    Context ctx = GlobalConfig.getAppContext();
    params.put("vn", SystemUtil.getVersionName(ctx));
    params.put("vc", String.valueOf(SystemUtil.getVersionCode(ctx)));
    params.put("sdk", String.valueOf(SystemUtil.getSdkVersionInt()));
    return params;
  }

  @Override
  public String getUrl() {
    return null;
  }

}
