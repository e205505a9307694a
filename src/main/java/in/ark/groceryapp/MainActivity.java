/*
 * Launcher activity that swaps the home and more screens into one container and shows the menu
 * sheet. It implements MoreSheetFragment.MenuSelectListener, so the sheet reports picks back to
 * onMenuItemSelected. A search from the text box is handed to SearchableActivity as a standard
 * search intent.
 */
package in.ark.groceryapp;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;

import app.cart.sheet.MoreSheetFragment;
import app.ui.main.HomeFragment;
import app.ui.main.MoreFragment;
import app.util.Utils;

import in.ark.groceryapp.act.SearchableActivity;
import in.ark.groceryapp.cls.MyReference;

/**
 * Launcher: hosts the home and more screens, opens the menu sheet and starts a search.
 */
public class MainActivity extends AppCompatActivity implements MoreSheetFragment.MenuSelectListener {

    /**
     * Read at click time by openSearch, so it always holds the text as currently typed.
     */
    public EditText searchInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        searchInput = findViewById(R.id.search_input);
        Button searchButton = findViewById(R.id.search_button);
        searchButton.setOnClickListener(v -> openSearch());
        findViewById(R.id.home_tab).setOnClickListener(v -> showScreen(new HomeFragment()));
        findViewById(R.id.more_tab).setOnClickListener(v -> showScreen(new MoreFragment()));
        findViewById(R.id.menu_tab).setOnClickListener(v -> new MoreSheetFragment().show(getSupportFragmentManager(), "menu"));
        // After a recreation the fragment manager restores the screen already shown, so only a
        // first start adds the home screen; replacing it again would drop the restored one.
        if (savedInstanceState == null)
            showScreen(new HomeFragment());
    }

    public void showScreen(Fragment fragment) {
        // replace keeps one screen in the container at a time, and since nothing goes on the back
        // stack, Back leaves the activity rather than returning to the previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public void openSearch() {
        // Trimming means input that is only spaces counts as empty and starts no search.
        String query = searchInput.getText().toString().trim();
        if (query.isEmpty())
            return;
        Intent intent = new Intent(this, SearchableActivity.class);
        // ACTION_SEARCH with the query under SearchManager.QUERY is the shape a searchable
        // activity reads its query from.
        intent.setAction(Intent.ACTION_SEARCH);
        intent.putExtra(SearchManager.QUERY, query);
        startActivity(intent);
    }

    /**
     * Codes from MoreSheetFragment: privacy 1, share 3, rate us 4, bug 5, contact 6, logout 7.
     */
    @Override
    public void onMenuItemSelected(int id) {
        // Any code not listed here, 2 included, does nothing.
        switch (id) {
            case 1:
                Utils.openUrl(MyReference.PRIVACY_URL);
                break;
            case 3:
                Utils.shareApp();
                break;
            case 4:
                Utils.openAppLink();
                break;
            case 5:
                Utils.sendEmail(MyReference.SUPPORT_EMAIL, "Report a bug");
                break;
            case 6:
                Utils.sendEmail(MyReference.SUPPORT_EMAIL, "Contact us");
                break;
            case 7:
                // Signing out fires the auth-state listener registered in ShopApplication, which
                // rebuilds MyReference.DEFAULT_ADDRESS.
                FirebaseAuth.getInstance().signOut();
                Utils.showMessage("Logged out");
                break;
        }
    }
}
