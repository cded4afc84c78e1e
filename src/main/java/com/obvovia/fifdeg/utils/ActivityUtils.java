/*
 * Commits fragment add and show transactions on the given FragmentManager, one transaction per
 * call.
 */
package com.obvovia.fifdeg.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment transactions.
 */
public class ActivityUtils {

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        // commit schedules the transaction, so the fragment is attached after it runs, not when
        // this method returns.
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }

    public static void showFragment(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction().show(fragment).commit();
    }
}
