/*
 * Opens AllProductsActivity for the clicked category, passing the CategoryData as the "cat" extra.
 * It looks the category up in the HomeFragment's own categories list at the bind-time index, and
 * does nothing when that entry is null.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import in.ark.groceryapp.act.AllProductsActivity;
import in.ark.groceryapp.cls.CategoryData;

import app.ui.main.HomeFragment;

public class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view){
        HomeFragment fragment = (HomeFragment) adapter.listener;
        CategoryData catData = fragment.categories.get(position);

        if(catData != null){
            Intent intent = new Intent(fragment.context, AllProductsActivity.class);
            intent.putExtra("cat", catData);
            fragment.startActivity(intent);

        }

    }

    public CategoryClickListener(CategoryAdapter categoryadapter, int position)
    {
        adapter = categoryadapter;
        this.position = position;
    }
}
