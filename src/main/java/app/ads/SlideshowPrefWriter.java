/*
 * Reads and writes strings in the same "slideshow_pref" file that SlideshowPrefReader reads, so
 * values written here are visible to it. open returns null if construction throws.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class SlideshowPrefWriter {
  public SharedPreferences prefs;

  public SlideshowPrefWriter(Context aContext, String aFileName, int aMode)
  {
    prefs = aContext.getSharedPreferences(aFileName, aMode);
  }

  public static SlideshowPrefWriter open(Context aContext)
  {
    try
    {
      return new SlideshowPrefWriter(aContext, "slideshow_pref", Context.MODE_PRIVATE);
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

  public void writeString(String aKey, String aValue)
  {
    SharedPreferences.Editor _editor = prefs.edit();
    _editor.putString(aKey, aValue);
    // commit writes synchronously on the calling thread; its boolean result, which reports whether
    // the write succeeded, is ignored here.
    _editor.commit();
  }
  
}
