/*
 * Hands an InputView to callbacks right away when the provider already has one, and otherwise
 * queues them until resolveAll supplies one.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.proxy;

import java.util.ArrayList;
import java.util.List;

public enum ProxyRegistry {
    INSTANCE;

    private final List<Callback2> pending = new ArrayList<>();

    public void whenReady(ProxyProvider owner, Callback2 callback) {
        if (callback == null) {
            return;
        }
        // A null owner and a null proxy are treated the same way: the callback waits in pending.
        InputView proxy = owner == null ? null : owner.proxy();
        if (proxy != null) {
            callback.accept(proxy);
        } else {
            pending.add(callback);
        }
    }

    public void resolveAll(InputView proxy) {
        for (Callback2 callback : pending) {
            callback.accept(proxy);
        }
        // Clearing after the loop means each queued callback runs exactly once.
        pending.clear();
    }

    public interface Callback2 {
        void accept(InputView proxy);
    }
}
