/*
 * Binds product cards to a list of ProductData and turns card clicks into cart changes.
 * onCreateViewHolder collects the card's views into a ProductCardBinding. onBindViewHolder fills
 * them from the product and attaches four listeners that share the holder, the product and the
 * bind-time index. The increment and decrement listeners change both the shown count and the
 * product's count, then pass a cart item from buildCartItem to the ProductActionHandler; the
 * remove and edit listeners only report a count. Cart items are written with status "PENDING", the
 * status the cart loaders in app.checkout filter on.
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

import app.binding.ProductCardBinding;
import app.util.Utils;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.ProductData;
import in.ark.groceryapp.cls.UserCartData;

import java.util.ArrayList;

/**
 * Product cards with a count in binding.itemCount and remove, edit, increment and decrement
 * actions. The count listeners parse that view, so it must only ever hold an integer.
 */
public class ProductAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; getItemCount and binding read the caller's list directly.
     */
    public ArrayList<ProductData> products;
    /**
     * When true, binding sets each card container's width to WRAP_CONTENT in place of the layout's
     * own width.
     */
    public boolean wrapContent;
    public ProductActionHandler listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        // The cast holds because onCreateViewHolder only creates ProductViewHolder; a null product
        // leaves the card's views and listeners as they were.
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        ProductData product = products.get(position);
        if (product != null) {
            // The width is only changed when the flag is set, and the flag is fixed per adapter.
            if (wrapContent) {
                ViewGroup.LayoutParams layoutParams = holder.binding.container.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.binding.container.setLayoutParams(layoutParams);
            }

            // Read from the application instance on every bind, not from the view's context.
            String currency = MyApplication.instance.getResources().getString(R.string.rupee_sign);
            // Without a brand name, the title is cleared so a recycled card drops the old text.
            if (product.getBrandName() != null) {
                holder.binding.brandName.setText(product.getBrandName());
            } else holder.binding.brandName.setText("");

            holder.binding.productName.setText(product.getName());
            // This is the text the count listeners parse, so each bind resets it to the product's
            // stored count.
            holder.binding.itemCount.setText(String.valueOf(product.getCount()));
            Utils.loadImage(holder.binding.productImage, product.getMainImage());
            // For example, a quantity of 500 with unit "g" gives "500 g".
            String quantityText = product.getQuantity() + " " + product.getUnit();
            holder.binding.quantity.setText(quantityText);
            // The currency string is prefixed to the price's string form, so the shown format
            // follows the price's type.
            String sellingPriceText = currency + product.getSellingPrice();
            holder.binding.sellingPrice.setText(sellingPriceText);
            // The struck-through MRP is only written when above zero. Otherwise the MRP
            // is cleared.
            if (product.getMrpPrice() > 0) {
                String mrpText = currency + product.getMrpPrice();
                holder.binding.mrpPrice.setText(mrpText);
                Utils.strikeThrough(holder.binding.mrpPrice);
            } else holder.binding.mrpPrice.setText("");

            // Four listeners are set on each bind: the quantity area removes the item, the image
            // resends the shown count, and the plus and minus icons change the count by one. The
            // increment and decrement listeners also receive the product object, which they update
            // in place.
            holder.binding.quantityContainer.setOnClickListener(new ProductRemoveClickListener(this, position));
            holder.binding.productImage.setOnClickListener(new ProductCountEditListener(this, holder, position));
            holder.binding.addItem.setOnClickListener(new ProductIncrementListener(this, holder, product, position));
            holder.binding.lessItem.setOnClickListener(new ProductDecrementListener(this, holder, product, position));
        }

    }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position){
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated against the parent without attaching; the RecyclerView attaches it. The second
        // argument of this method is not used.
        View view = layoutInflater.inflate(R.layout.product_list, viewGroup, false);
        // Each lookup first records its resource ID in id, so the exception after the chain names
        // the first view missing from the layout.
        int id = R.id.add_item;
        ImageView addItem = (ImageView) view.findViewById(id);
        if (addItem != null) {
            id = R.id.brand_name;
            TextView brandName = (TextView) view.findViewById(id);
            if (brandName != null) {
                id = R.id.discount_amount;
                TextView discountAmount = (TextView) view.findViewById(id);
                if (discountAmount != null) {
                    id = R.id.item_count;
                    TextView itemCount = (TextView) view.findViewById(id);
                    if (itemCount != null) {
                        id = R.id.items_card;
                        MaterialCardView materialCardView = (MaterialCardView) view.findViewById(id);
                        if (materialCardView != null) {
                            id = R.id.less_item;
                            ImageView lessItem = (ImageView) view.findViewById(id);
                            if (lessItem != null) {
                                id = R.id.mrp_price;
                                TextView mrpPrice = (TextView) view.findViewById(id);
                                if (mrpPrice != null) {
                                    // The root is cast here, before the remaining lookups, so a
                                    // root that is not a LinearLayout throws a ClassCastException
                                    // instead of the missing-view exception.
                                    LinearLayout linearLayout = (LinearLayout) view;
                                    id = R.id.product_image;
                                    ImageView productImage = (ImageView) view.findViewById(id);
                                    if (productImage != null) {
                                        id = R.id.product_name;
                                        TextView productName = (TextView) view.findViewById(id);
                                        if (productName != null) {
                                            id = R.id.quantity;
                                            TextView quantity = (TextView) view.findViewById(id);
                                            if (quantity != null) {
                                                id = R.id.quantity_container;
                                                LinearLayout quantityContainer = (LinearLayout) view.findViewById(id);
                                                if (quantityContainer != null) {
                                                    id = R.id.selling_price;
                                                    TextView sellingPrice = (TextView) view.findViewById(id);
                                                    if (sellingPrice != null) {
                                                        // The root LinearLayout fills two argument slots of
                                                        // the binding.
                                                        ProductCardBinding productCardBinding = new ProductCardBinding(linearLayout, addItem, brandName, discountAmount, itemCount, materialCardView, lessItem, mrpPrice, linearLayout, productImage, productName, quantity, quantityContainer, sellingPrice);
                                                        return new ProductViewHolder(productCardBinding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ProductAdapter(ArrayList<ProductData> products, ProductActionHandler producthandler, boolean wrapcontent){
        this.products = products;
        this.wrapContent = wrapcontent;
        this.listener = producthandler;

    }

    @Override
    public int getItemCount(){
        return products.size();
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        public ProductCardBinding binding;

        public ProductViewHolder(ProductCardBinding productCardBinding)
        {
            super(productCardBinding.root);
            binding = productCardBinding;
        }
    }

    /**
     * Callbacks for cart changes. position is the index captured when the card was bound.
     * onCartCountSet receives 0 from the remove listener and the shown count from the edit
     * listener.
     */
    public interface ProductActionHandler{

        void onCartItemDecreased(int position, UserCartData cartData);

        void onCartCountSet(int position, int count);

        void onCartItemIncreased(int position, UserCartData cartData);


    }

    /**
     * Builds a cart entry for one product from the current user's id, the product's id, a
     * client-side creation time, the given count and quantity, and status "PENDING". Its id is the
     * product's user cart id, whatever the product holds. Example: tapping plus on a card showing
     * 2 for a product with quantity 500 yields count 3 and quantity 500.
     */
    public static UserCartData buildCartItem(ProductAdapter productAdapter, ProductData productData, int count, int quantity){
        UserCartData userCartData = new UserCartData();
        userCartData.setUserId(MyApplication.getUserId());
        userCartData.setProductId(productData.getId());
        // createdAt is the field the cart queries sort on, newest first.
        userCartData.setCreatedAt(com.google.firebase.Timestamp.now());
        userCartData.setCount(count);
        userCartData.setQuantity(quantity);
        userCartData.setStatus("PENDING");
        userCartData.setId(productData.getUserCartId());
        return userCartData;
    }

}
