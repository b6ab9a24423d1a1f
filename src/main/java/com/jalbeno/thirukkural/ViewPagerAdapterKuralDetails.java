/*
 * Supplies one FragKuralDetails page per Kuralgal in the given list to a ViewPager, and titles
 * each page with its kural text. The page title call also sets the shared bl_tamil flag, which
 * getItem then passes to each new fragment, so a fragment created before any title lookup receives
 * false.
 */
package com.jalbeno.thirukkural;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalbeno.thirukkural.pojo.Kuralgal;
import com.jalbeno.thirukkural.utils.TamilUtil;

import java.util.ArrayList;
import java.util.Locale;

public class ViewPagerAdapterKuralDetails extends FragmentPagerAdapter {
    private ArrayList<Kuralgal> menuItems;
    private boolean bl_tamil = false;

    public ViewPagerAdapterKuralDetails(FragmentManager fm, ArrayList<Kuralgal> menuItems){
       // Only the page in view reaches the resumed state, and the other created pages stop at
       // started.
       super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
       this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Fragment getItem(int position) {

        return new FragKuralDetails(menuItems.get(position),bl_tamil);
    }

    // Checks whether a Tamil locale is available on the device
    @Override
    public CharSequence getPageTitle(int position) {

        Locale[] locales = Locale.getAvailableLocales();
        for (Locale locale : locales) {
            if (locale.getDisplayLanguage().contains("Tamil")) {
                // Once set true the flag is never cleared; getDisplayLanguage names the language
                // in the default locale, so the match depends on that locale.
                bl_tamil = true;
            }
        }

        if (bl_tamil) {
            return menuItems.get(position).getKural();
        } else {
            return TamilUtil.convertToTamil(0,menuItems.get(position).getKural());
        }
    }


}
