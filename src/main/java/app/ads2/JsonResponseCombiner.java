/*
 * Waits on two futures and pairs their results. call() blocks on jsonFuture first, then on
 * responseFuture, and wraps the JSONObject and yz values in a new tb1.
 */
package app.ads2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class JsonResponseCombiner implements Callable {
    public final ya2 jsonFuture;
    public final ya2 responseFuture;

    public JsonResponseCombiner(ya2 jsonFuture, ya2 responseFuture) {
        this.jsonFuture = jsonFuture;
        this.responseFuture = responseFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // An exception from either get() propagates unchanged, and a result of another type throws
        // ClassCastException.
        return new tb1((JSONObject) jsonFuture.get(), (yz) responseFuture.get());
    }
}
