/*
 * Main feed screen, in one of two modes read from preferences at creation. Hotest mode has its own
 * layout, page parameters and a tinted settings icon; normal mode uses an accent color that
 * rotates through a fixed palette. Loaded data normally fills the list, but a page containing a
 * surprise template, or a load error, swaps the list for a message panel with buttons. The refresh
 * count is read from preferences on create and saved on destroy, and two checks guard refresh
 * clicks: too many rapid clicks and a count limit.
 */
package com.brarofen.shuffle.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarofen.api.proto.TemplateTypeEnum;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.base.utils.NetworkUtil;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.nirvana.model.ItemStat;
import com.brarofen.nirvana.utils.ScreenUtil;
import com.brarofen.nirvana.view.ImageDisplayer;
import com.brarofen.nirvana.view.LoadingView;
import com.brarofen.shuffle.CardItemAnimator;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.decoration.TemplateItemDecoration;
import com.brarofen.shuffle.feed.FeedListPage;
import com.brarofen.shuffle.feed2.PlaceholderFilter;
import com.brarofen.shuffle.progress.ProgressRingDrawable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FeedFragment extends NirvanaListFragment {

  /**
   * Both sizes are read once, when the class loads, and together form the frame a surprise cover
   * image is fitted into; for example, a screen width of 1080 with a margin of 24 gives a maximum
   * width of 1032.
   */
  private static final float cardBaseWidth = ShuffleApplication.getInstance().getResources().getDimension(R.dimen.feedlist_cardex_base_size);
  private static final float cardMaxWidth = ScreenUtil.getScreenWidth(ShuffleApplication.getInstance()) - ShuffleApplication.getInstance().getResources().getDimension(R.dimen.material_card_detail_margin_width) * 2;

  /**
   * Loaded from the stored refresh count and saved back to it; handleRetryLimit compares it with
   * 80.
   */
  int pendingCount;

  private ImageDisplayer coverImageLoader;

  private View rootView;
  private boolean hotestMode;

  private LinearLayout buttonContainer;

  TextView messageText;

  private View emptyView;
  TextView secondaryButton;
  TextView primaryButton;
  private int colorIndex;

  public static final String[] colors = {"#E6A117", "#D9B500", "#A4BF1D", "#89BF1D", "#68B51B", "#37A621", "#24B353",
      "#12B37D", "#12B3A5", "#14ABC9", "#219BD9", "#3D6DCC", "#523EB3", "#7436B3", "#9E36B3",
      "#C43BAD", "#D9418D", "#E95E75", "#E8765F", "#E68845"};
  Handler handler;
  ImageView coverImage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    colorIndex = new Random().nextInt(colors.length);
    pendingCount = ShuffleApplication.getInstance().getPrefs().getRefreshCount();
    handler = new Handler(Looper.getMainLooper());

    if (coverImageLoader == null) {
      coverImageLoader = new ImageDisplayer(new ProgressRingDrawable());
    }

    setRefreshEnabled(true);
    hotestMode = ShuffleApplication.getInstance().getPrefs().isHotestMode();
  }

  @Override
  protected Page createPage(String uri) {
    FeedListPage page;

    // The modes differ in query parameters (40 items with a hotest name versus 30), in the filter
    // argument, and in the extra constructor argument passed only in hotest mode.
    if (hotestMode) {
      Map<String, String> params = new HashMap<String, String>();
      params.put("enName", "hotest");
      params.put("max", String.valueOf(40));
      page = new FeedListPage(uri, new PlaceholderFilter(138), params, 4);
    } else {
      Map<String, String> params = new HashMap<String, String>();
      params.put("max", String.valueOf(30));
      page = new FeedListPage(uri, new PlaceholderFilter(137), params);
    }
    return page;
  }

  @Override
  protected void initView(View root, Bundle savedInstanceState) {
    super.initView(root, savedInstanceState);

    rootView = root;

    emptyView = root.findViewById(R.id.emptyViewLayout);
    secondaryButton = (TextView) root.findViewById(R.id.feed_entity_loadding_hint_secondary_tips);

    buttonContainer = (LinearLayout) root.findViewById(R.id.buttonContainer);

    messageText = (TextView) root.findViewById(R.id.feed_entity_loadding_hint_tips);
    coverImage = (ImageView) root.findViewById(R.id.coverImage);

    primaryButton = (TextView) root.findViewById(R.id.feed_entity_loadding_hint_button);

    refreshLayout.setProgressViewOffset(false, 0, getResources().getDimensionPixelSize(R.dimen.feed_refresh_progress_offset));
    primaryButton.setOnClickListener(new FeedRefreshClickListener(this));

    emptyView.setOnClickListener(new FeedRefreshClickListener(this));

    // Must run after rootView and both buttons are assigned, since updateThemeColor does nothing
    // while any of them is null.
    updateThemeColor();

    if (recyclerView != null) {
      CardItemAnimator cardItemAnimator = new CardItemAnimator(recyclerView);
      recyclerView.setItemAnimator(cardItemAnimator);
      recyclerView.invalidateItemDecorations();
    }

    ImageView settingEntryButton = (ImageView) root.findViewById(R.id.settingEntry);
    // Hotest mode tints the settings icon with the action bar title color; normal mode clears the
    // filter so the icon shows untinted.
    if (hotestMode) {
      Drawable drawable = settingEntryButton.getDrawable();
      drawable.setColorFilter(getResources().getColor(R.color.actionbar_title_color), PorterDuff.Mode.MULTIPLY);
    } else {
      settingEntryButton.getDrawable().setColorFilter(null);
    }
    settingEntryButton.setOnClickListener(new SettingEntryClickListener(this));
  }


  @Override
  protected int getLayoutResId() {
    return hotestMode ? R.layout.fragment_hotest : R.layout.fragment_feeds;
  }

  @Override
  protected RecyclerView.ItemDecoration createItemDecoration() {
    return new TemplateItemDecoration();
  }

  @Override
  public void onLoadSuccess(DataLoadListener.Op lastOp, PageResult dataList) {
    // Only ADD schedules FeedRefreshRunnable, 400 ms later on the main handler; other ops go
    // straight to the surprise checks.
    switch (lastOp) {
      case ADD:
        handler.postDelayed(new FeedRefreshRunnable(this), 400);
    }

    // The direct check runs first and short-circuits. When either check matches, super is skipped,
    // so the list is not updated and the message panel stays in view.
    if (handleSurpriseDirect(dataList) || handleSurpriseComplex(dataList)) {
      return;
    }

    super.onLoadSuccess(lastOp, dataList);

    setLoadingState(false);
  }

  @Override
  public void onLoadError(DataLoadListener.Op lastOp, Exception e) {
    advanceColor();
    refreshLayout.setRefreshing(false);
    showErrorState();
  }

  @Override
  public void onDestroy() {
    ShuffleApplication.getInstance().getPrefs().setRefreshCount(pendingCount);
    super.onDestroy();
  }

  /**
   * Applies the current index, then increments it. Index 19 shows the last color, and the next
   * call wraps to colors[0] through the modulo.
   */
  final void advanceColor() {
    updateThemeColor();
    colorIndex++;
  }

  private void updateThemeColor() {
    // Returns early before initView has run and in hotest mode, so hotest mode never changes the
    // accent color that DetailFragment reads from the application.
    if (secondaryButton == null || primaryButton == null || rootView == null || hotestMode) {
      return;
    }
    int nextThemeColor = Color.parseColor(colors[colorIndex % colors.length]);
    ShuffleApplication.getInstance().setAccentColor(nextThemeColor);
    rootView.setBackgroundColor(nextThemeColor);
    refreshLayout.setColorSchemeColors(nextThemeColor);
  }

  private void showErrorState() {
    setLoadingState(true);
    messageText.setText(R.string.common_error_hint);
    messageText.setVisibility(View.VISIBLE);
    coverImage.setVisibility(View.GONE);
    // setLoadingState(true) leaves the secondary button alone, so each panel sets it explicitly.
    secondaryButton.setVisibility(View.GONE);
    primaryButton.setText(R.string.common_retry);
  }

  private long lastClickTime;

  private int rapidClickCount;

  /**
   * Counts clicks that arrive within 1000 ms of the previous click and resets the count on a
   * longer gap. Six quick clicks, for example at 0, 300, 600, 900, 1200 and 1500 ms, reach 5; with
   * a network connection this shows the slow-down panel, resets the count and returns true.
   * Without a connection, nothing is shown.
   */
  final boolean handleRapidRefresh() {
    if (System.currentTimeMillis() - lastClickTime < 1000) {
      rapidClickCount++;
    } else {
      rapidClickCount = 0;
    }

    lastClickTime = System.currentTimeMillis();
    if (NetworkUtil.isNetworkConnected() && rapidClickCount >= 5) {
      rapidClickCount = 0;
      setLoadingState(true);
      messageText.setVisibility(View.VISIBLE);
      coverImage.setVisibility(View.GONE);
      messageText.setText(R.string.refax);
      primaryButton.setText(R.string.refax_full);
      return true;
    }
    return false;
  }

  /**
   * Once the limit hint has been shown, later calls only zero the stored refresh count and return
   * false. Otherwise, a count of 80 or more shows the panel offering hotest mode, marks the hint
   * as shown and returns true, while 79 returns false.
   */
  final boolean handleRetryLimit() {
    if (ShuffleApplication.getInstance().getPrefs().isRefreshLimitHintShown()) {
      ShuffleApplication.getInstance().getPrefs().setRefreshCount(0);
    } else {
      if (pendingCount >= 80) {
        setLoadingState(true);
        secondaryButton.setVisibility(View.GONE);
        messageText.setText(R.string.too_long_to_refax);
        messageText.setVisibility(View.VISIBLE);
        coverImage.setVisibility(View.GONE);
        primaryButton.setText(R.string.enter_hotest_mode);
        ShuffleApplication.getInstance().getPrefs().markRefreshLimitHintShown();
        return true;
      }
    }
    return false;
  }

  /**
   * Finds the first item whose initial template is SURPRISE_DIRECT. An empty page or no match
   * returns false, so the complex check or the normal load runs next.
   */
  private boolean handleSurpriseDirect(PageResult dataList) {

    List<EntityModel> entityModels = dataList.items;
    if (CollectionUtils.isEmpty(entityModels)) {
      return false;
    }

    EntityModel surpriseModel = null;
    for (EntityModel model : entityModels) {
      if (model.getInitialTemplate().getValue() == TemplateTypeEnum.TemplateType.SURPRISE_DIRECT.getValue()) {
        surpriseModel = model;
        break;
      }
    }

    if (surpriseModel == null) {
      return false;
    }

    setLoadingState(true);
    secondaryButton.setVisibility(View.GONE);
    messageText.setText(R.string.feed_entity_surprise_hint);
    messageText.setVisibility(View.VISIBLE);
    primaryButton.setText(R.string.feed_entity_surprise_action_text);
    secondaryButton.setText(R.string.try_again);

    // The cover is bound only when the first stat has a non-empty label, and that label is passed
    // to the image loader as the image source.
    if (surpriseModel != null && !CollectionUtils.isEmpty(surpriseModel.getStats())) {
      if (!TextUtils.isEmpty(((ItemStat) surpriseModel.getStats().get(0)).getLabel())) {
        ImageView imageView = coverImage;
        ItemStat itemStat = (ItemStat) surpriseModel.getStats().get(0);
        bindCoverImage(itemStat, imageView);
      }
    }
    return true;
  }

  /**
   * Fits the image into a frame of cardMaxWidth by cardBaseWidth while keeping its aspect ratio,
   * taking offset as the width and limit as the height. A null offset uses the frame itself and
   * fills it exactly. With a 1000 by 500 frame, 800 by 200 is wider than 2:1 and becomes 1000 by
   * 250, while 300 by 600 becomes 250 by 500. handleSurpriseDirect passes the field view as the
   * parameter.
   */
  void bindCoverImage(ItemStat itemStat, View coverImage) {
    this.coverImage.setVisibility(View.VISIBLE);
    coverImageLoader.showWithPlaceholder(this.coverImage, itemStat.getLabel(), R.color.surprise_data_placeholder);

    float cardWidth = itemStat.getOffset() == null ? cardMaxWidth : itemStat.getOffset();
    float cardHeight = itemStat.getOffset() == null ? cardBaseWidth : itemStat.getLimit();
    float newCardWidth;
    float newCardHeight;
    if (cardWidth / cardHeight > cardMaxWidth / cardBaseWidth) {
      // wider than the frame: fit to width
      newCardWidth = cardMaxWidth;
      newCardHeight = cardHeight * cardMaxWidth / cardWidth;
    } else {
      newCardHeight = cardBaseWidth;
      newCardWidth = cardWidth * cardBaseWidth / cardHeight;
    }

    ViewGroup.LayoutParams params = coverImage.getLayoutParams();
    params.width = (int)newCardWidth;
    params.height = (int)newCardHeight;
    coverImage.setLayoutParams(params);
  }

  /**
   * Runs only when no SURPRISE_DIRECT item matched; it finds the first SURPRISE_COMPLEX item and
   * shows the try-again panel without a cover image.
   */
  private boolean handleSurpriseComplex(PageResult dataList) {

    List<EntityModel> entityModels = dataList.items;
    if (CollectionUtils.isEmpty(entityModels)) {
      return false;
    }

    EntityModel surpriseModel = null;
    for (EntityModel model : entityModels) {
      if (model.getInitialTemplate().getValue() == TemplateTypeEnum.TemplateType.SURPRISE_COMPLEX.getValue()) {
        surpriseModel = model;
        break;
      }
    }

    if (surpriseModel == null) {
      return false;
    }

    setLoadingState(true);
    secondaryButton.setVisibility(View.VISIBLE);
    messageText.setVisibility(View.VISIBLE);
    coverImage.setVisibility(View.GONE);
    messageText.setText(R.string.feed_entity_surprise_complex_hint);
    primaryButton.setText(R.string.surprise_complex_try_again);
    secondaryButton.setText(R.string.be_surprise);

    // The secondary button opens the surprise item through FeedEntityClickListener only when the
    // item's first stat has a non-empty label; otherwise the button is hidden.
    if (surpriseModel != null && !CollectionUtils.isEmpty(surpriseModel.getStats())
        && !TextUtils.isEmpty(((ItemStat) surpriseModel.getStats().get(0)).getLabel())) {
      secondaryButton.setOnClickListener(new FeedEntityClickListener(this, surpriseModel));
    } else {
      secondaryButton.setVisibility(View.GONE);
    }
    return true;
  }

  /**
   * True switches to the panel, hiding the list, refresh layout and empty view and showing the
   * primary button. False restores the list and hides both buttons. When true, the secondary
   * button keeps its current state.
   */
  private void setLoadingState(boolean showErrorInfo) {
    if (showErrorInfo) {
      emptyView.setVisibility(View.GONE);
      refreshLayout.setVisibility(View.GONE);
      primaryButton.setVisibility(View.VISIBLE);
      buttonContainer.setVisibility(View.VISIBLE);
    } else {
      emptyView.setVisibility(View.VISIBLE);
      refreshLayout.setVisibility(View.VISIBLE);
      secondaryButton.setVisibility(View.GONE);
      primaryButton.setVisibility(View.GONE);
      buttonContainer.setVisibility(View.GONE);
    }
  }

  @Override
  protected View createLoadingView(ViewGroup rootView) {
    View view = super.createLoadingView(rootView);
    ((LoadingView) view.findViewById(R.id.loading)).startLoading();
    return view;
  }

}
