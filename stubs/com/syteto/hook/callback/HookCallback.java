// Stand-in for the Mira engine's generic hook callback (com.syteto.hook.callback.HookCallback); the
// host's implementation overrides nothing.
package com.syteto.hook.callback;

public interface HookCallback {
}
