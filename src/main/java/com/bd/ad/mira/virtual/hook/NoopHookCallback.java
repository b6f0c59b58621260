/*
 * Registers as a HookCallback while overriding nothing.
 */
package com.bd.ad.mira.virtual.hook;

import com.syteto.hook.callback.HookCallback;

public class NoopHookCallback implements HookCallback {
}
