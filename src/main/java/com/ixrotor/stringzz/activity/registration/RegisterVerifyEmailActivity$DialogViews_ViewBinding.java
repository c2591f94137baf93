/*
 * Binder for RegisterVerifyEmailActivity.DialogViews: it finds the required tv_okay view in the
 * given root and casts it to TextView. ButterKnife's findRequiredView throws if that id is
 * missing, and the message names the field. unbind does nothing.
 */
package com.ixrotor.stringzz.activity.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

public class RegisterVerifyEmailActivity$DialogViews_ViewBinding implements Unbinder {
    public RegisterVerifyEmailActivity$DialogViews_ViewBinding(RegisterVerifyEmailActivity.DialogViews dialogViews, View view) {
        TextView textView = Utils.castView(Utils.findRequiredView(view, R.id.tv_okay, "field 'tvOkay' and method 'submit'"), R.id.tv_okay, "field 'tvOkay'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {}
}
