/*
 * Supplies a ViewPager with one inflated page per entry of titles, setting each page's title text
 * from titles at that page's position. titles and inflater must be set before the pager asks for a
 * count or a page. Each page view is itself the key object returned to the pager, so
 * isViewFromObject compares identity and destroyItem removes that object as a view.
 */
package com.ixrotor.stringzz.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixrotor.stringzz.R;

/**
 * The walkthrough's intro pages, one page per title.
 */
public final class IntroPagerAdapter extends PagerAdapter {
    public final int kind;
    public String[] titles;
    public LayoutInflater inflater;

    public IntroPagerAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated with attachToRoot false and then added explicitly, so it enters the
        // container only once.
        View page = inflater.inflate(R.layout.item_intro_page, container, false);
        ((TextView) page.findViewById(R.id.tv_intro_title)).setText(titles[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
