/*
 * Holds one product for a grid cell together with its cart state: userCartId names its userCart
 * row and count says how many are in the cart. SearchableActivity reads count to decide between
 * deleting and opening the variant sheet, and deletes through userCartId. Without an equals
 * override, list lookups such as indexOf compare by identity.
 */
package in.ark.groceryapp.cls;

public class ProductData {
    private String id;
    private String userCartId;
    private String name;
    private String brandName;
    private String mainImage;
    private int quantity;
    private String unit;
    private int sellingPrice;
    private int mrpPrice;
    /**
     * Zero means not in the cart. onCartCountSet returns early when this is already 0, and sets it
     * to 0 after sending a delete.
     */
    private int count;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserCartId() {
        return userCartId;
    }

    public void setUserCartId(String userCartId) {
        this.userCartId = userCartId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(int sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public int getMrpPrice() {
        return mrpPrice;
    }

    public void setMrpPrice(int mrpPrice) {
        this.mrpPrice = mrpPrice;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
