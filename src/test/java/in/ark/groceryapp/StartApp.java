/*
 * Seeds the category and sliders collections, boots MainActivity, then alternates looper time and
 * real time so the loads and layout can finish. After that it walks the decor view tree with
 * print() and renders the same tree into a PNG. Seeding has to come first because the home screen
 * reads the collections as it starts. NATIVE graphics mode makes root.draw produce real pixels,
 * and the qualifier fixes the screen size.
 */
package in.ark.groceryapp;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

/**
 * The README's start command (not part of the test run): seeds the Firestore stand-in as the
 * shop's admin would (no image URLs, so the tiles keep their placeholder), boots the launcher, prints the first screen's texts and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // This is the process-wide singleton the app also gets, so these writes are what
        // MainActivity will read.
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        for (String name : new String[]{"Fruits", "Vegetables", "Dairy", "Bakery", "Snacks", "Beverages"}) {
            // Each category gets a random id and only a name field; the returned task is not
            // awaited.
            db.collection("category").document().set(Collections.singletonMap("name", name));
        }
        db.collection("sliders").document().set(Collections.singletonMap("title", "Fresh every day"));

        // setup() takes the activity through create, start and resume; the loop below then lets
        // the queued work run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Twenty rounds of 100 ms looper time plus 100 ms real sleep, about 2 s in total, so
        // delayed posts and work on other threads can finish before the snapshot.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        // createBitmap throws on a zero width or height, so the view must already be laid out
        // here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the target folder must already exist under the working directory or
        // the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start.png");
    }

    /**
     * Goes depth-first in child order. isShown needs every ancestor to be visible, so texts inside
     * hidden containers are skipped. Buttons are TextViews and print too.
     */
    static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
