/*
 * Reports an online video play as a consumption event, passing the content id and source and
 * leaving both trailing arguments null.
 */
package com.brarofen.nirvana.log;

import com.brarofen.logv3.model.packages.ConsumptionEvent.Type;
import com.brarofen.logv3.model.packages.ContentPackage;

public class ConsumptionLogger {

  public static void logPlay(String id, String source) {
    ConsumptionEventLogger.logConsumption(Type.ONLINE_PLAY, source, ContentPackage.Type.VIDEO, id, null, null);
  }
}
