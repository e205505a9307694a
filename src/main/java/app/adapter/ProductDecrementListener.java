/*
 * Lowers a card's count by one, stopping at zero. It updates the shown text and the product, then
 * reports the new cart item to onCartItemDecreased.
 */
package app.adapter;

import android.view.View;

import in.ark.groceryapp.cls.ProductData;
import in.ark.groceryapp.cls.UserCartData;

public class ProductDecrementListener implements View.OnClickListener {

    public final ProductAdapter adapter;
    public final ProductAdapter.ProductViewHolder holder;
    public final ProductData product;
    public final int position;

    public ProductDecrementListener(ProductAdapter adapter, ProductAdapter.ProductViewHolder holder, ProductData product, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
        this.position = position;
    }

    @Override
    public void onClick(View view){

            String count = holder.binding.itemCount.getText().toString();
            // At zero nothing changes and no callback runs. Example: text "3" becomes "2", the
            // cart item gets count 2 and the product's count is set to 2.
            if (Integer.parseInt(count) > 0) {
                int count2 = Integer.parseInt(count) - 1;
                holder.binding.itemCount.setText(String.valueOf(count2));

                // The count is read back from the text just written, so it equals count2.
                UserCartData cartData = ProductAdapter.buildCartItem(adapter, product, Integer.parseInt(holder.binding.itemCount.getText().toString()),
                        product.getQuantity());

                product.setCount(count2);
                adapter.listener.onCartItemDecreased(position,cartData);
            }

        }

}
