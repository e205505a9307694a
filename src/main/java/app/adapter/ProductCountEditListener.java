/*
 * Reports the card's displayed count to onCartCountSet for the bind-time index, leaving the view
 * and the product untouched; it is attached to the product image.
 */
package app.adapter;

import android.view.View;

/**
 * Sends the count shown in binding.itemCount, unchanged, for the bind-time index.
 */
public class ProductCountEditListener implements View.OnClickListener {

    public final ProductAdapter adapter;
    public final ProductAdapter.ProductViewHolder holder;
    public final int position;

    public ProductCountEditListener(ProductAdapter adapter,  ProductAdapter.ProductViewHolder holder, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view){
          // parseInt throws NumberFormatException when the text is not a plain integer.
          int count = Integer.parseInt(holder.binding.itemCount.getText().toString());

       adapter.listener.onCartCountSet(position, count);
    }

}
