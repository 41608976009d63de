package com.brarofen.nirvana.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.nirvana.layout.R;

/**
 * Base screen: inflates getLayoutResId(), reads "api_url" from the arguments, sets up the toolbar
 * (back, title colour; hidden when "hide_toolbar" is set), and logs the page view once the view
 * exists.
 */
public abstract class NirvanaFragment extends Fragment {

  protected String apiUrl;
  protected View rootView;
  protected Toolbar toolbar;
  protected String themeType;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // Null without arguments; it is read before the view exists, so subclasses have it in
      // onViewInflated.
      apiUrl = getArguments().getString("api_url");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    rootView = inflater.inflate(getLayoutResId(), container, false);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Set again because a subclass may build its view in onCreateView without calling super.
    rootView = view;
    View bar = view.findViewById(R.id.nirvana_toolbar);
    // A layout without a Toolbar under this id skips the toolbar setup.
    toolbar = bar instanceof Toolbar ? (Toolbar) bar : null;
    if (toolbar != null) {
      toolbar.setNavigationOnClickListener(new BackPressClickListener(this));
      new ThemeTitleColorUpdater(this).onThemeChanged(toolbar);
      if (getArguments() != null && getArguments().getBoolean("hide_toolbar")) {
        toolbar.setVisibility(View.GONE);
      }
    }
    // Subclass view setup runs after the toolbar is ready and before the page view is logged.
    onViewInflated(view, savedInstanceState);
    logPageView(view);
  }

  /**
   * Subclasses that build their view in onCreateView need not name a layout.
   */
  protected int getLayoutResId() {
    // Inflating id 0 throws, so a subclass that keeps 0 has to override onCreateView.
    return 0;
  }

  protected void onViewInflated(View view, Bundle savedInstanceState) {
  }

  /**
   * The fragment shown to the user: this one, or the selected page of a pager inside it.
   */
  public NirvanaFragment getCurrentFragment() {
    return this;
  }

  public View getLogView() {
    return rootView;
  }

  /**
   * Logs this page's view from the given root; returns whether it was logged.
   */
  protected boolean logPageView(View view) {
    // The base logs nothing and returns false.
    return false;
  }
}
