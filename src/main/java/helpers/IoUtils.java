package helpers;

import android.content.Context;
import android.widget.TextView;

import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.MyApplication;

/** View helpers shared by the screens: the user's display name and the unread-notification badge. */
public final class IoUtils {

    private IoUtils() {
    }

    /** Appends the user's nick name to builder and shows the result in view. */
    public static void bindUserName(UserInfo user, StringBuilder builder, TextView view) {
        builder.append(user.getNickName());
        view.setText(builder.toString());
    }

    /** Shows the unread notification count, capped at max. */
    public static void updateBadge(Context context, int max, TextView badge) {
        badge.setText(String.valueOf(Math.min(((MyApplication) context.getApplicationContext()).getUnreadNotificationCount(), max)));
    }
}
