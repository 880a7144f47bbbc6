/*
 * Walks the catalogue screens against a running backend. It taps list rows, captures each started
 * intent and builds the next screen from it, and reads back what the screens show as text. Because
 * answers arrive asynchronously on the main looper, every check first waits through await, page or
 * tap. Separate tests cover tab binding before layout, the model details screen and the error
 * panel.
 */
package com.daltabex.vehicleownerinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltabex.vehicleownerinfo.R;
import com.example.datamodels.bikes.BikeVariantDetailsResponse;
import com.example.datamodels.cars.CarModel;
import com.example.datamodels.cars.CarVariantDetailsResponse;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import adapters.TabPagerAdapter;
import api.ApiClient;
import api.ApiClientTest;
import backend.BackendServer;

/**
 * The car and bike catalogue end to end against the backend stand-in: brands, models, model
 * details (carousel, colours, variants), the variant's tabs, and the error panel with its retry.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @BeforeClass
    public static void startBackend() {
        // Once for the class, before any screen sends its first request.
        BackendServer.ensureStarted();
    }

    /** Runs the main looper (and its frames) until the condition holds: Volley answers meanwhile. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so a condition that already holds costs no
        // wait. idleFor moves the looper clock 20 ms so delayed posts and frames run, and after
        // 300 rounds an AssertionError ends the test.
        for (int i = 0; i < 300; i++) {
            if (condition.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Taps the row of the list that shows text, then starts the screen that the tap opens. */
    private static <T extends Activity> T tap(Activity from, int listId, String text, Class<T> next) throws InterruptedException {
        RecyclerView list = from.findViewById(listId);
        View[] row = new View[1];
        // Waits until the row is bound, since lists fill only after the server answers.
        await(() -> (row[0] = rowWith(list, text)) != null);
        row[0].performClick();
        Intent[] intent = new Intent[1];
        // The started intent is read from the application's shadow and removed as it is read. The
        // class check below then fails at once if the tap opened a different screen.
        await(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(next.getName(), intent[0].getComponent().getClassName());
        // The screen is built with the captured intent, so its extras reach it; setup runs it
        // through to visible.
        return Robolectric.buildActivity(next, intent[0]).setup().get();
    }

    private static View rowWith(RecyclerView list, String text) {
        // Only rows the list has laid out are searched, so a row scrolled out of view is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The texts of the visible TextViews under view. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view ends the walk for its whole subtree; buttons and other TextView subclasses
        // are included.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The texts that the tab's page shows, once its list has rows. */
    private static List<String> page(Activity activity, int tab) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The fragment comes from TabPagerAdapter.getItem. The wait needs both its view and at
        // least one list row, since a page fills only after layout.
        Fragment fragment = ((TabPagerAdapter) pager.getAdapter()).getItem(tab);
        await(() -> fragment.getView() != null && ((RecyclerView) fragment.getView().findViewById(R.id.recyclerViewList)).getChildCount() > 0);
        return texts(fragment.getView());
    }

    /** The texts of the tab's page once its rows are bound again. */
    private static List<String> rebound(Activity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        RecyclerView list = ((TabPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerViewList);
        // notifyDataSetChanged makes every row bind again; idling 100 ms lets the new layout run,
        // so the texts reflect the second binding.
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return texts(((TabPagerAdapter) pager.getAdapter()).getItem(tab).getView());
    }

    private static List<String> tabTitles(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        // String.valueOf keeps a tab with no text from throwing; such a tab shows as "null".
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    @Test
    public void carPathFromBrandsToTheVariantsTabs() throws Exception {
        // Each tap waits for the list, taps the named row and continues on the screen that row
        // starts, so the path follows the app's real intents and extras.
        CarBrandsActivity brands = Robolectric.buildActivity(CarBrandsActivity.class).setup().get();
        CarModelsActivity models = tap(brands, R.id.widgetsRecyclerView, "Hyundai", CarModelsActivity.class);
        // The models screen's title is the brand carried by the tap's intent.
        assertEquals("Hyundai", ((TextView) models.findViewById(R.id.action_bar_title)).getText().toString());
        CarModelDetailsActivity details = tap(models, R.id.recyclerViewList, "Creta", CarModelDetailsActivity.class);
        CarVariantDetailsActivity variant = tap(details, R.id.recyclerViewVariantList, "SX (O) Diesel AT", CarVariantDetailsActivity.class);
        // The variant title joins the model name and the variant name with a space.
        assertEquals("Creta SX (O) Diesel AT", ((TextView) variant.findViewById(R.id.action_bar_title)).getText().toString());

        // Tabs appear only after the variant details arrive, hence the wait.
        await(() -> ((TabLayout) variant.findViewById(R.id.tabs)).getTabCount() > 0);
        assertEquals(List.of("Overview", "Specification", "Features"), tabTitles(variant));
        // Index 1 is the specification page; its texts include the section heading and the
        // fuel-type row.
        List<String> specification = page(variant, 1);
        assertTrue(specification.toString(), specification.containsAll(List.of("Engine & Transmission", "Fuel Type", "Diesel")));
    }

    @Test
    public void variantAnswerBeforeTheFirstLayoutFillsEveryTabOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ApiClientTest.Answer<BikeVariantDetailsResponse> bike = new ApiClientTest.Answer<>();
        // The details are fetched directly first, so the screens can be handed an answer that is
        // already complete.
        ApiClient.getInstance().getBikeVariantDetails(app, "12012", false, bike);
        ApiClientTest.Answer<CarVariantDetailsResponse> car = new ApiClientTest.Answer<>();
        ApiClient.getInstance().getCarVariantDetails(app, "2012", false, car);
        bike.await();
        car.await();
        // Offline the screens make no call of their own; each then gets its answer before layout.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // create() alone stops before start, so the screen has no layout yet when the answer is
        // handed in.
        ActivityController<BikeVariantDetailsActivity> bikeScreen = Robolectric.buildActivity(BikeVariantDetailsActivity.class).create();
        bikeScreen.get().detailsResponse = bike.response;
        // The data is bound before the start, resume and visible calls below, which is the order
        // this test checks.
        bikeScreen.get().showDetails(true, true);
        ActivityController<CarVariantDetailsActivity> carScreen = Robolectric.buildActivity(CarVariantDetailsActivity.class).create();
        carScreen.get().detailsResponse = car.response;
        carScreen.get().bindTabs(true, true);
        bikeScreen.start().resume().visible();
        carScreen.start().resume().visible();

        // All three pages of both screens must fill; page times out if any list stays empty.
        for (int tab = 0; tab < 3; tab++) {
            page(carScreen.get(), tab);
            page(bikeScreen.get(), tab);
        }
        // Rows bound again, as after a data reset, show their attributes once.
        List<String> features = page(bikeScreen.get(), 2);
        assertEquals(1, Collections.frequency(features, "ABS"));
        // A second binding must give the same texts as the first, so binding again adds no rows on
        // top of the old ones.
        assertEquals(features, rebound(bikeScreen.get(), 2));
        assertEquals(page(carScreen.get(), 1), rebound(carScreen.get(), 1));
    }

    @Test
    public void carVariantWithoutOverviewHasTwoTabs() throws Exception {
        // The screen starts from a CarModel in the CAR_MODEL extra, skipping the brand and model
        // screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarModelDetailsActivity.class)
                .putExtra("CAR_MODEL", new CarModel(302, "Harrier", "Tata Motors", null));
        CarModelDetailsActivity details = Robolectric.buildActivity(CarModelDetailsActivity.class, intent).setup().get();
        CarVariantDetailsActivity variant = tap(details, R.id.recyclerViewVariantList, "Smart", CarVariantDetailsActivity.class);
        await(() -> ((TabLayout) variant.findViewById(R.id.tabs)).getTabCount() > 0);
        // For model 302 only the Specification and Features tabs are expected, in that order.
        assertEquals(List.of("Specification", "Features"), tabTitles(variant));
    }

    @Test
    public void bikePathFromBrandsToTheVariantsTabs() throws Exception {
        BikeBrandsActivity brands = Robolectric.buildActivity(BikeBrandsActivity.class).setup().get();
        // The same tap chain as the car test, through the bike screens.
        BikeModelsActivity models = tap(brands, R.id.widgetsRecyclerView, "Bajaj", BikeModelsActivity.class);
        BikeModelDetailsActivity details = tap(models, R.id.recyclerViewList, "Pulsar 150", BikeModelDetailsActivity.class);
        BikeVariantDetailsActivity variant = tap(details, R.id.recyclerViewVariantList, "Twin Disc", BikeVariantDetailsActivity.class);
        assertEquals("Pulsar 150 Twin Disc", ((TextView) variant.findViewById(R.id.action_bar_title)).getText().toString());

        await(() -> ((TabLayout) variant.findViewById(R.id.tabs)).getTabCount() > 0);
        assertEquals(List.of("Overview", "Specification", "Features"), tabTitles(variant));
        // Index 2 is the features page: the heading, an attribute and its value.
        List<String> features = page(variant, 2);
        assertTrue(features.toString(), features.containsAll(List.of("Features", "ABS", "Single Channel")));
    }

    @Test
    public void modelDetailsShowCarouselColoursAndVariants() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarModelDetailsActivity.class)
                .putExtra("CAR_MODEL", new CarModel(101, "Swift", "Maruti Suzuki", null));
        CarModelDetailsActivity details = Robolectric.buildActivity(CarModelDetailsActivity.class, intent).setup().get();
        // Both the content panel and all three colour rows are waited for, so the checks below see
        // bound views.
        await(() -> details.contentLayout.getVisibility() == View.VISIBLE && details.colorList.getChildCount() == 3);

        // The carousel has two pages for model 101.
        assertEquals(2, details.imagesCarousel.pageCount);
        assertEquals("Maruti Suzuki", details.brandNameText.getText().toString());
        List<String> colours = texts(details.colorList);
        assertTrue(colours.toString(), colours.containsAll(List.of("Pearl Arctic White", "Solid Fire Red", "Red/Black")));
        // Only the two-tone colour shows its second swatch
        assertEquals(View.GONE, details.colorList.getChildAt(0).findViewById(R.id.variantColorSmallImage).getVisibility());
        assertEquals(View.VISIBLE, details.colorList.getChildAt(2).findViewById(R.id.variantColorSmallImage).getVisibility());
        List<String> variants = texts(details.variantList);
        // Variant rows show the name, transmission and engine size.
        assertTrue(variants.toString(), variants.containsAll(List.of("LXi", "ZXi Plus AMT", "Automatic", "1197 cc")));
    }

    @Test
    public void errorPanelRetriesOnceTheNetworkIsBack() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online NetworkInfo is kept so it can be restored before the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Unlike the null used in other tests, this offline case has a NetworkInfo that exists but
        // is not connected.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        CarBrandsActivity brands = Robolectric.buildActivity(CarBrandsActivity.class).setup().get();
        // The panel is checked straight after setup without waiting, so the offline state must
        // already show during startup.
        assertEquals(View.VISIBLE, brands.errorContainer.getVisibility());
        assertEquals(View.GONE, brands.contentContainer.getVisibility());
        assertEquals(brands.getString(R.string.txt_connection_error_title), brands.titleView.getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        brands.retryButton.performClick();
        // Retrying with the network back must load the brands; three is the brand count the server
        // returns.
        await(() -> brands.brandsAdapter.getItemCount() == 3);
        assertEquals(View.GONE, brands.errorContainer.getVisibility());
        assertEquals(View.VISIBLE, brands.brandsList.getVisibility());
    }

    @Test
    public void unknownBrandShowsTheErrorPanel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BikeModelsActivity.class)
                .putExtra("BRAND", new com.example.datamodels.bikes.BikeBrand(99, "Nobody"));
        BikeModelsActivity models = Robolectric.buildActivity(BikeModelsActivity.class, intent).setup().get();
        await(() -> models.errorContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, models.modelsList.getVisibility());
        // The subtitle is the generic error_message, not the connection-error title shown offline.
        assertEquals(models.getString(R.string.error_message), models.subtitleView.getText().toString());
        assertEquals(models.getString(R.string.btn_try_again), models.retryButton.getText().toString());
    }
}
