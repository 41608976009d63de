/*
 * Shows one model's detail feed as a list. The model id comes from the fragment arguments and
 * FeedPage loads it. After each load, the list scrolls back to a saved position and the emoji
 * controller is rebound to the loaded model and item count. The position pair is written to the
 * saved state and read back after recreation. The emoji controller is created when the adapter is
 * built, and the adapter and onPageLoaded then share it.
 */
package com.brarofen.shuffle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.decoration.TemplateItemDecoration;
import com.brarofen.shuffle.emoji.EmojiController;
import com.brarofen.shuffle.feed.FeedPage;
import com.brarofen.shuffle.template.DetailListAdapter;

public class DetailFragment extends NirvanaListFragment<EntityModel> {

  EntityModel currentModel;
  /**
   * These hold the list position and its pixel offset to restore. When both are zero, onPageLoaded
   * does not scroll.
   */
  int itemPosition = 0;
  int itemOffset  = 0;
  private String modelId;
  private int transY = 0;
  private RecyclerView.OnScrollListener scrollListener = new DetailScrollListener(this);
  private EmojiController emojiHelper;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If an arguments bundle is present but has no id, the fragment shows an error toast and
    // finishes the host activity, since createPage needs the id.
    if (getArguments() != null) {
      modelId = getArguments().getString("extra_model_id");
      if (modelId == null) {
        Toast.makeText(getActivity(), R.string.common_error_hint, Toast.LENGTH_SHORT).show();
        getActivity().finish();
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    getRecyclerView(listContainer).setOnScrollListener(scrollListener);
    // Values are restored only after a recreation; on a fresh start both stay zero.
    if (savedInstanceState != null) {
      itemPosition = savedInstanceState.getInt("item_position");
      itemOffset = savedInstanceState.getInt("item_offset");
    }
  }

  @Override
  protected Page<EntityModel> createPage(String uri) {
    return new FeedPage(modelId);
  }

  @Override
  protected void initView(View root, Bundle savedInstanceState) {
    super.initView(root, savedInstanceState);
    // Uses the accent color that FeedFragment last stored on the application, so this screen
    // matches the feed's current color.
    root.findViewById(R.id.root).setBackgroundColor(ShuffleApplication.getInstance().getAccentColor());

    View shareButton = root.findViewById(R.id.share);
    shareButton.setOnClickListener(new ShareClickListener(this));

    recyclerView.setNeedLogCardShow(false);

  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_detail;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("TRANS_Y", transY);
    outState.putInt("item_position", itemPosition);
    outState.putInt("item_offset", itemOffset);
  }

  @Override
  protected void onPageLoaded(int position, PageResult dataList) {
    super.onPageLoaded(position, dataList);
    // Position 3 with offset -120 scrolls so that item 3 starts 120 units above the top edge.
    if (itemPosition != 0 || itemOffset != 0) {
      LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getRecyclerView(listContainer).getLayoutManager();
      linearLayoutManager.scrollToPositionWithOffset(itemPosition, itemOffset);
    }
    // The cast relies on createPage returning a FeedPage.
    currentModel = ((FeedPage) page).getModel();
    emojiHelper.bind(currentModel, page.getItems().size());
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  protected RecyclerView.ItemDecoration createItemDecoration() {
    return new TemplateItemDecoration();
  }

  @Override
  protected RecyclerView.Adapter createAdapter() {
    DetailListAdapter adapter = new DetailListAdapter(listContainer.getContext(), recyclerView);
    // The controller is created before it goes to the adapter, so the adapter and onPageLoaded use
    // the same instance.
    ensureEmojiHelper();
    adapter.setEmojiController(emojiHelper);
    return adapter;
  }

  private void ensureEmojiHelper() {
    if (emojiHelper == null) {
      emojiHelper = new EmojiController(listContainer, recyclerView);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

}
