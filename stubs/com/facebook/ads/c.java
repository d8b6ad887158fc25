package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK (not available here): it never fills an ad. */
public class c {
}
