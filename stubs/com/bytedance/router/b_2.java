// Stands in for the maker's router RouteInfo (router.b_2): the url being opened, its route and target,
// as handed to interceptors.
package com.bytedance.router;

public class b_2 {

    final String url;
    final String route;
    final String targetClass;

    b_2(String url, String route, String targetClass) {
        this.url = url;
        this.route = route;
        this.targetClass = targetClass;
    }
}
