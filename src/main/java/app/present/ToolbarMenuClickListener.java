/*
 * Click listener that forwards each click on a view to the payment-methods activity's
 * onOptionsItemSelected, passing the menu item captured at construction, so tapping the view acts
 * like choosing that item.
 */
package app.present;

import android.view.MenuItem;
import android.view.View;

import com.ixrotor.stringzz.activity.present.PaymentMethodsForPresentActivity;

public final class ToolbarMenuClickListener implements View.OnClickListener {
    public final PaymentMethodsForPresentActivity activity;
    public final MenuItem menuItem;

    public ToolbarMenuClickListener(PaymentMethodsForPresentActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View view) {
        int unused = PaymentMethodsForPresentActivity.screenState;
        activity.onOptionsItemSelected(menuItem);
    }
}
