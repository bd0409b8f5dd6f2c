/*
 * Renders a vertical list of categories. Each row shows the category name, an optional "view all"
 * link and a nested horizontal RecyclerView of that category's item thumbnails. The outer adapter
 * creates a fresh ItemAdapter for every bound row. Both levels report taps through the one
 * MainItemClick given to the constructor: onSelectAll for the link, and onSubSelect with the
 * category and item for a thumbnail. ImageHolder is public and static so CategoryItemInfoAdapter
 * can reuse it for its grid cells.
 */
package com.selvevel.imageenhancer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvevel.imageenhancer.R;
import com.selvevel.imageenhancer.interfaces.MainItemClick;
import com.selvevel.imageenhancer.models.Category;
import com.selvevel.imageenhancer.models.CategoryItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One row per category: its name, a "view all" link and a horizontal list of its items' thumbnails.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    private Activity activity;
    private ArrayList<Category> categories;
    /**
     * Applies to every row at once; false sets the link to GONE, so it takes no space in the row.
     */
    private boolean showViewAll;
    private MainItemClick mainItemClick;

    public CategoryAdapter(Activity activity, ArrayList<Category> categories, boolean showViewAll, MainItemClick mainItemClick) {
        this.activity = activity;
        this.categories = categories;
        this.showViewAll = showViewAll;
        this.mainItemClick = mainItemClick;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        Category category = categories.get(position);
        holder.catName.setText(category.getName());
        holder.viewAll.setVisibility(showViewAll ? View.VISIBLE : View.GONE);
        holder.viewAll.setOnClickListener(view -> mainItemClick.onSelectAll(category));
        // A new horizontal LinearLayoutManager and ItemAdapter are created on every bind, so a
        // recycled row never keeps the previous category's items or scroll layout.
        holder.itemList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        holder.itemList.setAdapter(new ItemAdapter(category));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryHolder extends RecyclerView.ViewHolder {

        TextView catName, viewAll;
        RecyclerView itemList;

        public CategoryHolder(View view) {
            super(view);
            catName = view.findViewById(R.id.catName);
            viewAll = view.findViewById(R.id.viewAll);
            itemList = view.findViewById(R.id.child_recycler_view);
        }
    }

    /**
     * Non-static inner class so it can reach the outer activity and mainItemClick. It reads
     * category.getItems() on each call, so its count and bindings follow that list as it currently
     * stands.
     */
    private class ItemAdapter extends RecyclerView.Adapter<ImageHolder> {

        private Category category;

        ItemAdapter(Category category) {
            this.category = category;
        }

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cat_child, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            CategoryItem item = category.getItems().get(position);
            // Glide is given the application context, so the request is tied to the application's
            // lifecycle rather than the hosting activity's.
            Glide.with(activity.getApplicationContext()).load(item.getItemThumb()).into(holder.image);
            holder.itemView.setOnClickListener(view -> mainItemClick.onSubSelect(category, item));
        }

        @Override
        public int getItemCount() {
            return category.getItems().size();
        }
    }

    /**
     * Holds the single image view of item_cat_child and item_cat_info.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public ImageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }
}
