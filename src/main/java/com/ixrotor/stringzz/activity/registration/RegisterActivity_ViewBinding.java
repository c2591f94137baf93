/*
 * Looks up every view that RegisterActivity needs from the inflated layout by resource id and
 * stores each one in the activity's fields, then attaches a click listener to the generate-code
 * text view. The constructor does all the work in a single pass. Every lookup is required, so a
 * missing id or a view of the wrong type throws during construction, and the quoted field
 * description goes into the error message. The one clickable view is kept in a field so that
 * unbind can later detach its listener. The other lookups need no cleanup.
 */
package com.ixrotor.stringzz.activity.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ixrotor.stringzz.activity.ClickHandler;
import com.hbb20.CountryCodePicker;

import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the view whose listener was set. It is the same object that is
     * assigned to target.tvGenerateCode.
     */
    public final View generateCodeView;

    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        // findRequiredViewAsType does the lookup and the cast in one call, which the later lines
        // do in two. Every id is searched under source, so source must be the root that holds the
        // whole layout.
        target.toolbar = Utils.findRequiredViewAsType(source, 2131362827, "field 'toolbar'", Toolbar.class);
        target.llGender = Utils.castView(Utils.findRequiredView(source, 2131362346, "field 'llGender'"), 2131362346, "field 'llGender'", LinearLayout.class);
        target.rgGender = Utils.castView(Utils.findRequiredView(source, 2131362635, "field 'rgGender'"), 2131362635, "field 'rgGender'", RadioGroup.class);
        target.rbMale = Utils.castView(Utils.findRequiredView(source, 2131362604, "field 'rbMale'"), 2131362604, "field 'rbMale'", RadioButton.class);
        target.rbFemale = Utils.castView(Utils.findRequiredView(source, 2131362594, "field 'rbFemale'"), 2131362594, "field 'rbFemale'", RadioButton.class);
        target.spinCountryCode = Utils.castView(Utils.findRequiredView(source, 2131362747, "field 'spinCountryCode'"), 2131362747, "field 'spinCountryCode'", CountryCodePicker.class);
        target.etNickName = Utils.castView(Utils.findRequiredView(source, 2131362100, "field 'etNickName'"), 2131362100, "field 'etNickName'", EditText.class);
        target.etPhone = Utils.castView(Utils.findRequiredView(source, 2131362104, "field 'etPhone'"), 2131362104, "field 'etPhone'", EditText.class);
        target.etVoucherCode = Utils.castView(Utils.findRequiredView(source, 2131362114, "field 'etVoucherCode'"), 2131362114, "field 'etVoucherCode'", EditText.class);
        target.tvError = Utils.castView(Utils.findRequiredView(source, 2131362940, "field 'tvError'"), 2131362940, "field 'tvError'", TextView.class);
        // A single lookup serves both the field and the listener. Its description names method
        // 'submit' as well as the field, so a missing view reports both uses.
        View view;
        view = Utils.findRequiredView(source, 2131362954, "field 'tvGenerateCode' and method 'submit'");
        target.tvGenerateCode = Utils.castView(view, 2131362954, "field 'tvGenerateCode'", TextView.class);
        generateCodeView = view;
        // The listener is given the activity itself. What the value 17 selects is decided inside
        // ClickHandler.
        view.setOnClickListener(new ClickHandler(17, target));
        target.llPartnerCode = Utils.castView(Utils.findRequiredView(source, 2131362376, "field 'llPartnerCode'"), 2131362376, "field 'llPartnerCode'", LinearLayout.class);
        // The six code fields are bound in order from etCode1 to etCode6, each to its own field
        // and each with its own id.
        target.etCode1 = Utils.castView(Utils.findRequiredView(source, 2131362086, "field 'etCode1'"), 2131362086, "field 'etCode1'", EditText.class);
        target.etCode2 = Utils.castView(Utils.findRequiredView(source, 2131362087, "field 'etCode2'"), 2131362087, "field 'etCode2'", EditText.class);
        target.etCode3 = Utils.castView(Utils.findRequiredView(source, 2131362088, "field 'etCode3'"), 2131362088, "field 'etCode3'", EditText.class);
        target.etCode4 = Utils.castView(Utils.findRequiredView(source, 2131362089, "field 'etCode4'"), 2131362089, "field 'etCode4'", EditText.class);
        target.etCode5 = Utils.castView(Utils.findRequiredView(source, 2131362090, "field 'etCode5'"), 2131362090, "field 'etCode5'", EditText.class);
        target.etCode6 = Utils.castView(Utils.findRequiredView(source, 2131362091, "field 'etCode6'"), 2131362091, "field 'etCode6'", EditText.class);
    }

    /**
     * Only the listener on the generate-code view is removed. The activity's view fields that the
     * constructor set keep their references. Calling this again just sets null once more.
     */
    @Override
    public void unbind() {
        generateCodeView.setOnClickListener(null);
    }
}
