/*
 * Stand-in for RongCloud IMKit 2.x's bundled event bus (io.rong.eventbus, a copy of greenrobot EventBus 2),
 * not served by any registry: subscribers declare public one-argument methods named onEvent (called on the
 * posting thread), onEventMainThread, onEventBackgroundThread or onEventAsync; post hands the event to every
 * such method whose parameter type accepts it.
 */
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private final ExecutorService background = Executors.newCachedThreadPool();
    private Handler main;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscribers.containsKey(subscriber)) {
            throw new IllegalStateException("Subscriber " + subscriber.getClass() + " already registered");
        }
        List<Method> methods = new ArrayList<>();
        for (Method m : subscriber.getClass().getMethods()) {
            // Any public one-argument method whose name starts with onEvent is taken, and an
            // unknown suffix runs on the posting thread; EventBus 2 throws at register for such a
            // name.
            if (m.getName().startsWith("onEvent") && m.getParameterTypes().length == 1) methods.add(m);
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        List<Object[]> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> e : subscribers.entrySet()) {
                for (Method m : e.getValue()) {
                    if (m.getParameterTypes()[0].isInstance(event)) targets.add(new Object[]{e.getKey(), m});
                }
            }
        }
        for (Object[] t : targets) {
            Method m = (Method) t[1];
            Runnable call = () -> {
                try {
                    m.invoke(t[0], event);
                } catch (Exception ex) {
                    // The subscriber's exception reaches the poster here; EventBus 2 catches and
                    // logs it instead.
                    throw new RuntimeException("Could not dispatch event " + event.getClass() + " to " + m, ex);
                }
            };
            switch (m.getName()) {
                case "onEventMainThread":
                    if (Looper.myLooper() == Looper.getMainLooper()) call.run();
                    else mainHandler().post(call);
                    break;
                case "onEventBackgroundThread":
                    if (Looper.myLooper() == Looper.getMainLooper()) background.execute(call);
                    else call.run();
                    break;
                case "onEventAsync":
                    background.execute(call);
                    break;
                default:
                    call.run();
            }
        }
    }

    private synchronized Handler mainHandler() {
        if (main == null) main = new Handler(Looper.getMainLooper());
        return main;
    }
}
