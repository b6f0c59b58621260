package com.bd.ad.pvp.res;

public final class R {

    private R() {
    }

}
