/*
 * Delivers events to handlers registered per event type, with each handler run on the executor
 * paired with it. Events posted before drainPendingEvents is called are held in a queue. Draining
 * switches the bus to direct delivery and replays the held events through post in the order they
 * arrived. The bus's own lock guards the queue swap and subscriber lookups, while handler
 * execution happens outside it.
 */
package app.inject;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import events.Event;
import events.EventHandler;
import events.EventPublisher;
import events.EventSubscriber;

public class EventBus implements EventPublisher, EventSubscriber {

    public final Executor executor;

    /**
     * Keyed by the event's getType(); each handler maps to the executor that runs it.
     */
    public final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> subscribers = new HashMap<>();

    // Events posted before draining are queued here; null once drained
    public Queue<Event<?>> pendingEvents = new ArrayDeque<>();

    public EventBus(Executor executor) {
        this.executor = executor;
    }

    public void drainPendingEvents() {
        Queue<Event<?>> events;

        synchronized (this) {
            events = pendingEvents;
            if (events != null) {
                // Cleared under the lock before replaying, so the replayed posts and any later
                // ones go straight to subscribers instead of being queued again.
                pendingEvents = null;
            }
        }

        // A second call finds null and does nothing.
        if (events != null) {
            for (Event<?> event : events) {
                post(event);
            }
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void dispatchEvent(Map.Entry<EventHandler<Object>, Executor> entry, Event<?> event) {
        // The raw type lets the handler take an Event<?> without a cast.
        EventHandler subscriber = entry.getKey();
        subscriber.handle(event);
    }


    public final synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getSubscribers(Event<?> event) {
        Map<EventHandler<Object>, Executor> subscriberMap = subscribers.get(event.getType());
        if (subscriberMap == null) {
            return Collections.emptySet();
        }
        // The live entry set of the concurrent map is returned, so it is iterated after the lock
        // is released.
        return subscriberMap.entrySet();
    }

    @Override
    public void post(Event<?> event) {
        Preconditions.checkNotNull(event);

        synchronized (this) {
            if (pendingEvents != null) {
                pendingEvents.add(event);
                // Queued events are delivered later by drainPendingEvents.
                return;
            }
        }

        for (Map.Entry<EventHandler<Object>, Executor> entry : getSubscribers(event)) {
            entry.getValue().execute(() -> dispatchEvent(entry, event));
        }
    }

}
