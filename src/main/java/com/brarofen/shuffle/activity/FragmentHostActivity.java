package com.brarofen.shuffle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brarofen.nirvana.activity.NirvanaActivity;

/**
 * Hosts one fragment, named by class in the "fragment" extra (settings, stats, feedback); the
 * intent's extras become its arguments.
 */
public class FragmentHostActivity extends NirvanaActivity {

  public static Intent intentFor(Context context, Class<? extends Fragment> fragmentClass) {
    return new Intent(context, FragmentHostActivity.class).putExtra("fragment", fragmentClass.getName());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After recreation the fragment manager restores the fragment; adding another would stack two.
    if (savedInstanceState != null) {
      return;
    }
    // The extra must name a Fragment class with a public no-argument constructor; the name also
    // stays in the arguments.
    Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra("fragment"), getIntent().getExtras());
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
  }
}
