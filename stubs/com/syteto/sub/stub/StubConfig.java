// Stand-in for the Mira engine's stub-component switches (com.syteto.sub.stub.StubConfig).
package com.syteto.sub.stub;

public class StubConfig {

    public static boolean enabled;
    public static boolean debug;

    private StubConfig() {
    }
}
