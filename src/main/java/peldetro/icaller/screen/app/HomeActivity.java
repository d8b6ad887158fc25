/*
 * Home screen that shows five menu tiles opening the background-theme, button-theme, try-theme,
 * settings and ringtone screens, and fills the page with native and interstitial ads. Native ads
 * load as a fallback chain: the Facebook native ad is requested first, its error starts the
 * AdLoader request, and that request's failure starts the start.io request. Each tile click stores
 * its choice in selectedOption and shows a loaded interstitial if there is one. The interstitial's
 * close callback then reads selectedOption to open the chosen screen and reloads the ad, so
 * selectedOption must be set before show() is called.
 */
package peldetro.icaller.screen.app;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

import peldetro.icaller.screen.app.ads.Ads_FirstActivity;

import unnamed.AdConfiguration;
import unnamed.AdConstants;
import unnamed.AdEventCallback;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AdRequest;
import android.support.v7.app.AppCompatActivity;
import unnamed.NativeAdImage;
import unnamed.NativeAdOptions;
import unnamed.NativeContentAd;
import unnamed.UnifiedNativeAd;
import unnamed.VideoController;

@SuppressLint("WrongConstant")
public class HomeActivity extends AppCompatActivity {


    /**
     * Built in onCreate whatever showAds is, so after onCreate the listeners' null checks always
     * pass; loadAd and the listener are only set up when showAds is true.
     */
    private InterstitialAd facebookInterstitial;
    /**
     * Menu tiles; onCreate gives each its own click listener, which writes a fixed value from 1 to
     * 5 into selectedOption.
     */
    LinearLayout themeLayout,buttonLayout,tryLayout,ringtoneLayout,settingLayout;
    RelativeLayout adView;

    Context context;
    /**
     * Last tile clicked: 1 background theme, 2 button theme, 3 try theme, 4 settings, 5 ringtone.
     * It is 0 until the first click, and an interstitial close with 0 opens nothing.
     */
    private int selectedOption;
    /**
     * Registered for the "ACTION_CLOSE" action in onCreate and unregistered in onDestroy; the two
     * calls must stay paired, since unregistering a receiver that was never registered throws.
     */
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The exit screen's Yes: the app closes.
            finish();
        }
    };


    /**
     * Second interstitial source, created in onCreate; loadInterstitialAd fills it at start and
     * after each close so the next tile click can find it loaded.
     */
    private AdManager admobInterstitial;
    /**
     * Wrapper for the start.io native block; both other native paths hide it, and only the
     * start.io receive callback makes it visible.
     */
    private LinearLayout nativeAdLayout;

    //start.io START
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    /**
     * First ad of the last start.io batch; kept so freeAppClick reports the click on the ad that
     * was shown. Stays null until an ad arrives.
     */
    private NativeAdDetails startAppNativeDetails;

    /**
     * Last step of the native fallback chain, reached only from the AdLoader failure callback. It
     * asks for three ads with bitmaps downloaded automatically, but only the first is displayed.
     */
    private void loadStartAppNativeAd() {

        final AdEventListener adListener = new AdEventListener() {

            @Override
            public void onReceiveAd(Ad arg) {

                // The block is made visible before the list is checked, so it shows even when the
                // batch comes back empty.
                nativeAdLayout.setVisibility(View.VISIBLE);

                ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();

                // Guards get(0); on an empty batch the previous startAppNativeDetails, possibly
                // null, is kept.
                if (nativeAds.size() > 0) {
                    startAppNativeDetails = nativeAds.get(0);
                }

                if (startAppNativeDetails != null) {

                    // The impression is reported as soon as an ad is chosen, before its views are
                    // filled.
                    startAppNativeDetails.sendImpression(HomeActivity.this);
                    // The image and title views are looked up in onCreate before any ad load
                    // starts; the check keeps a layout without them from throwing here.
                    if (freeAppImage != null && freeAppTitle != null) {
                        freeAppImage.setEnabled(true);
                        freeAppTitle.setEnabled(true);
                        freeAppImage.setImageBitmap(startAppNativeDetails.getImageBitmap());
                        freeAppTitle.setText(startAppNativeDetails.getTitle());
                    }
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad arg) {
                // On failure the whole block is hidden, and no further ad source is tried after
                // this one.
                nativeAdLayout.setVisibility(View.GONE);
                if (freeAppTitle != null) {
                }
                Log.e("MyApplication", "Error while loading Ad");
            }
        };

        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(3)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(3), adListener);
    }
    //START.IO END

    private NativeAd facebookNativeAd;
    /**
     * Layout container that receives the inflated Facebook native ad view.
     */
    private LinearLayout adContainer;

    /**
     * Inflated ad_unit view for the current Facebook native ad; it is the root passed to
     * registerViewForInteraction.
     */
    private LinearLayout adUnitView;

    /**
     * Views that show the start.io ad's bitmap and title; they stay disabled until an ad fills
     * them.
     */
    private ImageView freeAppImage;
    private TextView freeAppTitle;


    /**
     * Second step of the native chain, called from the Facebook native onError while showAds is
     * true. It registers handlers for two ad formats, both drawing into fl_adplaceholder, and
     * falls back to start.io on failure.
     */
    private void loadAdmobNativeAd(){

        // Hides the start.io block so it appears only if this path fails and start.io then
        // succeeds.
        nativeAdLayout.setVisibility(View.GONE);


        AdLoader.AdLoaderBuilder builder = new AdLoader.AdLoaderBuilder(this, AdConstants.googleNativeAdId1);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);
                // Inflated with a null parent; the addView call below attaches it.
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.ad_app_install, null);
                populateAppInstallAdView(unifiedNativeAd, adView);
                // Clearing first keeps at most one ad in the placeholder when a second ad of
                // either format arrives.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }});
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd nativeContentAd) {

                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);

                NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                        .inflate(R.layout.ad_content, null);
                // Same clear-then-add step as the other format, so the newest ad of either kind
                // replaces the one shown.
                populateContentAdView(nativeContentAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });


        AdRequest adRequest = new AdRequest.AdRequestBuilder()

                .build();

        // The request is built with no settings and passed in through the native options.
        builder.withNativeAdOptions(new NativeAdOptions.NativeAdOptionsBuilder()


                .setAdRequest(adRequest).build());

        // Only the failure callback is overridden; a failed load moves the chain on to the
        // start.io ad.
        builder.withAdListener(new AdEventCallback() {
            @Override
            public void onAdFailedToLoad(int i) {
                loadStartAppNativeAd();
            }
        });


        AdLoader adLoader = builder.build();

        // Loading uses a fresh configuration built with no options, separate from the adRequest
        // above.
        adLoader.loadAd(new AdConfiguration.AdConfigBuilder().build());



    }

    /**
     * Each asset view is bound first so the getters below return the views found here; setNativeAd
     * comes last, after every view is bound.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<NativeAdImage.NativeAdImageInfo> images = nativeContentAd.getImages();

        // Only the first image is shown; with no images the image view keeps what the layout gives
        // it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAdImage.NativeAdImageInfo logoImage = nativeContentAd.getLogo();

        // A missing logo uses INVISIBLE rather than GONE, so the layout keeps its space.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Same bind-then-fill order as populateContentAdView, plus a choice between a video MediaView
     * and a still image.
     */
    private void populateAppInstallAdView(UnifiedNativeAd nativeAd,
                                          NativeAppInstallAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        // The video-end callback only calls super; no extra action is taken.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));

        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());


        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);

        // Only one of the two views is bound and the other hidden: with video the media view is
        // registered and the image view gone, otherwise the reverse.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // In the no-video branch the first image is used, so getImages() needs at least one
            // entry here.
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }

        // Price, store and rating each hide with INVISIBLE when absent, so the row heights stay
        // the same.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);


    }


    /**
     * First step of the native chain, called from onCreate when showAds is true. Each call creates
     * a new NativeAd, and an error hands over to the AdLoader path.
     */
    public void loadFacebookNativeAd(){
        nativeAdLayout.setVisibility(View.GONE);

        facebookNativeAd = new NativeAd(this, AdConstants.facebookNativeAdId1);

        facebookNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Clears any earlier view registration for this ad before the new views are
                // registered below.
                if (facebookNativeAd.isAdLoaded()) {
                    facebookNativeAd.unregisterView();
                }

                adContainer = findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(HomeActivity.this);

                // Inflated with attachToRoot false so the layout params come from adContainer,
                // then added explicitly on the next line.
                adUnitView = (LinearLayout) inflater.inflate(R.layout.ad_unit, adContainer, false);
                adContainer.addView(adUnitView);

                ImageView nativeAdIcon = adUnitView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adUnitView.findViewById(R.id.native_ad_title);
                com.facebook.ads.MediaView nativeAdMedia = adUnitView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adUnitView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adUnitView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adUnitView.findViewById(R.id.native_ad_call_to_action);

                nativeAdTitle.setText(facebookNativeAd.getAdvertiserName());
                nativeAdSocialContext.setText(facebookNativeAd.getAdSocialContext());
                nativeAdBody.setText(facebookNativeAd.getAdBodyText());
                nativeAdCallToAction.setText(facebookNativeAd.getAdCallToAction());

                // Add adChoices icon
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                // The AdChoices view goes into its own container, outside adUnitView.
                com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(HomeActivity.this, facebookNativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                // Only the title and the call-to-action button react to clicks; body and social
                // context do not.
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Registers the whole unit with the same media and icon views looked up above.
                facebookNativeAd.registerViewForInteraction(adUnitView, nativeAdMedia, nativeAdIcon, clickableViews);
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                // Native ad failed to load

                if(AdConstants.showAds) {
                    // The fallback runs only while showAds is still true.
                    loadAdmobNativeAd();
                }
            }

            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }
        });


        // The listener is attached before loading starts, so onAdLoaded and onError reach it.
        facebookNativeAd.loadAd();

    }


    /**
     * Reports a click on the start.io ad that was received, and does nothing if none was. The
     * public signature taking a View is the form a layout onClick attribute calls.
     */
    public void freeAppClick(View view) {
        if (startAppNativeDetails != null)
            startAppNativeDetails.sendClick(this);
    }



    /**
     * Does nothing below Android M. From M on, it opens the system overlay settings when the app
     * cannot yet draw overlays.
     */
    public void requestOverlayPermission() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){}
        else {
            if (!Settings.canDrawOverlays(this)) {
                // send user to the device settings
                Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(myIntent, 1);

            }
        }

    }


    /**
     * Order matters: the content view is set before any lookup, and nativeAdLayout and the
     * free-app views are found before loadFacebookNativeAd starts the fallback chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home_new);
        registerReceiver(closeReceiver, new IntentFilter("ACTION_CLOSE"));
        context=this;

        // From Lollipop on, the window draws the status bar itself and colors it with color2.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(HomeActivity.this.getResources().getColor(R.color.color2));
        }

        // This gate needs API 22 or higher and requestOverlayPermission itself needs 23, so on API
        // 22 nothing happens.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            requestOverlayPermission();
        }

        nativeAdLayout = findViewById(R.id.ll_native);
        nativeAdLayout.setVisibility(View.GONE);

        freeAppImage = findViewById(R.id.imgFreeApp);
        freeAppTitle = findViewById(R.id.txtFreeApp);

        if(AdConstants.showAds) {
            loadFacebookNativeAd();
            // Hidden again so the start.io block stays hidden until its own callback shows it.
            nativeAdLayout.setVisibility(View.GONE);
        }



        adView = findViewById(R.id.adView);

        themeLayout = findViewById(R.id.lin_theme);
        buttonLayout= findViewById(R.id.lin_button);
        tryLayout = findViewById(R.id.lin_try);
        settingLayout = findViewById(R.id.lin_setting);
        ringtoneLayout = findViewById(R.id.lin_ringtone);

        themeLayout.setOnClickListener(new BackgroundThemeClickListener());
        buttonLayout.setOnClickListener(new ButtonThemeClickListener());
        tryLayout.setOnClickListener(new TryThemeClickListener());
        settingLayout.setOnClickListener(new SettingsClickListener());
        ringtoneLayout.setOnClickListener(new RingtoneClickListener());



        // Created whether or not showAds is set; only the load and the listener depend on it.
        facebookInterstitial = new InterstitialAd(this, AdConstants.facebookInterstitialAdId1);
        if(AdConstants.showAds) {
            facebookInterstitial.loadAd();
            try {
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

                        // Routes by the tile clicked before show(). The close callback of
                        // admobInterstitial repeats the same five-way mapping.
                        if (selectedOption == 1) {
                            Intent i = new Intent(HomeActivity.this, BackgroundThemeMainActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        } else if (selectedOption == 2) {
                            Intent i = new Intent(HomeActivity.this, ButtonThemeMainActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        } else if (selectedOption == 3) {
                            Intent i = new Intent(HomeActivity.this, TryIncomingThemeActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        } else if (selectedOption == 4) {
                            Intent i = new Intent(HomeActivity.this, SettingsActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        } else if (selectedOption == 5) {
                            Intent i = new Intent(HomeActivity.this, RingtoneActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                        // Reloads so a later tile click can show a fresh interstitial.
                        facebookInterstitial.loadAd();
                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {

                    }

                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                    }
                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {
                    }
                });
            }catch (Exception e){
            }
        }
        // Created whatever showAds is, so the click listeners can call isLoaded without a null
        // check.
        admobInterstitial = new AdManager(this);
        if(AdConstants.showAds) {
            try {
                admobInterstitial.setAdUnitId(AdConstants.googleInterstitialAdId1);
                admobInterstitial.setAdListener(new AdEventCallback() {

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdClosed() {
                        if (selectedOption == 1) {
                            Intent i = new Intent(HomeActivity.this, BackgroundThemeMainActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        } else if (selectedOption == 2) {
                            Intent i = new Intent(HomeActivity.this, ButtonThemeMainActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        } else if (selectedOption == 3) {
                            Intent i = new Intent(HomeActivity.this, TryIncomingThemeActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        } else if (selectedOption == 4) {
                            Intent i = new Intent(HomeActivity.this, SettingsActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        } else if (selectedOption == 5) {
                            Intent i = new Intent(HomeActivity.this, RingtoneActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }

                        // Refills admobInterstitial after each close, after the chosen screen has
                        // been started.
                        loadInterstitialAd();
                    }
                });

                // First load, made after the listener above is attached.
                loadInterstitialAd();
            }
            catch (Exception e){
            }
        }


    }


    /**
     * Tile 1. Tries admobInterstitial first, then the Facebook one, and opens
     * BackgroundThemeMainActivity at once only when neither is loaded; when an interstitial is
     * shown, its close callback opens the screen instead.
     */
    class BackgroundThemeClickListener implements View.OnClickListener {
        public void onClick(View view) {


            selectedOption = 1;

            if (admobInterstitial.isLoaded()) {
                admobInterstitial.show();
            }
            else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
            }
            else {
                Intent i = new Intent(HomeActivity.this, BackgroundThemeMainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                // With no interstitial loaded, the start.io full-screen ad follows the new screen,
                // gated on startAppId.
                if(AdConstants.startAppId != "")
                    StartAppAd.showAd(HomeActivity.this);
            }

        }
    }

    /**
     * Tile 2, with the same ad order as tile 1: admobInterstitial first, then Facebook, then
     * direct start.
     */
    class ButtonThemeClickListener implements View.OnClickListener {
        public void onClick(View view) {


            selectedOption = 2;

            if (admobInterstitial.isLoaded()) {
                admobInterstitial.show();
            }
            else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded())  {
                facebookInterstitial.show();
            }
            else {
                Intent i = new Intent(HomeActivity.this, ButtonThemeMainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                if(AdConstants.startAppId != "")
                    StartAppAd.showAd(HomeActivity.this);
            }

        }
    }

    /**
     * Tile 3 checks the Facebook interstitial first and admobInterstitial second, the reverse of
     * tiles 1, 2 and 5.
     */
    class TryThemeClickListener implements View.OnClickListener {
        public void onClick(View view) {


            selectedOption = 3;

             if (facebookInterstitial != null && facebookInterstitial.isAdLoaded())  {
                facebookInterstitial.show();
            }
             else if (admobInterstitial.isLoaded()) {
                 admobInterstitial.show();
             }
            else {
                Intent i = new Intent(HomeActivity.this, TryIncomingThemeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                if(AdConstants.startAppId != "")
                    StartAppAd.showAd(HomeActivity.this);
            }

        }
    }

    /**
     * Tile 4, with the Facebook interstitial checked first like tile 3.
     */
    class SettingsClickListener implements View.OnClickListener {
        public void onClick(View view) {

            selectedOption = 4;


            if (facebookInterstitial !=null && facebookInterstitial.isAdLoaded())  {
                facebookInterstitial.show();
            }
            else if (admobInterstitial.isLoaded()) {
                admobInterstitial.show();
            }

            else {
                Intent i = new Intent(HomeActivity.this, SettingsActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                if(AdConstants.startAppId != "")
                    StartAppAd.showAd(HomeActivity.this);
            }

        }
    }
    /**
     * Tile 5, with admobInterstitial checked first like tiles 1 and 2.
     */
    class RingtoneClickListener implements View.OnClickListener {
        public void onClick(View view) {


            selectedOption = 5;

            if (admobInterstitial.isLoaded()) {
                admobInterstitial.show();
            }
            else if ( facebookInterstitial != null && facebookInterstitial.isAdLoaded())  {
                facebookInterstitial.show();
            }
            else {
                Intent i = new Intent(HomeActivity.this, RingtoneActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                if(AdConstants.startAppId != "")
                    StartAppAd.showAd(HomeActivity.this);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Paired with the registerReceiver call in onCreate.
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the flag reads YES in any letter case, back opens Ads_FirstActivity instead of
        // leaving. This activity is not finished, so it stays on the back stack.
        if(AdConstants.isAdScreenActive.equalsIgnoreCase("YES")){
            startActivity(new Intent(HomeActivity.this, Ads_FirstActivity.class));
        }
        else {
            super.onBackPressed();

        }

    }

    // Starting a new Interstitial.
    private void loadInterstitialAd(){
        String deviceId = "SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID";

        // Builds the configuration with deviceId added as a test device, then loads into
        // admobInterstitial. onCreate and the close callback both call this so a loaded ad is
        // ready for the next click.
        AdConfiguration adConfig = new AdConfiguration.AdConfigBuilder().addTestDevice(deviceId).build();
        admobInterstitial.loadAd(adConfig);
    }


}
