/*
 * Opens the private "ikhedut_pref" preferences file and reads string values from it. open returns
 * null if construction throws, so callers have to check for null before calling readString.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class IkhedutPrefReader {
  public SharedPreferences prefs;

  public IkhedutPrefReader(Context aContext, String aFileName, int aMode)
  {
    prefs = aContext.getSharedPreferences(aFileName, aMode);
  }

  public static IkhedutPrefReader open(Context aContext)
  {
    try
    {
      return new IkhedutPrefReader(aContext, "ikhedut_pref", Context.MODE_PRIVATE);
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
