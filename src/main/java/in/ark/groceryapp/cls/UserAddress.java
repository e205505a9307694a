/*
 * Holds one saved address of a user, with contact fields, pin, city, note and a default flag. It
 * is Serializable, so it can be put in an intent extra whole.
 */
package in.ark.groceryapp.cls;

import java.io.Serializable;

public class UserAddress implements Serializable {
    private String id;
    /**
     * Ties the address to its owner, in the same way userId does on orders.
     */
    private String userId;
    private String name;
    private String number;
    private String email;
    private String fullAddress;
    private String pin;
    private String city;
    private String note;
    /**
     * The accessors are isDefault and setDefault, so bean-style mappers such as Firestore's derive
     * the property name default from them, while the field itself is named isDefault.
     */
    private boolean isDefault;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
