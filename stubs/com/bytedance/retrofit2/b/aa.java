// Stands in for the maker's Retrofit HTTP annotation QueryMap (used by ttnet.INetworkApi), shrunk to b.aa.
package com.bytedance.retrofit2.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface aa {
}
