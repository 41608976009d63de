/*
 * Integer resource identifiers held as compile-time constants, copied into every caller when
 * compiled.
 */
package com.brarofen.nirvana.card;

public final class R$integer {

  public static final int abc_max_action_buttons = 2131427330;

  public static final int abc_config_activityDefaultDur = 2131427328;
  public static final int abc_config_activityShortDur = 2131427329;
}
