/*
 * Returns the ComponentLocator held by the application, which must implement ComponentProvider or
 * the cast throws ClassCastException.
 */
package app.license;

import android.content.Context;

public class ComponentLocator {


    // The application context is expected to provide the component
    public static ComponentLocator fromContext(Context context) {
        ComponentProvider componentProvider = ((ComponentProvider) context.getApplicationContext());
        return componentProvider.getComponent();
    }


    public interface ComponentProvider {
        ComponentLocator getComponent();
    }

}
