package com.ixrotor.stringzz.activity;

import java.util.Comparator;

import com.ixrotor.stringzz.model.Feel;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * Orders Feel items by name, ignoring case. Any other element type fails the cast with
 * ClassCastException.
 */
public final class LanguageNameComparator implements Comparator {

    public final UpdateProfileActivity activity;

    public LanguageNameComparator(UpdateProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Feel hobby1 = (Feel) o1;
        Feel hobby2 = (Feel) o2;
        // The app language is read on every comparison. "en" in any case selects English names,
        // and every other language selects local names.
        if (AppUtils.getAppLanguage(this.activity).equalsIgnoreCase("en")) {
            return hobby1.getEnglishName().compareToIgnoreCase(hobby2.getEnglishName());
        }
        return hobby1.getLocalName().compareToIgnoreCase(hobby2.getLocalName());
    }
}
