/*
 * Parcelable saved state for a fragment pager: the current position plus the adapter's own saved
 * state. The Parcel constructor reads the superclass state, then the position, then the adapter
 * state, the same order writeToParcel writes them, so the two must change together.
 */
package ui.pager;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import savedstate.SavedStateBase;

import strings.BuilderUtils;

public final class FragmentPagerSavedState extends SavedStateBase {
   public static final Parcelable.Creator<FragmentPagerSavedState> CREATOR = new ParcelCreator(12);
   public Parcelable adapterState;
   /**
    * Class loader used to unparcel the adapter state; when none is passed, the constructor falls
    * back to this class's loader.
    */
   public ClassLoader loader;
   public int position;

   public FragmentPagerSavedState(Parcel parcel, ClassLoader classLoader) {
      super(parcel, classLoader);
      ClassLoader resolvedLoader = classLoader;
      if (classLoader == null) {
         resolvedLoader = FragmentPagerSavedState.class.getClassLoader();
      }

      this.position = parcel.readInt();
      this.adapterState = parcel.readParcelable(resolvedLoader);
      this.loader = resolvedLoader;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("FragmentPager.SavedState{");
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" position=");
      return BuilderUtils.appendAndBuild(builder, this.position, "}");
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeInt(this.position);
      parcel.writeParcelable(this.adapterState, flags);
   }

   /**
    * Used when saving: position stays 0 and adapterState stays null until the caller sets them.
    */
   public FragmentPagerSavedState(Parcelable superState) {
      super(superState);
   }
}
