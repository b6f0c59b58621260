// Stands in for the maker's Retrofit HTTP annotation Body (converted by the converter factories unless already a TypedOutput), shrunk to b.b_2.
package com.bytedance.retrofit2.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface b_2 {
}
