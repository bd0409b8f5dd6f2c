/*
 * Runs a four-page onboarding pager. A list of intro items feeds a FragmentStateAdapter that
 * builds one IntroFragment per page, and a page-change callback keeps currentItem and isLast in
 * step with the pager. The Next and Back buttons read that shared state to move the pager one page
 * at a time. On the last page, Next shows an interstitial and, once the ad-close listener fires,
 * opens WelcomeIntroActivity and finishes this screen.
 */
package com.selvevel.imageenhancer.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.selvevel.imageenhancer.R;
import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.databinding.ActivityOtherIntroBinding;

import java.util.ArrayList;

public class IntroActivity extends AppCompatActivity {

    private ActivityOtherIntroBinding binding;
    /**
     * True only while the last page is selected; it decides whether Next advances the pager or
     * leaves the screen.
     */
    private boolean isLast = false;
    /**
     * Stays -1 until the pager reports its first selected page, and Back ignores clicks while it
     * is -1.
     */
    private int currentItem = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtherIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        ArrayList<IntroItem> introItems = new ArrayList<>();
        introItems.add(new IntroItem(R.drawable.intro_1,"Birthday Images",getString(R.string.intro_desc)));
        introItems.add(new IntroItem(R.drawable.intro_2,"Couple Images",getString(R.string.intro_desc)));
        introItems.add(new IntroItem(R.drawable.intro_3,"Cricketer Images",getString(R.string.intro_desc)));
        introItems.add(new IntroItem(R.drawable.intro_4,"Attitude Images",getString(R.string.intro_desc)));
        binding.introPager.setAdapter(new IntroPagerAdapter(this,introItems));

        binding.introPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentItem = position;
                binding.btnBack.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // With four items the last index is 3, so page 3 shows "Finish" and sets isLast;
                // selecting any earlier page switches back to "Next".
                if (position == introItems.size()-1){
                    binding.btnNext.setText("Finish");
                    isLast = true;
                }else {
                    binding.btnNext.setText("Next");
                    isLast = false;
                }
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLast){
                    binding.introPager.setCurrentItem(currentItem + 1);
                }else {
                    // The listener is registered before the ad is shown, so the move to the
                    // welcome screen happens from the ad-close callback rather than right away.
                    AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(IntroActivity.this,WelcomeIntroActivity.class));
                            finish();
                        }
                    });
                    AdManager.showInterstitial(IntroActivity.this);
                }
            }
        });

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From page 2 this moves to page 1. On page 0 nothing happens, and the button is
                // also hidden there.
                if (currentItem != -1 && currentItem > 0){
                    binding.introPager.setCurrentItem(currentItem-1);
                }
            }
        });
    }

    /**
     * Builds a new IntroFragment for each position from the shared item list, so the page count
     * always equals the list size.
     */
    private static class IntroPagerAdapter extends FragmentStateAdapter{

        private ArrayList<IntroItem> items;

        public IntroPagerAdapter(@NonNull FragmentActivity fragmentActivity,ArrayList<IntroItem> items) {
            super(fragmentActivity);
            this.items = items;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return IntroFragment.getInstance(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
