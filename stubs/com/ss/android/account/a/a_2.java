// Stands in for the account SDK's abstract captcha adapter (shrunk account.a.a_2).
package com.ss.android.account.a;

public abstract class a_2 implements b_2 {
}
