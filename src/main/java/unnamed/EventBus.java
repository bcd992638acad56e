package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers events to the registered objects: to their methods marked with MethodAnnotation whose
 * parameter accepts the event, and to EventListeners whose type argument accepts it.
 */
public class EventBus {
    private static final List<Handler> handlers = new CopyOnWriteArrayList<Handler>();

    public static void register(Object listener) {
        if (listener == null) {
            return;
        }
        unregister(listener);
        List<Handler> added = new ArrayList<Handler>();
        if (listener instanceof EventListener) {
            added.add(new Handler(listener, null, listenerType(listener.getClass()), MethodAnnotation.Priority.NORMAL));
        }
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                MethodAnnotation annotation = method.getAnnotation(MethodAnnotation.class);
                if (annotation != null && method.getParameterCount() == 1) {
                    method.setAccessible(true);
                    added.add(new Handler(listener, method, method.getParameterTypes()[0], annotation.priority()));
                }
            }
        }
        handlers.addAll(added);
        handlers.sort(Comparator.comparing((Handler h) -> h.priority).reversed());
    }

    public static void unregister(Object listener) {
        handlers.removeIf(h -> h.listener == listener);
    }

    /**
     * Posts the event to every handler that accepts it, and returns it so the caller can read
     * what the handlers changed.
     */
    @SuppressWarnings("unchecked")
    public static <T> T callEvent(T event) {
        for (Handler handler : handlers) {
            if (!handler.type.isInstance(event)) {
                continue;
            }
            try {
                if (handler.method == null) {
                    ((EventListener<T>) handler.listener).onEvent(event);
                } else {
                    handler.method.invoke(handler.listener, event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return event;
    }

    private static Class<?> listenerType(Class<?> c) {
        for (Type type : c.getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == EventListener.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
        }
        return Object.class;
    }

    private static class Handler {
        final Object listener;
        final Method method;
        final Class<?> type;
        final MethodAnnotation.Priority priority;

        Handler(Object listener, Method method, Class<?> type, MethodAnnotation.Priority priority) {
            this.listener = listener;
            this.method = method;
            this.type = type;
            this.priority = priority;
        }
    }
}
