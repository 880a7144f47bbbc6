/*
 * Binds to a custom tabs service and wraps the bound TabsService to open sessions and request
 * keep-alive. bindTabsService starts the binding, and the connection receives the service later. A
 * client built from that service and its component name then creates TabsSession objects that
 * share the same service, callback stub and component.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import tabs.TabsService;
import tabs.TabsServiceCallback;

public class CustomTabsClient {
    public final TabsService service;
    public final ComponentName componentName;

    public CustomTabsClient(TabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public static boolean bindTabsService (Context context, String packageName, TabsConnection connection) {
        // If the package is null or empty, the intent stays implicit and names only the service
        // action.
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // BIND_AUTO_CREATE starts the service if it is not running, and BIND_WAIVE_PRIORITY keeps
        // the binding from raising the service's process priority. The result only says whether
        // binding began.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    public TabsSession newSession(TabsCallback callback) {
        TabsServiceCallback.Stub cb = new TabsServiceCallback.Stub() {
            public Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void onValidationResult(int result, Uri uri, boolean verified, Bundle extras) throws RemoteException {
            }

            @Override
            public void onNavigationEvent(int event, Bundle extras) {
            }

            @Override
            public void onExtraCallback(String name, Bundle args) throws RemoteException {
            }

            @Override
            public void onPostMessage(String message, Bundle extras) throws RemoteException {
            }

            @Override
            public void onMessageChannelReady(Bundle extras) throws RemoteException {
            }
        };
        try {
            // Returns null both when the service refuses the session and when the remote call
            // fails, so callers must check for null.
            return service.newSession(cb) ? new TabsSession(service, cb, componentName) : null;
        } catch (RemoteException e) {
            return null;
        }
    }

    public boolean keepAlive(long afterInternalMilliseconds) {
        try {
            // A RemoteException, such as from a dead service process, is reported as false.
            return service.keepAlive(afterInternalMilliseconds);
        } catch (RemoteException e) {
            return false;
        }
    }
}
