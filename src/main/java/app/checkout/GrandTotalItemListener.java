/*
 * Builds the order summary one product at a time. When a cart item's product document arrives, its
 * fields are copied onto the UserCartData, the item is appended to the activity's list, and the
 * running cart value and saving are increased. From those totals it works out tax, delivery
 * charge, final amount and payable amount on the shared OrderData, then writes every figure to the
 * summary views. The figures reach their full values only once the last reply is in.
 */
package app.checkout;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import app.util.Utils;

import in.ark.groceryapp.R;
import in.ark.groceryapp.act.GrandTotalActivity;
import in.ark.groceryapp.cls.OrderData;
import in.ark.groceryapp.cls.ProductData;
import in.ark.groceryapp.cls.UserCartData;

import java.util.ArrayList;

public class GrandTotalItemListener implements OnSuccessListener {
    public final GrandTotalActivity activity;
    public final UserCartData cartItem;

    public GrandTotalItemListener(GrandTotalActivity activity, UserCartData cartItem) {
        this.activity = activity;
        this.cartItem = cartItem;
    }

    @Override
    public void onSuccess(Object o) {
        DocumentSnapshot snapshot = (DocumentSnapshot) o;
        // Loading is cleared before the checks, so it hides even when the product is missing.
        GrandTotalActivity.hideLoading(activity);
        if (snapshot != null && snapshot.exists()) {
            ProductData obj = snapshot.toObject(ProductData.class);
            if (obj != null) {
                obj.setId(snapshot.getId());
                cartItem.setBrandName(obj.getBrandName());
                cartItem.setName(obj.getName());
                cartItem.setSellingPrice(obj.getSellingPrice());
                cartItem.setUnit(obj.getUnit());
                cartItem.setProductId(obj.getId());
                cartItem.setMrpPrice(obj.getMrpPrice());
                cartItem.setMainImage(obj.getMainImage());
                activity.cartItems.add(cartItem);
                ArrayList<UserCartData> cartItems = activity.cartItems;
                if (cartItems != null && cartItems.size() > 0 && activity.orderSetting != null) {
                    // Example: count 2, selling price 45 and MRP 60 give a line total of 90 and a
                    // saving of 120 minus 90, which is 30.
                    int sumPrice = cartItem.getCount() * cartItem.getSellingPrice();
                    int discountPrice = cartItem.getCount() * cartItem.getMrpPrice() - sumPrice;
                    activity.cartValue += sumPrice;
                    activity.totalSaving += discountPrice;
                    activity.orderData.setTotalSaving(activity.totalSaving);
                    activity.orderData.setCartValue(activity.cartValue);

                    // tax is a percentage of the cart value, rounded down
                    int sum = activity.orderSetting.getTax() * activity.cartValue;
                    // Example: tax 5 on a cart value of 250 gives 1250 / 100, which is 12 after
                    // integer division.
                    int taxAmount = sum / 100;
                    Log.i("Grand Total Activity", "getTaxAmount: Tax V " + taxAmount);
                    activity.orderData.setTaxAmount(taxAmount <= 0 ? 0 : taxAmount);
                    // Total items counts cart entries, not the quantities within them.
                    activity.orderData.setTotalItems(activity.cartItems.size());
                    // A cart value at or below the minimum matches neither branch, so whatever
                    // delivery charge is already on OrderData is kept.
                    if (activity.cartValue > activity.orderSetting.getMinOrderValue() && activity.cartValue < activity.orderSetting.getFreeDeliveryOrderValue()) {
                        activity.orderData.setDeliverCharges(activity.orderSetting.getDeliveryCharges());
                    } else if (activity.cartValue >= activity.orderSetting.getFreeDeliveryOrderValue()) {
                        activity.orderData.setDeliverCharges(0);
                    }

                    OrderData order = activity.orderData;
                    String cartValueText = activity.getResources().getString(R.string.rupee_sign) + order.getCartValue();
                    String savingText;
                    // A saving of zero or less is shown as the rupee_sign string followed by 0.
                    if (order.getTotalSaving() > 0) {
                        savingText = activity.getResources().getString(R.string.rupee_sign) + order.getTotalSaving();
                    } else {
                        savingText = activity.getResources().getString(R.string.rupee_sign) + 0;
                    }
                    String deliveryText = "\u20b9" + order.getDeliverCharges();
                    // The discount is only read here; this listener never sets it.
                    String discountText = "\u20b9" + order.getDiscount();
                    String taxText = "\u20b9" + order.getTaxAmount();
                    activity.binding.cartValue.setText(cartValueText);
                    activity.binding.saving.setText(savingText);
                    activity.binding.delivery.setText(deliveryText);
                    activity.binding.discount.setText(discountText);
                    activity.binding.tax.setText(taxText);
                    // Example: cart 250, tax 12 and delivery 30 give a final amount of 292. Saving
                    // and discount are not subtracted.
                    int finalAmount = order.getCartValue() + order.getTaxAmount() + order.getDeliverCharges();
                    activity.binding.finalAmount.setText("\u20b9" + finalAmount);
                    // The final amount is stored before getPayableAmount runs, and that method
                    // receives this same OrderData object.
                    activity.orderData.setFinalAmount(finalAmount);
                    int payableAmount = activity.getPayableAmount(order);
                    activity.binding.payable.setText("\u20b9" + payableAmount);
                    activity.orderData.setPayableAmount(payableAmount);
                    // The wallet amount is only shown here, read from OrderData as it already
                    // stands.
                    String walletText = "\u20b9" + activity.orderData.getWalletAmount();
                    activity.binding.wallet.setText(walletText);
                } else {
                    Utils.showErrorToast();
                }

            }

        }


    }

}
