/*
 * Checks that the challan search's action waits behind the interstitial loading dialog and runs
 * once no ad loads, and that it runs immediately when there is no network. Both tests judge "the
 * action ran" by the toast that the search shows for empty input.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.daltabex.vehicleownerinfo.R;
import com.daltabex.vehicleownerinfo.activity.SearchChallanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The interstitial gate in front of a screen action (the challan search button): the ad stand-in
 * never fills, so the action runs after the failed load, or at once when offline.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Nothing is typed into the screen, so this toast appearing proves the search action ran.
     */
    private static final String BLANK_INPUT = "Please enter valid RC/DL No. to get challan details";

    @Test
    public void actionWaitsBehindTheLoadingDialogThenRunsWhenNoAdLoads() {
        SearchChallanActivity screen = Robolectric.buildActivity(SearchChallanActivity.class).setup().get();
        screen.findViewById(R.id.btnSearchDetails).performClick();

        // The ad is still loading: the dialog is up and the action has not run.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Running the queued main-looper work lets the ad load fail; the dialog then closes and
        // the action runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertEquals(BLANK_INPUT, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheActionRunsAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, AppUtils.isNetworkAvailable reports offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SearchChallanActivity screen = Robolectric.buildActivity(SearchChallanActivity.class).setup().get();
        screen.findViewById(R.id.btnSearchDetails).performClick();

        assertEquals(BLANK_INPUT, ShadowToast.getTextOfLatestToast());
        // No dialog was ever created, not merely none left showing.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
