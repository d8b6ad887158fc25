package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK (its build needs Google Play services, which this host lacks): it never fills an ad. */
public class AdError {
}
