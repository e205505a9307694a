/*
 * Shows the share screen: the button shares the app through Utils.shareApp. The share settings
 * document is read once, with the result handed to ShareSettingsListener and any failure to
 * ShareFailureListener, both of which are given this activity.
 */
package in.ark.groceryapp.act;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.DialogBinding;
import app.checkout.ShareFailureListener;
import app.checkout.ShareSettingsListener;
import app.util.Utils;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.MyReference;

/**
 * The referral steps from the share settings document, and a button that shares the app.
 */
public class ShareActivity extends AppCompatActivity {

    public DialogBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_screen);
        binding = new DialogBinding(findViewById(R.id.root), findViewById(R.id.title),
                findViewById(R.id.share_text), findViewById(R.id.share));
        // Sharing does not depend on the settings read, so the button works even before or without
        // that result.
        binding.okButton.setOnClickListener(v -> Utils.shareApp());
        MyApplication.getDatabase().document(MyReference.SHARE_SETTING).get()
                .addOnSuccessListener(new ShareSettingsListener(this))
                .addOnFailureListener(new ShareFailureListener(this));
    }
}
