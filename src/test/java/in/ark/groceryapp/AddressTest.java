/*
 * Robolectric tests for the address list and the new-address form against seeded Firestore data.
 * The list reads the user's address documents, whose default flag drives the radio buttons,
 * together with one reference document at MyReference.DEFAULT_ADDRESS; selecting and deleting rows
 * must keep the flags and that reference in step. The form loads cities into a spinner and saves a
 * new address, optionally making it the default. Helpers seed the data, build an activity and idle
 * before anything is read.
 */
package in.ark.groceryapp;

import static in.ark.groceryapp.StartTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import in.ark.groceryapp.act.AllAddressActivity;
import in.ark.groceryapp.act.CreateAddressActivity;
import in.ark.groceryapp.cls.MyReference;

/**
 * The address list (select, delete) and the new-address form.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Before
    public void clean() {
        db.clearPersistence();
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithPhoneNumber("9876543210");
        idle();
    }

    /**
     * Idles first so the task can complete; getResult throws if the task is still pending or has
     * failed, which turns a missed write into a test error.
     */
    static <T> T result(Task<T> task) {
        idle();
        return task.getResult();
    }

    DocumentSnapshot doc(String path) {
        return result(db.document(path).get());
    }

    /**
     * Seeds a1 (Home, default) and a2 (Office) for the signed-in user, a3 for another user that
     * must not be listed, and a default reference naming Home.
     */
    AllAddressActivity list() {
        String uid = MyApplication.getUserId();
        db.collection("address").document("a1").set(Map.of("userId", uid, "name", "Home", "default", true));
        db.collection("address").document("a2").set(Map.of("userId", uid, "name", "Office", "default", false));
        db.collection("address").document("a3").set(Map.of("userId", "someone else", "name", "Other"));
        db.document(MyReference.DEFAULT_ADDRESS).set(Map.of("name", "Home"));
        AllAddressActivity activity = Robolectric.buildActivity(AllAddressActivity.class).setup().get();
        idle();
        return activity;
    }

    static View row(AllAddressActivity activity, int position, int id) {
        RecyclerView rv = activity.binding.recyclerView;
        // Measuring and laying out the list at a fixed 480 x 800 makes it create view holders;
        // without that, findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void selectMakesTheTappedAddressTheDefaultAndDeleteTakesItsReferenceToo() {
        AllAddressActivity activity = list();
        assertEquals(2, activity.adapter.getItemCount());
        assertTrue(((RadioButton) row(activity, 0, R.id.radio_button)).isChecked());

        row(activity, 1, R.id.address_card).performClick();
        idle();
        assertEquals("Office", doc(MyReference.DEFAULT_ADDRESS).getString("name"));
        assertEquals(false, doc("address/a1").get("default"));
        assertEquals(true, doc("address/a2").get("default"));
        // Tapping a card clears the old row's flag and sets the new one, so exactly one radio
        // stays checked.
        assertFalse(((RadioButton) row(activity, 0, R.id.radio_button)).isChecked());
        assertTrue(((RadioButton) row(activity, 1, R.id.radio_button)).isChecked());

        // a1 is no longer the default, so deleting it leaves the reference; the list then shifts
        // and position 0 is a2.
        row(activity, 0, R.id.delete).performClick();
        idle();
        assertFalse(doc("address/a1").exists());
        assertTrue(doc(MyReference.DEFAULT_ADDRESS).exists());
        // Deleting a2, which is now the default, also removes the reference document and empties
        // the list.
        row(activity, 0, R.id.delete).performClick();
        idle();
        assertFalse(doc("address/a2").exists());
        assertFalse(doc(MyReference.DEFAULT_ADDRESS).exists());
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void aFailedOrOfflineDeleteKeepsTheRow() {
        AllAddressActivity activity = list();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With a null active network the delete shows the no_connection toast and a1 stays stored.
        shadowOf(cm).setActiveNetworkInfo(null);
        row(activity, 0, R.id.delete).performClick();
        idle();
        assertEquals(activity.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(doc("address/a1").exists());

        shadowOf(cm).setActiveNetworkInfo(online);
        // The device reports online but Firestore is cut off, so the delete fails with the generic
        // error toast and both rows are kept.
        db.disableNetwork();
        row(activity, 0, R.id.delete).performClick();
        idle();
        assertEquals(activity.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.adapter.getItemCount());
        db.enableNetwork();
        assertTrue(doc("address/a1").exists());
    }

    CreateAddressActivity form() {
        // Seeds two cities; the save test selects spinner index 1 and expects Nashik stored as the
        // city.
        db.collection("cities").document("c1").set(Map.of("name", "Pune"));
        db.collection("cities").document("c2").set(Map.of("name", "Nashik"));
        CreateAddressActivity activity = Robolectric.buildActivity(CreateAddressActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Texts go in the order name, phone, address, pin; fewer than four throws
     * ArrayIndexOutOfBoundsException.
     */
    static void fill(CreateAddressActivity activity, String... texts) {
        activity.binding.nameInput.setText(texts[0]);
        activity.binding.phoneInput.setText(texts[1]);
        activity.binding.addressInput.setText(texts[2]);
        activity.binding.pinInput.setText(texts[3]);
    }

    QuerySnapshot addresses() {
        return result(db.collection("address").get());
    }

    @Test
    public void theFormRefusesEachEmptyFieldAndSavesAFullOne() {
        CreateAddressActivity activity = form();
        assertEquals(2, activity.binding.citySpinner.getAdapter().getCount());
        assertEquals(View.GONE, activity.binding.progress.getVisibility());
        String[] full = {"Asha", "9123456789", "12 Park Road", "411001"};
        for (int i = 0; i < 4; i++) {
            String[] texts = full.clone();
            // A single space stands for an empty field, so the form must trim before checking.
            texts[i] = " ";
            fill(activity, texts);
            activity.binding.submitButton.performClick();
            CharSequence[] errors = {activity.binding.nameLayout.getError(), activity.binding.phoneLayout.getError(),
                    activity.binding.addressLayout.getError(), activity.binding.pinLayout.getError()};
            // Only the blanked field shows Required and the other three are null, so each submit
            // clears errors left by the previous round.
            for (int j = 0; j < 4; j++)
                assertEquals(i == j ? "Required" : null, errors[j]);
        }
        assertTrue(addresses().isEmpty());

        fill(activity, full);
        activity.binding.citySpinner.setSelection(1);
        activity.binding.submitButton.performClick();
        idle();
        assertEquals("Address saved successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        DocumentSnapshot saved = addresses().getDocuments().get(0);
        assertEquals(MyApplication.getUserId(), saved.getString("userId"));
        assertEquals("Nashik", saved.getString("city"));
        // The checkbox starts checked, so a saved address becomes the default and the reference
        // stores its new document id.
        assertEquals(saved.getId(), doc(MyReference.DEFAULT_ADDRESS).getString("id"));
    }

    @Test
    public void aNewDefaultClearsTheOldFlagSoDeletingTheOldKeepsTheDefault() {
        db.collection("address").document("a1").set(Map.of("userId", MyApplication.getUserId(), "name", "Home", "default", true));
        db.document(MyReference.DEFAULT_ADDRESS).set(Map.of("id", "a1"));
        CreateAddressActivity form = form();
        fill(form, "Asha", "9123456789", "12 Park Road", "411001");
        form.binding.submitButton.performClick();
        idle();

        AllAddressActivity activity = Robolectric.buildActivity(AllAddressActivity.class).setup().get();
        idle();
        // The order of the two addresses is not fixed here, so the position of a1 is looked up.
        int home = activity.addresses.get(0).getId().equals("a1") ? 0 : 1;
        assertFalse(((RadioButton) row(activity, home, R.id.radio_button)).isChecked());
        assertTrue(((RadioButton) row(activity, 1 - home, R.id.radio_button)).isChecked());
        // a1 lost its flag when the new default was saved, so deleting it must leave the reference
        // pointing at the remaining address.
        row(activity, home, R.id.delete).performClick();
        idle();
        assertEquals(activity.addresses.get(0).getId(), doc(MyReference.DEFAULT_ADDRESS).getString("id"));
    }

    @Test
    public void anUncheckedBoxLeavesTheDefaultAlone() {
        CreateAddressActivity activity = form();
        fill(activity, "Asha", "9123456789", "12 Park Road", "411001");
        activity.binding.checkBox.setChecked(false);
        activity.binding.submitButton.performClick();
        // addresses() idles first, so the save has completed before the count and the reference
        // are checked.
        assertEquals(1, addresses().size());
        assertFalse(doc(MyReference.DEFAULT_ADDRESS).exists());
    }

    @Test
    public void failedLoadsAndSavesShowTheErrorToastAndKeepTheForm() {
        db.disableNetwork();
        CreateAddressActivity activity = form();
        assertEquals(activity.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.binding.progress.getVisibility());
        // Resetting drops the load-failure toast so the next check sees only the save's toast.
        ShadowToast.reset();

        fill(activity, "Asha", "9123456789", "12 Park Road", "411001");
        activity.binding.submitButton.performClick();
        idle();
        assertEquals(activity.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        db.enableNetwork();
        // No address reached the store, even after the network returns.
        assertTrue(addresses().isEmpty());
    }
}
