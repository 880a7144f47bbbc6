/*
 * Declares an empty generic interface ic with type parameter T, marked with @TargetApi(16).
 */
package r4;

import android.annotation.TargetApi;

@TargetApi(16)
public interface ic<T> {

}
