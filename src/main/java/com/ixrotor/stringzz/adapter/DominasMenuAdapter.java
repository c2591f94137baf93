/*
 * Renders a fixed menu of titles and icons, one row per title, with HomeMenuAdapter's row layout
 * and MyViewHolder. Each row shows its icon centred and its title, hides the count badge, and gets
 * a background chosen by matching the title against string resources. Taps go to a ClickHandler
 * with code 16 and the row's title. There is no constructor, so the creator must set menuTitles,
 * menuIcons and activity before the list is laid out.
 */
package com.ixrotor.stringzz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixrotor.stringzz.activity.DominasActivity;

import handlers.ActionHandler;

import app.dispatch.ClickHandler;

public final class DominasMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String[] menuTitles;
    public ActionHandler      clickHandler;
    public Integer[] menuIcons;
    public DominasActivity activity;
    public int viewMode;

    @Override
    public final int getItemCount() {
        // menuTitles sets the count; menuIcons needs at least as many entries, or binding a later
        // row throws.
        return menuTitles.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HomeMenuAdapter.MyViewHolder myViewHolder = (HomeMenuAdapter.MyViewHolder) viewHolder;
        String str = menuTitles[i];
        myViewHolder.ivMenu.setImageResource(menuIcons[i]);
        myViewHolder.ivMenu.setScaleType(ImageView.ScaleType.CENTER);
        TextView textView = myViewHolder.tvMenu;
        View view = myViewHolder.itemView;
        textView.setText(str);
        myViewHolder.tvProposalCount.setVisibility(8);
        DominasActivity mainActivity = activity;
        // Matching ignores case; titles equal to any of these three strings get one background,
        // others go to the next test or the default background.
        if (str.equalsIgnoreCase(mainActivity.getString(2131952642)) || str.equalsIgnoreCase(mainActivity.getString(2131952643)) || str.equalsIgnoreCase(mainActivity.getString(2131952101))) {
            myViewHolder.tvMenu.setBackgroundResource(2131230893);
        } else if (str.equalsIgnoreCase(mainActivity.getString(2131952578)) && viewMode == 1 && str.equalsIgnoreCase(mainActivity.getString(2131952275))) {
            myViewHolder.tvMenu.setBackgroundResource(2131230893);
        } else {
            myViewHolder.tvMenu.setBackgroundResource(2131230898);
        }
        view.setOnClickListener(new ClickHandler(this, 16, str));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558564, viewGroup, false);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) inflate.getLayoutParams();
        // Four menu rows fill the list height.
        layoutParams.height = viewGroup.getMeasuredHeight() / 4;
        inflate.setLayoutParams(layoutParams);
        // Rows take the list's full measured width and no minimum height, so the quarter-height
        // rule holds: a list 800 px tall gives 200 px rows, and an unmeasured list gives 0.
        inflate.setMinimumWidth(viewGroup.getMeasuredWidth());
        inflate.setMinimumHeight(0);
        HomeMenuAdapter.MyViewHolder myViewHolder = new HomeMenuAdapter.MyViewHolder(inflate);
        ButterKnife.bind(myViewHolder, inflate);
        return myViewHolder;
    }
}
