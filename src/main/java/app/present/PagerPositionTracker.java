/*
 * Page-change callback for a ViewPager2 that carries one position value fixed at construction. Its
 * three overridden callbacks, for selection, scrolling and scroll-state changes, each read that
 * stored value into a local and return without changing any state or calling the private helpers.
 */
package app.present;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerPositionTracker extends ViewPager2.OnPageChangeCallback {
    /**
     * Final, so every callback sees the value passed at construction.
     */
    public final int position;

    private final void onStateIndex(int index) {
    }

    private final void onIdleIndex(int index) {
    }

    private final void onScrollOffsetChanged(int position, float positionOffset, int positionOffsetPixels) {
    }

    private final void onScrollPositionChanged(int position, float positionOffset, int positionOffsetPixels) {
    }

    private final void onSelectedIndex(int index) {
    }

    private final void onSettledIndex(int index) {
    }

    public PagerPositionTracker(int position) {
        super();
        this.position = position;
    }

    @Override
    public final void onPageSelected(int index) {
        int pagerPosition = this.position;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int pagerPosition = this.position;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        int pagerPosition = this.position;
    }
}
