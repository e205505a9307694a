/*
 * Static helpers that run against the application-wide MyApplication.context. They cover
 * connectivity checks, Glide image loading, intents for email, links and sharing, toasts and
 * snackbars, struck-through text and date formatting. Intents started from that non-activity
 * context carry FLAG_ACTIVITY_NEW_TASK, which Android requires there.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import in.ark.groceryapp.MyApplication;
import in.ark.groceryapp.R;
import in.ark.groceryapp.cls.MyReference;

import java.util.Calendar;
import java.util.Date;

public class Utils {

    /**
     * Returns true only when an active network is connected or connecting. Otherwise it shows the
     * no-connection toast first, while a missing ConnectivityManager returns false with no toast.
     */
    public static boolean isNetworkAvailable() {

        ConnectivityManager cm = (ConnectivityManager) MyApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

            if (isConnected)
                return true;
            else
                showNoConnectionToast();
        }

        return false;
    }



    /**
     * Loads imagePath into targetImage and caches the decoded resource on disk rather than the raw
     * source data.
     */
    public static void loadImage(ImageView targetImage, String imagePath) {

        RequestBuilder<Drawable> mRequest = Glide.with(MyApplication.context)
                .load(imagePath);

        RequestOptions options;

        options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);

        mRequest.apply(options).into(targetImage);
    }

    /**
     * Same as loadImage, but the image is center-cropped to fill targetImage.
     */
    public static void loadImageCropped(ImageView targetImage, String imagePath) {

        RequestBuilder<Drawable> mRequest = Glide.with(MyApplication.context)
                .load(imagePath);


        RequestOptions options;

        options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);

        // Glide builds the shared center-crop options once and caches them
        mRequest
                .apply(options.apply(RequestOptions.centerCropTransform()))
                .into(targetImage);

    }

    /**
     * Opens an email app addressed to emailTo with the given subject and a single-space body.
     */
    public static void sendEmail(String emailTo, String subject) {

        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setData(Uri.parse("mailto:" + emailTo)); // This ensures only email apps should handle

        i.putExtra(Intent.EXTRA_EMAIL, emailTo);
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, " ");

        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // makes sore email activity will start
        // in new stack

        if (i.resolveActivity(MyApplication.context.getPackageManager()) != null) {
            // Started only when some app resolves the intent, since startActivity throws
            // ActivityNotFoundException otherwise.
            MyApplication.context.startActivity(i);
        }

    }

    /**
     * Opens userUrl in an app that handles ACTION_VIEW for it, and does nothing when none does.
     */
    public static void openUrl(String userUrl) {

        Uri uri = Uri.parse(userUrl);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);

        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (i.resolveActivity(MyApplication.context.getPackageManager()) != null) {

            MyApplication.context.startActivity(i);
        }

    }

    /**
     * Same flow as openUrl, using the fixed MyReference.APP_URL.
     */
    public static void openAppLink() {

        Uri uri = Uri.parse(MyReference.APP_URL);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (i.resolveActivity(MyApplication.context.getPackageManager()) != null) {
            MyApplication.context.startActivity(i);
        }
    }

    /**
     * Offers MyReference.SHARING_MSG as plain text to apps that accept ACTION_SEND.
     */
    public static void shareApp() {

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, MyReference.SHARING_MSG);
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.context.startActivity(sharingIntent);
    }

    public static void showErrorToast() {
        Toast.makeText(MyApplication.context, R.string.error_msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        Toast.makeText(MyApplication.context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showNoConnectionToast() {

        Toast.makeText(MyApplication.context, R.string.no_connection, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows message for LENGTH_LONG, anchored on view, with the action text colored light red.
     */
    public static void showSnackbar(String message, View view) {

        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);

        int color = MyApplication.context.getResources().getColor(android.R.color.holo_red_light);
        // The snackbar's view holds its SnackbarContentLayout as its first child, and that layout
        // exposes the action TextView.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
        TextView actionView = contentLayout.getActionView();
        actionView.setTextColor(color);

        snackbar.show();
    }

    public static void showMessage(String message) {
        Toast.makeText(MyApplication.context, message, Toast.LENGTH_SHORT).show();
    }


    public static void strikeThrough(TextView textView) {

        // ORs the strike flag into the existing paint flags, so flags already set, such as
        // underline, stay on.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    /**
     * Formats as day, month name, year, four spaces, then a 12-hour time with an AM/PM marker.
     */
    public static String formatDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        String[] months = {"Jan", "Feb", "March", "April", "May", "June",
                "July", "Aug", "Sep", "Oct", "Nov", "Dec"};

        final int day = calendar.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, so it indexes months directly: 0 gives Jan and 2 gives
        // March.
        final int month = calendar.get(Calendar.MONTH);
        final int year = calendar.get(Calendar.YEAR);
        // hh is the 12-hour hour, so 14:05 shows as 02:05. The leading space adds a fifth space
        // before the time.
        String timeFormat = " hh:mm:aa";

        String time = DateFormat.format(timeFormat, calendar).toString();

        return day + " " + months[month] + " " + year + "    " + time;
    }

}
