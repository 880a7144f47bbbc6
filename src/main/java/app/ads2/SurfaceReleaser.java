/*
 * Runnable that, when run, hands the stored Surface to the host's listener obtained through
 * SurfaceHost.listener.
 */
package app.ads2;

import android.view.Surface;

public final class SurfaceReleaser implements Runnable {

	public final SurfaceHost host;
	public final Surface surface;

	public SurfaceReleaser(SurfaceHost host, Surface surface) {
		this.host = host;
		this.surface = surface;
	}

	@Override
	public final void run() {
		SurfaceHost.listener(host).setSurface(surface);
	}
}
