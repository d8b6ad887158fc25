/*
 * Runs a launch screen that shows a native ad, preloads an interstitial and lists promoted apps
 * fetched from a server. onCreate wires the views and starts the Facebook native ad request. Its
 * error path calls the AdMob loader, and AdMob's failure path calls the StartApp loader, so each
 * later network is tried only after the one before it fails, while the banner image stays visible
 * until an ad arrives. The swipe button shows the interstitial if it is loaded, or else opens
 * MainActivity directly, and closing the interstitial also opens MainActivity. FetchAppsTask posts
 * the package name to the server on a worker thread, stores the parsed entries in AppInfo's shared
 * list, then binds them through RecyclerAdapter on the main thread.
 */
package peldetro.icaller.screen.app.ads;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ebanx.swipebtn.SwipeButton;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import peldetro.icaller.screen.app.ExitActivity;
import peldetro.icaller.screen.app.MainActivity;
import peldetro.icaller.screen.app.R;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfiguration;
import unnamed.AdConstants;
import unnamed.AdEventCallback;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AdRequest;
import android.support.v7.app.AppCompatActivity;
import com.squareup.picasso.Picasso;
import unnamed.ItemClickSupport;
import unnamed.AppInfo;
import unnamed.AppViewHolder;
import unnamed.NativeAdImage;
import unnamed.NativeAdOptions;
import android.support.v4.content.ContextCompat;
import unnamed.UnifiedNativeAd;
import unnamed.NativeContentAd;
import unnamed.VideoController;
import unnamed.OnSwipeActiveListener;
import unnamed.OnSwipeStateChangeListener;

public class Ads_FirstActivity extends AppCompatActivity {

    /**
     * Container for the StartApp native ad; it is kept hidden until a StartApp ad is received.
     */
    private LinearLayout nativeAdLayout;
    /**
     * First StartApp ad from the last successful load, or null; freeAppClick reports clicks on it.
     */
    private NativeAdDetails freeAppDetails;
    private ImageView freeAppImage;
    private TextView freeAppTitle;
    LinearLayout privacyLayout;
    private LinearLayout facebookAdContainer;
    private NativeAd facebookAd;
    private LinearLayout facebookAdView;
    /**
     * Interstitial shown by the swipe button; it is reloaded after each close so the next swipe
     * can show one again.
     */
    private AdManager interstitialAd;
    private LinearLayout startLayout;
    private Animation pullAnimation;
    TextView privacyText;
    /**
     * Promoted apps; showAppList replaces this with AppInfo's shared list, so the adapter and the
     * click handler read the same entries.
     */
    ArrayList<AppInfo> appList = new ArrayList<AppInfo>();
    RecyclerView appRecyclerView;
    private LinearLayout rateUsLayout;
    private Context context;
    private ImageView bannerImage;
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    /**
     * Holds the server's "success" value from the last fetch; only 1 leads to parsing the "data"
     * array.
     */
    int successStatus = 0;
    /**
     * Registered for "ACTION_CLOSE" in onCreate and unregistered in onDestroy; the pairing matters
     * because a receiver left registered past onDestroy leaks the activity.
     */
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The exit screen's Yes: the app closes.
            finish();
        }
    };


    /**
     * Last fallback in the ad chain, reached only when AdMob fails; it fills the free-app image
     * and title from the first of up to three requested ads.
     */
    private void loadStartAppNativeAd() {
        AdEventListener adListener = new AdEventListener() {

            @Override
            public void onReceiveAd(Ad arg0) {
                // A received ad replaces the banner image with the native ad container.
                bannerImage.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.VISIBLE);
                ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();
                // When the list is empty, freeAppDetails keeps whatever it held before, which may
                // be null.
                if (nativeAds.size()>0) {
                    freeAppDetails = nativeAds.get(0); // get the Ad
                }
                if(freeAppDetails!=null){
                    // Tracking..
                    freeAppDetails.sendImpression(Ads_FirstActivity.this);

                    if (freeAppImage != null && freeAppTitle != null) {
                        freeAppImage.setEnabled(true);
                        freeAppTitle.setEnabled(true);
                        freeAppImage.setImageBitmap(freeAppDetails.getImageBitmap());
                        freeAppTitle.setText(freeAppDetails.getTitle());
                    }
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad arg0) {
                // On failure the native container is hidden; the banner comes back only when the
                // title view was found in the layout.
                nativeAdLayout.setVisibility(View.GONE);
                if (freeAppTitle != null) {
                    bannerImage.setVisibility(View.VISIBLE);

                }
                Log.e("MyApplication", "Error while loading Ad");
            }
        };
        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(3)                // Load 3 Native Ads
                .setAutoBitmapDownload(true)    // Retrieve image as Bitmap object
                .setPrimaryImageSize(3), adListener);
    }

    /**
     * Second step of the ad chain, called from the Facebook error path; it registers handlers for
     * both unified and content ads, and either one replaces the placeholder's contents.
     */
    private void loadAdmobNativeAd() {

        nativeAdLayout.setVisibility(View.GONE);
        AdLoader.AdLoaderBuilder builder = new AdLoader.AdLoaderBuilder(this, AdConstants.googleNativeAdId2);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                bannerImage.setVisibility(View.GONE);
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.ad_app_install, null);
                populateAppInstallAdView(unifiedNativeAd, adView);
                // Clearing the placeholder first keeps it to a single ad view if a later ad
                // arrives.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

                // Show the ad.
            }
        });
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                bannerImage.setVisibility(View.GONE);

                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);
                NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                        .inflate(R.layout.ad_content, null);
                populateContentAdView(ad, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

                // Show the ad.
            }
        });
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        NativeAdOptions nativeAdOptions = new NativeAdOptions.NativeAdOptionsBuilder().setAdRequest(adRequest).build();
        builder.withNativeAdOptions(nativeAdOptions);

        builder.withAdListener(new AdEventCallback() {
            @Override
            public void onAdFailedToLoad(int i) {
                // An AdMob failure hands over to StartApp, the last network tried.
                loadStartAppNativeAd();

            }

        })
                .build()
                .loadAd(new AdConfiguration.AdConfigBuilder().build());
    }

    /**
     * Binds each sub-view to the ad view before filling it; setNativeAd comes last so that the
     * registered views are in place when the ad is attached.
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
        // Only the first image is shown; with no images the image view keeps its layout default.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAdImage.NativeAdImageInfo logoInfo = nativeContentAd.getLogo();
        // INVISIBLE, unlike GONE, keeps the logo's space so the layout does not shift when an ad
        // has no logo.
        if (logoInfo == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoInfo.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Fills the install-style layout and picks between the video media view and the static image,
     * depending on whether the ad has video content.
     */
    private void populateAppInstallAdView(UnifiedNativeAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();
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
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(
                nativeAppInstallAd.getIcon().getDrawable());

        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);

        // Exactly one of the two media views stays visible: the media view for video ads, the
        // image view for static ads.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAdImage.NativeAdImageInfo> images = nativeAppInstallAd.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }
        // Price, store and rating are each hidden with INVISIBLE when the ad omits them, so the
        // row keeps its size.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Attached last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * First step of the ad chain; runs only when AdConstants.showAds is set, and on error falls
     * back to AdMob under the same flag.
     */
    private void loadFacebookAd() {
        nativeAdLayout.setVisibility(View.GONE);
        facebookAd = new NativeAd(this, AdConstants.facebookNativeAdId2);
        facebookAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad arg0) {
            }

            @Override
            public void onError(com.facebook.ads.Ad adError, AdError arg1) {
                // Fall back to the AdMob native ad
                if (AdConstants.showAds) {
                    loadAdmobNativeAd();
                }
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad arg0) {
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad arg0) {
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad arg0) {

                // Releases any view registered for an earlier load before the ad is registered
                // again below.
                if (facebookAd.isAdLoaded()) {
                    facebookAd.unregisterView();
                }
                facebookAdContainer = findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(Ads_FirstActivity.this);
                // Add the ad view to your activity layout
                facebookAdView = (LinearLayout) inflater.inflate(R.layout.ad_unit, facebookAdContainer, false);
                facebookAdContainer.addView(facebookAdView);

                // Create native UI using the ad metadata.
                ImageView nativeAdIcon = facebookAdView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = facebookAdView.findViewById(R.id.native_ad_title);
                com.facebook.ads.MediaView nativeAdMedia = facebookAdView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = facebookAdView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = facebookAdView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = facebookAdView.findViewById(R.id.native_ad_call_to_action);

                nativeAdTitle.setText(facebookAd.getAdvertiserName());
                nativeAdSocialContext.setText(facebookAd.getAdSocialContext());
                nativeAdBody.setText(facebookAd.getAdBodyText());
                nativeAdCallToAction.setText(facebookAd.getAdCallToAction());

                // The AdChoices view is added to its own container, separate from the ad unit.
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(Ads_FirstActivity.this, facebookAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Only the title and the call-to-action button are clickable; the media and icon
                // views are passed separately as the ad's media and icon.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                facebookAd.registerViewForInteraction(facebookAdView, nativeAdMedia, nativeAdIcon, clickableViews);
            }
        });
        // Initiate a request to load an ad.
        facebookAd.loadAd();
    }

    /**
     * Shared by onCreate and onAdClosed, so the interstitial is requested again each time one is
     * dismissed.
     */
    private void requestInterstitialAd() {
        AdConfiguration config = new AdConfiguration.AdConfigBuilder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        interstitialAd.loadAd(config);
    }

    /**
     * Sets up the whole screen: the close receiver, the ad chain, the interstitial, the delayed
     * start panel with its swipe button, the app grid, and the privacy and rate-us links.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_launch);
        registerReceiver(closeReceiver, new IntentFilter("ACTION_CLOSE"));

        context = Ads_FirstActivity.this;
        // Hides the status bar while the launch screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        nativeAdLayout = findViewById(R.id.ll_native);
        nativeAdLayout.setVisibility(View.GONE);

        freeAppImage = findViewById(R.id.imgFreeApp);
        freeAppTitle = findViewById(R.id.txtFreeApp);
        bannerImage = findViewById(R.id.img_banner);
        bannerImage.setVisibility(View.VISIBLE);
        // With ads switched off, nothing from the ad chain loads and the banner image stays
        // visible.
        if (AdConstants.showAds) {
            loadFacebookAd();
            nativeAdLayout.setVisibility(View.GONE);
        }

        // Constructed even when ads are off, because the swipe handler calls isLoaded on it.
        interstitialAd = new AdManager(this);
        if (AdConstants.showAds) {
            // Any exception while setting up the interstitial is swallowed; the swipe then falls
            // back to opening MainActivity.
            try {
                interstitialAd.setAdUnitId(AdConstants.googleInterstitialAdId2);
                interstitialAd.setAdListener(new AdEventCallback() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdClosed() {

                        // Closing the interstitial is the path into the main screen whenever an ad
                        // was shown on swipe.
                        Intent i = new Intent(Ads_FirstActivity.this, MainActivity.class);
                        startActivity(i);
                        requestInterstitialAd();
                    }
                });
                requestInterstitialAd();

            } catch (Exception e) {
            }
        }
        pullAnimation = AnimationUtils.loadAnimation(this, R.anim.pull_bottom);
        startLayout = findViewById(R.id.ll_start);
        // After 1000 ms the start panel becomes visible and slides in with the pull animation.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startLayout.setVisibility(View.VISIBLE);
                startLayout.startAnimation(pullAnimation);
            }
        }, 1000);
        final SwipeButton swipeButton = findViewById(R.id.swipe_start);
        swipeButton.setActivated(true);
        swipeButton.setOnActiveListener(new OnSwipeActiveListener() {
            @Override
            public void onActive() {
               // When no interstitial is ready, the swipe opens MainActivity at once instead of
               // waiting.
               if(interstitialAd.isLoaded()){
                   interstitialAd.show();
               }else {
                   Intent i = new Intent(Ads_FirstActivity.this, MainActivity.class);
                   startActivity(i);
               }
                // Deactivating the button after handling the swipe stops this handler from running
                // again for the same button state.
                swipeButton.setActivated(false);
            }
        });
        swipeButton.setOnStateChangeListener(new OnSwipeStateChangeListener() {
            @Override
            public void onStateChange(boolean active) {
                if (active) {
                    swipeButton.setButtonBackground(ContextCompat.getDrawable(Ads_FirstActivity.this, R.drawable.buttondownload));
                } else {
                    swipeButton.setButtonBackground(ContextCompat.getDrawable(Ads_FirstActivity.this, R.drawable.buttondownload));
                }
            }
        });

        privacyText = findViewById(R.id.tvprivacyandpolicy);
        privacyLayout = findViewById(R.id.llprivacy);
        rateUsLayout = findViewById(R.id.rateus);
        Typeface tf2 = Typeface.createFromAsset(getAssets(), "BreeSerif-Regular.ttf");
        privacyText.setTypeface(tf2);

        {
            appRecyclerView = findViewById(R.id.fragment_app_inter_recycle_view);
            appRecyclerView.setHasFixedSize(true);
            appRecyclerView.setLayoutFrozen(true);
            // Three columns, laid out vertically.
            GridLayoutManager gridLayoutManager =
                    new GridLayoutManager(this, 3);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

            appRecyclerView.setLayoutManager(gridLayoutManager);
            // On a fresh instance appList is still empty at this point, so the fetch task starts
            // and showAppList runs when it finishes.
            if (appList.size() > 0) {

                showAppList();
            } else {
                new FetchAppsTask().execute();
            }
        }
        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the privacy policy URL in whatever app handles ACTION_VIEW for it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConstants.privacyPolicyUrl));
                startActivity(browserIntent);
            }
        });
        rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }


    /**
     * Sends a click to StartApp only when an ad was received; otherwise the tap does nothing.
     */
    public void freeAppClick(View view) {
        if (freeAppDetails != null) {
            freeAppDetails.sendClick(Ads_FirstActivity.this);
        }

    }

    /**
     * Runs on FetchAppsTask's worker thread, because it does blocking network I/O. It POSTs a form
     * field "packagename" and expects JSON like
     * {"success":1,"data":[{"app_name":"A","package_name":"p.a","app_icon":"u"}]}, which yields
     * one AppInfo with title "A", description "p.a" and icon URL "u".
     */
    private void fetchAppsFromServer() {

        String url = AdConstants.baseUrl + "getalladswithadid.php";

        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);
        try {

            List<NameValuePair> nameValuePair = new ArrayList<>(3);

            nameValuePair.add(new BasicNameValuePair("packagename", getPackageName()));

            post.setEntity(new UrlEncodedFormEntity(nameValuePair));

            // Blocks until the server answers; the whole body is read as a string.
            HttpResponse response = client.execute(post);
            String responseText = EntityUtils.toString(response.getEntity());
            Log.e("Response AdPopup: ", responseText + "");
            {
                if (responseText != null) {
                    JSONObject jsonObject = new JSONObject(responseText);
                    successStatus = jsonObject.getInt("success");

                    if (successStatus == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject appObj = jsonArray.getJSONObject(i);
                            String appName = appObj.getString("app_name");
                            String pack_name = appObj.getString("package_name");
                            String icon_url = appObj.getString("app_icon");
                            AppInfo appInfo = new AppInfo();
                            appInfo.setTitle(appName);
                            // The package name is stored as the description; showAppList later
                            // passes the description to openStoreListing as the package to open.
                            appInfo.setDescription(pack_name);
                            appInfo.setIconUrl(icon_url);
                            appList.add(appInfo);
                            // The shared list is published after every entry, so AppInfo.getItems
                            // reflects what has been parsed so far.
                            AppInfo.setItems(appList);

                        }
                    }
                }
            }
        } catch (ClientProtocolException ignored) {
        } catch (IOException ignored) {
        } catch (JSONException e) {
            Log.e("Error", e.toString());
        } finally {
            // Runs on every path, so the client's connections are released even when a request or
            // parse fails.
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * Called on the main thread after the fetch; it reads the shared AppInfo list and either
     * attaches the adapter and click handler, or calls showEmptyState when the list is empty.
     */
    private void showAppList() {
        appList = AppInfo.getItems();
        boolean listAvailable = appList.size() > 0;
        if (listAvailable) {
            RecyclerAdapter adapter = new RecyclerAdapter(this, appList);
            appRecyclerView.setAdapter(adapter);
            ItemClickSupport.attach(appRecyclerView)
                    .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView recyclerView, int position, View v) {

                            // The click opens the store listing for the tapped entry's package,
                            // then records the click on that entry.
                            openStoreListing(appList.get(position).getTitle(), appList.get(position).getDescription());
                            appList.get(position).trackClick();
                        }
                    });


        } else {
            showEmptyState();
        }
    }

    private void showEmptyState() {
    }
    /**
     * Same market-then-web fallback as the rate-us link, but for the given package; only
     * packageName affects the result.
     */
    private void openStoreListing(String appName, String packageName) {
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            startActivity(marketIntent);
        } catch (android.content.ActivityNotFoundException anfe) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            startActivity(webIntent);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    /**
     * Back does not finish this screen; it opens ExitActivity, and CLEAR_TOP reuses an
     * ExitActivity already in the task, dropping anything above it.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, ExitActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Binds AppInfo entries to grid cells; it keeps the list it is given, so later changes to that
     * list show up only when the adapter is notified or recreated.
     */
    public static class RecyclerAdapter extends RecyclerView.Adapter<AppViewHolder> {
        ArrayList<AppInfo> items = new ArrayList<>();
        Context context;


        public RecyclerAdapter(Context context, ArrayList<AppInfo> items) {
            this.items = items;
            this.context = context;

        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_adview_listitem, parent, false);
            AppViewHolder app = new AppViewHolder(v);
            return app;
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            // Picasso loads the icon from its URL into the cell asynchronously; the title is set
            // at 14 sp.
            AppInfo i = items.get(position);
            Picasso.with(context)
                    .load(i.getIconUrl()).into(holder.icon);
            holder.name.setText(i.getTitle());
            holder.name.setTextSize(14);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


    }

    /**
     * Keeps the network fetch off the main thread: doInBackground runs the blocking request, and
     * onPostExecute updates the grid back on the main thread.
     */
    class FetchAppsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            fetchAppsFromServer();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            showAppList();
        }
    }
}
