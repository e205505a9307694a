/*
 * Holds the order settings read from MyReference.ORDER_SETTING: minimum order value, the order
 * value for free delivery, delivery charges and tax, all as ints.
 */
package in.ark.groceryapp.cls;

public class OrderSetting {
    private int minOrderValue;
    private int freeDeliveryOrderValue;
    private int deliveryCharges;
    private int tax;

    /**
     * UserCartActivity.openCheckout compares the cart total with this value, and shows it in the
     * message when the total falls short.
     */
    public int getMinOrderValue() {
        return minOrderValue;
    }

    public void setMinOrderValue(int minOrderValue) {
        this.minOrderValue = minOrderValue;
    }

    public int getFreeDeliveryOrderValue() {
        return freeDeliveryOrderValue;
    }

    public void setFreeDeliveryOrderValue(int freeDeliveryOrderValue) {
        this.freeDeliveryOrderValue = freeDeliveryOrderValue;
    }

    public int getDeliveryCharges() {
        return deliveryCharges;
    }

    public void setDeliveryCharges(int deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public int getTax() {
        return tax;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }
}
