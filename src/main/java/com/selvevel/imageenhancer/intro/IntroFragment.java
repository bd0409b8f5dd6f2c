/*
 * Shows one intro page: the title, description and image of an IntroItem, with a medium native ad
 * loaded into the page's ad slot. The item comes from the field set by getInstance, or from the
 * "item" argument when that field is empty.
 */
package com.selvevel.imageenhancer.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.databinding.FragmentIntroBinding;
import com.bumptech.glide.Glide;

public class IntroFragment extends Fragment {

    FragmentIntroBinding binding;
    private IntroItem introItem;

    /**
     * The item is also kept in the arguments, so a fragment the system recreates shows it again.
     */
    public static IntroFragment getInstance(IntroItem item){
        IntroFragment fragment = new IntroFragment();
        fragment.setIntroItem(item);
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        fragment.setArguments(args);
        return fragment;
    }
    public void setIntroItem(IntroItem introItem) {
        this.introItem = introItem;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentIntroBinding.inflate(inflater, container, false);
        // The ad load starts as soon as the view is inflated, before the item's content is bound
        // in onViewCreated.
        AdManager.loadNativeMedium(requireActivity(), binding.nativeAd);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field takes priority. The argument is read only when the field is null, as it is on
        // a fragment the system rebuilt.
        if (introItem == null && getArguments() != null) {
            introItem = (IntroItem) getArguments().getSerializable("item");
        }
        // If neither source holds an item, the page keeps the layout's default contents.
        if (introItem != null){
            binding.title.setText(introItem.title);
            binding.description.setText(introItem.description);
            // The image id is boxed as an Integer so Glide loads it as a drawable resource id.
            Glide.with(requireContext()).load(Integer.valueOf(introItem.image)).into(binding.icon);
        }
    }
}
