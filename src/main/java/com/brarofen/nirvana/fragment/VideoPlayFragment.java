/*
 * Full-screen video player that builds a playlist from the video groups of a page already loaded
 * by the activity, and plays one entry at a time. onActivityCreated finds the page by the list_url
 * argument and flattens it in loadPlaylist. It finishes the activity when nothing can play;
 * otherwise it starts auto-advance and shows the start entry. Start-up, both buttons and
 * VideoAutoNextController set currentIndex and then call showCurrent, which updates the buttons,
 * restarts the surface with that entry's URL and logs the play.
 */
package com.brarofen.nirvana.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.activity.NirvanaActivity;
import com.brarofen.nirvana.card.video.R;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.log.ConsumptionLogger;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.nirvana.model.GroupedItem;
import com.brarofen.nirvana.model.ItemGroup;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.view.video2.VideoGestureController;
import com.brarofen.nirvana.view.video2.VideoSurfaceView;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayFragment extends NirvanaFragment {

  /**
   * These argument keys must match the ones read in onActivityCreated and loadPlaylist; modelId is
   * compared with item names and videoUrl with group titles.
   */
  public static VideoPlayFragment newInstance(
      String listUrl, String modelId, String videoUrl) {
    VideoPlayFragment fragment = new VideoPlayFragment();
    Bundle bundle = new Bundle();
    bundle.putString("list_url", listUrl);
    bundle.putString("modelId", modelId);
    bundle.putString("videoUrl", videoUrl);
    fragment.setArguments(bundle);
    return fragment;
  }

  private VideoSurfaceView surfaceView;
  private VideoGestureController autoNextController;

  private View nextButton;
  private View previousButton;

  private Page<GroupedItem> pageLoader;
  /**
   * One entry per titled group, in page order, paired with its parent item; package-visible so the
   * click listeners and auto-next controller can read it.
   */
  List<Pair<ItemGroup, GroupedItem>> playlist;
  /**
   * Index into playlist of the entry on screen; set by loadPlaylist and changed by the listeners
   * before each showCurrent call.
   */
  int currentIndex;
  /**
   * Last item bound; logPageView reports nothing until it is set.
   */
  private NirvanaItem currentItem;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    surfaceView = (VideoSurfaceView) inflater.inflate(R.layout.rip_fragment_video,
        container, false);
    nextButton = surfaceView.findViewById(R.id.next);
    previousButton = surfaceView.findViewById(R.id.previous);
    return surfaceView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Without arguments there is no list URL or start entry, so the screen closes.
    if (getArguments() == null) {
      finishActivity();
      return;
    }
    String listUrl = getArguments().getString("list_url");
    // The casts require a NirvanaActivity host and a page of GroupedItem values.
    pageLoader = (Page<GroupedItem>) ((NirvanaActivity) getActivity()).
        loadPageByUrl(listUrl);
    loadPlaylist();
    if (CollectionUtils.isEmpty(playlist)) {
      finishActivity();
      return;
    }

    // Auto-advance is created only once a non-empty playlist exists, and before the first
    // showCurrent so that call also resets it.
    autoNextController = new VideoAutoNextController(this, surfaceView);
    autoNextController.start();

    showCurrent();

    previousButton.setOnClickListener(new PreviousClickListener(this));
    nextButton.setOnClickListener(new NextClickListener(this));
  }

  /**
   * Always starts from an empty playlist at index 0, so a missing page, a null modelId or an empty
   * videoUrl leaves it empty and the caller closes the screen. Groups without a title are skipped
   * because the title is the URL that gets played. Example: items A (u1, u2) and B (u3), with
   * modelId B and videoUrl u3, give [u1, u2, u3] and currentIndex 2. A later match overrides an
   * earlier one, and with no match the index stays 0.
   */
  private void loadPlaylist() {
    String seriesName = getArguments().getString("modelId");
    String videoUrl = getArguments().getString("videoUrl");
    playlist = new ArrayList<Pair<ItemGroup, GroupedItem>>();
    currentIndex = 0;
    if (pageLoader == null) {
      return;
    }
    if (seriesName == null || TextUtils.isEmpty(videoUrl)) {
      return;
    }
    for (int i = 0; i < pageLoader.getItems().size(); i++) {
      GroupedItem item = pageLoader.getItem(i);
      if (item == null) {
        continue;
      }
      for (ItemGroup group : item.getGroups()) {
        if (group == null || TextUtils.isEmpty(group.getTitle())) {
          continue;
        }
        if (TextUtils.equals(item.getName(), seriesName) && videoUrl.equals(group.getTitle())) {
          currentIndex = playlist.size();
        }
        playlist.add(new Pair<ItemGroup, GroupedItem>(group, item));
      }
    }
  }

  /**
   * Requires 0 <= currentIndex < playlist.size(). Example: at index 2 of 3 entries, next is hidden
   * and previous is shown. The surface is stopped and reset before it takes the new URL and plays.
   * The play is logged as the item name, an underscore and the URL.
   */
  final void showCurrent() {
    nextButton.setVisibility(
        currentIndex + 1 < playlist.size() ? View.VISIBLE : View.INVISIBLE);
    previousButton.setVisibility(
        currentIndex > 0 ? View.VISIBLE : View.INVISIBLE);
    Pair<ItemGroup, GroupedItem> pair = playlist.get(currentIndex);
    ItemGroup group = pair.first;
    surfaceView.stop();
    surfaceView.reset();
    surfaceView.setUrl(group.getTitle());
    surfaceView.play();
    ConsumptionLogger.logPlay(pair.second.getName() + "_" + group.getTitle(), "player");
    bindItem((NirvanaItem) pair.second);
    if (autoNextController != null) {
      autoNextController.reset();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Playback is suspended here and restarted, when needed, in onResume.
    surfaceView.suspend();
  }

  @Override
  public void onResume() {
    super.onResume();
    surfaceView.autoPlayIfNeeded();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * The isAdded check means a detached fragment, whose activity may be null, does nothing.
   */
  protected void finishActivity() {
    if (isAdded()) {
      getActivity().finish();
    }
  }

  /**
   * The title is replaced only when the item has one, so an item without a title keeps the
   * previous text. A new close listener is set on every bind.
   */
  public void bindItem(NirvanaItem item) {
    currentItem = item;

    TextView title = (TextView) surfaceView.findViewById(R.id.feed_title);
    if (!TextUtils.isEmpty(item.getTitle())) {
      title.setText(item.getTitle());
    }
    surfaceView.findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
  }

  /**
   * Returns false until an entry has been bound; after that it logs a page view whose path holds
   * the current item's name.
   */
  @Override
  protected boolean logPageView(View from) {
    if (currentItem == null) {
      return false;
    }
    Nirvana.get(Logger.class).logPageView(from, String.format("nirvana://items/%s/video", currentItem.getName()));
    return true;
  }
}
