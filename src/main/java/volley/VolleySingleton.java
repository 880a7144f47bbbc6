/*
 * Provides one process-wide Volley request queue. It is tied to the Context passed to the first
 * getInstance call, and Contexts passed later are ignored.
 */
package volley;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleySingleton {
    public Context context;
    public RequestQueue requestQueue;

    public static VolleySingleton instance;

    public VolleySingleton(Context context) {
        this.context = context;
    }

    public static VolleySingleton getInstance(Context context) {
        synchronized (VolleySingleton.class) {
            if (instance == null) {
                instance = new VolleySingleton(context);
            }
            return instance;
        }
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A request with a null or empty tag gets the class name as its tag, so it can still be
        // cancelled by tag.
        req.setTag(TextUtils.isEmpty(tag) ? VolleySingleton.class.getSimpleName() : tag);
        getRequestQueue().add(req);
    }

    public final RequestQueue getRequestQueue() {
        // The queue is created on first use rather than in the constructor.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }
}
