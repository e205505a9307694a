/*
 * Data holder for one wallet ledger entry, written to the walletHistory collection through
 * Firestore's getter-based mapping. The wallet screen shows CREDIT as Cr, DEBIT as Dr, and any
 * other transactionType with an empty marker.
 */
package in.ark.groceryapp.cls;

import com.google.firebase.Timestamp;

public class WalletHistoryData {
    private String userId;
    /**
     * The amount carries no sign; transactionType gives the direction, so a debit of 50 is stored
     * and shown as 50.
     */
    private int amount;
    private String transactionType;
    private String description;
    private Timestamp createdAt;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Timestamp getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Timestamp createdAt) {
        this.createdAt = createdAt;
    }
}
