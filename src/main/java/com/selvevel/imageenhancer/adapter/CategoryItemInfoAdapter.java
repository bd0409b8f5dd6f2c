/*
 * Binds one grid cell per CategoryItem from the given list, loading each thumbnail with Glide into
 * the shared CategoryAdapter.ImageHolder inflated from item_cat_info. The category is not shown
 * anywhere. It is only passed back, together with the tapped item, through SubItemClick.subItem,
 * so the caller is expected to pass a list that belongs to that category.
 */
package com.selvevel.imageenhancer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvevel.imageenhancer.R;
import com.selvevel.imageenhancer.interfaces.SubItemClick;
import com.selvevel.imageenhancer.models.Category;
import com.selvevel.imageenhancer.models.CategoryItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid cell per item of one category, showing its thumbnail; a tap reports the category and item.
 */
public class CategoryItemInfoAdapter extends RecyclerView.Adapter<CategoryAdapter.ImageHolder> {

    private Activity activity;
    private Category category;
    /**
     * Cell count and binding come from this list, not from category.getItems(), so the two can
     * differ.
     */
    private ArrayList<CategoryItem> items;
    private SubItemClick subItemClick;

    public CategoryItemInfoAdapter(Activity activity, Category category, ArrayList<CategoryItem> items, SubItemClick subItemClick) {
        this.activity = activity;
        this.category = category;
        this.items = items;
        this.subItemClick = subItemClick;
    }

    @NonNull
    @Override
    public CategoryAdapter.ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryAdapter.ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cat_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.ImageHolder holder, int position) {
        CategoryItem item = items.get(position);
        // Glide is given the application context, so the load follows the application's lifecycle
        // rather than the activity's.
        Glide.with(activity.getApplicationContext()).load(item.getItemThumb()).into(holder.image);
        holder.itemView.setOnClickListener(view -> subItemClick.subItem(category, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
