/*
 * Checked exception whose message constructors pass the text through Preconditions.checkNotEmpty,
 * so an empty detail message fails before the exception is built.
 */
package exceptions;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

public class DetailMessageException extends Exception {
   /**
    * Skips that check, leaving the message null.
    */
   @Deprecated
   public DetailMessageException() {
   }

   public DetailMessageException(@RecentlyNonNull String message) {
      super(Preconditions.checkNotEmpty(message, "Detail message must not be empty"));
   }

   public DetailMessageException(@RecentlyNonNull String message, @RecentlyNonNull Throwable throwable) {
      super(Preconditions.checkNotEmpty(message, "Detail message must not be empty"), throwable);
   }
}
