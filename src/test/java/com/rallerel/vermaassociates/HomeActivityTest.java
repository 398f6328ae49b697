/*
 * Drives HomeActivity's AHBottomNavigation and checks which fragment sits in the fragmentt
 * container after each tab change and after the activity is recreated.
 */
package com.rallerel.vermaassociates;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.rallerel.vermaassociates.activi.HomeActivity;
import com.rallerel.vermaassociates.frags.AlertsFragment;
import com.rallerel.vermaassociates.frags.HomeFragment;
import com.rallerel.vermaassociates.frags.ProfileFragment;
import com.rallerel.vermaassociates.frags.SupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void eachTabShowsItsFragment() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        AHBottomNavigation navigation = activity.findViewById(R.id.bottom_navigation);
        assertEquals(4, navigation.getItemsCount());
        Class<?>[] fragments = {HomeFragment.class, AlertsFragment.class, ProfileFragment.class, SupportFragment.class};
        // Tab 0 is visited last, after the others, so each step really switches the fragment;
        // fragments[tab] maps a position to its expected class.
        for (int tab : new int[] {1, 2, 3, 0}) {
            navigation.setCurrentItem(tab);
            // Idling the main looper runs the pending fragment transaction before the container is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fragments[tab], activity.getSupportFragmentManager().findFragmentById(R.id.fragmentt).getClass());
        }
    }

    @Test
    public void recreatingTheScreenKeepsOneFragment() {
        // recreate() destroys and rebuilds the activity; the count of 1 fails if the new instance
        // adds a fragment next to the one the system restored.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup().recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
