/*
 * Gives each thread its own SecureRandom, drawing one long before first handing it out.
 */
package app.ads2;

import java.security.SecureRandom;

public final class SecureRandomLocal extends ThreadLocal {

	@Override
	public final Object initialValue() {
		SecureRandom secureRandom = new SecureRandom();
		secureRandom.nextLong();
		return secureRandom;
	}
}
