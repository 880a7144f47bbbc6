/*
 * Drives the resale value calculator screens under Robolectric against the HTTP backend that
 * BackendServer starts. Each step's card is tapped and an option is picked from its list dialog.
 * The calculate button then hands a VehicleValuationDataResponse on, and the result screen is
 * built from that Intent. The backend must be running before any activity is created. The other
 * tests cover a result screen opened with no extras, a scooter model with no years, and a start
 * with no active network.
 */
package com.daltabex.vehicleownerinfo.activity;

import static com.daltabex.vehicleownerinfo.TestLooper.awaitNext;
import static com.daltabex.vehicleownerinfo.TestLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.daltabex.vehicleownerinfo.R;
import com.example.datamodels.VehicleValuationData;
import com.example.datamodels.VehicleValuationDataResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import backend.BackendServer;

/**
 * The resale calculator against the stand-in's tables: a full car calculation to the result
 * screen, a condition button, a step with no options and the offline toast.
 */
@RunWith(RobolectricTestRunner.class)
public class ResaleValueTest {

    @BeforeClass
    public static void startBackend() {
        // ensureStarted starts the server at most once per JVM, guarded by a System property, so
        // every test class can call it; it also sets backend.url to the server's address.
        BackendServer.ensureStarted();
    }

    /** Taps a step's card, then the picker's option at position once the options have come. */
    private static void pick(ResaleValueCalculatorActivity activity, TextView label, int card, int position) throws InterruptedException {
        // The click is part of the condition, so each evaluation taps the card again and idles the
        // main looper before looking for the picker. A tap made before the step's options are back
        // need not open it.
        idleUntil(() -> {
            activity.findViewById(card).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return activity.getSupportFragmentManager().findFragmentByTag("ListPickerDialog") != null;
        });
        // Once the picker is present it is fetched by its ListPickerDialog tag. performItemClick,
        // given the position as both index and id, selects that row the way a tap would. A
        // non-empty label then marks the choice as applied.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ListPickerDialog");
        ((AlertDialog) picker.getDialog()).getListView().performItemClick(null, position, position);
        idleUntil(() -> label.getText().length() > 0);
    }

    @Test
    public void carValuationReachesResultAndConditionsSwitchRange() throws InterruptedException {
        // setup takes the activity through create, start and resume and makes it visible, so views
        // can be found and clicked at once.
        ResaleValueCalculatorActivity activity = Robolectric.buildActivity(ResaleValueCalculatorActivity.class).setup().get();
        // Position 0 is picked at every step, in the order brand, model, year, variant, km. The
        // backend's resaleVehicles lists models only for a brandId, years only for a modelId, and
        // variants only for a year, so the steps must go in this order.
        pick(activity, activity.txvBrand, R.id.cvSelectBrand, 0);
        pick(activity, activity.txvModel, R.id.cvSelectModel, 0);
        pick(activity, activity.txvYear, R.id.cvSelectYear, 0);
        pick(activity, activity.txvVariant, R.id.cvSelectVariant, 0);
        pick(activity, activity.txvKmDriven, R.id.cvSelectKmDriven, 0);
        assertEquals("Maruti Suzuki", activity.txvBrand.getText().toString());
        assertEquals("Swift", activity.txvModel.getText().toString());

        activity.btnCalculateValue.performClick();
        Intent next = awaitNext(activity);
        VehicleValuationDataResponse response = (VehicleValuationDataResponse) next.getSerializableExtra("RESPONSE");
        VehicleValuationData fair = null, veryGood = null;
        // FAIR and VERY_GOOD are picked out by name, whatever their order; if either is missing,
        // the asserts below throw a NullPointerException.
        for (VehicleValuationData valuation : response.getData().getPriceValuations()) {
            if (valuation.getCondition().equals("FAIR")) fair = valuation;
            if (valuation.getCondition().equals("VERY_GOOD")) veryGood = valuation;
        }
        // the stand-in values the chosen Swift in a range per condition, fair below very good
        assertTrue(veryGood.getMinValue() > 0 && veryGood.getMinValue() < veryGood.getMaxValue());
        // The backend gives each condition value × factor × (1 ± spread), rounded to roundTo. For
        // example, 400000 with factor 0.9, spread 0.05 and roundTo 1000 gives 342000 to 378000.
        assertTrue(fair.getMaxValue() < veryGood.getMaxValue());
        assertEquals("Swift", response.getData().getSelectedModel().getModelName());

        ResaleValueResultActivity result = Robolectric.buildActivity(ResaleValueResultActivity.class, next).setup().get();
        TextView range = result.findViewById(R.id.txvExpectedValueRange);
        TextView km = result.findViewById(R.id.kmDrivenValue);
        String kmText = km.getText().toString();
        // The result screen first shows the VERY_GOOD range. Formatting with the same
        // AppUtils.formatPrice ties the text to the backend's number.
        assertTrue(range.getText().toString().contains(utils.AppUtils.formatPrice(veryGood.getMaxValue())));

        // The button with id poor switches the shown range to the FAIR valuation, while the km
        // driven text must stay unchanged.
        result.findViewById(R.id.poor).performClick();
        assertTrue(range.getText().toString().contains(utils.AppUtils.formatPrice(fair.getMaxValue())));
        assertEquals(kmText, km.getText().toString());
    }

    @Test
    public void resultWithoutResponseShowsTheScreenTitle() {
        // Without extras there is no RESPONSE, yet setup must still complete and the action bar
        // must show the screen's title.
        ResaleValueResultActivity result = Robolectric.buildActivity(ResaleValueResultActivity.class).setup().get();
        assertEquals(result.getString(R.string.activity_resale_value_result),
                ((TextView) result.findViewById(R.id.action_bar_title)).getText().toString());
    }

    @Test
    public void modelWithoutYearsShowsNoResult() throws InterruptedException {
        ResaleValueCalculatorActivity activity = Robolectric.buildActivity(ResaleValueCalculatorActivity.class).setup().get();
        activity.radioScooter.performClick();
        pick(activity, activity.txvBrand, R.id.cvSelectBrand, 1);
        pick(activity, activity.txvModel, R.id.cvSelectModel, 1);
        assertEquals("iQube (coming soon)", activity.txvModel.getText().toString());
        // For a model without variants, resaleVehicles finds no year and answers statusCode 404
        // with an empty list. Waiting for that first toast keeps it from being mistaken for the
        // one the year card's tap must show.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        activity.findViewById(R.id.cvSelectYear).performClick();
        assertEquals(activity.getString(R.string.no_result_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsNoNetworkToast() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes ConnectivityManager report no connection during the
        // calculator's setup.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(ResaleValueCalculatorActivity.class).setup();
        assertEquals(context.getString(R.string.no_network_message), ShadowToast.getTextOfLatestToast());
    }
}
