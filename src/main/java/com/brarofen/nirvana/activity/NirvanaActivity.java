/*
 * Base activity that reports lifecycle events and log callbacks to the Logger registered in
 * Nirvana, and holds Page objects keyed by their current URL. Pages enter through loadPage, are
 * looked up with loadPageByUrl, and are all released and dropped in onDestroy. Log callbacks are
 * routed to the log view of the fragment currently shown in the content container.
 */
package com.brarofen.nirvana.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brarofen.logv3.toolkit.LogEventListener;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.PageProvider;
import com.brarofen.nirvana.fragment.NirvanaFragment;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class NirvanaActivity extends FragmentActivity implements LogEventListener, PageProvider {

  /**
   * Keyed by Page.getCurrentUrl(), so it holds at most one page per URL.
   */
  protected Map<String, Page> pages = new HashMap<String, Page>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Nirvana.get(Logger.class).logActivityCreate(this, getIntent(), savedInstanceState);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Nirvana.get(Logger.class).logNewIntent(this, getIntent());
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    Nirvana.get(Logger.class).logRestart(this, getIntent());
  }

  @Override
  protected void onUserLeaveHint() {
    super.onUserLeaveHint();
    Nirvana.get(Logger.class).logUserLeaveHint(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases every held page before the activity goes away; releasePages then empties the map,
    // so no page is released twice.
    releasePages();
    Nirvana.get(Logger.class).logDestroy(this);
  }

  @Override
  public Page loadPage(Page page) {
    // The first page stored for a URL wins: a later page with the same URL is not stored and the
    // earlier one is returned, so callers should use the return value.
    if (pages.containsKey(page.getCurrentUrl())) {
      return pages.get(page.getCurrentUrl());
    }
    pages.put(page.getCurrentUrl(), page);
    return page;
  }

  @Override
  public Page loadPageByUrl(String url) {
    return pages.get(url);
  }

  public void releasePages() {
    for (Map.Entry<String, Page> entry : pages.entrySet()) {
      entry.getValue().release();
    }

    pages.clear();
  }

  public NirvanaFragment currentFragment() {
    // Expects the fragment in the content container to be a NirvanaFragment; returns its
    // getCurrentFragment(), or null when the container is empty.
    NirvanaFragment fragment = (NirvanaFragment) getSupportFragmentManager()
        .findFragmentById(android.R.id.content);
    return fragment != null ? fragment.getCurrentFragment() : fragment;
  }

  @Override
  public void onLogReset() {
    // Each log callback does nothing unless a current fragment exists and supplies a non-null log
    // view.
    NirvanaFragment frag = currentFragment();
    if (frag != null) {
      View v = frag.getLogView();
      if (v != null) {
        Nirvana.get(Logger.class).logReset(v);;
      }
    }
  }

  @Override
  public void onLogCardShow(View card) {
    NirvanaFragment frag = currentFragment();
    if (frag != null) {
      View input = frag.getLogView();
      if (input != null) {
        Nirvana.get(Logger.class).logCardShow(input, card);
      }
    }
  }

  @Override
  public void onLogClick(View card) {
    NirvanaFragment frag = currentFragment();
    if (frag != null) {
      View input = frag.getLogView();
      if (input != null) {
        Nirvana.get(Logger.class).logClick(input, card);
      }
    }
  }
}
