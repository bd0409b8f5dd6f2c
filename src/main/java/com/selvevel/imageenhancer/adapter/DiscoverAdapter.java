/*
 * Builds each row of a category list: the category name, up to five item thumbnails loaded with
 * Glide, and a button that opens the category's item screen. The chosen category is not put in the
 * Intent; it is written to the static SelectUtils.selectedCategory field just before the new
 * activity starts, so that screen depends on this shared state. Each holder keeps its generated
 * view binding, so binding a row reaches its views directly.
 */
package com.selvevel.imageenhancer.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvevel.imageenhancer.CategoryItemsActivity;
import com.selvevel.imageenhancer.databinding.ItemDiscoverBinding;
import com.selvevel.imageenhancer.models.Category;
import com.selvevel.imageenhancer.models.CategoryItem;
import com.selvevel.imageenhancer.utils.SelectUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.DiscoverHolder> {

    /**
     * Used as the Glide context source and as the launcher for the item screen.
     */
    private Activity activity;
    /**
     * Stored as passed, not copied; its size is the item count, so any change to it must be
     * followed by a RecyclerView notify call.
     */
    private ArrayList<Category> categories;

    public DiscoverAdapter(Activity activity, ArrayList<Category> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @NonNull
    @Override
    public DiscoverHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        ItemDiscoverBinding binding = ItemDiscoverBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DiscoverHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoverHolder holder, int position) {
        // The Glide calls below clear unused slots, so a recycled row never keeps thumbnails from
        // the category it showed before.
        Category category = categories.get(position);
        holder.binding.catName.setText(category.getName());

        ArrayList<CategoryItem> categoryItems = category.getItems();
        // Each of the five slots loads only if the list reaches that index, so a category with
        // fewer than five items leaves the later slots cleared.
        if(!categoryItems.isEmpty())
            Glide.with(activity.getApplicationContext()).load(categoryItems.get(0).getItemThumb()).into(holder.binding.image1);
        else
            Glide.with(activity.getApplicationContext()).clear(holder.binding.image1);
        if(1 < categoryItems.size())
            Glide.with(activity.getApplicationContext()).load(categoryItems.get(1).getItemThumb()).into(holder.binding.image2);
        else
            Glide.with(activity.getApplicationContext()).clear(holder.binding.image2);
        if(2 < categoryItems.size())
            Glide.with(activity.getApplicationContext()).load(categoryItems.get(2).getItemThumb()).into(holder.binding.image3);
        else
            Glide.with(activity.getApplicationContext()).clear(holder.binding.image3);
        if(3 < categoryItems.size())
            Glide.with(activity.getApplicationContext()).load(categoryItems.get(3).getItemThumb()).into(holder.binding.image4);
        else
            Glide.with(activity.getApplicationContext()).clear(holder.binding.image4);
        if(4 < categoryItems.size())
            Glide.with(activity.getApplicationContext()).load(categoryItems.get(4).getItemThumb()).into(holder.binding.image5);
        else
            Glide.with(activity.getApplicationContext()).clear(holder.binding.image5);

        // The lambda captures this position's category, so a tap passes that category even after
        // the list scrolls.
        holder.binding.tryNow.setOnClickListener(view -> {
            SelectUtils.selectedCategory = category;
            activity.startActivity(new Intent(activity, CategoryItemsActivity.class));
        });

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class DiscoverHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so onBindViewHolder can reach every view without lookups.
         */
        ItemDiscoverBinding binding;
        public DiscoverHolder(ItemDiscoverBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
