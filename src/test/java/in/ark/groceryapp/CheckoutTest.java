/*
 * Exercises the checkout screen, which lists delivery time slots labelled with the date each one
 * falls on and tracks the user's default address document live. It moves on to the bill only once
 * an address exists. Slots are written relative to the current time, so each expected label
 * follows from whether a slot's start is still ahead today. The shared idle helper drains pending
 * work after each Firestore change.
 */
package in.ark.groceryapp;

import static in.ark.groceryapp.StartTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import app.util.Utils;
import in.ark.groceryapp.act.AllAddressActivity;
import in.ark.groceryapp.act.CheckOutActivity;
import in.ark.groceryapp.act.CreateAddressActivity;
import in.ark.groceryapp.act.GrandTotalActivity;
import in.ark.groceryapp.cls.MyReference;
import in.ark.groceryapp.cls.UserAddress;

/**
 * The checkout screen's live default address, its slot labels and the way on to the bill.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * Each test starts with cleared persistence and a freshly signed-in user, so the default
     * address document starts out absent.
     */
    @Before
    public void clean() {
        db.clearPersistence();
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithPhoneNumber("9876543210");
        idle();
    }

    /**
     * Builds a slot whose start is the given instant's time of day in h:mm:a form, for example
     * "3:05:PM", the same pattern the fixed noon slot uses.
     */
    static Map<String, Object> slot(long start, String end) {
        return Map.of("start", new SimpleDateFormat("h:mm:a", Locale.US).format(new Date(start)), "end", end);
    }

    /**
     * Takes the next recorded started intent and returns its class name, or null when nothing was
     * started; each call consumes one intent, so each check sees only the launch that just
     * happened.
     */
    static String started(CheckOutActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void checkoutFollowsTheDefaultAddressAndLabelsTheSlots() {
        Date now = new Date();
        long HOUR = 3600_000L;
        // an hour ahead is offered today, an hour behind the next day; noon is noon
        db.collection("timeSlots").document("s1").set(slot(now.getTime() + HOUR, "ahead"));
        db.collection("timeSlots").document("s2").set(slot(now.getTime() - HOUR, "behind"));
        db.collection("timeSlots").document("s3").set(Map.of("start", "12:00:PM", "end", "noon"));
        CheckOutActivity activity = Robolectric.buildActivity(CheckOutActivity.class).setup().get();
        idle();

        // A slot still ahead is labelled with today's date and a slot already passed with
        // tomorrow's: now minus an hour plus a day is now plus 23 hours. Only the time part of the
        // noon slot is checked, because its date depends on when the test runs.
        assertEquals(Arrays.asList(Utils.formatDate(new Date(now.getTime() + HOUR)) + " - ahead",
                Utils.formatDate(new Date(now.getTime() + 23 * HOUR)) + " - behind"), activity.timeSlotLabels.subList(0, 2));
        assertTrue(activity.timeSlotLabels.get(2), activity.timeSlotLabels.get(2).endsWith(" 12:00:PM - noon"));
        assertEquals(3, activity.binding.spinner.getAdapter().getCount());

        assertEquals("Add Address", activity.binding.addressButton.getText().toString());
        // Without an address, Next only shows a toast, and the address button offers to create
        // one.
        activity.binding.nextButton.performClick();
        assertEquals("Please add an address", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
        activity.binding.addressButton.performClick();
        assertEquals(CreateAddressActivity.class.getName(), started(activity));

        // Writing the default address document updates the open screen through its listener: the
        // title puts name, address and number on separate lines, and the button switches to
        // choosing among addresses.
        db.document(MyReference.DEFAULT_ADDRESS).set(Map.of("name", "Asha", "fullAddress", "12 Park Road", "number", "9123456789"));
        idle();
        assertEquals("Asha\n12 Park Road\n9123456789", activity.binding.title.getText().toString());
        assertEquals("Change Address", activity.binding.addressButton.getText().toString());
        activity.binding.addressButton.performClick();
        assertEquals(AllAddressActivity.class.getName(), started(activity));

        // The bill receives the address object and the label of the selected slot, here index 1.
        activity.binding.spinner.setSelection(1);
        activity.binding.nextButton.performClick();
        Intent bill = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrandTotalActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("Asha", ((UserAddress) bill.getSerializableExtra("address")).getName());
        assertEquals(activity.timeSlotLabels.get(1), bill.getStringExtra("timeslot"));

        // Deleting the document clears the title and restores the add-address state.
        db.document(MyReference.DEFAULT_ADDRESS).delete();
        idle();
        assertEquals("", activity.binding.title.getText().toString());
        assertEquals("Add Address", activity.binding.addressButton.getText().toString());
    }
}
