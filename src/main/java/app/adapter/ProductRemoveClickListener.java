/*
 * Attached to a card's quantity area; reports a count of zero for the bind-time index without
 * changing the shown count or the product object.
 */
package app.adapter;

import android.view.View;

public class ProductRemoveClickListener implements View.OnClickListener {

    public final ProductAdapter adapter;
    public final int position;

    public ProductRemoveClickListener(ProductAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view){
        //removing from cart setting the qty to zero
       adapter.listener.onCartCountSet(position, 0);
    }

}
