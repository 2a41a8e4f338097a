/*
 * Subclasses the support-library drawer toggle without adding behaviour; the constructor passes
 * the activity, drawer layout and two accessibility description string resources straight to the
 * superclass.
 */
package com.landelor.fluid;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;

public class FluidDrawerToggle extends ActionBarDrawerToggle {

    public FluidDrawerToggle(Activity activity, DrawerLayout drawerLayout,
                             int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

}
