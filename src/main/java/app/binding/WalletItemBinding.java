/*
 * Holds one wallet row's views; WalletHistoryAdapter creates it only after finding all four text
 * views.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class WalletItemBinding {

    public final LinearLayout root;
    public final TextView amount;
    public final TextView date;
    public final TextView description;
    public final TextView transactionType;

    /**
     * amount, date, description and transactionType are all TextView, so order alone decides each
     * field.
     */
    public WalletItemBinding(LinearLayout root, TextView amount, TextView date,
                            TextView description, TextView transactionType) {
        this.root = root;
        this.amount = amount;
        this.date = date;
        this.description = description;
        this.transactionType = transactionType;
    }

}
