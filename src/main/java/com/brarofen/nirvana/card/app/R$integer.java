/*
 * Holds integer resource IDs read through Resources.getInteger; values run from 0x7F0B0000 to
 * 0x7F0B0002.
 */
package com.brarofen.nirvana.card.app;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int abc_max_action_buttons = 2131427330;
}
