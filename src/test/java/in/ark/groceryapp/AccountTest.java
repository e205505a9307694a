/*
 * Robolectric tests drive the wallet, share and profile activities against a Firestore instance
 * seeded by each test. Every test starts signed in with a fixed number and an emptied store,
 * writes documents, builds the activity, then idles before asserting so reads and listeners have
 * delivered. The helpers row and text come from OrdersTest, and idle comes from StartTest.
 */
package in.ark.groceryapp;

import static in.ark.groceryapp.OrdersTest.row;
import static in.ark.groceryapp.OrdersTest.text;
import static in.ark.groceryapp.StartTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import in.ark.groceryapp.act.ShareActivity;
import in.ark.groceryapp.act.UserProfileActivity;
import in.ark.groceryapp.act.WalletActivity;
import in.ark.groceryapp.cls.MyReference;
import in.ark.groceryapp.cls.WalletHistoryData;
import in.ark.groceryapp.login.NumberActivity;

/**
 * Wallet history, the referral screen and the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Before
    public void clean() {
        // Clearing persistence and signing out first keep data and the user from a previous test
        // out of this one. The idle lets the new sign-in settle before getUserId is read.
        db.clearPersistence();
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithPhoneNumber("9876543210");
        idle();
    }

    void entry(String user, int amount, String type, long time) {
        WalletHistoryData w = new WalletHistoryData();
        w.setUserId(user);
        w.setAmount(amount);
        w.setTransactionType(type);
        w.setDescription(type + " entry");
        w.setCreatedAt(new Timestamp(new Date(time)));
        db.collection("walletHistory").document().set(w);
    }

    @Test
    public void walletHistoryShowsDebitsAndCreditsNewestFirst() {
        entry(MyApplication.getUserId(), 50, "DEBIT", 1000);
        entry(MyApplication.getUserId(), 75, "CREDIT", 2000);
        // This entry belongs to another user, so the list must leave it out and show 2 rows.
        entry("someoneElse", 10, "CREDIT", 3000);

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        idle();
        assertEquals(2, wallet.adapter.getItemCount());
        // Row 0 is the credit because its time of 2000 is later than the debit's 1000.
        View credit = row(wallet.binding.recyclerView, 0);
        assertEquals("Cr", text(credit, R.id.transaction_Type));
        assertEquals("₹75", text(credit, R.id.amount));
        assertEquals("CREDIT entry", text(credit, R.id.description));
        View debit = row(wallet.binding.recyclerView, 1);
        assertEquals("Dr", text(debit, R.id.transaction_Type));
        assertEquals("₹50", text(debit, R.id.amount));
    }

    @Test
    public void aRecycledWalletRowDropsTheMarkerAndDescriptionItsEntryLacks() {
        entry(MyApplication.getUserId(), 50, "DEBIT", 1000);
        WalletHistoryData refund = new WalletHistoryData();
        refund.setUserId(MyApplication.getUserId());
        refund.setTransactionType("REFUND");
        refund.setCreatedAt(new Timestamp(new Date(2000)));
        db.collection("walletHistory").document().set(refund);

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        idle();
        // One holder is bound first to the debit at position 1 and then to the refund at position
        // 0. This checks that fields the refund lacks are blanked rather than left as Dr and DEBIT
        // entry.
        RecyclerView.ViewHolder holder = wallet.adapter.onCreateViewHolder(wallet.binding.recyclerView, 0);
        wallet.adapter.onBindViewHolder(holder, 1);
        wallet.adapter.onBindViewHolder(holder, 0);
        assertEquals("", text(holder.itemView, R.id.transaction_Type));
        assertEquals("", text(holder.itemView, R.id.description));
    }

    @Test
    public void theReferralTextCarriesTheStoredRewardsAndShareSendsTheApp() {
        Map<String, Object> setting = new HashMap<>();
        setting.put("userReward", 50);
        setting.put("newUserReward", 25);
        db.document(MyReference.SHARE_SETTING).set(setting);

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        idle();
        String message = share.binding.message.getText().toString();
        assertEquals("1. Share Grocery Shop app to your friend. \n\n"
                + "2. Your friend will get ₹25 wallet money on signUp \n\n"
                + "3. When they make their first successful purchase using app, you get ₹50 on your wallet.", message);

        share.findViewById(R.id.share).performClick();
        // The send intent is read from the application's shadow rather than the activity's.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(MyReference.SHARING_MSG, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aSavedNameReachesTheUserDocumentAndAnEmptyOneIsRefused() {
        Map<String, Object> user = new HashMap<>();
        user.put("name", "Old");
        user.put("email", "old@example.com");
        user.put("walletAmount", 100);
        db.collection("users").document(MyApplication.getUserId()).set(user);

        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        idle();
        assertEquals("Old", profile.binding.nameInput.getText().toString());
        assertEquals("old@example.com", profile.binding.emailInput.getText().toString());

        profile.binding.nameInput.setText("Asha");
        profile.binding.submitButton.performClick();
        idle();
        DocumentSnapshot saved = stored();
        assertEquals("Asha", saved.getString("name"));
        // walletAmount staying 100 shows that the save changes only the name and keeps the
        // document's other fields.
        assertEquals(100L, (long) saved.getLong("walletAmount"));
        assertNull(profile.binding.nameLayout.getError());

        // Whitespace only counts as empty, so the save is refused and the stored name stays Asha.
        profile.binding.nameInput.setText("  ");
        profile.binding.submitButton.performClick();
        idle();
        assertEquals("Enter your name", String.valueOf(profile.binding.nameLayout.getError()));
        assertEquals("Asha", stored().getString("name"));
    }

    @Test
    public void theProfileCannotBeSavedUnreadOrSignedOut() {
        // With the network off the profile read fails: an error toast shows and submit stays
        // disabled, so a profile that was never read can't be saved.
        db.disableNetwork();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(profile.binding.submitButton.isEnabled());

        db.enableNetwork();
        FirebaseAuth.getInstance().signOut();
        // When signed out, the profile sends the user to NumberActivity and finishes during setup,
        // so no idle is needed before the checks.
        profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        assertEquals(NumberActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }

    DocumentSnapshot stored() {
        // A one-slot array is used because the listener lambda can only capture effectively final
        // variables. It stays null if the read has not succeeded by the time idle returns.
        DocumentSnapshot[] out = new DocumentSnapshot[1];
        db.collection("users").document(MyApplication.getUserId()).get().addOnSuccessListener(s -> out[0] = s);
        idle();
        return out[0];
    }
}
