/*
 * Fetches a URL with an HTTP GET on whatever thread runs the task and reports the outcome as a
 * task event through LogDispatcher. A 200 response has its body decoded, gunzipped when the server
 * declares gzip, and is reported as a success. Any other status is reported as a failure that
 * carries the body or the status line. Exceptions are reported with negative pseudo-status codes
 * and a flattened stack trace, and the request is then aborted.
 */
package com.brarofen.nirvana.log;

import android.text.TextUtils;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.http.HttpClientWrapper;
import com.brarofen.base.utils.IOUtils;
import com.brarofen.base.utils.NetworkUtil;
import com.brarofen.logv3.model.packages.CardPackage;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.TaskEvent;
import com.brarofen.logv3.model.packages.TaskEvent.Action;
import com.brarofen.logv3.model.packages.TaskEvent.Result;
import com.brarofen.logv3.model.packages.TaskEvent.Status;
import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.logv3.toolkit.LogDispatcher;
import com.brarofen.rpc.http.client.HttpClientFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;

class UrlLogTask implements Runnable {

  /**
   * A single client is shared by every task and is built with the two timeout values passed to the
   * factory.
   */
  private static HttpClientWrapper httpClient = new HttpClientWrapper(HttpClientFactory.newInstance(60000, 30000));

  private String url;

  public UrlLogTask(String url) {
    this.url = url;
  }

  @Override
  public void run() {
    HttpGet httpGet = new HttpGet(url);
    StatusLine statusLine;
    try {
      HttpResponse httpResponse = httpClient.execute(httpGet);
      statusLine = httpResponse.getStatusLine();

      if (statusLine.getStatusCode() == HttpStatus.SC_OK) {

        InputStream inputStream = null;
        inputStream = httpResponse.getEntity().getContent();
        Header contentEncoding = httpResponse.getFirstHeader("Content-Encoding");
        if (contentEncoding != null) {
          // Only an exact "gzip" Content-Encoding value triggers decompression; any other encoding
          // is read as it arrives.
          if ("gzip".equals(contentEncoding.getValue())) {
            inputStream = new GZIPInputStream(inputStream);
          }
        }

        Header contentType = httpResponse.getFirstHeader("Content-Type");
        String json;
        // Only this exact Content-Type string selects GB2312 decoding; any other value, or a
        // missing header, is read as UTF-8.
        if (contentType != null && "text/html; charset=GB2312".equals(contentType.getValue())) {
          json = IOUtils.readString(inputStream, "gb2312");
        } else {
          json = IOUtils.readString(inputStream, "UTF-8");
        }
        reportResult(Result.SUCCESS, url, 200, truncate(json));
      } else {
        // 收集服务器端返回的响应内容
        String json = null;
        try {
          json = IOUtils.readString(httpResponse.getEntity().getContent(), "UTF-8");
        } catch (IOException exception) {
          // ignore
        }
        // If the body is empty or could not be read, the status line's text is reported instead.
        String message = TextUtils.isEmpty(json) ? statusLine.toString() : json;
        reportResult(Result.FAIL, url, statusLine.getStatusCode(), truncate(message));
      }
    } catch (IOException e) {
      e.printStackTrace();
      // I/O failures are reported as -100. If aborting then throws, a second report uses -200 with
      // the same original trace.
      reportResult(Result.FAIL, url, -100, stackTraceOf(e));
      try {
        httpGet.abort();
      } catch (Throwable ex) {
        reportResult(Result.FAIL, url, -200, stackTraceOf(e));
      }
    } catch (Throwable e) {
      e.printStackTrace();
      // Any other throwable is reported as -500, and as -600 if the abort also fails.
      reportResult(Result.FAIL, url, -500, stackTraceOf(e));
      try {
        httpGet.abort();
      } catch (Throwable ex) {
        reportResult(Result.FAIL, url, -600, stackTraceOf(e));
      }
    }
  }

  /**
   * 收集服务器端响应内容, 替换掉其中的Tab和换行符, 并截取最多500个字符
   */
  private String truncate(String response) {
    String result = "";
    if (response != null) {
      // Newlines and tabs become '#' so the message stays on one line; for example, a
      // 620-character body is cut to its first 500 characters.
      result = response.replace("\n", "#").replace("\t", "#");
      if (result.length() > 500) {
        result = result.subSequence(0, 500).toString();
      }
    }
    return result;
  }

  /**
   * 收集异常栈的信息, 替换掉其中的Tab和换行符
   */
  private String stackTraceOf(Throwable e) {
    String result = "";
    if (e != null) {
      StringWriter writer = new StringWriter();
      PrintWriter printWriter = new PrintWriter(writer);
      e.printStackTrace(printWriter);
      // The full trace is kept with no length cap; only its newlines and tabs are replaced.
      result = writer.toString().replace("\n", "#").replace("\t", "#");
    }
    return result;
  }

  /**
   * 收集响应结果(成功 or 失败)
   *
   * @param result 响应结果类型(成功 or 失败)
   * @param url 当前广告url
   * @param statusCode 当前广告获取请求状态码
   * @param message 记录的相关信息
   */
  private void reportResult(Result result, String url, int statusCode, String message) {
    TaskEvent.Builder taskBuilder = new TaskEvent.Builder();
    // The status code travels as the view log package's name under a fixed module, and the message
    // travels as result_info.
    taskBuilder.status(Status.END).result(result).action(Action.OPEN).view_log_package(
        new ViewLogPackage.Builder().module("debug_ad_card_show").name(String.valueOf(statusCode)).build()).result_info(
        message);

    ExtraPackage.Builder extra = new ExtraPackage.Builder();
    // The URL goes into the card package's sub_status, and the current network type name goes into
    // its type.
    extra.card_package(new CardPackage.Builder().sub_status(url).type(
        NetworkUtil.getNetworkTypeName(GlobalConfig.getAppContext())).build());

    LogDispatcher.getInstance().logTaskEvent(taskBuilder, extra);
  }

}
