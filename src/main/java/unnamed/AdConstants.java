/*
 * Process-wide ad configuration kept in mutable static fields. Any code may reassign them, and
 * readers see whatever was assigned last. The ID fields start empty, so until they are filled,
 * code that reads them gets an empty string.
 */
package unnamed;

/**
 * Ad settings. Ads_SplashActivity fills them from the ad service's answer; the screens read them.
 */
public class AdConstants {
    /**
     * Ads are on by default until something sets this to false.
     */
    public static boolean showAds = true;
    public static String isAdScreenActive = "";
    public static String baseUrl = "https://adservice.example/prank_adservice/";
    public static String privacyPolicyUrl = "http://privacy-policy.example/";

    public static String facebookNativeAdId1 = "";
    public static String facebookNativeAdId2 = "";
    public static String facebookInterstitialAdId1 = "";
    public static String facebookInterstitialAdId2 = "";
    public static String facebookBannerAdId = "";
    public static String googleRewardAdId = "";
    public static String googleNativeAdId1 = "";
    public static String googleNativeAdId2 = "";
    public static String googleInterstitialAdId1 = "";
    public static String googleInterstitialAdId2 = "";
    public static String googleBannerAdId = "";
    public static String startAppId = "";
}
