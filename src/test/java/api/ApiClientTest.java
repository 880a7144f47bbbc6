/*
 * Tests the shared failure path of a request. ApiClient.sendRequest queues the call,
 * CarBrandsHandler turns the outcome into a callback on Answer, and Answer.await drives the main
 * looper until either field is set. The second test also checks that a progress dialog opened for
 * the call is closed when it fails.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.daltabex.vehicleownerinfo.R;
import com.example.datamodels.cars.CarBrandsResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import backend.BackendServer;
import handlers.CarBrandsHandler;
import utils.ApiUrls;

/**
 * The error path that ApiRequest and the handlers share, against the backend stand-in (every
 * call's success path is tested through the screen that makes it).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before the class's tests, so the requests have a server to answer them.
        BackendServer.ensureStarted();
    }

    /** Records what the call reports; await() runs the main looper until it has reported. */
    public static class Answer<T> implements ApiClient.ResponseCallback<T> {
        public T response;
        public String error;

        @Override
        public void onResponse(T t) {
            response = t;
        }

        @Override
        public void onError(String errorMessage) {
            error = errorMessage;
        }

        public void await() throws InterruptedException {
            // Answers arrive through the paused main looper, so each round runs it and then sleeps
            // 20 ms for Volley's threads. 500 rounds give about ten seconds before the assertion
            // fails.
            for (int i = 0; i < 500 && response == null && error == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue("no answer", response != null || error != null);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void anHttpErrorReachesTheCallbackAsNoInfo() throws Exception {
        Answer<CarBrandsResponse> answer = new Answer<>();
        // Method 0 is GET. The handler wraps answer, so the assertions see exactly what the
        // handler reports.
        ApiClient.getInstance().sendRequest(context, 0, ApiUrls.dataUrl("noSuchCall"), "tag_test",
                new HashMap<String, Object>(), null, new CarBrandsHandler(answer));
        answer.await();
        assertNull(answer.response);
        // The handler reports the no_info string, not any text taken from the failed response.
        assertEquals(context.getString(R.string.no_info), answer.error);
    }

    @Test
    public void aCallThatFailsAfterTheConnectionDropsClosesItsProgressDialog() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Answer<CarBrandsResponse> answer = new Answer<>();
        // An activity context and the "Loading" message bring up a progress dialog, which the next
        // lines find showing.
        ApiClient.getInstance().sendRequest(activity, 0, ApiUrls.dataUrl("noSuchCall"), "tag_test",
                new HashMap<String, Object>(), "Loading", new CarBrandsHandler(answer));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The connection is removed after the request is queued, so the failure arrives while
        // offline and must still close the dialog.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        answer.await();
        assertFalse(progress.isShowing());
    }
}
