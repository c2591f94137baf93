/*
 * Turns a tapped menu title into a screen start. The constructor fixes which screen owns the menu
 * (kind) and the object it belongs to (target). onItemClick casts target to that screen's class
 * and compares the title with that screen's strings. It then starts the activity that matches. A
 * title that matches nothing, or a kind other than the two handled, starts nothing.
 */
package handlers;

import android.content.Intent;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.DominasActivity;
import com.ixrotor.stringzz.activity.DominasWhoMadeFavActivity;
import com.ixrotor.stringzz.activity.MyPitchesActivity;
import com.ixrotor.stringzz.activity.PresentsActivity;
import com.ixrotor.stringzz.activity.PresentsCategoryActivity;
import com.ixrotor.stringzz.activity.ReceivedActivity;
import com.ixrotor.stringzz.activity.SelectUserActivity;
import com.ixrotor.stringzz.activity.SelectUserForPresentsActivity;
import com.ixrotor.stringzz.activity.SentActivity;
import com.ixrotor.stringzz.activity.SubscriptionsActivity;
import com.ixrotor.stringzz.activity.TopMatchDominasActivity;

/**
 * Clicks on the entries of a menu grid, which report their title; kind picks the screen whose menu
 * it is (16: PresentsActivity, 14: DominasActivity).
 */
public final class ActionHandler {
    /**
     * Chooses the switch branch in onItemClick; target must be an instance of the activity class
     * that branch casts to, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each title is compared with equalsIgnoreCase against a string the activity looks up at click
     * time, so the match follows the text of the current locale; title must not be null, or
     * equalsIgnoreCase throws.
     */
    public final void onItemClick(String title) {
        switch (kind) {
            case 16: {
                PresentsActivity activity = (PresentsActivity) target;
                // Stays null when no title matches, which the null check below uses to skip
                // starting anything.
                Intent intent = null;
                if (title.equalsIgnoreCase(activity.getString(R.string.menu_send_present))
                        || title.equalsIgnoreCase(activity.getString(R.string.menu_send_gift_card))) {
                    intent = new Intent(activity, SelectUserActivity.class);
                    // The send-present and send-gift-card titles open the same user picker; only
                    // the "for" extra carries which of the two was tapped.
                    intent.putExtra("for", title);
                } else if (title.equalsIgnoreCase(activity.getString(R.string.menu_send_package))) {
                    intent = new Intent(activity, SelectUserForPresentsActivity.class);
                    // Same extra as above, but this option opens a different picker screen.
                    intent.putExtra("for", title);
                } else if (title.equalsIgnoreCase(activity.getString(R.string.menu_presents_shop))) {
                    intent = new Intent(activity, PresentsCategoryActivity.class);
                } else if (title.equalsIgnoreCase(activity.getString(R.string.menu_premium))) {
                    intent = new Intent(activity, SubscriptionsActivity.class);
                } else if (title.equalsIgnoreCase(activity.getString(R.string.received))) {
                    intent = new Intent(activity, ReceivedActivity.class);
                } else if (title.equalsIgnoreCase(activity.getString(R.string.sent))) {
                    intent = new Intent(activity, SentActivity.class);
                }
                if (intent != null) {
                    activity.startActivity(intent);
                }
                return;
            }
            case 14: {
                DominasActivity activity = (DominasActivity) target;
                Intent intent = null;
                // The titles here are looked up by raw resource numbers instead of R names; the
                // comparison works the same as in the branch above.
                if (title.equalsIgnoreCase(activity.getString(2131952642))) {
                    intent = new Intent(activity, TopMatchDominasActivity.class);
                } else if (title.equalsIgnoreCase(activity.getString(2131952643))) {
                    intent = new Intent(activity, DominasWhoMadeFavActivity.class);
                } else if (title.equalsIgnoreCase(activity.getString(2131952101))) {
                    intent = new Intent(activity, MyPitchesActivity.class);
                }
                if (intent != null) {
                    activity.startActivity(intent);
                }
                return;
            }
            // Any other kind is ignored without error.
            default:
                return;
        }
    }
}
