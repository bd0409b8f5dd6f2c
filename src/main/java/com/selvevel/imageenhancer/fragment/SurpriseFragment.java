/*
 * Shows a medium native ad and a surprise button that opens CreateYourOwnActivity after an
 * interstitial. The random category and item are chosen once, when the view is created, and stored
 * in SelectUtils' static fields rather than on each click. Repeated taps therefore reuse the same
 * pick until the view is recreated or other code changes those fields.
 */
package com.selvevel.imageenhancer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selvevel.imageenhancer.CreateYourOwnActivity;
import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.databinding.FragmentSurpriseBinding;
import com.selvevel.imageenhancer.utils.SelectUtils;

public class SurpriseFragment extends Fragment {

    FragmentSurpriseBinding binding;

    public SurpriseFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSurpriseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AdManager.loadNativeMedium(requireActivity(), binding.nativeAd);

        // The item is drawn from the category picked just before it, so the two belong together.
        SelectUtils.selectedCategory = SelectUtils.getRandomCategory(getContext());
        SelectUtils.selectedSubItem = SelectUtils.getRandomItemFromCategory(getContext(), SelectUtils.selectedCategory);

        binding.btnSurprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registered before showInterstitial, because the activity is started only in
                // onAdClosed.
                AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
                    @Override
                    public void onAdClosed() {
                        Intent ig = new Intent(requireActivity(), CreateYourOwnActivity.class);
                        startActivity(ig);
                    }
                });

                AdManager.showInterstitial(requireActivity());
            }
        });
    }

}
