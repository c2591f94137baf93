/*
 * Builds one ViewPager page per SubscriptionPlanInfo in items. instantiateItem inflates the page
 * and sets the coupon and subscribe buttons from SubscriptionsActivity state: the current
 * subscription, the coupon and referral codes, and the order of plan names. It then lists the
 * plan's price options with their savings or discounts, followed by the feature rows. The chosen
 * billing period is kept on the plan itself. PlanSelectClickListener changes it and sets
 * dataChanged around notifyDataSetChanged, so getItemPosition reports POSITION_NONE and every page
 * is rebuilt. Outside that window, existing pages are reported unchanged and keep their views.
 */
package com.ixrotor.stringzz.activity;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.SubscriptionPlanFeatureInfo;
import com.ixrotor.stringzz.model.SubscriptionPlanInfo;
import com.ixrotor.stringzz.util.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pager adapter of SubscriptionsActivity: one page per plan with its price
 * options and features.
 */
public final class SubscriptionPagerAdapter extends PagerAdapter {
    /**
     * Holds SubscriptionPlanInfo entries, one page each; getCount returns its size.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Set true only around notifyDataSetChanged, as PlanSelectClickListener does. If it were left
     * true, every later refresh would also rebuild all pages.
     */
    public boolean dataChanged = false;
    public final SubscriptionsActivity context;
    public final SubscriptionsActivity activity;

    /**
     * The first argument becomes activity, which supplies plan state, codes and priceFormat; the
     * second becomes context, which inflates the page layout.
     */
    public SubscriptionPagerAdapter(SubscriptionsActivity monthlyPlans2, SubscriptionsActivity subscriptionsActivity) {
        this.activity = monthlyPlans2;
        this.context = subscriptionsActivity;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    /**
     * Rebuilds the whole page on every call, so any state that must survive a rebuild, such as the
     * chosen period, has to live on the SubscriptionPlanInfo and not on the views.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        double[] discounts;
        SubscriptionPlanInfo plan = (SubscriptionPlanInfo) this.items.get(position);
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.item_plan_month, container, false);
        AppCompatTextView planName = itemView.findViewById(R.id.plan_name_txt);
        AppCompatTextView subscribe_cancel_btn2 = itemView.findViewById(R.id.subscribe_cancel_btn2);
        AppCompatImageView planIcon = itemView.findViewById(R.id.basic_icon);
        LinearLayout topPlanLayout = itemView.findViewById(R.id.top_plan_layout);
        View planColorview = itemView.findViewById(R.id.plan_color_view);
        LinearLayout featuresList = itemView.findViewById(R.id.features_list);
        TextView subscribeButton = itemView.findViewById(R.id.subscribe_btn);
        LinearLayout priceoptionsLayut = itemView.findViewById(R.id.priceoptions_layut);
        AppCompatImageView premiumCheckImgv = itemView.findViewById(R.id.premium_check_imgv);
        AppCompatTextView planValidityText = itemView.findViewById(R.id.plan_validity_text);

        SubscriptionsActivity monthlyPlans = activity;

        // With a coupon and no referral code, the button shows the applied coupon and is disabled.
        // With no coupon, it offers one. When both codes are set, neither branch runs and the
        // button keeps its layout text and state.
        if (monthlyPlans.getCouponCode().length() > 0 && monthlyPlans.getReferralCode().length() == 0) {

            subscribe_cancel_btn2.setText(monthlyPlans.getString(R.string.curr_apply_coupon) + " " + monthlyPlans.getCouponCode());
            subscribe_cancel_btn2.setEnabled(false);
        } else if (monthlyPlans.getCouponCode().length() == 0) {
            subscribe_cancel_btn2.setText(monthlyPlans.getString(R.string.applyCoupen));
            subscribe_cancel_btn2.setEnabled(true);
        }

        String[] prices;

        // Prices are a comma-separated list of per-month rates, one for each period in
        // getPlanDays; they are read from the scheduled amount when getIsSchedulePrice is 1.
        if (plan.getIsSchedulePrice() == 1) {
            prices = plan.getScheduledPlanAmount().split(",");
        } else {
            prices = plan.getPlanAmount().split(",");
        }

        // A null discount becomes 0. Without discounts there are exactly three zeros, so a
        // fourth price would read past the array.
        if (plan.getPlanBasicDiscount() != null) {
            List<Double> dis = plan.getPlanBasicDiscount();
            discounts = new double[dis.size()];
            for (int i = 0; i < dis.size(); i++) {
                discounts[i] = dis.get(i) == null ? 0 : dis.get(i);
            }
        } else {
            discounts = new double[]{0, 0, 0};
        }
        String[] periods = plan.getPlanDays().split(",");

        ArrayList<Double> savingList = new ArrayList<>();

        // Only indices 1 and 2 get a saving, measured against the first rate over 3 and 12 months:
        // rates 10,9,8 give 0, 3 and 24. Later indices add no entry, which is why the reader below
        // checks savingList.size().
        for (int i = 0; i < prices.length; i++) {
            if (i == 0) {
                savingList.add(0, 0D);
            } else if (i == 1) {
                double saving = (Double.parseDouble(prices[0]) * 3) - (Double.parseDouble(prices[1]) * 3);
                savingList.add(1, saving);
            } else if (i == 2) {
                double saving2 = (Double.parseDouble(prices[0]) * 12) - (Double.parseDouble(prices[2]) * 12);
                savingList.add(2, saving2);
            }
        }
        // The first build seeds the selection with the plan id as text. If that text is not one of
        // the periods, periods[0] becomes the selection, so a fresh page ticks the first period
        // unless the id matches a period.
        if (plan.selectedPaymentDays == null) {
            plan.selectedPaymentDays = "" + plan.getId();
        }
        ArrayList<String> periodList = new ArrayList<>(Arrays.asList(periods));
        if (!periodList.contains(plan.selectedPaymentDays)) {
            plan.selectedPaymentDays = periods[0];
        }

        // The plan is matched to the current subscription by name, ignoring case, not by id.
        if (monthlyPlans.currentSubscription != null && plan.getPlanName().equalsIgnoreCase(monthlyPlans.currentSubscription.getPlanName())) {
            plan.setActivePlan(true);
        } else {
            plan.setActivePlan(false);
        }

        if (monthlyPlans.currentSubscription != null) {
            // Both indices are positions in getPlanNames and stay -1 when a name is missing. A
            // plan listed before the current one hides both buttons, for example this plan at 1
            // with the current plan at 2.
            int currIndex = -1;
            List<String> plansName = monthlyPlans.getPlanNames();
            for (int i = 0; i < plansName.size(); i++) {
                if (plansName.get(i).equalsIgnoreCase(monthlyPlans.currentSubscription.getPlanName())) {
                    currIndex = i;
                    break;
                }
            }
            int thisIndex = -1;
            List<String> plansName2 = monthlyPlans.getPlanNames();
            for (int i = 0; i < plansName2.size(); i++) {
                if (plansName2.get(i).equalsIgnoreCase(plan.getPlanName())) {
                    thisIndex = i;
                    break;
                }
            }

            if (thisIndex < currIndex) {
                subscribeButton.setVisibility(View.GONE);
                subscribe_cancel_btn2.setVisibility(View.GONE);
            } else {
                subscribeButton.setVisibility(View.VISIBLE);
                subscribe_cancel_btn2.setVisibility(View.VISIBLE);
            }
        } else {
            subscribeButton.setVisibility(View.VISIBLE);
            subscribe_cancel_btn2.setVisibility(View.VISIBLE);
        }

        planName.setText(plan.getPlanName() + "");
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, including the
        // word null that appears when getTextColor returns null.
        planName.setTextColor(Color.parseColor(plan.getTextColor() + ""));
        planName.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(plan.getColor())));

        planIcon.setImageResource(AppUtils.getPlanIcon(plan.getPlanName()));

        subscribeButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(plan.getColor())));
        subscribeButton.setTextColor(Color.parseColor(plan.getTextColor() + ""));

        String colorForStroke = plan.getColor();

        // mutate gives this page its own drawable state, so the stroke and fill set here do not
        // change other views that share the same background resource.
        GradientDrawable d = (GradientDrawable) topPlanLayout.getBackground().mutate();
        // Converts 3dp to pixels with the system density; a density of 2.0 gives 6 px.
        int strokeWidth = (int) (3 * Resources.getSystem().getDisplayMetrics().density);
        d.setStroke(strokeWidth, Color.parseColor(plan.getColor()));

        planColorview.setBackgroundColor(Color.parseColor(plan.getColor()));
        // Puts alpha 66 in front of the plan color, so a six-digit #1A2B3C becomes #661A2B3C: the
        // same color at about 40% opacity (0x66 is 102 of 255).
        String colorWithOpacity = "#66" + colorForStroke.replace("#", "");
        d.setColor(Color.parseColor(colorWithOpacity));

        topPlanLayout.getBackground().setColorFilter(Color.parseColor(colorWithOpacity), PorterDuff.Mode.SRC_ATOP);
        subscribe_cancel_btn2.setOnClickListener(new BackPressClickListener(22, this));
        // When currentSubscription is non-null, the block below sets the visibility of both
        // buttons again after this step.
        if (plan.getPlanName().equalsIgnoreCase("free")) {
            subscribe_cancel_btn2.setVisibility(View.GONE);
        }

        if (monthlyPlans.currentSubscription != null) {
            // getPlanId is text parsed with Integer.parseInt, which throws NumberFormatException
            // if it is not a whole number. The matching plan gets the check mark and, when an
            // expiry string exists, a validity line in the app's date-time pattern.
            if (plan.getId() == Integer.parseInt(monthlyPlans.currentSubscription.getPlanId())) {
                if (monthlyPlans.currentSubscription.getPlanExpired() != null && monthlyPlans.currentSubscription.getPlanExpired().length() > 0) {
                    planValidityText.setVisibility(View.VISIBLE);

                    planValidityText.setText(String.format(monthlyPlans.getString(R.string.sub_plan_validity), "" + AppUtils.formatDateWithPattern(monthlyPlans.currentSubscription.getPlanExpired(), AppUtils.getDateTimePattern())));
                } else {
                    planValidityText.setVisibility(View.GONE);
                }
                premiumCheckImgv.setVisibility(View.VISIBLE);

            } else {
                planValidityText.setVisibility(View.GONE);

                premiumCheckImgv.setVisibility(View.GONE);
            }

            if (plan.getPlanName().equalsIgnoreCase(monthlyPlans.getString(R.string.full_access))) {
                subscribeButton.setVisibility(View.GONE);
                subscribe_cancel_btn2.setVisibility(View.GONE);
            } else {
                subscribeButton.setVisibility(View.VISIBLE);
                subscribe_cancel_btn2.setVisibility(View.VISIBLE);
                subscribeButton.setEnabled(true);
                // Renewal is offered once the current time is more than two days past the expiry
                // (172,800,000 ms, which fits in an int). A null expiry leaves expiry at 0, so the
                // difference is large and renewal is offered. Otherwise the button shows the
                // current plan, is disabled, and the coupon button is hidden.
                if (plan.getId() == Integer.parseInt(monthlyPlans.currentSubscription.getPlanId())) {
                    long expiry = 0;
                    if (monthlyPlans.currentSubscription.getPlanExpired() != null) {
                        expiry = AppUtils.parseToMillis(monthlyPlans.currentSubscription.getPlanExpired());
                    }
                    long today = System.currentTimeMillis();
                    if (today - expiry > (1000 * 60 * 60 * 24 * 2)) {
                        /*after two days renwal allowed*/

                        subscribeButton.setText("" + monthlyPlans.getString(R.string.btn_renewal));
                        subscribeButton.setEnabled(true);
                        // The last argument is 0 for the renewal button here and 1 for the upgrade
                        // button below.
                        subscribeButton.setOnClickListener(new SubscriptionPlanClickListener(this, plan, 0));
                    } else {

                        subscribeButton.setText("" + monthlyPlans.getString(R.string.curr_plan));
                        subscribeButton.setEnabled(false);
                        subscribe_cancel_btn2.setVisibility(View.GONE);
                    }
                } else {

                    subscribeButton.setText("" + monthlyPlans.getString(R.string.upgrade));
                    subscribeButton.setEnabled(true);
                    subscribeButton.setOnClickListener(new SubscriptionPlanClickListener(this, plan, 1));
                }
            }
        }

        // The layout is cleared because every build refills it from prices. The free plan gets no
        // price options.
        priceoptionsLayut.removeAllViews();

        if (!plan.getPlanName().equalsIgnoreCase("free")) {
            for (int i = 0; i < prices.length; i++) {
                String period = periods[i];
                // Periods are in days, and integer division turns them into months: 90 gives 3 and
                // 365 gives 12. The total is the per-month rate times that count, so 9.50 over 90
                // days is 28.50. Formatting with priceFormat and parsing back keeps later
                // arithmetic on the value as priceFormat renders it.
                int month_count = Integer.parseInt(period) / 30;
                double price = Double.valueOf(prices[i]) * month_count;

                double price2 = Double.valueOf(this.activity.priceFormat.format(price));

                View priceitemView = LayoutInflater.from(this.activity).inflate(R.layout.item_recyclerview_subscription_subitem, priceoptionsLayut, false);
                LinearLayout option_layout = priceitemView.findViewById(R.id.option_layout);
                AppCompatImageView aproval_Imgeview = priceitemView.findViewById(R.id.aproval_Imgeview);
                TextView duration_txt = priceitemView.findViewById(R.id.duration_txt);
                AppCompatTextView fin_plan_txt = priceitemView.findViewById(R.id.fin_plan_txt);
                AppCompatTextView final_price_txt = priceitemView.findViewById(R.id.final_price_txt);
                AppCompatTextView discount = priceitemView.findViewById(R.id.discount);
                TextView total_reward = priceitemView.findViewById(R.id.total_reward);
                AppCompatTextView refferal_code_txt = priceitemView.findViewById(R.id.refferal_code_txt);

                // Each option tile gets a 2dp stroke in the plan color and a fill at alpha 40,
                // about 25% opacity (64 of 255).
                GradientDrawable d2 = (GradientDrawable) option_layout.getBackground().mutate();
                int strokeWidth2 = (int) (2 * Resources.getSystem().getDisplayMetrics().density);
                d2.setStroke(strokeWidth2, Color.parseColor(plan.getColor()));
                planColorview.setBackgroundColor(Color.parseColor(plan.getColor()));
                String colorWithOpacity2 = "#40" + colorForStroke.replace("#", "");
                d2.setColor(Color.parseColor(colorWithOpacity2));


                // More than 1 and under 12 months shows months; exactly 12 shows 1 year; above 12
                // shows whole years by integer division (24 gives 2, 18 gives 1); 1 month or less
                // shows the raw day count. Dutch leaves out the curr_for prefix.
                if (month_count > 1) {
                    if (month_count < 12) {

                        if (AppUtils.getAppLanguage(monthlyPlans).equalsIgnoreCase("nl")) {
                            duration_txt.setText(month_count + " " + monthlyPlans.getString(R.string.curr_click_month));
                        } else {
                            duration_txt.setText(monthlyPlans.getString(R.string.curr_for) + " " + month_count + " " + monthlyPlans.getString(R.string.curr_click_month));
                        }
                    } else if (month_count == 12) {

                        if (AppUtils.getAppLanguage(monthlyPlans).equalsIgnoreCase("nl")) {
                            duration_txt.setText("1 " + monthlyPlans.getString(R.string.curr_click_year));
                        } else {
                            duration_txt.setText(monthlyPlans.getString(R.string.curr_for) + " 1 " + monthlyPlans.getString(R.string.curr_click_year));
                        }
                    } else if (month_count > 12) {

                        if (AppUtils.getAppLanguage(monthlyPlans).equalsIgnoreCase("nl")) {
                            duration_txt.setText(month_count / 12 + " " + monthlyPlans.getString(R.string.curr_click_year));
                        } else {
                            duration_txt.setText(monthlyPlans.getString(R.string.curr_for) + " " + month_count / 12 + " " + monthlyPlans.getString(R.string.curr_click_year));
                        }
                    }
                } else {

                    if (AppUtils.getAppLanguage(monthlyPlans).equalsIgnoreCase("nl")) {
                        duration_txt.setText(period + " " + monthlyPlans.getString(R.string.curr_day));
                    } else {
                        duration_txt.setText(monthlyPlans.getString(R.string.curr_for) + " " + period + " " + monthlyPlans.getString(R.string.curr_day));
                    }
                }
                // discounts is indexed by option position, so discounts[i] applies to price option
                // i.
                if (discounts[i] > 0) {
                    if (monthlyPlans.getLastUpdated() == null) {
                        refferal_code_txt.setVisibility(View.GONE);
                    } else {
                        refferal_code_txt.setVisibility(View.VISIBLE);
                        // The validity date comes from the activity's last-updated value,
                        // reformatted to dd/MM/yyyy; the line is hidden when that value is null.
                        String date = AppUtils.formatLocalDate(monthlyPlans.getLastUpdated());
                        date = AppUtils.reformatDateString(date, "dd/MM/yyyy");
                        refferal_code_txt.setText(monthlyPlans.getString(R.string.valid_upto) + " " + date);

                    }
                    discount.setVisibility(View.VISIBLE);
                    // The 0.# pattern prints at most one decimal, so 10.0 shows as 10% and 12.5 as
                    // 12.5%.
                    final DecimalFormat df = new DecimalFormat("0.#");
                    discount.setText(df.format(discounts[i]) + "% " + monthlyPlans.getString(R.string.discount));
                    final_price_txt.setVisibility(View.VISIBLE);
                    fin_plan_txt.setVisibility(View.VISIBLE);
                    // The discount is a percentage of the rounded total: 10% of 28.50 takes off
                    // 2.85 and leaves 25.65, shown in euros with two decimals, while the
                    // undiscounted total is struck through.
                    double reward = (discounts[i] * price2) / 100;
                    double reward2 = Double.valueOf(this.activity.priceFormat.format(reward));
                    double finalPrice = price2 - reward2;
                    double finalPriceee = Double.valueOf(this.activity.priceFormat.format(finalPrice));
                    fin_plan_txt.setText("" + "\u20ac" + new DecimalFormat("0.00").format(finalPriceee));
                    fin_plan_txt.setTypeface(ResourcesCompat.getFont(this.activity.context, R.font.opensans_semibold));

                    final_price_txt.setText("" + "\u20ac" + new DecimalFormat("0.00").format(price2));
                    final_price_txt.setPaintFlags(final_price_txt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    final_price_txt.setTextSize(12.0f);
                    final_price_txt.setTypeface(ResourcesCompat.getFont(this.activity.context, R.font.opensans_regular));
                    total_reward.setText("*) " + monthlyPlans.getString(R.string.you_save) + " " + "\u20ac" + reward2);
                } else {
                    // Without a discount, the saving computed above is shown only when savingList
                    // has an entry for this index and it is positive.
                    if (i < savingList.size() && savingList.get(i) > 0) {
                        double reward3 = Double.valueOf(this.activity.priceFormat.format(((Double) savingList.get(i))));
                        total_reward.setText("*) " + monthlyPlans.getString(R.string.you_save) + " " + "\u20ac" + new DecimalFormat("0.00").format(reward3));
                    } else {
                        total_reward.setText("");
                    }
                    refferal_code_txt.setVisibility(View.GONE);
                    discount.setVisibility(View.GONE);
                    final_price_txt.setVisibility(View.GONE);
                    fin_plan_txt.setVisibility(View.VISIBLE);
                    fin_plan_txt.setText("" + "\u20ac" + new DecimalFormat("0.00").format(price2));
                    // Resets all paint flags, which also clears any strike-through.
                    fin_plan_txt.setPaintFlags(0);
                    fin_plan_txt.setTypeface(ResourcesCompat.getFont(this.activity.context, R.font.opensans_semibold));
                }

                // Ticks the option whose period equals the plan's stored selection. A click stores
                // the new period and rebuilds every page through PlanSelectClickListener.
                if (plan.selectedPaymentDays.equalsIgnoreCase(period)) {
                    aproval_Imgeview.setImageResource(R.drawable.mm_checkbox_tick);
                } else {
                    aproval_Imgeview.setImageResource(R.drawable.mm_checkbox_untick);
                }

                option_layout.setOnClickListener(new PlanSelectClickListener(this, plan, period));
                priceoptionsLayut.addView(priceitemView);
            }
        }

        //Features


        featuresList.removeAllViews();
        // Dutch uses getFeatureValueNL for the row text, but the icon is always chosen from
        // getFeatureValue: a dash gives the cross icon and anything else gives the tick.
        for (int i = 0; i < plan.getListFeatures().size(); i++) {
            SubscriptionPlanFeatureInfo feature = plan.getListFeatures().get(i);
            AppCompatTextView mTextView = new AppCompatTextView(this.activity.context, null);

            if (AppUtils.getAppLanguage(monthlyPlans).equalsIgnoreCase("nl")) {
                mTextView.setText("" + feature.getFeatureValueNL());
            } else {
                mTextView.setText("" + feature.getFeatureValue());
            }
            mTextView.setId(plan.getId());
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and content height.
            mTextView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            mTextView.setPadding(0, 5, 0, 5);
            mTextView.setTextSize((float) this.activity.getResources().getDimensionPixelOffset(R.dimen.item_height));
            mTextView.setSingleLine(true);
            mTextView.setMaxLines(1);
            mTextView.setTextColor(ContextCompat.getColor(this.activity, R.color.grey_dark));
            mTextView.setTextSize(14.0f);
            Drawable img;
            if (feature.getFeatureValue().equalsIgnoreCase("-")) {
                img = this.activity.getResources().getDrawable(R.drawable.mm_list_cross);
            } else {
                img = this.activity.getResources().getDrawable(R.drawable.mm_list_tick);

            }

            mTextView.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
            mTextView.setCompoundDrawablePadding(20);
            featuresList.addView(mTextView);
        }

        // The page view itself serves as the key object, which is why isViewFromObject compares by
        // identity and destroyItem removes the object as a View.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is POSITION_NONE, which makes ViewPager destroy and recreate the page; -1 is
        // POSITION_UNCHANGED, which keeps the existing page view.
        if (this.dataChanged) {
            return -2;
        }
        return -1;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
