/*
 * Holds two unrelated setups in Object fields, one per constructor. The first stores a LockHolder,
 * a PageProvider, the page it opens and a PageSubscription. The second stores a TabLayout, a
 * ViewPager2 and a PresentListener. detach casts the fields to the first setup's types and
 * populateTabs to the second's, so each method needs the constructor whose types it casts to.
 */
package tabbing;

import androidx.viewpager2.widget.ViewPager2;

import channels.PageChannel;

import com.ixrotor.stringzz.activity.present.PresentDetailsActivity;
import com.google.android.material.tabs.TabLayout;

import filters.ProposalFilter;

import java.io.IOException;

import locking.LockHolder;
import locking.PageSubscription;

import pages.PageProvider;

import presents.PresentListener;

import threading.Tasks;

public final class TabViewPagerBinder {
    public final Object tabLayout;
    public final Object viewPager;
    public final Object adapterListener;
    /**
     * Set once under the lock by detach; a second detach sees true and returns, so dispose and
     * close run at most once.
     */
    public boolean attached;
    public Object disposable;

    public TabViewPagerBinder(LockHolder lockHolder, PageProvider pageProvider) {
        this.disposable = lockHolder;
        this.tabLayout = pageProvider;
        this.viewPager = pageProvider.openPage(1);
        this.adapterListener = new PageSubscription(lockHolder, this, (PageChannel) viewPager);
    }

    public TabViewPagerBinder(TabLayout tabLayout, ViewPager2 viewPager2, PresentListener presentListener) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
        this.adapterListener = presentListener;
    }

    public void detach() {
        // Only the flag check and set are locked; dispose and close run outside the lock once the
        // flag is claimed.
        synchronized ((LockHolder) this.disposable) {
            if (this.attached) {
                return;
            }
            this.attached = true;
        }
        Tasks.dispose((PageChannel) this.viewPager);
        try {
            // keeps the IOException catch legal for close()
            if (false) {
                throw (IOException) null;
            }
            ((PageProvider) this.tabLayout).close();
        } catch (IOException e2) {
        }
    }

    public void populateTabs() {
        TabLayout tabLayout = (TabLayout) this.tabLayout;
        tabLayout.i();
        ProposalFilter filter = (ProposalFilter) this.disposable;
        if (filter != null) {
            // Adds one unselected tab per filter entry, so a count of 3 adds three tabs.
            int count = filter.count();
            for (int i = 0; i < count; i++) {
                TabEntry tabWithText = tabLayout.g();
                int i2 = PresentDetailsActivity.currentTab;
                tabLayout.addTab(tabWithText, false);
            }
            if (count > 0) {
                // Clamps the pager position to the last tab: with 3 tabs and the pager on item 5,
                // tab 2 is chosen, and it is selected only if it differs from the current
                // selection.
                int tabCount = tabLayout.getTabCount() - 1;
                int offsetPositionToCurrentItem = Math.min(((ViewPager2) this.viewPager).getCurrentItem(), tabCount);
                if (offsetPositionToCurrentItem != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAt(offsetPositionToCurrentItem), true);
                }
            }
        }
    }
}
