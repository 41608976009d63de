/*
 * Base RecyclerView adapter that keeps a list of items and renders each one through a
 * CardPresenter wrapped in a PresenterViewHolder. Subclasses supply createPresenter and toModel;
 * bindPresenter converts the item at a position into a model and binds it. Each bound holder is
 * remembered so that detaching from the RecyclerView releases all their presenters. The
 * list-editing methods change data and then send a RecyclerView notification at toAdapterPosition
 * of the index, which subclasses can shift.
 */
package com.brarofen.nirvana.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.log.Log;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.model.NirvanaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ListAdapter2<T> extends com.brarofen.logv3.toolkit.cardshow.CardShowAdapter {

  protected List<T> data;
  /**
   * Holders bound so far; the set is cleared after their presenters are released on detach.
   */
  protected final Set<PresenterViewHolder> holders;
  private CardState config;

  public ListAdapter2() {
    this(null);
  }

  public ListAdapter2(CardState config) {
    this.config = config;
    this.holders = new HashSet<PresenterViewHolder>();
  }

  public PresenterViewHolder createHolder(ViewGroup parent, int viewType) {
    return new PresenterViewHolder(createPresenter(parent, viewType));
  }

  public void bindPresenter(PresenterViewHolder holder, int position) {
    // Base-class binding runs before the holder is recorded and the presenter receives its model.
    super.onBindViewHolder(holder, position);
    holders.add(holder);
    T item = data.get(position);
    holder.presenter.bindModel(toModel(item));
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    releaseHolders();
  }

  @Override
  public int getItemCount() {
    return data == null ? 0 : data.size();
  }

  protected void releaseHolders() {
    Log.d("SubList", "Destroy view holders " + this + ", size is " + holders.size());
    for (PresenterViewHolder holder : holders) {
      releasePresenter(holder);
    }
    holders.clear();
  }

  public void recycleHolder(PresenterViewHolder holder) {
    super.onViewRecycled(holder);
    releasePresenter(holder);
  }

  private void releasePresenter(PresenterViewHolder holder) {
    // A null holder or presenter is skipped quietly in release builds but throws in debug builds.
    if (holder != null && holder.presenter != null) holder.presenter.release();
    else if (GlobalConfig.isDebug()) throw new NullPointerException((holder == null ? "holder" : "holder.presenter")
        + " is null");
  }

  public boolean setItems(List<T> items) {
    // Copies the list, so later changes to the caller's list don't reach the adapter.
    data = new ArrayList<T>(items);
    notifyDataSetChanged();
    return true;
  }

  public boolean addAll(List<T> newData) {
    return insertAll(getItemCount(), newData);
  }

  public final boolean insert(int position, T data) {
    // Null items are ignored; a position equal to the size appends, and an out-of-range position
    // leaves the list unchanged.
    if (data != null) {
      if (this.data == null) this.data = new ArrayList<T>();
      if (position >= 0 && position <= this.data.size()) {
        this.data.add(position, data);
        notifyItemInserted(toAdapterPosition(position));
      }
    }
    return false;
  }

  public final boolean insertAll(int position, List<T> aData) {
    boolean result = false;
    // Empty input or a position outside 0..size changes nothing and returns false.
    if (!CollectionUtils.isEmpty(aData)) {
      if (data == null) data = new ArrayList<T>();
      if (position >= 0 && position <= this.data.size()) {
        data.addAll(position, aData);
        notifyItemRangeInserted(toAdapterPosition(position), aData.size());
        result = true;
      }
    }
    return result;
  }

  public final boolean remove(T data) {
    if (this.data != null) {
      // indexOf uses equals, so the first equal item is the one removed.
      int position = this.data.indexOf(data);
      if (position >= 0 && position < this.data.size()) {
        this.data.remove(position);
        notifyItemRemoved(toAdapterPosition(position));
        return true;
      }
    }
    return false;
  }

  public final boolean removeRange(int pos, int n) {
    boolean flag = false;
    if (this.data != null && pos >= 0 && pos < this.data.size()) {
      // Clamps the count to the tail: with size 5, pos 3 and n 4, indices 3 and 4 are removed and
      // 2 items are notified.
      if (pos + n > this.data.size()) n = this.data.size() - pos;
      List<T> preList = this.data.subList(0, pos);
      List<T> postList = this.data.subList(pos + n, this.data.size());
      // The kept parts are copied into a new list before data is replaced, since subList views
      // depend on the old list.
      this.data = new ArrayList<T>(preList);
      this.data.addAll(postList);
      notifyItemRangeRemoved(toAdapterPosition(pos), n);
      flag = true;
    }
    return flag;
  }

  public final boolean set(int position, T anItem) {
    boolean result = true;
    if (data == null || position < 0 || position >= data.size()) result = false;
    else {
      // 相同对象，只是更新
      if (data.get(position) == anItem);
      // 不同对象，则替换
      else data.set(position, anItem);
      // Notifies even when the same object was passed, so an item changed in place is rebound.
      notifyItemChanged(toAdapterPosition(position));
    }
    return result;
  }

  public final boolean replaceRange(int position, List<T> anItems) {
    boolean result = true;
    // The whole range must fit inside the current list, or nothing changes.
    if (data == null || position < 0 || (anItems.size() + position) > data.size()) result = false;
    else {
      for (int i = 0; i < anItems.size(); i++) {
        // 相同对象，只是更新
        if (data.get(position + i) == anItems.get(i));
        // 不同对象，则替换
        else data.set(position + i, anItems.get(i));
      }
      notifyItemRangeChanged(toAdapterPosition(position), anItems.size());
    }
    return result;
  }

  /**
   * Maps a data index to an adapter position for notifications; the mapping is the identity here.
   */
  protected int toAdapterPosition(int position) {
    return position;
  }

  public List<T> getItems() {
    // A read-only view over the live list, not a copy.
    return Collections.unmodifiableList(data);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    recycleHolder((PresenterViewHolder) holder);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindPresenter((PresenterViewHolder) holder, position);
  }

  protected abstract NirvanaItem toModel(T item);

  protected abstract CardPresenter createPresenter(ViewGroup parent, int viewType);

}
