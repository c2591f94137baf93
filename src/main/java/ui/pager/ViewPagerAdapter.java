/*
 * Base for pager adapters: subclasses supply the item count and create, destroy and match page
 * objects. A data change first tells the single directly set observer, read under the adapter's
 * lock, then every observer registered with dataSetObservable.
 */
package ui.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerAdapter {
   public final DataSetObservable dataSetObservable = new DataSetObservable();
   public DataSetObserver observer;

   public int getItemPosition() {
      // Returns -1 for every item unless a subclass overrides it.
      return -1;
   }

   public final void notifyDataSetChanged() {
      synchronized(this) {
         DataSetObserver currentObserver = this.observer;
         if (currentObserver != null) {
            currentObserver.onChanged();
         }
      }

      this.dataSetObservable.notifyChanged();
   }

   public abstract void destroyItem(ViewPager container, Object object);

   public abstract int getCount();

   public abstract Object instantiateItem(ViewPager container, int position);

   public abstract boolean isViewFromObject(View view, Object obj);
}
