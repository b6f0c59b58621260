// Stands in for the account SDK's SMS-login payload (shrunk e.a.d): the mobile that logged in.
package com.bytedance.sdk.account.e.a;

public class d {
    public String a;
}
