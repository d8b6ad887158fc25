package com.startapp.android.publish.adsCommon;

/** Stand-in for the StartApp SDK (not available here): it never fills an ad. */
public class Ad {
}
