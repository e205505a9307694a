/*
 * Covers browsing products: opening a category from the home screen, the plus, minus and remove
 * controls on each product card and the Firestore cart rows they write, the bottom sheet that
 * lists a product's variants, and prefix search. Seed data holds two categories, three top-level
 * items and two variants of Apple, one in stock and one out of stock, so each expectation follows
 * from which items a screen filters in. Cart state is checked two ways: through the counts shown
 * on screen, and by reading back every document in the userCart collection. Snackbar messages are
 * found by walking the window's view tree.
 */
package in.ark.groceryapp;

import static in.ark.groceryapp.OrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cart.sheet.VariantBottomSheet;
import app.ui.main.HomeFragment;
import in.ark.groceryapp.act.AllProductsActivity;
import in.ark.groceryapp.act.SearchableActivity;

/**
 * A category's products with their cart actions, the variant sheet, and search.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    FirebaseFirestore db = FirebaseFirestore.getInstance();
    String uid;

    /**
     * Clears persistence, signs in and records the uid that every cart row written in these tests
     * must carry.
     */
    @Before
    public void seed() {
        db.clearPersistence();
        FirebaseAuth.getInstance().signInWithPhoneNumber("9876543210");
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        db.collection("category").document("fruit").set(map("name", "Fruit"));
        db.collection("category").document("veg").set(map("name", "Vegetables"));
        // Apple has a brand and an MRP while Apricot has neither, which the recycled-card test
        // relies on; Bean belongs to the other category.
        db.collection("items").document("apple").set(map("name", "Apple", "brandName", "Farm", "categoryId", "fruit", "quantity", 1, "unit", "kg", "sellingPrice", 120, "mrpPrice", 150));
        db.collection("items").document("apricot").set(map("name", "Apricot", "categoryId", "fruit", "quantity", 500, "unit", "g", "sellingPrice", 90));
        db.collection("items").document("bean").set(map("name", "Bean", "categoryId", "veg", "quantity", 250, "unit", "g", "sellingPrice", 30));
        // The two variants point at apple through parentId and have no categoryId; only the one
        // marked Available is expected in the variant sheet.
        db.collection("items").document("apple2").set(map("name", "Apple", "parentId", "apple", "stock", "Available", "quantity", 2, "unit", "kg", "sellingPrice", 230));
        db.collection("items").document("apple5").set(map("name", "Apple", "parentId", "apple", "stock", "Out of stock", "quantity", 5, "unit", "kg", "sellingPrice", 550));
        idle();
    }

    /**
     * Builds a map from alternating keys and values; keys must be Strings and the number of
     * arguments must be even, or the cast or the index fails.
     */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i's view; idling after setup() or a change has laid the list out. */
    static View row(RecyclerView list, int i) {
        // The holder is null for a position that has not been laid out, so calling this before
        // idling throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Clicks a child view of row i, then drains the looper so the handler's Firestore writes and
     * view updates finish before the next check.
     */
    static void click(RecyclerView list, int i, int id) {
        row(list, i).findViewById(id).performClick();
        idle();
    }

    static String shown(RecyclerView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.item_count)).getText().toString();
    }

    /** The texts of the snackbars shown in the window that holds view. */
    static List<String> snackbars(View view) {
        List<String> texts = new ArrayList<>();
        collect(view.getRootView(), texts);
        return texts;
    }

    /**
     * Depth-first walk: collects the text of any view with the Material snackbar text id, then
     * recurses into each child of a ViewGroup.
     */
    static void collect(View view, List<String> texts) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /**
     * Reads every userCart document, not only the signed-in user's; this works because persistence
     * is cleared before each test.
     */
    List<DocumentSnapshot> cartRows() {
        Task<QuerySnapshot> rows = db.collection("userCart").get();
        idle();
        return rows.getResult().getDocuments();
    }

    /** Taps the category tile on the launcher's home screen and opens the screen it starts. */
    AllProductsActivity openCategory(int tile) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The home fragment sits in the container; tile 0 is expected to be Fruit.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        row(home.recyclerView, tile).findViewById(R.id.product_card).performClick();
        // The intent the tile started is replayed into a new AllProductsActivity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        AllProductsActivity activity = Robolectric.buildActivity(AllProductsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Tapping the product image opens the variant sheet, which is then found by its fragment tag.
     */
    VariantBottomSheet openSheet(AllProductsActivity activity, int position) {
        click(activity.binding.recyclerView, position, R.id.product_image);
        return (VariantBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("variants");
    }

    @Test
    public void plusWritesAPendingRowAndMinusToZeroDeletesIt() {
        AllProductsActivity activity = openCategory(0);
        RecyclerView list = activity.binding.recyclerView;
        assertEquals("Fruit", activity.category.getName());
        // Fruit holds Apple and Apricot; Bean is in Vegetables, and the variants do not appear as
        // separate cards.
        assertEquals(2, activity.productAdapter.getItemCount());
        assertEquals("Apple", activity.products.get(0).getName());

        click(list, 0, R.id.add_item);
        List<DocumentSnapshot> rows = cartRows();
        assertEquals(1, rows.size());
        DocumentSnapshot row = rows.get(0);
        // The stored row's id must equal the cart id the product records, and the row's quantity
        // mirrors Apple's quantity of 1.
        assertEquals(activity.products.get(0).getUserCartId(), row.getId());
        assertEquals(uid, row.getString("userId"));
        assertEquals("apple", row.getString("productId"));
        assertEquals("PENDING", row.getString("status"));
        assertEquals(1L, (long) row.getLong("count"));
        assertEquals(1L, (long) row.getLong("quantity"));
        assertEquals("1", shown(list, 0));
        // The expected snackbar text keeps its double space and its trailing space exactly.
        assertTrue(snackbars(activity.binding.root).contains("Apple  added to your cart "));

        // Minus from 1 deletes the row instead of storing a count of zero.
        click(list, 0, R.id.less_item);
        assertTrue(cartRows().isEmpty());
        assertEquals("0", shown(list, 0));
        assertTrue(snackbars(activity.binding.root).contains("Apple item removed from your cart"));
    }

    @Test
    public void theRemoveButtonDeletesTheRowAndTheSheetReportsBack() {
        AllProductsActivity activity = openCategory(0);
        RecyclerView list = activity.binding.recyclerView;
        // Position 1 is Apricot; two plus taps leave one row with count 2.
        click(list, 1, R.id.add_item);
        click(list, 1, R.id.add_item);
        assertEquals(2L, (long) cartRows().get(0).getLong("count"));

        // The quantity container acts as a remove button: one tap deletes the whole row at any
        // count and resets the card to 0.
        click(list, 1, R.id.quantity_container);
        assertTrue(cartRows().isEmpty());
        assertEquals("0", shown(list, 1));
        assertEquals(0, activity.products.get(1).getCount());

        click(list, 0, R.id.add_item);
        // Apple must be in the cart before the sheet is opened, because at zero the image does
        // nothing. The sheet's plus raises the same row to 2, and closing the sheet must carry
        // that count back to the card.
        VariantBottomSheet sheet = openSheet(activity, 0);
        assertNotNull(sheet);
        sheet.binding.addItem.performClick();
        idle();
        assertEquals(2L, (long) cartRows().get(0).getLong("count"));
        sheet.binding.close.performClick();
        idle();
        assertEquals("2", shown(list, 0));
    }

    @Test
    public void theSheetListsInStockVariantsAndPlusWritesTheSelectedOne() {
        AllProductsActivity activity = openCategory(0);
        click(activity.binding.recyclerView, 0, R.id.add_item);
        VariantBottomSheet sheet = openSheet(activity, 0);
        // apple5 is out of stock, so the sheet holds the parent and apple2 in that order, with the
        // parent selected and showing its count of 1.
        assertEquals(2, sheet.products.size());
        assertEquals("apple", sheet.products.get(0).getId());
        assertEquals("apple2", sheet.products.get(1).getId());
        assertEquals("1", sheet.binding.itemCount.getText().toString());

        // Selecting apple2 moves the checked flag and shows that variant's own count, 0.
        click(sheet.binding.recyclerView, 1, R.id.radio_button);
        assertEquals(1, sheet.position);
        assertTrue(sheet.products.get(1).isChecked());
        assertFalse(sheet.products.get(0).isChecked());
        assertEquals("0", sheet.binding.itemCount.getText().toString());

        // Plus on the selected variant writes a separate row for apple2, whose quantity of 2 comes
        // from the variant, not from the parent.
        sheet.binding.addItem.performClick();
        idle();
        DocumentSnapshot variantRow = null;
        for (DocumentSnapshot row : cartRows())
            if ("apple2".equals(row.getString("productId"))) variantRow = row;
        assertNotNull(variantRow);
        assertEquals(sheet.products.get(1).getUserCartId(), variantRow.getId());
        assertEquals(1L, (long) variantRow.getLong("count"));
        assertEquals(2L, (long) variantRow.getLong("quantity"));
        assertEquals("PENDING", variantRow.getString("status"));
        assertEquals(uid, variantRow.getString("userId"));
        assertTrue(snackbars(sheet.binding.root).contains("Apple  added to your cart "));

        // Minus takes apple2 back to 0 and deletes its row, leaving Apple's row in place.
        sheet.binding.lessItem.performClick();
        idle();
        assertEquals(1, cartRows().size());
        assertEquals("apple", cartRows().get(0).getString("productId"));
    }

    @Test
    public void aRecycledCardOrVariantRowDropsTheBrandAndMrpItsNewProductLacks() {
        AllProductsActivity activity = openCategory(0);
        // A hand-made holder bound to Apple and then to Apricot must lose Apple's brand and MRP,
        // as a recycled card would.
        RecyclerView.ViewHolder card = activity.productAdapter.onCreateViewHolder(activity.binding.recyclerView, 0);
        activity.productAdapter.onBindViewHolder(card, 0);
        assertEquals("Farm", text(card.itemView, R.id.brand_name));
        assertEquals("₹150", text(card.itemView, R.id.mrp_price));
        activity.productAdapter.onBindViewHolder(card, 1);
        assertEquals("", text(card.itemView, R.id.brand_name));
        assertEquals("", text(card.itemView, R.id.mrp_price));

        click(activity.binding.recyclerView, 0, R.id.add_item);
        VariantBottomSheet sheet = openSheet(activity, 0);
        // The same check for the sheet's rows: apple2 has no MRP, so rebinding after the parent
        // must clear it.
        RecyclerView.ViewHolder row = sheet.adapter.onCreateViewHolder(sheet.binding.recyclerView, 0);
        sheet.adapter.onBindViewHolder(row, 0);
        assertEquals("₹150", text(row.itemView, R.id.mrp_price));
        sheet.adapter.onBindViewHolder(row, 1);
        assertEquals("", text(row.itemView, R.id.mrp_price));
    }

    /**
     * Types the query, taps search and replays the started intent into SearchableActivity.
     */
    SearchableActivity search(String query) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.searchInput.setText(query);
        main.findViewById(R.id.search_button).performClick();
        SearchableActivity activity = Robolectric.buildActivity(SearchableActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return activity;
    }

    @Test
    public void aPrefixFindsItsProductsAndTheCartActionsWork() {
        // "Apr" matches only Apricot, because Apple does not start with it; the progress view must
        // be hidden once results arrive.
        SearchableActivity activity = search("Apr");
        assertEquals(1, activity.searchResults.size());
        assertEquals("apricot", activity.searchResults.get(0).getId());
        assertEquals(View.GONE, activity.binding.progress.getVisibility());

        click(activity.binding.recyclerView, 0, R.id.add_item);
        assertEquals("apricot", cartRows().get(0).getString("productId"));
        assertTrue(snackbars(activity.binding.root).contains("Apricot  added to your cart "));
        click(activity.binding.recyclerView, 0, R.id.less_item);
        assertTrue(cartRows().isEmpty());
        assertTrue(snackbars(activity.binding.root).contains("Apricot item removed from your cart"));
    }

    @Test
    public void noMatchShowsNoResult() {
        // A prefix match: a name's middle is not found.
        SearchableActivity activity = search("pple");
        // The adapter stays empty and a "No Result" snackbar appears.
        assertEquals(0, activity.productAdapter.getItemCount());
        assertTrue(snackbars(activity.binding.root).contains("No Result"));
    }

    @Test
    public void theCountNeverGoesBelowZero() {
        AllProductsActivity activity = openCategory(0);
        // Minus at zero keeps the card and the product count at 0 and writes nothing.
        click(activity.binding.recyclerView, 0, R.id.less_item);
        assertEquals("0", shown(activity.binding.recyclerView, 0));
        assertEquals(0, activity.products.get(0).getCount());

        click(activity.binding.recyclerView, 0, R.id.add_item);
        VariantBottomSheet sheet = openSheet(activity, 0);
        // In the sheet, selecting apple2 (count 0) and tapping minus leaves it at 0 and keeps only
        // Apple's row.
        click(sheet.binding.recyclerView, 1, R.id.radio_button);
        sheet.binding.lessItem.performClick();
        idle();
        assertEquals("0", sheet.binding.itemCount.getText().toString());
        assertEquals(0, sheet.products.get(1).getCount());
        assertEquals(1, cartRows().size());
    }

    @Test
    public void atZeroTheImageAndTheRemoveButtonDoNothing() {
        AllProductsActivity activity = openCategory(0);
        // With nothing in the cart, the image opens no sheet and the remove button deletes
        // nothing, so no fragment, row or snackbar appears.
        click(activity.binding.recyclerView, 0, R.id.product_image);
        click(activity.binding.recyclerView, 0, R.id.quantity_container);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(cartRows().isEmpty());
        assertTrue(snackbars(activity.binding.root).isEmpty());
    }

    @Test
    public void aSecondPlusUpdatesTheSameRow() {
        AllProductsActivity activity = openCategory(0);
        // The second tap must update the same document to count 2 rather than create a second row.
        click(activity.binding.recyclerView, 0, R.id.add_item);
        click(activity.binding.recyclerView, 0, R.id.add_item);
        List<DocumentSnapshot> rows = cartRows();
        assertEquals(1, rows.size());
        assertEquals(2L, (long) rows.get(0).getLong("count"));
        assertEquals("2", shown(activity.binding.recyclerView, 0));
    }
}
