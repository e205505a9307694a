/*
 * Raises a card's count by one with no upper limit. It updates the shown text and the product,
 * then reports the new cart item to onCartItemIncreased.
 */
package app.adapter;

import android.view.View;

import in.ark.groceryapp.cls.ProductData;
import in.ark.groceryapp.cls.UserCartData;

public class ProductIncrementListener implements View.OnClickListener {

    public final ProductAdapter adapter;
    public final ProductAdapter.ProductViewHolder holder;
    public final ProductData product;
    public final int position;

    public ProductIncrementListener(ProductAdapter adapter, ProductAdapter.ProductViewHolder holder, ProductData product, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
        this.position = position;
    }

    @Override
    public void onClick(View view){

            // Example: text "2" becomes "3", and the product's count is set to 3 before the cart
            // item is built with count 3.
            int count = Integer.parseInt(holder.binding.itemCount.getText().toString()) + 1;
            holder.binding.itemCount.setText(String.valueOf(count));
            product.setCount(count);

            // Parsing the text just set again gives the same value as count.
            UserCartData cartData = ProductAdapter.buildCartItem(adapter, product, Integer.parseInt(holder.binding.itemCount.getText().toString()),
                    product.getQuantity());

            adapter.listener.onCartItemIncreased(position,cartData);

    }

}
