/*
 * Starts two independent network requests and an ad-driven launch flow, then hands off to
 * GetStartActivity. One request, sent after the install referrer is known, fetches ad
 * configuration, stores each field in AdPref and then preloads interstitial and native ads. The
 * other fetches image categories and saves them through DataPref. Separately, onCreate either
 * loads and shows an app-open ad or, when ads are inactive, shows an interstitial after two
 * seconds, and every one of those paths ends in gotoNext. The requests complete asynchronously, so
 * the launch flow does not wait for either of them.
 */
package com.selvevel.imageenhancer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.ads.AdMobManager;
import com.selvevel.imageenhancer.ads.AdPref;
import com.selvevel.imageenhancer.ads.CustomAd;
import com.selvevel.imageenhancer.ads.InstallManager;
import com.selvevel.imageenhancer.models.Category;
import com.selvevel.imageenhancer.models.CategoryItem;
import com.selvevel.imageenhancer.utils.DataPref;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);


        // The config request starts only once InstallManager calls back with the referrer. That
        // string is sent as the from parameter, together with the package name, a fixed version of
        // 1 and the stored user id.
        InstallManager.startInstallReferrerConnection(this, referer ->
                AndroidNetworking.get("https://ads.example/api/AIImageGenerator")
                        .addQueryParameter("package", getPackageName())
                        .addQueryParameter("version","1")
                        .addQueryParameter("from", referer)
                        .addQueryParameter("guid", AdPref.getUserUniqueId())
                        .setTag("Ad")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // org.json getters throw when a key is missing or has the wrong
                                // type. The first such key ends this block: settings already
                                // written to AdPref stay, and everything after it is skipped,
                                // including the ad preloads at the end.
                                try {
                                    JSONObject dataObject = response.getJSONObject("data");
                                    AdPref.setActive(dataObject.getBoolean("ads_status"));

                                    // Ad unit lists are stored as JSON array text, not parsed
                                    // here; for example a g_int of ["a","b"] is saved as the
                                    // string ["a","b"].
                                    AdPref.setAdmobBanner(dataObject.getJSONArray("g_banner").toString());
                                    AdPref.setAdmobInter(dataObject.getJSONArray("g_int").toString());
                                    AdPref.setAdmobNative(dataObject.getJSONArray("g_native").toString());
                                    AdPref.setAdmobAppOpen(dataObject.getJSONArray("g_open").toString());

                                    AdPref.setMaxBanner(dataObject.getJSONArray("f_banner").toString());
                                    AdPref.setMaxInter(dataObject.getJSONArray("f_int").toString());
                                    AdPref.setMaxNative(dataObject.getJSONArray("f_native").toString());
                                    AdPref.setMaxNativeSmall(dataObject.getJSONArray("f_native_banner").toString());
                                    AdPref.setMaxOpen(dataObject.getJSONArray("f_app_open").toString());

                                    AdPref.setAppPrivacy(dataObject.getString("privacy_policy"));

                                    AdPref.setClickThreshold(dataObject.getInt("ads_count"));
                                    AdPref.setIsFbFirst(dataObject.getBoolean("is_facebook_first"));
                                    AdPref.setBackClickCounter(dataObject.getInt("backword_ads_count"));

                                    AdPref.setGameEnable(dataObject.getBoolean("game_button"));
                                    AdPref.setGameLink(dataObject.getString("game_button_link"));

                                    AdPref.setMoreAdEnable(dataObject.getBoolean("more_ad_status"));
                                    // Every more_ad entry needs all six string fields. One missing
                                    // field throws before setMoreApp runs, so a partial list is
                                    // never saved.
                                    ArrayList<CustomAd> moreAd = new ArrayList<>();
                                    JSONArray moreArray = dataObject.getJSONArray("more_ad");
                                    for (int lm=0;lm<moreArray.length();lm++){
                                        JSONObject mObj = moreArray.getJSONObject(lm);
                                        CustomAd mAd = new CustomAd();
                                        mAd.setIcon(mObj.getString("icon"));
                                        mAd.setBanner(mObj.getString("banner"));
                                        mAd.setTitle(mObj.getString("title"));
                                        mAd.setDescription(mObj.getString("description"));
                                        mAd.setBtn_text(mObj.getString("btn_text"));
                                        mAd.setLink(mObj.getString("link"));

                                        moreAd.add(mAd);
                                    }
                                    AdPref.setMoreApp(moreAd);


                                    AdPref.setWebsiteAdStatus(dataObject.getBoolean("website_ad_status"));
                                    AdPref.setWebsiteAdCount(dataObject.getInt("website_ad_count"));
                                    ArrayList<String> webArray = new ArrayList<>();
                                    JSONArray websiteArray = dataObject.getJSONArray("website_ad_list");
                                    // Entries are copied in array order into a fresh list, which
                                    // replaces the stored website list only after every entry was
                                    // read.
                                    for (int ls=0;ls<websiteArray.length();ls++){
                                        String urls = websiteArray.getString(ls);
                                        webArray.add(urls);
                                    }
                                    AdPref.setWebsiteAdArray(webArray);


                                    // Preloading runs only after every field above was stored
                                    // without an exception.
                                    AdManager.loadAdMobInterstitial(LauncherActivity.this);
                                    AdManager.loadMaxInterstitial(LauncherActivity.this);
                                    AdMobManager.loadMultipleNativeAds(LauncherActivity.this);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                anError.printStackTrace();
                            }
                        }));


        // This request does not depend on the referrer and runs alongside the config request.
        AndroidNetworking.get("https://categories.example/OneTools/Imagegenerate_Categories")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Categories are saved only when success is true and data is
                            // non-empty; otherwise nothing is written to DataPref.
                            if (response.getBoolean("success")) {

                                JSONArray dataArray = response.getJSONArray("data");

                                if (dataArray.length() > 0){
                                    ArrayList<Category> categories = new ArrayList<>();

                                    for (int index=0;index<dataArray.length();index++){
                                        JSONObject object = dataArray.getJSONObject(index);
                                        // id, name, image and thumb are all required. A missing
                                        // one throws and aborts the whole parse, so no categories
                                        // from this response are saved.
                                        final int id = object.getInt("id");
                                        final String name = object.getString("name");
                                        final JSONArray imagesArray = object.getJSONArray("image");
                                        final JSONArray thumbArray = object.getJSONArray("thumb");

                                        ArrayList<CategoryItem> items = new ArrayList<>();

                                        // Thumbs and images are paired by index. For example, an
                                        // image array with 3 entries yields items (thumb[0],
                                        // image[0]) through (thumb[2], image[2]). A thumb array
                                        // shorter than image throws JSONException and discards
                                        // every category.
                                        if (imagesArray.length() > 0){
                                            for (int li=0;li<imagesArray.length();li++){
                                                CategoryItem iObj = new CategoryItem(thumbArray.getString(li), imagesArray.getString(li));
                                                items.add(iObj);
                                            }
                                        }

                                        // A category with an empty image array is still added,
                                        // with an empty item list.
                                        categories.add(new Category(id, name, items));
                                    }

                                    // The list is saved in one call at the end, so a parse failure
                                    // never leaves a partial set stored.
                                    DataPref.setCategoryToPref(LauncherActivity.this, categories);
                                }

                            }
                        } catch (JSONException e) {
                            // Parse failures are only logged; the launch flow below continues
                            // regardless.
                            Log.e("Networking","JSON Parsing");
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("Networking", String.valueOf(anError.getErrorBody()));
                    }
                });


        // isActive is read as soon as the requests are queued, so it reflects what AdPref already
        // holds, not the config response above, whose callback arrives later.
        if (AdPref.isActive()){
            // The unit id comes from AdManager.getAppOpenId. Load failure, show failure and
            // dismissal all call gotoNext, so each outcome these callbacks report moves on from
            // the launcher.
            AppOpenAd.load(
                    LauncherActivity.this,
                    AdManager.getAppOpenId(),
                    new AdRequest.Builder().build(),
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            gotoNext();
                        }

                        @Override
                        public void onAdLoaded(AppOpenAd appOpenAd) {
                            super.onAdLoaded(appOpenAd);
                            // The content callback is attached before show so that dismissal and
                            // show failure are both caught.
                            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    gotoNext();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    gotoNext();
                                }
                            });

                            appOpenAd.show(LauncherActivity.this);
                        }
                    });
        }else {
            // The no-argument Handler posts to the looper of the thread running onCreate, which is
            // the main thread. After 2000 ms the interstitial is requested, and gotoNext waits for
            // its close callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
                        @Override
                        public void onAdClosed() {
                            gotoNext();
                        }
                    });
                    AdManager.showInterstitial(LauncherActivity.this);
                }
            },2000);
        }
    }

    /**
     * Reached only from the app-open and interstitial callbacks above.
     */
    private void gotoNext(){
        // open the get-started screen and close the launcher
        startActivity(new Intent(getApplicationContext(), GetStartActivity.class));
        finish();
    }

}
