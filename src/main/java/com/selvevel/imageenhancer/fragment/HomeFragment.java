/*
 * Builds the home screen: a small native ad, a four-image banner slider whose title follows the
 * selected page, and a category list. The category list is taken from preferences or, when none is
 * stored, fetched as JSON from a remote endpoint. The try-it button, the profile button, a slider
 * tap and the two category callbacks all lead to another activity. Each of them registers an
 * ad-close listener, shows an interstitial, and starts that activity only inside onAdClosed. The
 * paths that pick content first write the chosen category and item into SelectUtils' static
 * fields.
 */
package com.selvevel.imageenhancer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selvevel.imageenhancer.CategoryItemsActivity;
import com.selvevel.imageenhancer.CreateYourOwnActivity;
import com.selvevel.imageenhancer.R;
import com.selvevel.imageenhancer.SettingsActivity;
import com.selvevel.imageenhancer.adapter.CategoryAdapter;
import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.databinding.FragmentHomeBinding;
import com.selvevel.imageenhancer.interfaces.MainItemClick;
import com.selvevel.imageenhancer.models.Category;
import com.selvevel.imageenhancer.models.CategoryItem;
import com.selvevel.imageenhancer.models.Slider;
import com.selvevel.imageenhancer.utils.DataPref;
import com.selvevel.imageenhancer.utils.SelectUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.potyvideo.slider.library.SliderLayout;
import com.potyvideo.slider.library.SliderTypes.BaseSliderView;
import com.potyvideo.slider.library.SliderTypes.TextSliderViewCurve;
import com.potyvideo.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements MainItemClick, ViewPagerEx.OnPageChangeListener, BaseSliderView.OnSliderClickListener {

    /**
     * Set in onCreateView, and every later UI update goes through it, including the ones in the
     * network callbacks.
     */
    FragmentHomeBinding binding;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Banner entries for the slider, indexed by currentPosition to choose the title text. They are
     * cleared and refilled in onViewCreated, so a recreated view does not duplicate entries.
     */
    ArrayList<Slider> sliders = new ArrayList<>();
    /**
     * Index of the last page reported by onPageSelected. It starts at 0, so the first slide's name
     * is used before any page change.
     */
    int currentPosition = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        AdManager.loadNativeSmall(requireActivity(), binding.bannerAd);

        sliders.clear();
        sliders.add(new Slider("", R.drawable.intro_1));
        sliders.add(new Slider("", R.drawable.intro_2));
        sliders.add(new Slider("", R.drawable.intro_3));
        sliders.add(new Slider("", R.drawable.intro_4));

        // Categories load before the slides are built. The stored path sets the adapter right
        // away, while the network path finishes later in a callback.
        loadCategories();

        for (Slider images : sliders) {
            // Each Slider becomes one slide with its name as caption and its drawable resource as
            // image, and clicks are handled by this fragment's onSliderClick.
            TextSliderViewCurve slideView = new TextSliderViewCurve(getContext(), false);
            slideView
                    .description(images.getCategoryName())
                    .image(images.getCategoryBanner())
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .setOnSliderClickListener(this);

            //add extra information
            slideView.bundle(new Bundle());
            // Each slide also carries its name in its own bundle under the "extra" key.
            slideView.getBundle().putString("extra", images.getCategoryName());

            binding.recycleBanner.addSlider(slideView);
        }

        binding.recycleBanner.setPresetTransformer(SliderLayout.Transformer.Accordion);
        // Sets the auto-advance interval to 4000 milliseconds per slide.
        binding.recycleBanner.setDuration(4000);
        // Registers this fragment so that onPageSelected and onPageScrolled keep tvSliderTitle in
        // step with the slider.
        binding.recycleBanner.addOnPageChangeListener(this);

        binding.lyTryIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A random category is picked first and then passed in, so the random item is
                // drawn from that same category.
                SelectUtils.selectedCategory = SelectUtils.getRandomCategory(getContext());
                SelectUtils.selectedSubItem = SelectUtils.getRandomItemFromCategory(getContext(), SelectUtils.selectedCategory);

                // The listener is registered before the interstitial is shown, because
                // CreateYourOwnActivity is started only from onAdClosed.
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

        binding.btnUserProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built before the ad is shown and captured by the inner class. This
                // path changes no selection in SelectUtils.
                Intent i = new Intent(requireActivity(), SettingsActivity.class);
                AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
                    @Override
                    public void onAdClosed() {
                        startActivity(i);
                    }
                });
                AdManager.showInterstitial(requireActivity());
            }
        });
    }

    private void loadCategories() {

        // The stored list is used when it has entries. Otherwise this same list object receives
        // the categories parsed from the response below.
        ArrayList<Category> categoryArrayList = DataPref.getCategoryFromPref(requireContext());

        if(categoryArrayList != null && !categoryArrayList.isEmpty())
            binding.recyclerView.setAdapter(new CategoryAdapter(requireActivity(), categoryArrayList, true, this));
        else{
            // The loader stays visible until the request answers, either with a response or with
            // an error.
            binding.lyDataLoader.setVisibility(View.VISIBLE);

            AndroidNetworking.get("https://categories.example/OneTools/Imagegenerate_Categories")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The request can finish after the view has been destroyed, and
                            // returning here keeps the callback away from the views of a dead
                            // layout.
                            if (getView() == null) {
                                return;
                            }

                            try {

                                // A missing or non-boolean "success" throws JSONException, which
                                // lands in the catch block; that block hides the loader and shows
                                // the retry view.
                                boolean success = response.getBoolean("success");
                                // The loader is hidden as soon as the status is read, so it is
                                // hidden on both the success and the failure branch.
                                binding.lyDataLoader.setVisibility(View.GONE);

                                Log.e("Home Response", response.toString());

                                if (success) {

                                    JSONArray jsonArray = response.getJSONArray("data");

                                    // If success is true but the data array is empty, the loader
                                    // is hidden and neither an adapter nor the retry view is
                                    // shown.
                                    if (jsonArray.length() > 0) {

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            int id = jsonObject.getInt("id");
                                            String categoryName = jsonObject.getString("name");
                                            JSONArray categoryImages = jsonObject.getJSONArray("image");
                                            JSONArray categoryThumbs = jsonObject.getJSONArray("thumb");

                                            ArrayList<CategoryItem> categoryItems = new ArrayList<>();

                                            // Images and thumbs are paired by index, image j with
                                            // thumb j. For example, 3 images and 3 thumbs give 3
                                            // items of (thumb, image). Fewer thumbs than images
                                            // makes getString throw, and the catch shows retry.
                                            // Extra thumbs are ignored.
                                            if (categoryImages.length() > 0) {
                                                for (int j = 0; j < categoryImages.length(); j++) {
                                                    categoryItems.add(new CategoryItem(categoryThumbs.getString(j), categoryImages.getString(j)));
                                                }
                                            }

                                            // A category keeps its server id and name. A category
                                            // with no images is still added, with an empty item
                                            // list.
                                            categoryArrayList.add(new Category(id, categoryName, categoryItems));
                                        }

                                        // HomeFragment.this is needed here, because a bare this
                                        // would refer to the anonymous listener.
                                        binding.recyclerView.setAdapter(new CategoryAdapter(requireActivity(), categoryArrayList, true, HomeFragment.this));

                                    }
                                } else {
                                    // If the server reports success as false, only the retry view
                                    // is shown.
                                    binding.lyDataRetry.setVisibility(View.VISIBLE);
                                }

                            } catch (JSONException e) {
                                Log.e("Home Response", "JSON Parsing");
                                binding.lyDataLoader.setVisibility(View.GONE);
                                binding.lyDataRetry.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (getView() == null) {
                                return;
                            }
                            // A network or HTTP failure only hides the loader; this path does not
                            // show the retry view.
                            Log.e("Home Response", String.valueOf(anError.getErrorBody()));
                            binding.lyDataLoader.setVisibility(View.GONE);
                        }
                    });
        }

    }


    @Override
    public void onSubSelect(Category category, CategoryItem categoryItem) {
        // Stores the tapped item and its category, then shows the interstitial;
        // CreateYourOwnActivity opens once the ad closes.
        SelectUtils.selectedSubItem = categoryItem;
        SelectUtils.selectedCategory = category;

        AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
            @Override
            public void onAdClosed() {
                Intent ig = new Intent(requireContext(), CreateYourOwnActivity.class);
                startActivity(ig);
            }
        });

        AdManager.showInterstitial(requireActivity());
    }

    @Override
    public void onSelectAll(Category category) {
        // Only the category is stored here; selectedSubItem keeps whatever value it had before.
        SelectUtils.selectedCategory = category;

        AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
            @Override
            public void onAdClosed() {
                Intent ig = new Intent(requireContext(), CategoryItemsActivity.class);
                startActivity(ig);
            }
        });

        AdManager.showInterstitial(requireActivity());

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Uses currentPosition rather than position, so during a swipe the title shows the last
        // selected slide. For example, dragging from slide 0 to slide 1 keeps slide 0's name until
        // onPageSelected sets currentPosition to 1.
        binding.tvSliderTitle.setText(sliders.get(currentPosition).getCategoryName());
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Which slide was tapped is not used. Like the try-it button, any tap opens the editor
        // with a random category and a random item from it.
        SelectUtils.selectedCategory = SelectUtils.getRandomCategory(getContext());
        SelectUtils.selectedSubItem = SelectUtils.getRandomItemFromCategory(getContext(), SelectUtils.selectedCategory);

        AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
            @Override
            public void onAdClosed() {
                Intent ig = new Intent(requireContext(), CreateYourOwnActivity.class);
                startActivity(ig);
            }
        });

        AdManager.showInterstitial(requireActivity());
    }
}
