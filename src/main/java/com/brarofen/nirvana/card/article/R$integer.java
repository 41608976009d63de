/*
 * Holds three int identifiers for abc configuration names, numbered consecutively from 2131427328.
 */
package com.brarofen.nirvana.card.article;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int abc_max_action_buttons = 2131427330;
}
