/*
 * onCreate binds the layout's views into the public fields and routes the submit button to signIn,
 * which reads those fields, so signIn only works after onCreate has run. The progress bar stays
 * visible until the sign-in task answers. On success the activity finishes without hiding it; on
 * failure the bar is hidden and a generic error toast is shown.
 */
package in.ark.groceryapp.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import app.util.Utils;

import in.ark.groceryapp.R;

/**
 * Signs the user in with a phone number and closes. An empty or short number is refused on the
 * field.
 */
public class NumberActivity extends AppCompatActivity {

    public TextInputLayout phoneLayout;
    public TextInputEditText phoneInput;
    public ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.number_screen);
        phoneLayout = findViewById(R.id.phone_layout);
        phoneInput = findViewById(R.id.phone);
        progress = findViewById(R.id.progressBar);
        Button submit = findViewById(R.id.submit);
        submit.setOnClickListener(v -> signIn());
    }

    public void signIn() {
        String number = phoneInput.getText().toString().trim();
        // The empty check comes first because an empty string would also fail the length test and
        // get the less helpful message.
        if (number.isEmpty()) {
            phoneLayout.setError("Enter your phone number");
            return;
        }
        // Length counts characters after trimming, so spaces or a plus sign inside the number
        // count toward the ten; "98765" is refused.
        if (number.length() < 10) {
            phoneLayout.setError("Enter a valid phone number");
            return;
        }
        phoneLayout.setError(null);
        progress.setVisibility(View.VISIBLE);
        FirebaseAuth.getInstance().signInWithPhoneNumber(number)
                .addOnSuccessListener(user -> finish())
                .addOnFailureListener(e -> {
                    progress.setVisibility(View.GONE);
                    Utils.showErrorToast();
                });
    }
}
