package com.brarofen.nirvana.log;

import com.brarofen.logv3.model.packages.ConsumptionEvent;
import com.brarofen.logv3.model.packages.ContentPackage;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.toolkit.LogDispatcher;

/**
 * Logs that content was consumed (e.g. a video played), with the page it was consumed on.
 */
public class ConsumptionEventLogger {

  public static void logConsumption(ConsumptionEvent.Type type, String source,
      ContentPackage.Type contentType, String id, String title, String subType) {
    // The consumed content goes in the extra package; the event itself carries only its type and
    // source.
    ExtraPackage.Builder extra = new ExtraPackage.Builder();
    extra.content_package(new ContentPackage.Builder().type(contentType).identity(id)
        .title(title).sub_type(subType).build());
    LogDispatcher.getInstance().logConsumption(
        new ConsumptionEvent.Builder().type(type).source(source), extra);
  }
}
