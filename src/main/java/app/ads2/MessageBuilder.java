/*
 * Chaining builder: each setter first runs i() and clears e when e is set, then passes the wrapped
 * d and the value to a static gz setter.
 */
package app.ads2;

/**
 * Builder for {@link com.google.android.gms.internal.ads.gz} messages.
 */
public final class MessageBuilder extends com.google.android.gms.internal.ads.g20<com.google.android.gms.internal.ads.gz, MessageBuilder> implements MessageContract {

    /** Stores the value passed. */
    public final MessageBuilder setLevel(int value) {
		// Clearing e right after i() means a run of setters triggers i() only on the first one.
		if (e) {
			i();
			e = false;
		}
		com.google.android.gms.internal.ads.gz.H((com.google.android.gms.internal.ads.gz) d, value);
		return this;
	}
 
	public final MessageBuilder setPayload(com.google.android.gms.internal.ads.t10 value) {
		if (e) {
			i();
			e = false;
		}
		com.google.android.gms.internal.ads.gz.I((com.google.android.gms.internal.ads.gz)d, value);
		return this;
	}

    public MessageBuilder() {
		super(com.google.android.gms.internal.ads.gz.G());
	}

    public MessageBuilder(ConstructorMarker parameter) {
        super(com.google.android.gms.internal.ads.gz.G());
    }
}
