/*
 * Holds a RelativeLayout root with one image and one button, stored unchanged by the constructor
 * in final fields.
 */
package app.binding;

import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageActionBinding {

    public final RelativeLayout root;
    public final AppCompatImageView image;
    public final Button button;

    public ImageActionBinding(RelativeLayout root, AppCompatImageView image, Button button) {
        this.root = root;
        this.image = image;
        this.button = button;
    }

}
