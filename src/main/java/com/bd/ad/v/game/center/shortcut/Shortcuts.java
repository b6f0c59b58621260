/*
 * Keeps one process-wide, lock-guarded copy of the app's dynamic shortcuts. The first get reads
 * them from ShortcutManagerCompat, later calls return the same list, and reset drops it so the
 * next get reads them again.
 */
package com.bd.ad.v.game.center.shortcut;

import android.content.Context;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.List;

/**
 * 桌面快捷方式：cache 保存已读取的快捷方式列表，游戏删除后 reset() 让下次重新读取。
 */
public class Shortcuts {
    public static final Cache cache = new Cache();

    public static class Cache {
        private List<ShortcutInfoCompat> shortcuts;

        public synchronized List<ShortcutInfoCompat> get(Context context) {
            if (shortcuts == null) {
                shortcuts = ShortcutManagerCompat.getDynamicShortcuts(context);
            }
            return shortcuts;
        }

        public synchronized void reset() {
            shortcuts = null;
        }
    }
}
