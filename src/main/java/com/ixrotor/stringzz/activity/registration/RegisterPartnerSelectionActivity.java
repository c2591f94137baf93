/*
 * Shows two choices. Tapping the first partner opens a dialog asking whether the couple is
 * exclusive; either answer closes it and opens RegisterActivity as type 3 with is_exclusive 1 or
 * 0. Tapping the second partner opens RegisterActivity as type 4 straight away. The dialog is kept
 * in a field because the inner DialogViews, bound by ButterKnife to the dialog's views, must
 * dismiss it from its own click handler.
 */
package com.ixrotor.stringzz.activity.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.UnAuthBaseActivity;

import listeners.ViewClickListener;

/**
 * A dominant couple registers as two accounts: the first partner creates the couple (and says
 * whether it is exclusive), the second joins it with the first one's couple code. Both go on to
 * RegisterActivity with register_user_type 3 or 4.
 */
public class RegisterPartnerSelectionActivity extends UnAuthBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvFirstPartner)
    TextView tvFirstPartner;
    @BindView(R.id.tvSecondPartner)
    TextView tvSecondPartner;

    /**
     * Replaced with a new dialog on each tap of the first partner. DialogViews.submit reads this
     * field, so it is assigned before the dialog is shown.
     */
    public AlertDialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_partner_selection);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(new ViewClickListener(31, this));
    }

    @OnClick({R.id.tvFirstPartner, R.id.tvSecondPartner})
    public void submit(View view) {
        if (view.getId() == R.id.tvFirstPartner) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            // The content view is passed only so that layout parameters resolve. With attach set
            // to false, the view goes into the dialog rather than onto the screen.
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_partner_selection,
                    (ViewGroup) findViewById(android.R.id.content), false);
            builder.setView(dialogView);
            // A fresh DialogViews is bound to this dialog's views. Being an inner class, it can
            // reach the activity and its dialog field.
            ButterKnife.bind(new DialogViews(), dialogView);
            dialog = builder.create();
            dialog.show();
        } else if (view.getId() == R.id.tvSecondPartner) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("register_user_type", 4);
            startActivity(intent);
        }
    }

    /**
     * The first partner's question whether the couple is exclusive.
     */
    public class DialogViews {
        @BindView(R.id.tvExclusive)
        TextView tvExclusive;
        @BindView(R.id.tvNotExclusive)
        TextView tvNotExclusive;

        @OnClick({R.id.tvExclusive, R.id.tvNotExclusive})
        public void submit(View view) {
            // Dismissed before the next screen starts, so the dialog is not still open when the
            // user comes back.
            dialog.dismiss();
            Intent intent = new Intent(RegisterPartnerSelectionActivity.this, RegisterActivity.class);
            intent.putExtra("register_user_type", 3);
            intent.putExtra("is_exclusive", view.getId() == R.id.tvExclusive ? 1 : 0);
            startActivity(intent);
        }
    }
}
