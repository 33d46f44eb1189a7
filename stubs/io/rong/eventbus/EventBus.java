/* Stand-in for the event bus that RongCloud IMLib ships as io.rong.eventbus (greenrobot EventBus 2.x repackaged; not served):
 * subscribers are found by name, public one-argument methods onEvent (posting thread), onEventMainThread, onEventBackgroundThread
 * and onEventAsync; an event goes to every method whose parameter type it is an instance of. */
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Map<Object, List<Method>> subscribers = new ConcurrentHashMap<>();
    private final ExecutorService background = Executors.newCachedThreadPool();
    private Handler main;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Method m : subscriber.getClass().getMethods()) {
            if (m.getName().startsWith("onEvent") && m.getParameterTypes().length == 1 && !Modifier.isStatic(m.getModifiers())) methods.add(m);
        }
        if (methods.isEmpty()) throw new IllegalArgumentException(subscriber.getClass() + " has no public onEvent methods");
        subscribers.put(subscriber, methods);
    }

    public boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Map.Entry<Object, List<Method>> e : subscribers.entrySet()) {
            for (Method m : e.getValue()) {
                if (!m.getParameterTypes()[0].isInstance(event)) continue;
                Runnable call = () -> invoke(e.getKey(), m, event);
                switch (m.getName()) {
                    case "onEventMainThread":
                        if (Looper.myLooper() == Looper.getMainLooper()) call.run();
                        else mainHandler().post(call);
                        break;
                    case "onEventBackgroundThread":
                    case "onEventAsync":
                        background.execute(call);
                        break;
                    default:
                        call.run();
                }
            }
        }
    }

    private synchronized Handler mainHandler() {
        if (main == null) main = new Handler(Looper.getMainLooper());
        return main;
    }

    private void invoke(Object subscriber, Method m, Object event) {
        if (!subscribers.containsKey(subscriber)) return;
        try {
            m.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
