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
 * Product cards with a count in binding.price and remove, edit, increment and decrement actions.
 * The count listeners parse that view, so it must only ever hold an integer.
 */
public class ProductAdapter extends RecyclerView.Adapter {

    public ArrayList<ProductData> products;
    public boolean wrapContent;
    public ProductActionHandler listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        ProductData product = products.get(position);
        if (product != null) {
            boolean wrapContent = this.wrapContent;
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The width is only changed when the flag
            // is set, and the flag is fixed per adapter.
            if (wrapContent == true) {
                ViewGroup.LayoutParams layoutParams2 = holder.binding.badgeRow.getLayoutParams();
                layoutParams2.width = -2;
                holder.binding.badgeRow.setLayoutParams(layoutParams2);
            }

            String string2 = MyApplication.instance.getResources().getString(R.string.rupee_sign);
            // Without a brand name, the title is cleared so a recycled card drops the old text.
            if (product.getBrandName() != null) {
                holder.binding.title.setText(product.getBrandName());
            } else holder.binding.title.setText("");

            holder.binding.label.setText(product.getName());
            holder.binding.price.setText(String.valueOf(product.getCount()));
            Utils.loadImage(holder.binding.icon, product.getMainImage());
            // Example: quantity 500 and unit "g" show as "500 g".
            String quantityText = product.getQuantity() + " " + product.getUnit();
            holder.binding.value.setText(quantityText);
            // The rupee_sign string goes directly in front of the price, with no space.
            String sellingPriceText = string2 + product.getSellingPrice();
            holder.binding.footerText.setText(sellingPriceText);
            // The struck-through MRP is only written when above zero. Otherwise the badge text
            // is cleared.
            if (product.getMrpPrice() > 0) {
                String mrpText = string2 + product.getMrpPrice();
                holder.binding.badgeText.setText(mrpText);
                Utils.strikeThrough(holder.binding.badgeText);
            } else holder.binding.badgeText.setText("");

            // Each action gets a fresh listener bound to this position and holder.
            holder.binding.footer.setOnClickListener(new ProductRemoveClickListener(this, position));
            holder.binding.icon.setOnClickListener(new ProductCountEditListener(this, holder, position));
            holder.binding.image.setOnClickListener(new ProductIncrementListener(this, holder, product, position));
            holder.binding.badgeImage.setOnClickListener(new ProductDecrementListener(this, holder, product, position));
        }

    }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position){
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.product_list, viewGroup, false);
        // id ends on the first missing view, so the exception message names it.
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
                                    // The layout root must be a LinearLayout, or this cast throws.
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

        String string2 = view.getResources().getResourceName(id);
        string2 = "Missing required view with ID: ".concat(string2);
        NullPointerException nullPointerException = new NullPointerException(string2);
        throw nullPointerException;
    }

    public ProductAdapter(ArrayList<ProductData> products, ProductActionHandler producthandler, boolean wrapcontent){
        this.products = products;
        this.wrapContent = wrapcontent;
        this.listener = producthandler;

    }

    @Override
    public int getItemCount(){
        // products must not be null. An empty list shows no cards.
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
     * Increase and decrease pass a ready cart item. A count set passes only the position and the
     * new count.
     */
    public interface ProductActionHandler{

        void onCartItemDecreased(int position, UserCartData cartData);

        void onCartCountSet(int position, int count);

        void onCartItemIncreased(int position, UserCartData cartData);


    }

    /**
     * productAdapter is not read. count is the new shown count and quantity is the product's unit
     * quantity.
     */
    public static UserCartData buildCartItem(ProductAdapter productAdapter, ProductData productData, int count, int quantity){
        UserCartData userCartData = new UserCartData();
        userCartData.setUserId(MyApplication.getUserId());
        userCartData.setProductId(productData.getId());
        userCartData.setCreatedAt(com.google.firebase.Timestamp.now());
        userCartData.setCount(count);
        userCartData.setQuantity(quantity);
        // "PENDING" matches the status filter of the cart queries, so these are the rows they
        // fetch.
        userCartData.setStatus("PENDING");
        // Reuses the product's cart id, so the item refers to that existing cart entry.
        userCartData.setId(productData.getUserCartId());
        return userCartData;
    }

}
