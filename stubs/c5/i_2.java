package c5;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' Task (R8 name c5.i_2): completes once, with a result or an
 * error, and calls its complete listeners on the main thread.
 */
public class i_2<T> {
    public boolean complete, successful;
    public T result;
    public Exception exception;
    public List<d_2<T>> listeners = new ArrayList<>();

    // addOnCompleteListener(listener); a listener added after completion is called at once
    public synchronized i_2<T> b(d_2<T> listener) {
        if (complete) {
            post(listener);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    // getResult()
    public T j() {
        return result;
    }

    // isSuccessful()
    public boolean m() {
        return successful;
    }

    public synchronized void setResult(T result) {
        this.result = result;
        this.successful = true;
        finish();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        finish();
    }

    private void finish() {
        complete = true;
        for (d_2<T> listener : listeners) {
            post(listener);
        }
        listeners.clear();
    }

    private void post(final d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(i_2.this);
            }
        });
    }
}
