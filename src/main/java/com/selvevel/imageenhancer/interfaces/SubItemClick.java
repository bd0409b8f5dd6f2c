/*
 * A single callback receiving a category and one of its items.
 */
package com.selvevel.imageenhancer.interfaces;

import com.selvevel.imageenhancer.models.Category;
import com.selvevel.imageenhancer.models.CategoryItem;

public interface SubItemClick {
    void subItem(Category category, CategoryItem categoryItem);
}
