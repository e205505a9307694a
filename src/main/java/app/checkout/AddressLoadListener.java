/*
 * Fills the checkout screen's address area from a Firestore document event. The snapshot becomes a
 * UserAddress stored on the activity. The title and the address button text then show either that
 * address or an empty prompt to add one.
 */
package app.checkout;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import in.ark.groceryapp.act.CheckOutActivity;
import in.ark.groceryapp.cls.UserAddress;

public class AddressLoadListener implements EventListener {

    public final CheckOutActivity activity;

    @Override
    public void onEvent(Object o, FirebaseFirestoreException e) {
        // The cast runs before the error check. When an error is passed, the event is ignored and
        // the previous text stays in place.
        DocumentSnapshot snapshot = (DocumentSnapshot) o;
        if (e == null) {
            if (snapshot != null) {
                activity.address = snapshot.toObject(UserAddress.class);
                // toObject gives null for a document that does not exist, so a missing address
                // ends up with an empty title and Add Address, the same as a null snapshot.
                if (activity.address != null) {
                    // Name, full address and number are shown on three separate lines.
                    String addressDetail = activity.address.getName() + "\n" + activity.address.getFullAddress() + "\n" + activity.address.getNumber();
                    activity.binding.title.setText(addressDetail);
                    activity.binding.addressButton.setText("Change Address");
                } else {
                    activity.binding.title.setText("");
                    activity.binding.addressButton.setText("Add Address");
                }
            } else {
                activity.binding.addressButton.setText("Add Address");
                activity.binding.title.setText("");
            }

        }

    }


    public AddressLoadListener(CheckOutActivity activity) {

        this.activity = activity;
    }
}
