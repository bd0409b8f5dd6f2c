/*
 * Two callbacks: one receives a category together with one of its items, the other only a
 * category.
 */
package com.selvevel.imageenhancer.interfaces;

import com.selvevel.imageenhancer.models.Category;
import com.selvevel.imageenhancer.models.CategoryItem;

public interface MainItemClick {
    void onSubSelect(Category category, CategoryItem categoryItem);

    void onSelectAll(Category category);
}
