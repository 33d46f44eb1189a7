/*
 * Groups the nested Listener callbacks; the outer interface declares no methods of its own.
 */
package com.telnerex.common.base;

/**
 * 应用状态（前后台、恢复）监听
 */
public interface AppStateListener {

    interface Listener {
        void onBecameForeground();

        void onBecameBackground();

        void appRestore();
    }
}
