// Stands in for the maker's Retrofit HTTP annotation FieldMap (a: URL-encode the names and values; false sends them as given), shrunk to b.f.
package com.bytedance.retrofit2.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface f {
    boolean a() default false;
}
