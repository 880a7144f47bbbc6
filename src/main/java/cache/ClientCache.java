/*
 * Keeps one ServiceClient per base URL, building it on first request from the shared Context and
 * provider and then reusing it.
 */
package cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import client.ServiceClient;

import provider.ClientProvider;

import config.ClientConfig;

public class ClientCache {

    public final Context context;

    public final Map<String, ServiceClient> clients = new HashMap<>();

    public final ClientProvider<ClientConfig> factory;

    public ClientCache(Context context, ClientProvider<ClientConfig> factory) {
        this.context = context;
        this.factory = factory;
    }

    /**
     * Builds a new client on every call and never stores it in the map, so getClient is the
     * caching path.
     */
    public ServiceClient createClient(String baseUrl) {
        return new ServiceClient(context, factory, baseUrl);
    }

    /**
     * Returns the cached client for the key, creating it on first use.
     */
    public synchronized ServiceClient getClient(String baseUrl) {
        // The check and the insert both run under the instance lock, so concurrent callers for the
        // same URL receive the same client.
        if (!clients.containsKey(baseUrl))
            clients.put(baseUrl, createClient(baseUrl));
        return clients.get(baseUrl);
    }
}
