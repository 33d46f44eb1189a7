/*
 * Keeps a name-keyed table of web property providers and passes host activity events on to
 * registered observers and listeners. registerProvider fills the table, and regActors2Host then
 * asks each provider for its actor and calls register on it. getActor and queryProps look a
 * provider up by name, logging an error and returning null when it is absent.
 * notifyLifecycleObservers turns a state string into one observer callback, and
 * notifyResultListeners forwards activity results unchanged.
 */
package app.web.jsbridge;

import android.content.Intent;

import com.renvitec.tools.log.XLog;
import com.telnerex.common.web.bridge_v2.IHostLifecycleObserver;
import com.telnerex.common.web.bridge_v2.INativeFnRegActor;
import com.telnerex.common.web.bridge_v2.WebPropData;
import com.telnerex.common.web.bridge_v2.WebPropProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JsFunctionRegistry{
  @NotNull
  private final Map<String, WebPropProvider<?>> providers=new ConcurrentHashMap(16);
  @NotNull
  private final Set<HostActivityResultListener> hostResultListeners=new HashSet<>(4);
  @NotNull
  private final Set<IHostLifecycleObserver> lifecycleObservers=new HashSet<>(4);
  /**
   * Holds the same names as the keys of providers, since registerProvider and release update both
   * together; isContainsName reads this set instead of the map.
   */
  @NotNull
  private final Set<String> providerNames=new HashSet<>();

  @Nullable
  public final INativeFnRegActor getActor(@NotNull String providerName) {
    Intrinsics.checkNotNullParameter(providerName, "providerName");
    // A name that was never registered, or was cleared by release, gives null here, so the caller
    // gets null after the error is logged.
    WebPropProvider provider = providers.get(providerName);
    if(null == provider) {
      XLog.e(Intrinsics.stringPlus("No provider registerd with name", providerName));
      return null;
    }
    else {
      return provider.getActor();
    }
  }

  @Nullable
  public final WebPropData queryProps(@NotNull String providerName) {
    Intrinsics.checkNotNullParameter(providerName, "providerName");
    WebPropProvider provider = providers.get(providerName);
    if (null == provider) {
      XLog.e(Intrinsics.stringPlus("No provider registerd with name ", providerName));
      return null;
    }
    else {
      return provider.getPropsModel();
    }
  }

  public final boolean isContainsName(@NotNull String providerName) {
    Intrinsics.checkNotNullParameter(providerName, "providerName");
    return providerNames.contains(providerName);
  }

  /**
   * Registering an existing name replaces its provider in the map, while the set still holds one
   * copy of the name.
   */
  public final void registerProvider(@NotNull String name, @NotNull WebPropProvider<?> provider) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(provider, "p");
    providers.put(name, provider);
    providerNames.add(name);
  }
  public final void regActors2Host() {
    if (providers.isEmpty()) {
      return;
    }
    // Each key is resolved again through getActor, so a provider whose actor is null is skipped
    // without stopping the loop.
    Iterator iterator = providers.keySet().iterator();
    while (iterator.hasNext()) {
      String providerName = (String) iterator.next();
      INativeFnRegActor actor = getActor(providerName);
      if (null != actor) {
        actor.register();
      }
    }
  }

  public final void addLifecycleObserver(@NotNull IHostLifecycleObserver listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    lifecycleObservers.add(listener);
  }

  // A null state name is treated as "onDestroy".
  public final void notifyLifecycleObservers(@Nullable String lifeStateName) {
    if (!lifecycleObservers.isEmpty()) {
      String state = null == lifeStateName ? "onDestroy" : lifeStateName;
      Iterator iterator = lifecycleObservers.iterator();

      nextObserver:
      while(iterator.hasNext()) {
        IHostLifecycleObserver observer = (IHostLifecycleObserver)iterator.next();
        // The switch compares hash codes first, and equals then confirms the match, so a string
        // that merely shares a hash calls nothing. Any other state, such as "onStop", matches no
        // case and triggers no callback.
        switch(state.hashCode()) {
          case -1401315045:
            if (!state.equals("onDestroy")) {
              continue nextObserver;
            }

            observer.onDestory();
            break;
          case -1340212393:
            if (state.equals("onPause")) {
              observer.onPaused();
            }
            break;
          case 1463983852:
            if (state.equals("onResume")) {
              observer.onResumed();
            }
        }
      }

    }
  }

  public final void addHostResultListener(@NotNull HostActivityResultListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    hostResultListeners.add(listener);
  }

  public final void notifyResultListeners(int requestCode, int resultCode, @Nullable Intent data) {
    if (!hostResultListeners.isEmpty()) {
      // Listeners are called in HashSet order, not registration order, and each one gets the same
      // three values.
      Iterator iterator = hostResultListeners.iterator();

      while(iterator.hasNext()) {
        HostActivityResultListener listener = (HostActivityResultListener)iterator.next();
        listener.onResult(requestCode, resultCode, data);
      }

    }
  }

  /**
   * Result listeners are not cleared here and stay registered.
   */
  public final void release() {
    providers.clear();
    providerNames.clear();
    lifecycleObservers.clear();
  }


}
