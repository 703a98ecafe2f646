/*
 * Supplies enter and exit animation resource pairs for activity close, activity open and dialog
 * transitions; each call returns a new array with enter at index 0 and exit at index 1.
 */
package zenvivik.compat;

import com.fenvevia.widget.R;

public class AnimationResources {
    public static int[] getCloseAnimations() {
        return new int[]{
                R.anim.activity_close_enter_tluc,
                R.anim.activity_close_exit_tluc
        };
    }

    public static int[] getOpenAnimations() {
        return new int[]{
                R.anim.activity_open_enter_tluc,
                R.anim.activity_open_exit_tluc
        };
    }

    public static int[] getDialogAnimations() {
        return new int[]{
                R.anim.byd_platform_alert_dialog_enter,
                R.anim.byd_platform_alert_dialog_exit
        };
    }
}
