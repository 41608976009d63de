/*
 * Contract for deriving a launch source package from an incoming Android Intent and for recording
 * an application start with that source.
 */
package com.brarofen.logv3.toolkit;

import android.content.Intent;

import com.brarofen.logv3.model.packages.ApplicationStartEvent;
import com.brarofen.logv3.model.packages.LaunchSourcePackage;

public interface LaunchSourceTracker {

  LaunchSourcePackage getLaunchSource(Intent fromIntent);

  void recordAppStart(LaunchSourcePackage launchSource, ApplicationStartEvent start);

}
