/*
 * Looks up the account screen's views and stores them in the activity's fields. Clicks on five
 * views (payment info, personal info, logout, edit profile and photos) go to the activity's
 * submit, which is handed the clicked view. These clicks pass through ButterKnife's
 * DebouncingOnClickListener, which ignores a click that arrives before the re-enable posted by the
 * previous click has run on the main thread, so quick repeated taps call submit once. The logout
 * view has no field and is held only in clickViews, which unbind walks to clear every listener.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

public class MyAccountActivity_ViewBinding implements Unbinder {
    public final View[] clickViews;

    /**
     * target is final so the anonymous listeners below can call target.submit.
     */
    public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llProfile = Utils.findRequiredViewAsType(source, R.id.ll_profile, "field 'llProfile'", LinearLayout.class);
        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
        target.ivEditProfile = Utils.findRequiredViewAsType(source, R.id.iv_edit_profile, "field 'ivEditProfile' and method 'submit'", AppCompatImageView.class);
        // tvUsername is bound to the tv_name id, so the field name and the id differ.
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvUsername'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvFeel = Utils.findRequiredViewAsType(source, R.id.tv_feel, "field 'tvFeel'", TextView.class);
        target.tvPhotos = Utils.findRequiredViewAsType(source, R.id.tv_photos, "field 'tvPhotos' and method 'submit'", AppCompatTextView.class);
        target.tvPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_personal_info, "field 'tvPersonalInfo' and method 'submit'", TextView.class);
        target.tvPaymentInfo = Utils.findRequiredViewAsType(source, R.id.tv_payment_info, "field 'tvPaymentInfo' and method 'submit'", TextView.class);
        target.llPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ll_personal_info, "field 'llPersonalInfo'", LinearLayout.class);
        target.llPaymentInfo = Utils.findRequiredViewAsType(source, R.id.ll_payment_info, "field 'llPaymentInfo'", LinearLayout.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.tvDob = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'tvDob'", TextView.class);
        target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
        target.tvCityPostCode = Utils.findRequiredViewAsType(source, R.id.tv_city_post_code, "field 'tvCityPostCode'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.tvPlaceResidence = Utils.findRequiredViewAsType(source, R.id.tv_place_residence, "field 'tvPlaceResidence'", TextView.class);
        target.tvAboutMe = Utils.findRequiredViewAsType(source, R.id.tv_about_me, "field 'tvAboutMe'", TextView.class);
        // The order here matters only to unbind, because each listener passes on the clicked view
        // and submit must tell the views apart by their ids.
        clickViews = new View[]{target.tvPaymentInfo,
                target.tvPersonalInfo,
                Utils.findRequiredView(source, R.id.tv_logout, "method 'submit'"),
                target.ivEditProfile,
                target.tvPhotos};
        for (View view : clickViews) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The clicked view v is passed on, not the loop variable.
                    target.submit(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Clearing each listener drops its reference to the activity, logout included.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}
