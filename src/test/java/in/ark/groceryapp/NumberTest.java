/*
 * Checks phone sign-in on NumberActivity. An empty or nine-digit number leaves an error on the
 * input layout, signs nobody in and keeps the screen open. A ten-digit number signs in with
 * exactly that number, clears the error and finishes the activity.
 */
package in.ark.groceryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.ark.groceryapp.login.NumberActivity;

/**
 * Phone sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberTest {

    @Test
    public void aValidNumberSignsInAndAnEmptyOrShortOneIsRefused() {
        FirebaseAuth.getInstance().signOut();
        NumberActivity activity = Robolectric.buildActivity(NumberActivity.class).setup().get();
        TextInputLayout layout = activity.findViewById(R.id.phone_layout);
        EditText phone = activity.findViewById(R.id.phone);
        // Both refused inputs run on the same activity, so the error must be set for each one and
        // the signed-in id must stay null after each attempt.
        for (String refused : new String[]{"", "987654321"}) {
            phone.setText(refused);
            activity.findViewById(R.id.submit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(layout.getError() != null && layout.getError().length() > 0);
            assertNull(MyApplication.getUserId());
            assertFalse(activity.isFinishing());
        }
        phone.setText("9876543210");
        activity.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9876543210", FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
        // The error shown for the refused attempts must be gone after a successful sign-in.
        assertNull(layout.getError());
        assertTrue(activity.isFinishing());
    }
}
