/*
 * A single mutable item model that implements the app, container, selectable and grouped item
 * interfaces, so one object can fill any of those roles. The fields are protected, so apart from
 * the public setters for index, level, stats, parent and info, they are set by subclasses or by
 * same-package code. A few getters derive values: display stats prefer the primary stats, the
 * primary stat is the first of those, and hasChildren is judged from the items list.
 */
package com.brarofen.nirvana.model;

import android.util.SparseArray;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.installer.model.AppDetail;

import java.util.List;

public class BaseItem implements AppItem, ContainerItem, SelectableItem, GroupedItem {

  protected String id;
  protected int index;
  protected String title;
  protected String subtitle;
  protected CharSequence labelText;
  protected ItemStat primaryStat;
  protected List<ItemStat> primaryStats;
  protected List<ItemStat> stats;
  protected ActionInfo action;
  protected ActionInfo secondaryAction;
  protected String note;
  protected ItemStat mainStat;
  protected String hint;
  protected String caption;
  protected NirvanaItem header;
  protected NirvanaItem footer;
  protected List items;
  protected BaseItem parent;
  protected int level;
  protected ItemInfo info;
  protected List<ItemGroup> groups;
  protected List<ContainerItem> children;
  protected AppDetail appDetail;
  protected String extraText;
  protected List tags;
  protected Long total;
  /**
   * Holds per-item tags keyed by int. The map is created eagerly so getTag and setTag never work
   * on a null map, and a missing key gives null.
   */
  protected SparseArray<Object> tagMap = new SparseArray<Object>();

  @Override
  public String getName() {
    // The name reported here is the id field.
    return id;
  }

  @Override
  public int getIndex() {
    return index;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getSubtitle() {
    return subtitle;
  }

  /**
   * Primary stats win when they are non-empty. For example, an empty primaryStats list with stats
   * of two entries gives those two stats. Either result may be null.
   */
  public List<ItemStat> getDisplayStats() {
    return getPrimaryStats() == null || getPrimaryStats().isEmpty()
        ? getStats()
        : getPrimaryStats();
  }

  @Override
  public CharSequence getLabelText() {
    return labelText;
  }

  @Override
  public ItemStat getStat() {
    // Returns the separate primaryStat field, which is distinct from getPrimaryStat's first list
    // entry.
    return primaryStat;
  }

  @Override
  public List<ItemStat> getStats() {
    return stats;
  }

  public List<ItemStat> getPrimaryStats() {
    return primaryStats;
  }

  @Override
  public ItemStat getPrimaryStat() {
    // A null or empty primaryStats list gives null.
    return primaryStats == null || primaryStats.isEmpty() ? null : primaryStats.get(0);
  }

  @Override
  public ActionInfo getAction() {
    return action;
  }

  @Override
  public String getCaption() {
    return caption;
  }

  public String getNote() {
    return note;
  }

  @Override
  public ActionInfo getSecondaryAction() {
    return secondaryAction;
  }

  @Override
  public ItemStat getMainStat() {
    return mainStat;
  }

  @Override
  public String getHint() {
    return hint;
  }

  @Override
  public Object getTag(int key) {
    return tagMap.get(key);
  }

  @Override
  public void setTag(int key, Object value) {
    // Setting an existing key again replaces its earlier value.
    tagMap.put(key, value);
  }

  @Override
  public NirvanaItem getHeader() {
    return header;
  }

  @Override
  public NirvanaItem getFooter() {
    return footer;
  }

  @Override
  public List getItems() {
    return items;
  }

  public BaseItem getParent() {
    return parent;
  }

  public List getTags() {
    return tags;
  }

  @Override
  public void setLevel(int level) {
    this.level = level;
  }

  @Override
  public int getLevel() {
    return level;
  }

  @Override
  public boolean hasChildren() {
    // Judged from the items list rather than the children list.
    return !CollectionUtils.isEmpty(getItems());
  }

  public String getExtraText() {
    return extraText;
  }

  @Override
  public ItemInfo getInfo() {
    return info;
  }

  @Override
  public List<ItemGroup> getGroups() {
    return groups;
  }

  @Override
  public AppDetail getAppDetail() {
    return appDetail;
  }

  @Override
  public List<ContainerItem> getChildren() {
    return children;
  }

  @Override
  public Long getTotal() {
    return total;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setStats(List<ItemStat> stats) {
    this.stats = stats;
  }

  public void setParent(BaseItem parent) {
    this.parent = parent;
  }

  public void setInfo(ItemInfo info) {
    this.info = info;
  }

}
