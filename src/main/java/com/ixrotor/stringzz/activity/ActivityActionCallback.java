package com.ixrotor.stringzz.activity;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.NotificationDetailResponseInfo;
import com.ixrotor.stringzz.model.NotificationInfo;

/**
 * Result of opening one notification row (kind 6): the row is shown as read and the notification's
 * target opens. Any other answer leaves the list as it was.
 */
public final class ActivityActionCallback implements APIResponseCallBack {
    public final NotificationActivity activity;
    public final NotificationInfo notification;
    public final int kind;

    public ActivityActionCallback(NotificationActivity activity, NotificationInfo notification, int kind) {
        this.activity = activity;
        this.notification = notification;
        this.kind = kind;
    }

    @Override
    public void onSuccess(int code, Object data) {
        if (data instanceof NotificationDetailResponseInfo && code == 200
                && ((NotificationDetailResponseInfo) data).getStatus() == 1) {
            notification.setIsRead(1);
            activity.notificationsAdapter.notifyDataSetChanged();
            activity.zoneNotificationsAdapter.notifyDataSetChanged();
            activity.openNotificationTarget(activity, notification);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        throwable.printStackTrace();
    }
}
