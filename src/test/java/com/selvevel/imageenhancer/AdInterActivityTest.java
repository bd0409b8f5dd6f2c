/*
 * Robolectric tests for the full-screen in-house interstitial screen. Each test stores one ad
 * through AdPref, switches ads on or off with the base class helper, and then drives
 * AdInterActivity. An image ad counts down before it can be closed, a video ad plays in the player
 * view, and with no ad or with ads inactive the screen finishes as soon as it is launched. The
 * close listener registered on AdManager shows the tests when an ad ended.
 */
package com.selvevel.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvevel.imageenhancer.ads.AdInterActivity;
import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.ads.AdPref;
import com.selvevel.imageenhancer.ads.InterAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdInterActivityTest extends RoboBase {

    private static void storeInterAd(String type, String banner) {
        // Gson reads this JSON, with unquoted keys and single quotes, into a one-element InterAd
        // list. The tests show that type picks image or video display and that banner is the media
        // URL for it.
        ArrayList<InterAd> ads = new Gson().fromJson("[{type:'" + type + "',banner:'" + banner
                + "',icon:'https://ads.example/images/thumb1.png',title:'Stub Inter',description:'An in-house ad',"
                + "btn_text:'Get it',link:'https://ads.example/app1'}]", new TypeToken<ArrayList<InterAd>>() {
        }.getType());
        AdPref.setInterApp(ads);
        AdPref.setMoreAdEnable(true);
    }

    @Test
    public void imageAdCountsDownThenClosesAndItsActionOpensTheLink() {
        adsActive(true);
        storeInterAd("image", "https://ads.example/images/img1.png");
        // A one-element array lets the lambda count closes without reassigning a captured local.
        int[] closed = {0};
        AdManager.setOnAdCloseListener(() -> closed[0]++);
        ActivityController<AdInterActivity> controller = Robolectric.buildActivity(AdInterActivity.class).create();
        AdInterActivity ad = controller.get();
        TextView timer = ad.findViewById(R.id.tvAdTimer);
        View close = ad.findViewById(R.id.ivCloseAd);
        assertEquals(View.GONE, close.getVisibility());
        // Robolectric runs the frames back to back, moving the clock: note each number and when it shows.
        List<String> shown = new ArrayList<>();
        List<Long> at = new ArrayList<>();
        long start = SystemClock.uptimeMillis();
        timer.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(Editable s) {
                // Only changes are recorded, so a frame that sets the same number again adds
                // nothing, and the list reads as one entry per countdown step.
                if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(s.toString())) {
                    shown.add(s.toString());
                    at.add(SystemClock.uptimeMillis() - start);
                }
            }
        });
        controller.start().resume().visible();
        assertEquals(Arrays.asList("4", "3", "2", "1", "0"), shown);
        // The countdown goes from 4 to 0 one step per second, so 0 appears about 4000 ms after
        // start, with up to 200 ms allowed for frame timing.
        assertTrue("0 shown at " + at + " ms", at.get(4) >= 4000 && at.get(4) < 4200);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.GONE, timer.getVisibility());

        ImageView image = ad.findViewById(R.id.featureImage);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.featureVideo).getVisibility());
        View root = ad.getWindow().getDecorView();
        assertEquals("Stub Inter", text(root, R.id.adTitle));
        assertEquals("An in-house ad", text(root, R.id.adDesc));
        assertEquals("Get it", text(root, R.id.actionBtn));
        waitUntil(() -> image.getDrawable() != null);

        click(ad.findViewById(R.id.actionBtn));
        assertEquals("https://ads.example/app1", shadowOf(app).getNextStartedActivity().getDataString());
        // The action opens the link without ending the ad: the listener stays at 0 until the close
        // view is clicked, which also finishes the activity.
        assertEquals(0, closed[0]);
        click(close);
        assertEquals(1, closed[0]);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void videoAdPlaysInThePlayerView() {
        adsActive(true);
        storeInterAd("video", "https://ads.example/videos/ad.mp4");
        AdInterActivity ad = launch(AdInterActivity.class);
        StyledPlayerView video = ad.findViewById(R.id.featureVideo);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.featureImage).getVisibility());
        assertNotNull(video.getPlayer());
        // playWhenReady true means playback starts on its own once the media is ready.
        assertTrue(video.getPlayer().getPlayWhenReady());
    }

    @Test
    public void finishesAtOnceWithoutAnAdOrWithAdsInactive() {
        adsActive(true);
        // Ads are active but nothing was stored, so there is no ad to show.
        assertTrue(launch(AdInterActivity.class).isFinishing());
        storeInterAd("image", "https://ads.example/images/img1.png");
        adsActive(false);
        // Now an ad is stored but ads are inactive, which also finishes the screen at once.
        assertTrue(launch(AdInterActivity.class).isFinishing());
    }
}
