// Stand-in for RxBus: a synchronous in-process event bus, callbacks matched by their generic event type.
package com.blankj.rxbus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RxBus {
  private static final RxBus DEFAULT = new RxBus();
  private final Map<Object, List<Callback<?>>> subscribers = new LinkedHashMap<>();

  public static RxBus getDefault() { return DEFAULT; }

  public synchronized <T> void subscribe(Object subscriber, Callback<T> callback) {
    List<Callback<?>> list = subscribers.get(subscriber);
    if (list == null) subscribers.put(subscriber, list = new ArrayList<>());
    list.add(callback);
  }

  public synchronized void unregister(Object subscriber) { subscribers.remove(subscriber); }

  @SuppressWarnings("unchecked")
  public void post(Object event) {
    List<Callback<Object>> targets = new ArrayList<>();
    synchronized (this) {
      for (List<Callback<?>> list : subscribers.values()) {
        for (Callback<?> callback : list) {
          if (callback.type.isInstance(event)) targets.add((Callback<Object>) callback);
        }
      }
    }
    // Callbacks run here on the posting thread before post returns, while the library hands events
    // to RxJava to deliver.
    for (Callback<Object> callback : targets) callback.onEvent(event);
  }

  public abstract static class Callback<T> {
    final Class<?> type;

    public Callback() {
      Type arg = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
      if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
      type = arg instanceof Class ? (Class<?>) arg : Object.class;
    }

    public abstract void onEvent(T t);
  }
}
