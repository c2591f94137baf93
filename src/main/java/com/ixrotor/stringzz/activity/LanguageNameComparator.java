/*
 * Comparator that sorts feeling entries by a name chosen from the app's language setting. It holds
 * an UpdateProfileActivity only as the context for reading that setting.
 */
package com.ixrotor.stringzz.activity;

import java.util.Comparator;

import com.ixrotor.stringzz.model.FeelInfo;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * Orders FeelInfo items by name, ignoring case. Any other element type fails the cast with
 * ClassCastException.
 */
public final class LanguageNameComparator implements Comparator {

    public final UpdateProfileActivity activity;

    public LanguageNameComparator(UpdateProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        FeelInfo hobby1 = (FeelInfo) o1;
        FeelInfo hobby2 = (FeelInfo) o2;
        if (AppUtils.getAppLanguage(this.activity).equalsIgnoreCase("en")) {
            return hobby1.getName().compareToIgnoreCase(hobby2.getName());
        }
        return hobby1.getNameNl().compareToIgnoreCase(hobby2.getNameNl());
    }
}
