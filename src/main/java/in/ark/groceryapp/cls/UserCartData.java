/*
 * Plain data holder for one cart line: who added which product, how many, its status and the order
 * it joined, plus product display fields and whole-number prices. The implicit no-argument
 * constructor and matching getter/setter pairs give Firestore's object mapping the shape it reads
 * and writes, so renaming a field here stops it matching the stored key. The tests write userCart
 * documents with userId, productId, count, status and createdAt. Placing an order moves status
 * from PENDING to ORDERED and fills orderId.
 */
package in.ark.groceryapp.cls;

import com.google.firebase.Timestamp;

public class UserCartData {
    private String id;
    private String userId;
    private String productId;
    private String orderId;
    /**
     * A Firestore Timestamp, so it maps straight to a stored timestamp field.
     */
    private Timestamp createdAt;
    private int count;
    private int quantity;
    private String status;
    private String brandName;
    private String name;
    private String unit;
    /**
     * Prices are whole rupees as int. In the bill tests, 3 x 40 against MRP 50 and 2 x 70 against
     * MRP 80 give a saving of (50 - 40) x 3 + (80 - 70) x 2 = 50.
     */
    private int sellingPrice;
    private int mrpPrice;
    private String mainImage;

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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Timestamp getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Timestamp createdAt) {
        this.createdAt = createdAt;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }
}
