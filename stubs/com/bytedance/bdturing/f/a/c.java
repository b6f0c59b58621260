// Stands in for the captcha SDK's verify event (shrunk bdturing.f.a.c): the scene code.
package com.bytedance.bdturing.f.a;

public class c {
    public final int a;

    public c(int scene) {
        this.a = scene;
    }
}
