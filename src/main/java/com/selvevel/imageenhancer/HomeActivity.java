/*
 * Hosts three tab screens in one activity. onCreate places a HomeFragment, DiscoverFragment and
 * SurpriseFragment into separate containers at once, and each select method switches tabs by
 * showing one container, hiding the other two and tinting the matching menu item. Every menu tap
 * and the back button go through AdManager first: the handler registers an ad-close listener and
 * then asks AdManager to show an interstitial. The tab change, or the finish, happens only when
 * that listener is called. The first tab is shown directly, without an ad.
 */
package com.selvevel.imageenhancer;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.databinding.ActivityHomeBinding;
import com.selvevel.imageenhancer.fragment.DiscoverFragment;
import com.selvevel.imageenhancer.fragment.HomeFragment;
import com.selvevel.imageenhancer.fragment.SurpriseFragment;

public class HomeActivity extends AppCompatActivity {

    /**
     * Inflated in onCreate; every select method reads it, so none of them may run before onCreate
     * assigns it.
     */
    ActivityHomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Each fragment gets its own container and all three stay attached, so later tab switches
        // only change container visibility and fragment state survives them. Because this runs on
        // every onCreate, a recreated activity replaces any restored fragments with new instances.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_home,new HomeFragment())
                .commit();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_discover,new DiscoverFragment())
                .commit();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_surprise,new SurpriseFragment())
                .commit();

        // The listener is set before showInterstitial so the callback for this tap is in place
        // when the ad reports closing; selectHome runs only from that callback, never directly
        // from the tap.
        binding.menuHome.setOnClickListener(view -> {
            AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
                @Override
                public void onAdClosed() {
                    selectHome();
                }
            });
            AdManager.showInterstitial(this);
        });

        binding.menuDiscover.setOnClickListener(view -> {
            AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
                @Override
                public void onAdClosed() {
                    selectDiscover();
                }
            });
            AdManager.showInterstitial(this);
        });

        binding.menuSurprise.setOnClickListener(view -> {
            AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
                @Override
                public void onAdClosed() {
                    selectSurprise();
                }
            });
            AdManager.showInterstitial(this);
        });

        // Starts on the Home tab without going through an ad.
        selectHome();
    }

    /**
     * LAYOUT_FULLSCREEN lets content draw under the status bar while LAYOUT_STABLE keeps the
     * insets steady; passing false keeps only the stable flag. Home passes true, Discover and
     * Surprise pass false.
     */
    private void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    private void selectHome() {
        setFullscreen(true);

        // Exactly one container is VISIBLE; GONE rather than INVISIBLE means the hidden tabs take
        // no layout space.
        binding.fragmentHome.setVisibility(View.VISIBLE);
        binding.fragmentSurprise.setVisibility(View.GONE);
        binding.fragmentDiscover.setVisibility(View.GONE);

        // The selected tab's icon and label get theme_color and the other two get white;
        // selectSurprise and selectDiscover repeat this pattern for their own tab.
        binding.menuHomeImg.setColorFilter(getResources().getColor(R.color.theme_color));
        binding.menuHomeTxt.setTextColor(getResources().getColor(R.color.theme_color));

        binding.menuDiscoverImg.setColorFilter(getResources().getColor(R.color.white));
        binding.menuDiscoverTxt.setTextColor(getResources().getColor(R.color.white));

        binding.menuSurpriseImg.setColorFilter(getResources().getColor(R.color.white));
        binding.menuSurpriseTxt.setTextColor(getResources().getColor(R.color.white));
    }

    private void selectSurprise() {
        setFullscreen(false);

        binding.fragmentHome.setVisibility(View.GONE);
        binding.fragmentSurprise.setVisibility(View.VISIBLE);
        binding.fragmentDiscover.setVisibility(View.GONE);

        binding.menuHomeImg.setColorFilter(getResources().getColor(R.color.white));
        binding.menuHomeTxt.setTextColor(getResources().getColor(R.color.white));

        binding.menuDiscoverImg.setColorFilter(getResources().getColor(R.color.white));
        binding.menuDiscoverTxt.setTextColor(getResources().getColor(R.color.white));

        binding.menuSurpriseImg.setColorFilter(getResources().getColor(R.color.theme_color));
        binding.menuSurpriseTxt.setTextColor(getResources().getColor(R.color.theme_color));
    }

    private void selectDiscover() {
        setFullscreen(false);

        binding.fragmentHome.setVisibility(View.GONE);
        binding.fragmentSurprise.setVisibility(View.GONE);
        binding.fragmentDiscover.setVisibility(View.VISIBLE);

        binding.menuHomeImg.setColorFilter(getResources().getColor(R.color.white));
        binding.menuHomeTxt.setTextColor(getResources().getColor(R.color.white));

        binding.menuDiscoverImg.setColorFilter(getResources().getColor(R.color.theme_color));
        binding.menuDiscoverTxt.setTextColor(getResources().getColor(R.color.theme_color));

        binding.menuSurpriseImg.setColorFilter(getResources().getColor(R.color.white));
        binding.menuSurpriseTxt.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * super is not called, so the activity closes only when AdManager reports the back
     * interstitial closed and the listener calls finish.
     */
    @Override
    public void onBackPressed() {
        AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        AdManager.showBackInterstitial(this);
    }
}
