/*
 * Connects the seven view fields of the pitch row holder in MyPitchesAdapter to their ids in the
 * row view, and releases them later. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which throws when an id is missing or the view has an unexpected type,
 * such as a plain ImageView where AppCompatImageView is required. unbind may be called once: it
 * clears the stored target first and then nulls each field, so a second call throws
 * IllegalStateException.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

public class MyPitchesAdapter$MyPitchViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  public MyPitchesAdapter.MyPitchViewHolder target;

  @UiThread
  public MyPitchesAdapter$MyPitchViewHolder_ViewBinding(MyPitchesAdapter.MyPitchViewHolder target,
      View source) {
    this.target = target;

    // Field names and ids differ, e.g. ivProfile maps to iv_pitch_user_profile. Both must change
    // together if the layout is edited.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_pitch_user_profile, "field 'ivProfile'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pitch_user_name, "field 'tvName'", TextView.class);
    target.tvNewBadge = Utils.findRequiredViewAsType(source, R.id.tv_pitch_new_badge, "field 'tvNewBadge'", TextView.class);
    target.tvPitchTime = Utils.findRequiredViewAsType(source, R.id.tv_pitch_time, "field 'tvPitchTime'", TextView.class);
    target.tvPitchDescription = Utils.findRequiredViewAsType(source, R.id.tv_pitch_description, "field 'tvPitchDescription'", TextView.class);
    target.llPitchPicture = Utils.findRequiredViewAsType(source, R.id.ll_pitch_picture, "field 'llPitchPicture'", LinearLayout.class);
    target.ivPitchPicture = Utils.findRequiredViewAsType(source, R.id.iv_pitch_picture, "field 'ivPitchPicture'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPitchesAdapter.MyPitchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeat call fail at the guard above.
    this.target = null;

    target.ivProfile = null;
    target.tvName = null;
    target.tvNewBadge = null;
    target.tvPitchTime = null;
    target.tvPitchDescription = null;
    target.llPitchPicture = null;
    target.ivPitchPicture = null;
  }
}
