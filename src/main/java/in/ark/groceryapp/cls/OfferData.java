/*
 * Holds one offer: its type, a minimum order value, a discount with a percent flag and an expiry
 * time. The amounts are whole ints. expiryDate uses Firestore's Timestamp type, so it maps
 * directly from a timestamp field.
 */
package in.ark.groceryapp.cls;

import com.google.firebase.Timestamp;

public class OfferData {
    private String id;
    private String offerType;
    private boolean percent;
    private int minOrderValue;
    private int discount;
    private Timestamp expiryDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    /**
     * The getter is named isPercent, so bean-style mappers such as Firestore's derive the property
     * name percent from it.
     */
    public boolean isPercent() {
        return percent;
    }

    public void setPercent(boolean percent) {
        this.percent = percent;
    }

    public int getMinOrderValue() {
        return minOrderValue;
    }

    public void setMinOrderValue(int minOrderValue) {
        this.minOrderValue = minOrderValue;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public Timestamp getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Timestamp expiryDate) {
        this.expiryDate = expiryDate;
    }
}
