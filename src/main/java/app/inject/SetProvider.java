/*
 * Provides a set built from element providers. Providers are gathered as contributors until the
 * first get, which calls each one once under the lock, fills the set and then drops the
 * contributors. A contributor added before that joins the pending providers. One added afterwards
 * is resolved at once and its value is put straight into the set. Callers get a read-only view of
 * the shared set.
 */
package app.inject;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import provider.ClientProvider;

public class SetProvider<T> implements ClientProvider<Set<T>> {

    /**
     * Null until the first get fills it.
     */
    public volatile Set<T> resolvedSet = null;

    public volatile Set<ClientProvider<T>> contributors = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public static SetProvider<?> fromCollection(Collection<ClientProvider<?>> collection) {
        // The collection is expected to be a set of providers of a single element type
        @SuppressWarnings("unchecked")
        Set<ClientProvider<Object>> setProviders = (Set<ClientProvider<Object>>)(Object) collection;
        return new SetProvider<>(setProviders);
    }

    public SetProvider(Collection<ClientProvider<T>> elements) {
        contributors.addAll(elements);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public synchronized void addContributor(ClientProvider<T> element) {
        // Read once so the null test and the add use the same set.
        Set localSet = resolvedSet;
        Object result;

        if (localSet == null) {
            // Before the set is resolved the provider itself is kept
            result = element;
            localSet = contributors;
        } else {
            // Once resolved, the provider is called immediately, while the lock is held.
            result = element.get();
        }
        // store result into the set
        localSet.add(result);
    }

    @Override
    public Set<T> get() {
        // contributors is cleared only once the set is filled, so while it is still there the
        // set is resolved, or waited for, under the lock.
        if (contributors != null) {
            synchronized (this) {
                if (resolvedSet == null) {
                    // Assigned before resolving so it is the set resolveContributors fills; the
                    // lock is reentrant, so that synchronized call runs inside this block.
                    resolvedSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    resolveContributors();
                }
            }
        }
        // The view wraps the live set, so values added later by addContributor show through it.
        return Collections.unmodifiableSet(resolvedSet);
    }

    public final synchronized void resolveContributors() {
        Set<T> localSet = resolvedSet;
        for(ClientProvider<T> factory: contributors) {
            localSet.add(factory.get());
        }
        // Nulling contributors marks resolution as done, so later calls to get skip the lock.
        contributors = null;
    }
}
