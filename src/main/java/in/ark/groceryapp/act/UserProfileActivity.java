/*
 * Lets the signed-in user view and edit the name and email in their users document. onCreate sends
 * a signed-out user to NumberActivity and finishes. Otherwise it reads the document once, keeps
 * its full field map in userData and fills the two inputs. saveProfile puts the edited values into
 * that same map and writes it back with set.
 */
package in.ark.groceryapp.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.DocumentReference;

import app.binding.SignUpBinding;
import app.util.Utils;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.login.NumberActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Name and email of the user's document users/uid, shown and saved. Other fields of the document,
 * such as the wallet amount, are kept: Save is enabled only once the document has been read. A
 * signed-out user is sent to sign in.
 */
public class UserProfileActivity extends AppCompatActivity {

    public SignUpBinding binding;
    public DocumentReference userRef;
    /**
     * Starts as an empty map, so a user with no document yet gets one holding only name and email.
     * A successful read replaces it with the document's own map.
     */
    public Map<String, Object> userData = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyApplication.getUserId() == null) {
            startActivity(new Intent(this, NumberActivity.class));
            finish();
            // Returning before setContentView matters because binding and userRef stay null for a
            // signed-out user, and the code below uses both.
            return;
        }
        setContentView(R.layout.profile_screen);
        binding = new SignUpBinding(findViewById(R.id.root),
                findViewById(R.id.name), findViewById(R.id.name_layout),
                findViewById(R.id.email), findViewById(R.id.email_layout),
                findViewById(R.id.message), findViewById(R.id.content),
                findViewById(R.id.progressBar), findViewById(R.id.submit), null);
        binding.submitButton.setOnClickListener(v -> saveProfile());
        // set without merge replaces the whole document. Saving before the read would therefore
        // drop every other field.
        binding.submitButton.setEnabled(false);
        userRef = MyApplication.getDatabase().collection("users").document(MyApplication.getUserId());
        userRef.get()
                .addOnSuccessListener(snapshot -> {
                    binding.progress.setVisibility(View.GONE);
                    // The button is enabled after any successful read, even for a missing
                    // document, because in that case there are no other fields to lose.
                    binding.submitButton.setEnabled(true);
                    if (snapshot.exists()) {
                        userData = snapshot.getData();
                        binding.nameInput.setText(snapshot.getString("name"));
                        binding.emailInput.setText(snapshot.getString("email"));
                    }
                })
                .addOnFailureListener(e -> {
                    binding.progress.setVisibility(View.GONE);
                    Utils.showErrorToast();
                });
    }

    public void saveProfile() {
        String name = binding.nameInput.getText().toString().trim();
        // The name is trimmed first, so input of only spaces counts as empty and is refused. Email
        // is not checked and may be saved as an empty string.
        if (name.isEmpty()) {
            binding.nameLayout.setError("Enter your name");
            return;
        }
        // Clears an error left over from an earlier empty attempt.
        binding.nameLayout.setError(null);
        userData.put("name", name);
        userData.put("email", binding.emailInput.getText().toString().trim());
        binding.progress.setVisibility(View.VISIBLE);
        userRef.set(userData)
                .addOnSuccessListener(o -> {
                    binding.progress.setVisibility(View.GONE);
                    binding.message.setText("Profile saved");
                })
                .addOnFailureListener(e -> {
                    binding.progress.setVisibility(View.GONE);
                    Utils.showErrorToast();
                });
    }
}
