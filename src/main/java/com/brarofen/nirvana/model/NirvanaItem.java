/*
 * The base item contract, covering a name, a position index, display texts, stats, primary and
 * secondary actions, header and footer items, nested items, and an int-keyed tag store for
 * attaching arbitrary values.
 */
package com.brarofen.nirvana.model;

import java.util.List;

public interface NirvanaItem {

  public String getName();

  public Object getTag(int key);

  public void setTag(int key, Object value);

  public int getIndex();

  public String getTitle();

  public String getSubtitle();

  public List<ItemStat> getStats();

  public ItemStat getPrimaryStat();

  public ItemStat getStat();

  public ActionInfo getAction();

  public String getCaption();

  public ItemStat getMainStat();

  public NirvanaItem getHeader();

  public NirvanaItem getFooter();

  public List<? extends NirvanaItem> getItems();

  public ActionInfo getSecondaryAction();

  public String getHint();

  public CharSequence getLabelText();

}
