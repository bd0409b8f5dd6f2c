/*
 * Shows the category list stored in preferences under a small native ad, or an empty-state view
 * when no categories are stored. The list is read in onResume rather than once at view creation,
 * so categories saved while the fragment was hidden appear when it comes back.
 */
package com.selvevel.imageenhancer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selvevel.imageenhancer.adapter.DiscoverAdapter;
import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.databinding.FragmentDiscoverBinding;
import com.selvevel.imageenhancer.models.Category;
import com.selvevel.imageenhancer.utils.DataPref;

import java.util.ArrayList;

public class DiscoverFragment extends Fragment {

    FragmentDiscoverBinding binding;

    public DiscoverFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDiscoverBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AdManager.loadNativeSmall(requireActivity(), binding.nativeAd);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read again on every resume, and a new DiscoverAdapter is attached each time, so the list
        // matches what is stored at that moment.
        ArrayList<Category> categories = DataPref.getCategoryFromPref(requireActivity());

        // Exactly one of noData and discoverList is visible after this branch.
        if(categories.isEmpty()){
            binding.noData.setVisibility(View.VISIBLE);
            binding.discoverList.setVisibility(View.GONE);
        } else{
            binding.discoverList.setVisibility(View.VISIBLE);
            binding.noData.setVisibility(View.GONE);
            binding.discoverList.setAdapter(new DiscoverAdapter(requireActivity(), categories));
        }
    }
}
