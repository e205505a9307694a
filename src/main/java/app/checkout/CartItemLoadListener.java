/*
 * Completes one cart entry once its product document arrives. The product's display and price
 * fields are copied into the UserCartData, which is then appended to the activity's list and
 * adapter. Its line total and savings are added to running totals kept on the activity. Each
 * product lookup gets its own instance, so the totals grow as replies arrive in any order. The
 * delivery message is worked out again from the running total after every reply.
 */
package app.checkout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import in.ark.groceryapp.R;
import in.ark.groceryapp.act.UserCartActivity;
import in.ark.groceryapp.cls.ProductData;
import in.ark.groceryapp.cls.UserCartData;

public class CartItemLoadListener implements OnSuccessListener {
    public final UserCartActivity activity;
    public final UserCartData cartItem;

    public CartItemLoadListener(UserCartActivity activity, UserCartData cartItem) {
        this.activity = activity;
        this.cartItem = cartItem;
    }

    @Override
    public void onSuccess(Object o) {
        DocumentSnapshot snapshot = (DocumentSnapshot) o;
        // Loading is hidden before any check, so it clears even when the document is missing or
        // does not map to ProductData.
        UserCartActivity.hideLoading(activity);
        if (snapshot != null && snapshot.exists()) {
            ProductData obj = snapshot.toObject(ProductData.class);
            if (obj != null) {
                // The product id comes from the document id and is then copied into the cart item
                // as its productId.
                obj.setId(snapshot.getId());
                cartItem.setBrandName(obj.getBrandName());
                cartItem.setName(obj.getName());
                cartItem.setSellingPrice(obj.getSellingPrice());
                cartItem.setUnit(obj.getUnit());
                cartItem.setProductId(obj.getId());
                cartItem.setMrpPrice(obj.getMrpPrice());
                cartItem.setMainImage(obj.getMainImage());
                activity.cartItems.add(cartItem);
                // The whole list is redrawn for each item that arrives, not once after all of
                // them.
                activity.cartAdapter.notifyDataSetChanged();
                // Example: selling price 40, MRP 50 and count 3 give a line total of 120 and a
                // saving of 150 minus 120, which is 30.
                int sumPrice = (cartItem.getSellingPrice() * cartItem.getCount());
                int discountPrice = (cartItem.getMrpPrice() * cartItem.getCount()) - sumPrice;
                // The totals are only ever added to here, so the activity must zero them before it
                // starts a new round of lookups or amounts will be counted twice.
                activity.cartTotal = activity.cartTotal + sumPrice;
                activity.savings = activity.savings + discountPrice;
                String cartValue = "Total Amount " + activity.getResources().getString(R.string.rupee_sign) + "" + activity.cartTotal;
                String discountDetail = "Total Saving " + activity.getResources().getString(R.string.rupee_sign) + "" + activity.savings;
                // With no discount, the saving line is cleared rather than showing zero.
                if (activity.savings > 0) {
                    activity.binding.subtitle.setText(discountDetail);
                } else {
                    activity.binding.subtitle.setText("");
                }

                activity.binding.title.setText(cartValue);
                // Without order settings the delivery text is left as it was.
                if (activity.orderSetting != null) {
                    // For example, with min 100 and free 500: below 100 shows the minimum, 100 to
                    // 499 shows the charge, and 500 and up is free.
                    if (activity.cartTotal < activity.orderSetting.getMinOrderValue()) {
                        // deliveryInfoShown is false only below the minimum, and true in both
                        // branches where the minimum is met.
                        activity.deliveryInfoShown = false;
                        String deliveryInfo = "Min Order value : \u20b9" + activity.orderSetting.getMinOrderValue();
                        activity.binding.delivery.setText(deliveryInfo);
                    } else {

                        // At this point the total is already at least the minimum, so in effect
                        // only the free-delivery threshold chooses between the charge message and
                        // the free one.
                        if (activity.cartTotal >= activity.orderSetting.getMinOrderValue() && activity.cartTotal < activity.orderSetting.getFreeDeliveryOrderValue()) {
                            activity.deliveryInfoShown = true;
                            String deliveryInfo = "Delivery charges  : \u20b9" + activity.orderSetting.getDeliveryCharges() +
                                    "\nShop min " + "\u20b9" + activity.orderSetting.getFreeDeliveryOrderValue() + " and get Free Delivery";
                            activity.binding.delivery.setText(deliveryInfo);
                        } else {
                            if (activity.cartTotal >= activity.orderSetting.getFreeDeliveryOrderValue()) {
                                activity.deliveryInfoShown = true;
                                String deliveryInfo = "Yahoo ! Your Delivery is Free";
                                activity.binding.delivery.setText(deliveryInfo);

                            } else {
                                activity.binding.delivery.setText(" ");
                            }
                        }
                    }
                }

            }

        }


    }
}
