// Stands in for the maker's APM "ensure" service interface (services.apm.api.IEnsure).
package com.bytedance.services.apm.api;

public interface IEnsure {
    void ensureNotReachHere(String message);

    void ensureNotReachHere(Throwable throwable, String message);
}
