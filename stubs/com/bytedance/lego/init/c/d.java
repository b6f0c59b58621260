// Stands in for the maker's LEGO start-up stages (lego.init.c.d).
package com.bytedance.lego.init.c;

public enum d {
    APP_ATTACHBASE2SUPER,
    APP_SUPER2ATTACHBASEEND,
    APP_ONCREATE2SUPER,
    APP_SUPER2ONCREATEEND
}
