/*
 * Holds one order as read from the orders collection and passed between screens. It is
 * Serializable, and OrderDetailActivity reads it from the "data" extra. Every field type is a
 * String, int or Date, each of which is Serializable, so the object serializes whole. All amounts
 * are plain ints, and no relation between them is enforced here.
 */
package in.ark.groceryapp.cls;

import java.io.Serializable;
import java.util.Date;

public class OrderData implements Serializable {
    /**
     * Set from the document id after toObject in MyOrderActivity. OrderDetailActivity loads the
     * userCart rows whose orderId equals it.
     */
    private String id;
    /**
     * MyOrderActivity filters orders on this field against the signed-in user's id.
     */
    private String userId;
    /**
     * OrderDetailActivity puts this into the title after "Order no. ".
     */
    private String orderNumber;
    private String pin;
    private String orderStatus;
    private String address;
    private String timeslot;
    private int totalItems;
    /**
     * The amount fields from here to payableAmount are only stored and returned. None of them is
     * computed from the others in this class.
     */
    private int cartValue;
    private int totalSaving;
    private int taxAmount;
    private int deliverCharges;
    private int discount;
    private int finalAmount;
    private int walletAmount;
    private int payableAmount;
    private String offerId;
    /**
     * Firestore maps a timestamp field to java.util.Date. MyOrderActivity sorts on this field
     * newest first.
     */
    private Date createdAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTimeslot() {
        return timeslot;
    }

    public void setTimeslot(String timeslot) {
        this.timeslot = timeslot;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public int getCartValue() {
        return cartValue;
    }

    public void setCartValue(int cartValue) {
        this.cartValue = cartValue;
    }

    public int getTotalSaving() {
        return totalSaving;
    }

    public void setTotalSaving(int totalSaving) {
        this.totalSaving = totalSaving;
    }

    public int getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(int taxAmount) {
        this.taxAmount = taxAmount;
    }

    public int getDeliverCharges() {
        return deliverCharges;
    }

    public void setDeliverCharges(int deliverCharges) {
        this.deliverCharges = deliverCharges;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(int finalAmount) {
        this.finalAmount = finalAmount;
    }

    public int getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(int walletAmount) {
        this.walletAmount = walletAmount;
    }

    public int getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(int payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
}
