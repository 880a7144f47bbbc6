/*
 * Main screen of the app, which hosts a toolbar, a navigation drawer, a bottom navigation bar and
 * a three-page ViewPager. The init data comes from the Intent, or from FuelPrefs when absent, and
 * is handed to the home fragment on the first page. The drawer and the bottom bar report
 * selections to the same onNavigationItemSelected. There, bike and car info open behind an
 * interstitial ad, while share, rate, more-apps and privacy build a view intent that is started at
 * the end. Back closes the drawer first, then returns to the home tab, and only then shows the
 * exit dialog, whose Yes button closes the whole task after an ad.
 */
package com.daltabex.vehicleownerinfo.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.example.datamodels.InitDataResponse;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.navigation.NavigationView;
import com.daltabex.vehicleownerinfo.R;

import adapters.SectionsPagerAdapter;

import base.BaseActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;

import ads.AdLoader;
import ads.AdManager;

import lansavio.HomeScreenFragment;
import lansavio.PlaceholderFragment;

import helpers.ContextHelper;

import utils.ApiUrls;
import utils.AppUtils;
import utils.FuelPrefs;

public class MainActivity extends BaseActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener,
        NavigationView.OnNavigationItemSelectedListener, ApiUrls.StatusListener {

    public Toolbar toolbar;
    public DrawerLayout drawer;
    public ViewPager viewPager;
    public MenuItem selectedMenuItem;
    public HomeScreenFragment homeFragment;
    public InitDataResponse initData;
    public BottomNavigationView bottomNav;
    public Dialog exitDialog;
    /**
     * Replaced in setupExitDialog, so the menu and the exit dialog both use the instance created
     * there.
     */
    public AdManager interstitialHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        InitDataResponse data = (InitDataResponse) getIntent()
                .getSerializableExtra("INIT_DATA_RESPONSE");
        interstitialHelper = new AdManager(this);
        // The Intent copy wins; FuelPrefs is only consulted when the launcher sent no init data.
        initData = (data != null) ? data : FuelPrefs.getInitData();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Syncs the hamburger icon with the drawer's current open or closed state.
        toggle.syncState();

        final NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        bottomNav = findViewById(R.id.bottomNavigationView);
        bottomNav.setOnNavigationItemSelectedListener(this);
        bottomNav.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        //Force Font
        String font = "regular";
        AppUtils.applyFont(this, bottomNav, font);

        viewPager = findViewById(R.id.viewpager);
        // The listener only fires on later page changes, not for the page shown first.
        viewPager.addOnPageChangeListener(new MainActivity.PageChangeListener());
        setupViewPager();

        setupExitDialog();
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        /**
         * Keeps the bottom bar's checked item in step with the page. Swiping to page 2, for
         * example, unchecks the remembered item (item 0 on the first call), checks item 2 and
         * remembers it. The bar must have at least as many items as the pager has pages.
         */
        @Override
        public void onPageSelected(int position) {
            if (selectedMenuItem != null) {
                selectedMenuItem.setChecked(false);
            } else {
                bottomNav.getMenu().getItem(0).setChecked(false);
            }
            bottomNav.getMenu().getItem(position).setChecked(true);
            selectedMenuItem = bottomNav.getMenu().getItem(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, with this activity passed as the listener.
        ApiUrls.checkStatus(this);
    }

    public void setupExitDialog() {
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the exit layout's own shape show without a default
        // dialog frame.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.setContentView(R.layout.exit_dialog);
        Button btnSave = exitDialog.findViewById(R.id.btn_save);
        Button btnNo = exitDialog.findViewById(R.id.btn_no);
        RelativeLayout nativeAdLayout = exitDialog.findViewById(R.id.native_start);
        // Replaces the AdManager created in onCreate; from here on this one instance serves both
        // the menu and the exit dialog.
        interstitialHelper = new AdManager(this);
        ImageView spaceStartAd = exitDialog.findViewById(R.id.spaceStarts);
        AdLoader.loadAd(this, nativeAdLayout, spaceStartAd);
        btnSave.setText("Yes");
        btnNo.setText("No");

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finishAffinity runs once the ad flow completes, closing every activity in this
                // task. The dialog is dismissed right away, without waiting for the ad.
                interstitialHelper.showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdComplete(boolean adShown) {
                        finishAffinity();
                    }
                });

                exitDialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });

    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // On any tab but home, back clicks the home item, which routes through
            // onNavigationItemSelected to page 0.
            if (bottomNav.getSelectedItemId() != R.id.navigation_home) {
                bottomNav.findViewById(R.id.navigation_home).performClick();
            } else {
                if (exitDialog == null && exitDialog.isShowing()) {
                    finish();
                } else {
                    exitDialog.show();
                }
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // All resource lookups in this activity go through the context returned by
        // ContextHelper.wrap.
        super.attachBaseContext(ContextHelper.wrap(newBase));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Stays null for items that start their own activity or only switch pages; only a non-null
        // intent is launched below.
        Intent intent = null;
        switch (item.getItemId()) {
            case R.id.navigation_bike_info:
                // The brands screen opens from the ad callback whether or not an ad was shown.
                interstitialHelper.showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdComplete(boolean adShown) {
                        startActivity(new Intent(MainActivity.this, BikeBrandsActivity.class));
                    }
                });
                break;
            case R.id.navigation_car_info:
                interstitialHelper.showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdComplete(boolean adShown) {
                        startActivity(new Intent(MainActivity.this, CarBrandsActivity.class));
                    }
                });
                break;
            case R.id.nav_share:
                intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT",
                        "RTO Vehicle Information app: https://play.google.com/store/apps/details?id="
                        + getPackageName());
                intent.setType("text/plain");
                break;
            case R.id.nav_rate_us:
                // Opens the store app directly; if none exists, the web page intent is launched
                // after the switch.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                }
                break;
            case R.id.nav_more_apps:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
                break;
            case R.id.nav_privacy:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://privacy-policy.example"));
                break;
            case R.id.navigation_home:
                setActionBarTitle(getString(R.string.app_name));
                // Shows the home page; other bottom items either open activities or fall to
                // default, leaving the page unchanged.
                viewPager.setCurrentItem(0);
                break;

            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
        // Runs for bottom-bar selections too, which is harmless when the drawer is closed.
        // Returning true marks the item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results reach the home fragment only while the first bottom item is checked; otherwise
        // they are dropped.
        if (homeFragment != null && bottomNav.getMenu().getItem(0).isChecked()) {
            homeFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public final void setActionBarTitle(String title) {
        ((TextView) toolbar.findViewById(R.id.action_bar_title))
                .setText(title);
    }

    public final void setupViewPager() {
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        homeFragment = HomeScreenFragment.newInstance(initData);
        adapter.addFragment(homeFragment);
        adapter.addFragment(new PlaceholderFragment());
        adapter.addFragment(new PlaceholderFragment());
        // With only three pages, a limit of 3 keeps every fragment alive, so swiping never
        // recreates the home fragment.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
    }
}
