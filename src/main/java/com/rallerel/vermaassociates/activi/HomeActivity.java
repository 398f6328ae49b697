/*
 * Hosts the four main screens under a bottom navigation bar and swaps them in one container.
 * onCreate adds the tabs in the fixed order Home, Alerts, Profile, Support, and styles the bar. On
 * a first start it places HomeFragment in the fragmentt container. Each tab tap replaces the
 * container's fragment with a new instance of the matching class, so that screen's network fetch
 * runs again.
 */
package com.rallerel.vermaassociates.activi;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.rallerel.vermaassociates.R;
import com.rallerel.vermaassociates.frags.AlertsFragment;
import com.rallerel.vermaassociates.frags.HomeFragment;
import com.rallerel.vermaassociates.frags.ProfileFragment;
import com.rallerel.vermaassociates.frags.SupportFragment;

public class HomeActivity extends AppCompatActivity {
    AHBottomNavigation ahBottomNavigation;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_home);
        this.ahBottomNavigation = findViewById(R.id.bottom_navigation);
        // The order of the addItem calls sets tab positions 0 to 3, and the listener below maps
        // those positions to fragments, so both must change together.
        AHBottomNavigationItem homeItem = new AHBottomNavigationItem("Home", R.drawable.home, R.color.red);
        AHBottomNavigationItem alertsItem = new AHBottomNavigationItem("Alerts", R.drawable.alerts, R.color.red);
        AHBottomNavigationItem profileItem = new AHBottomNavigationItem("Profile", R.drawable.profle, R.color.red);
        AHBottomNavigationItem supportItem = new AHBottomNavigationItem("Support", R.drawable.support, R.color.red);
        this.ahBottomNavigation.addItem(homeItem);
        this.ahBottomNavigation.addItem(alertsItem);
        this.ahBottomNavigation.addItem(profileItem);
        this.ahBottomNavigation.addItem(supportItem);
        this.ahBottomNavigation.setDefaultBackgroundColor(Color.parseColor("#ffffff"));
        this.ahBottomNavigation.setAccentColor(Color.parseColor("#CA716F"));
        this.ahBottomNavigation.setInactiveColor(Color.parseColor("#b5b5b5"));
        // Marks Home as selected so the bar matches the fragment added just below.
        this.ahBottomNavigation.setCurrentItem(0);
        // Only on a fresh start; after recreation the FragmentManager restores the current
        // fragment itself, and adding another here would stack a second one.
        if (state == null) {
            getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).add(R.id.fragmentt, HomeFragment.class, null).commit();
        }
        this.ahBottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // Positions 0 and 1 are handled by the first chain and 2 and 3 by the second, so
                // each tap runs exactly one replace. Tapping the tab that is already selected
                // still replaces it, which reloads that screen.
                if (position == 0) {
                    HomeActivity.this.getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).replace(R.id.fragmentt, HomeFragment.class, null).commit();
                } else if (position == 1) {
                    HomeActivity.this.getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).replace(R.id.fragmentt, AlertsFragment.class, null).commit();
                }
                if (position == 2) {
                    HomeActivity.this.getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).replace(R.id.fragmentt, ProfileFragment.class, null).commit();
                } else if (position == 3) {
                    HomeActivity.this.getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).replace(R.id.fragmentt, SupportFragment.class, null).commit();
                }
                // Returning true lets the bar show the tapped tab as selected.
                return true;
            }
        });
    }
}
