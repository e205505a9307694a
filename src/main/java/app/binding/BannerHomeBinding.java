/*
 * Groups the views of a home banner layout: an image slider, a RecyclerView, two icons and several
 * text labels, under a RelativeLayout root with an inner container and a content root. The fields
 * are final and public and are set once in the constructor with no checks.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

public final class BannerHomeBinding {

    public final RelativeLayout root;
    public final ImageView icon;
    public final TextView title;
    public final LinearLayout container;
    public final SliderView slider;
    public final TextView label1;
    public final ImageView secondIcon;
    public final TextView text1;
    public final TextView text2;
    public final RelativeLayout contentRoot;

    public final TextView label3;
    public final TextView label4;
    public final RecyclerView recyclerView;
    public final TextView label5;

    /**
     * Seven TextView parameters sit among the others, so passing them in the wrong order still
     * compiles and binds the wrong label. root and contentRoot are both RelativeLayout and are
     * likewise interchangeable to the compiler.
     */
    public BannerHomeBinding(RelativeLayout root, ImageView icon, TextView title, LinearLayout container,
                             SliderView slider, TextView label1, ImageView secondIcon, TextView text1,
                             TextView text2, RelativeLayout contentRoot, TextView label3, TextView label4,
                             RecyclerView recyclerView, TextView label5) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.container = container;
        this.slider = slider;
        this.label1 = label1;
        this.secondIcon = secondIcon;
        this.text1 = text1;
        this.text2 = text2;
        this.contentRoot = contentRoot;
        this.label3 = label3;
        this.label4 = label4;
        this.recyclerView = recyclerView;
        this.label5 = label5;
    }

}
