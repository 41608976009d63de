/*
 * Combines a header section, the subclass's data rows and a footer section into one RecyclerView
 * list ordered headers, data, footers. Header and footer changes arrive through observers that
 * shift their positions, and data changes are shifted by toAdapterPosition. View types carry a
 * section tag in bits 16–17 above a 16-bit inner type, which lets createPresenter and
 * bindPresenter route each position to its section. Attaching and detaching a holder expands or
 * collapses the matching header or footer entry.
 */
package com.brarofen.nirvana.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;

public abstract class HeaderFooterAdapter<T> extends ListAdapter2 {

  /**
   * 原始类型话的接口，用于转发方法调用
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    bindPresenter((PresenterViewHolder) viewHolder, i);
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    attachHolder((PresenterViewHolder) holder);
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    detachHolder((PresenterViewHolder) holder);
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    // Header and footer holders are recorded in the section adapters' own sets, so each section
    // must also release its presenters here.
    super.onDetachedFromRecyclerView(recyclerView);
    headers.onDetachedFromRecyclerView(recyclerView);
    footers.onDetachedFromRecyclerView(recyclerView);
  }

  private ItemSectionAdapter headers;
  private ItemSectionAdapter footers;

  public HeaderFooterAdapter() {
    headers = new ItemSectionAdapter();
    footers = new ItemSectionAdapter();
    // Headers map unchanged; footers are offset by the header and data counts read when the
    // notification arrives.
    headers.registerAdapterDataObserver(new MappedDataObserver(this, new HeaderPositionMapper(this)));
    footers.registerAdapterDataObserver(new MappedDataObserver(this, new FooterPositionMapper(this)));
  }

  public void addFooter(AdapterItem footer) {
    footers.addItem(footer);
  }

  public int getHeaderCount() {
    return headers.getItemCount();
  }

  public int getFooterCount() {
    return footers.getItemCount();
  }

  public int getDataCount() {
    return data == null ? 0 : data.size();
  }

  @Override
  public int getItemCount() {
    return getHeaderCount() + getFooterCount() + getDataCount();
  }

  @Override
  protected int toAdapterPosition(int position) {
    return getHeaderCount() + position;
  }

  public void attachHolder(PresenterViewHolder holder) {
    super.onViewAttachedToWindow((RecyclerView.ViewHolder) holder);
    // The layout position locates the entry; data rows get no expand or collapse.
    int position = holder.getLayoutPosition();
    if (isHeader(position)) headers.expandAt(toHeaderIndex(position));
    else if (isFooter(position)) footers.expandAt(toFooterIndex(position));
  }

  public void detachHolder(PresenterViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    int position = holder.getLayoutPosition();
    if (isHeader(position)) headers.collapseAt(toHeaderIndex(position));
    else if (isFooter(position)) footers.collapseAt(toFooterIndex(position));
  }

  /**
   * 创建 holder 的时候使用这个方法
   */
  @Override
  protected final CardPresenter createPresenter(ViewGroup parent, int viewType) {
    // The lower 16 bits are the inner type and bits 16–17 the section tag, e.g. 0x20003 is header
    // type 3 and 0x10001 is footer type 1.
    int originalViewType = viewType & 0xffff;
    int viewTypeTag = viewType & 0x30000;

    if (viewTypeTag == 0x20000) return headers.createPresenter(parent, originalViewType);// 表头的渲染
    else if (viewTypeTag == 0 || viewTypeTag == 0x30000)
      return createDataHolder(parent, viewType);// 用户自定义 holder
    else return footers.createPresenter(parent, originalViewType);// 表尾的渲染
  }

  protected abstract CardPresenter createDataHolder(ViewGroup parent, int viewType);

  /**
   * bind 数据的时候使用这个方法
   */
  @Override
  public final void bindPresenter(PresenterViewHolder holder, int position) {
    // With 2 headers and 5 rows, positions 0–1 bind headers, positions 2–6 bind data indices 0–4,
    // and position 7 binds footer 0.
    if (isHeader(position)) {
      // bind for header
      headers.bindPresenter(holder, toHeaderIndex(position));
    } else if (isData(position)) {
      bindDataHolder(holder, toDataIndex(position));
    } else {
      // bind for footer
      footers.bindPresenter(holder, toFooterIndex(position));
    }
  }

  private void bindDataHolder(final PresenterViewHolder holder, final int position) {
    super.bindPresenter(holder, position);
  }

  /**
   * 获得 card view 布局文件的时候需要告知列表 type
   *
   * 标记位为 0x2 则表明是 header，为 0x1 则表明是 footer，为 0 则表明是用户自定义类型数据
   */
  @Override
  public final int getItemViewType(int position) {
    int typeFlag;
    if (isHeader(position)) {
      typeFlag = 0x20000;
      // Section view types are entry insertion indices, so each header entry gets its own type.
      return headers.getItemViewType(toHeaderIndex(position)) | typeFlag;
    } else if (isData(position)) {
      typeFlag = 0;
      int dataType = getDataViewType(toDataIndex(position));
      // The data type must fit in the 16 bits below the tag, or its upper bits would be read as a
      // section tag.
      if (dataType > 0xffff) throw new IllegalStateException("item view type can not exceed 0xffff");
      return dataType | typeFlag;

    } else {
      typeFlag = 0x10000;
      return footers.getItemViewType(toFooterIndex(position)) | typeFlag;
    }
  }

  protected final boolean isHeader(int position) {
    int rawPosition = toHeaderIndex(position);
    return rawPosition >= 0 && rawPosition < getHeaderCount();
  }

  protected abstract int getDataViewType(int rawPosition);

  public final boolean isData(int position) {
    int rawPosition = toDataIndex(position);
    return rawPosition >= 0 && rawPosition < getDataCount();
  }

  protected final boolean isFooter(int position) {
    int rawPosition = toFooterIndex(position);
    return rawPosition >= 0 && rawPosition < getFooterCount();
  }

  protected final int toHeaderIndex(int position) {
    return position;
  }

  public final int toDataIndex(int position) {
    return position - getHeaderCount();
  }

  public final int toFooterIndex(int position) {
    return position - getHeaderCount() - getDataCount();
  }

}
