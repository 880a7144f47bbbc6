package app.ads2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class bb1 implements Callable {
    public final ya2 a;
    public final ya2 b;

    public bb1(ya2 jsonFuture, ya2 responseFuture) {
        this.a = jsonFuture;
        this.b = responseFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        Future jsonFuture = this.a;
        Future responseFuture = this.b;
        return new tb1((JSONObject) jsonFuture.get(), (yz) responseFuture.get());
    }
}
