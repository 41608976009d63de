/*
 * Assigns seven names the consecutive int identifiers 0x7f0b0000 through 0x7f0b0006. Their high
 * half, 0x7f0b, differs from the 0x7f0a high half of the id constants, so none collide.
 */
package com.brarofen.shuffle;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 0x7f0b0000;
    public static final int abc_config_activityShortDur = 0x7f0b0001;
    public static final int abc_max_action_buttons = 0x7f0b0002;
    public static final int cancel_button_image_alpha = 0x7f0b0003;
    public static final int google_play_services_version = 0x7f0b0004;
    public static final int snackbar_text_max_lines = 0x7f0b0005;
    public static final int status_bar_notification_info_maxnum = 0x7f0b0006;

    public R$integer() {
    }
}
