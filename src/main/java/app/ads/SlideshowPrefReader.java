/*
 * Opens the private "slideshow_pref" preferences file and reads string values from it. open
 * returns null if construction throws, so callers must check for null before calling readString.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class SlideshowPrefReader {
  public SharedPreferences prefs;

  public SlideshowPrefReader(Context aContext, String aFileName, int aMode)
  {
    prefs = aContext.getSharedPreferences(aFileName, aMode);
  }

  public static SlideshowPrefReader open(Context aContext)
  {
    try
    {
      return new SlideshowPrefReader(aContext, "slideshow_pref", Context.MODE_PRIVATE);
    }
    catch(Exception e)
    {
    }
    return null;
  }

  public String readString(String aKey, String aDefaultValue)
  {
    return prefs.getString(aKey, aDefaultValue);
  }
  
}
