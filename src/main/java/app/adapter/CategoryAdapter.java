/*
 * Shows categories as cards with a name and a thumbnail. onCreateViewHolder inflates the card
 * layout and collects its views into a CartItemBinding2. onBindViewHolder fills those views and
 * attaches a CategoryClickListener holding the row index. That listener casts the stored handler
 * to HomeFragment, so the handler must be that fragment.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.CategoryData;

import app.binding.CartItemBinding2;
import app.util.Utils;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {

    public ArrayList<CategoryData> categories;
    public CategoryListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){

        CategoryViewHolder castedHolder = (CategoryViewHolder) viewHolder;
        CategoryData category = categories.get(position);

        if (category != null) {

            // The thumbnail is loaded only for a non-null URL; otherwise the icon is left
            // untouched, while the title and click listener are still set.
            if(category.getThumbnailUrl() != null) {
                Utils.loadImage(castedHolder.binding.icon, category.getThumbnailUrl());
        }
        castedHolder.binding.title.setText(category.getName());
        castedHolder.binding.cardView.setOnClickListener(new CategoryClickListener(this, position));
    }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Each lookup records its resource ID in id first, so the exception after the chain names
        // the first view that was missing.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_list, parent, false);

        int id = R.id.name;
        TextView name = (TextView) view.findViewById(id);
        if (name != null) {
            id = R.id.product_card;
            MaterialCardView cardView = (MaterialCardView) view.findViewById(id);
            if (cardView != null) {
                id = R.id.product_thumbnail;
                ImageView icon = (ImageView) view.findViewById(id);
                if (icon != null) {
                    // The card layout's root must be a LinearLayout or this cast throws.
                    LinearLayout root = (LinearLayout) view;
                    CartItemBinding2 binding = new CartItemBinding2(root, name, cardView, icon);
                    return new CategoryViewHolder(binding);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);


        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public CategoryAdapter(ArrayList<CategoryData> categories, CategoryListener listener){

    this.categories = categories;
    this.listener = listener;

    }

    @Override
    public int getItemCount(){
        return categories.size();
    }

    /**
     * Declares no methods; the click listener reaches the fragment by casting.
     */
    public interface CategoryListener{

    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CartItemBinding2 binding;

        public CategoryViewHolder(CartItemBinding2 binding)
        {
            super(binding.root);
            this.binding = binding;
        }
    }
}
