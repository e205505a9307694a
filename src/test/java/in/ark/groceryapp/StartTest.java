/*
 * Robolectric tests for MainActivity's home screen, its More screen and its menu sheet. Each test
 * writes the documents or the sign-in it needs, starts the activity through start(), and runs the
 * main looper with idle() so posted task results and fragment transactions land. It then checks
 * the fragment in R.id.container, the sheet tagged menu, started intents or the latest toast.
 * clean() runs before every test because FirebaseFirestore and FirebaseAuth are process-wide
 * singletons whose state would otherwise carry over from one test to the next.
 */
package in.ark.groceryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.cart.sheet.MoreSheetFragment;
import app.ui.main.HomeFragment;
import app.ui.main.MoreFragment;
import in.ark.groceryapp.act.MyOrderActivity;
import in.ark.groceryapp.act.ShareActivity;
import in.ark.groceryapp.act.UserCartActivity;
import in.ark.groceryapp.act.UserProfileActivity;
import in.ark.groceryapp.act.WalletActivity;
import in.ark.groceryapp.cls.MyReference;

/**
 * The launcher's home screen, the More screen and the menu sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The same instance in every test; only clean() keeps its documents from leaking between
     * tests.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Before
    public void clean() {
        // Drops all documents and snapshot listeners and turns the network back on, undoing
        // disableNetwork from an earlier test.
        db.clearPersistence();
        // A user signed in by an earlier test would otherwise still be current here.
        FirebaseAuth.getInstance().signOut();
    }

    MainActivity start() {
        // Task completions and fragment work posted while the activity starts wait on the main
        // looper until idle() runs them.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs only the tasks already due, without moving the clock, so delayed posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment shown(MainActivity activity) {
        // Returns null if nothing has been added to the container yet.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void homeShowsTheSlidersAndAtMostTenCategories() {
        // Fixed ids c0 to c11 let the test check the id of the first category, not just its name.
        for (int i = 0; i < 12; i++)
            db.collection("category").document("c" + i).set(Collections.singletonMap("name", "Category " + i));
        // The url is stored as an explicit null; the count of 2 below shows that a slider without
        // an image still counts.
        db.collection("sliders").document().set(Collections.singletonMap("url", null));
        db.collection("sliders").document().set(Collections.singletonMap("url", null));

        HomeFragment home = (HomeFragment) shown(start());

        // Twelve categories are stored but the adapter holds ten.
        assertEquals(10, home.categoryAdapter.getItemCount());
        assertEquals("Category 0", home.categories.get(0).getName());
        assertEquals("c0", home.categories.get(0).getId());
        assertEquals(2, home.sliderAdapter.getCount());
        assertEquals(View.GONE, home.progressBar.getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheErrorToast() {
        // With the network off, every read task fails on the main looper, so the home load reaches
        // its failure path.
        db.disableNetwork();
        HomeFragment home = (HomeFragment) shown(start());

        // The toast text is compared with the app's own string resource, so rewording the message
        // does not break the test.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        // The bar is hidden on failure too, not left spinning.
        assertEquals(View.GONE, home.progressBar.getVisibility());
    }

    @Test
    public void theTabsSwitchScreensAndTheMenuSheetOpens() {
        MainActivity activity = start();
        // The click runs the listener at once, but fragment transactions commit later, so idle()
        // must run before the container is checked.
        activity.findViewById(R.id.more_tab).performClick();
        idle();
        assertTrue(shown(activity) instanceof MoreFragment);
        activity.findViewById(R.id.home_tab).performClick();
        idle();
        assertTrue(shown(activity) instanceof HomeFragment);
        activity.findViewById(R.id.menu_tab).performClick();
        idle();
        // The menu tab adds a sheet by tag instead of replacing the container's fragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("menu") instanceof MoreSheetFragment);
    }

    @Test
    public void eachMoreCardStartsItsScreen() {
        MainActivity activity = start();
        activity.findViewById(R.id.more_tab).performClick();
        idle();
        // cards and screens are paired by index, so both must keep the same order and length.
        int[] cards = {R.id.my_cart, R.id.my_order, R.id.my_wallet, R.id.profile, R.id.refer};
        Class<?>[] screens = {UserCartActivity.class, MyOrderActivity.class, WalletActivity.class, UserProfileActivity.class, ShareActivity.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only its
            // own card's intent. If a card started nothing, the null return would fail the test
            // here.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // A dial intent needs no call permission; only the tel scheme is checked, not the number.
        activity.findViewById(R.id.call_order).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
    }

    @Test
    public void eachMenuEntryFiresItsIntentAndLogoutSignsOut() {
        // A viewer activity accepting VIEW and SENDTO with https, market and mailto data gives
        // these intents something to resolve to in the package manager.
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.Main");
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_VIEW);
        filter.addAction(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataScheme("market");
        filter.addDataScheme("mailto");
        packageManager.addIntentFilterForActivity(viewer, filter);
        // Ten digits pass the sign-in check, and the current user is set before the call returns,
        // so the activity starts signed in.
        FirebaseAuth.getInstance().signInWithPhoneNumber("9876543210");
        MainActivity activity = start();

        // entries, actions and data are paired by index. The share entry carries no data, so null
        // is expected.
        int[] entries = {R.id.privacy_container, R.id.share_container, R.id.rate_us_container, R.id.bug_container, R.id.contact_us_container};
        String[] actions = {Intent.ACTION_VIEW, Intent.ACTION_SEND, Intent.ACTION_VIEW, Intent.ACTION_SENDTO, Intent.ACTION_SENDTO};
        Uri[] data = {Uri.parse(MyReference.PRIVACY_URL), null, Uri.parse(MyReference.APP_URL),
                Uri.parse("mailto:" + MyReference.SUPPORT_EMAIL), Uri.parse("mailto:" + MyReference.SUPPORT_EMAIL)};
        for (int i = 0; i < entries.length; i++) {
            clickMenuEntry(activity, entries[i]);
            // Each entry must start exactly one activity; an extra one would shift every later
            // index.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(actions[i], intent.getAction());
            // Uri equality compares string forms, so the data must match MyReference's values
            // exactly.
            assertEquals(data[i], intent.getData());
        }
        // Logout comes last; both checks below need the looper run that clickMenuEntry ends with.
        clickMenuEntry(activity, R.id.logout_container);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("menu"));
    }

    /**
     * Reopens the sheet before every click. The cast fails if no MoreSheetFragment is tagged menu,
     * and getView() is null if the sheet's view was never created.
     */
    static void clickMenuEntry(MainActivity activity, int id) {
        activity.findViewById(R.id.menu_tab).performClick();
        idle();
        MoreSheetFragment sheet = (MoreSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("menu");
        sheet.getView().findViewById(id).performClick();
        idle();
    }
}
