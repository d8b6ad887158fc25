package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK (not available here): it never fills an ad. */
public interface m {
    void a(a ad);

    void a(a ad, c error);

    void b(a ad);

    void c(a ad);

    void d(a ad);

    void e(a ad);
}
