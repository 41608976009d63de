/*
 * Collects log events, stamps each with the current common package, and uploads them as one
 * protobuf batch per POST. onEvent adds an event to the pending list of the real-time or the
 * schedule policy. The first event of an empty list posts a delayed message to a private handler
 * thread, where handleMessage drains the list and sends it. onEventSync skips the lists and sends
 * on the caller's thread. Every upload, successful or not, is reported to the provider's callback
 * when there is one.
 */
package com.brarofen.logv3;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.brarofen.logv3.model.packages.CommonPackage;
import com.brarofen.logv3.model.packages.DevicePackage;
import com.brarofen.logv3.model.packages.LaunchSourcePackage;
import com.brarofen.logv3.model.packages.LogReportBatch;
import com.brarofen.logv3.model.packages.LogReportEvent;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stamps each event with the common package and posts it, in batches, to the log endpoint.
 * Real-time events go out at once; the others wait for the schedule policy's interval.
 */
public class LogSender implements LogEventSink, Handler.Callback {

  private static final String REPORT_URL = "http://api.example/api/v1/log/report.proto";

  public enum TimePolicy {
    REAL_TIME, SCHEDULE
  }

  /**
   * A send timing and the events waiting for it.
   */
  public static class SenderPolicyModel {
    final TimePolicy timePolicy;
    final long intervalMillis;
    /**
     * Guarded by the model's own monitor: onEvent appends to it and handleMessage drains it.
     */
    final List<LogReportEvent> pending = new ArrayList<LogReportEvent>();

    public SenderPolicyModel(TimePolicy timePolicy, long intervalMillis) {
      this.timePolicy = timePolicy;
      this.intervalMillis = intervalMillis;
    }
  }

  private final Context context;
  private final LogPackageProvider provider;
  private final SenderPolicyModel realTimePolicy;
  private final SenderPolicyModel schedulePolicy;
  private final Handler handler;
  private CommonPackage commonPackage;
  private DevicePackage devicePackage;

  public LogSender(Context context, LogPackageProvider provider) {
    this.context = context;
    this.provider = provider;
    this.realTimePolicy = provider.getRealTimePolicy();
    this.schedulePolicy = provider.getSchedulePolicy();
    this.commonPackage = provider.buildCommonPackage(context);
    HandlerThread thread = new HandlerThread("log-sender");
    thread.start();
    // Messages for both policies are handled one at a time on this thread, so scheduled uploads
    // never overlap each other.
    this.handler = new Handler(thread.getLooper(), this);
  }

  @Override
  public synchronized DevicePackage getDevicePackage() {
    // Built once, on first request, and then reused.
    if (devicePackage == null) {
      devicePackage = provider.buildDevicePackage(context);
    }
    return devicePackage;
  }

  @Override
  public synchronized void setLaunchSource(LaunchSourcePackage launchSource) {
    commonPackage = provider.updateLaunchSource(launchSource, commonPackage);
  }

  @Override
  public void onEvent(LogReportEvent.Builder event) {
    // A real_time flag that is null or false selects the schedule policy.
    SenderPolicyModel policy = Boolean.TRUE.equals(event.real_time) ? realTimePolicy : schedulePolicy;
    // Stamping happens before the policy lock is taken, so the sender's lock and a policy's lock
    // are never held together here.
    LogReportEvent stamped = stamp(event);
    synchronized (policy) {
      // The first event of a batch starts its timer; later ones ride along.
      if (policy.pending.isEmpty()) {
        handler.sendMessageDelayed(handler.obtainMessage(0, policy), policy.intervalMillis);
      }
      policy.pending.add(stamped);
    }
  }

  @Override
  public void onEventSync(LogReportEvent.Builder event) {
    send(Collections.singletonList(stamp(event)));
  }

  @Override
  public boolean handleMessage(Message msg) {
    SenderPolicyModel policy = (SenderPolicyModel) msg.obj;
    List<LogReportEvent> batch;
    synchronized (policy) {
      // Copying and clearing under the lock means events that arrive during the upload start a new
      // batch and a new timer.
      batch = new ArrayList<LogReportEvent>(policy.pending);
      policy.pending.clear();
    }
    send(batch);
    return true;
  }

  private synchronized LogReportEvent stamp(LogReportEvent.Builder event) {
    // The provider refreshes the envelope for each event, so every event carries the values
    // current when it was built.
    commonPackage = provider.updateCommonPackage(context, commonPackage);
    return event.common_package(commonPackage).build();
  }

  private void send(List<LogReportEvent> events) {
    boolean success = false;
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(REPORT_URL).openConnection();
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-protobuf");
      OutputStream out = connection.getOutputStream();
      out.write(new LogReportBatch.Builder().events(events).build().toByteArray());
      out.close();
      // Only HTTP 200 counts as success. An IOException leaves success false, and the batch is
      // handed to the callback without being resent here.
      success = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
      connection.disconnect();
    } catch (IOException e) {
      Log.w("LogSender", "Log upload failed: " + e);
    }
    LogCallback callback = provider.getLogCallback();
    if (callback != null) {
      callback.onLogSent(events, success);
    }
  }
}
