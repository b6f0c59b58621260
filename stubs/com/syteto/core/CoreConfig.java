// Stand-in for the Mira engine's configuration constants (com.syteto.core.CoreConfig): the suffix of
// the engine's own process names.
package com.syteto.core;

public class CoreConfig {

    public static final String PROCESS_SUFFIX = ":x";

    private CoreConfig() {
    }
}
