package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.razorpay.R;

import in.ark.groceryapp.cls.SliderItem;

import java.util.ArrayList;

/**
 * Image slider over a list of SliderItem. The infinite flag is stored at construction.
 */
public class SliderAdapter extends c.d.a.i_2 {

    public Context context;
    public boolean infinite;
    public ArrayList<SliderItem> slides;

    public SliderAdapter(Context context, ArrayList<SliderItem> items, boolean isInfinite) {
        this.context = context;
        this.infinite = isInfinite;
        this.slides = items;
    }

    @Override
    public void p(c.d.a.i_2.b_2 holder, int position) {
        // The holder must be a SliderViewHolder, or this cast throws.
        SliderAdapter.SliderViewHolder sliderHolder = (SliderAdapter.SliderViewHolder) holder;
        final SliderItem item = slides.get(position);
        // Entries that are null or have a null URL are skipped, so their ImageView keeps whatever
        // it already shows.
        if (item != null && item.getUrl() != null) {
            c.b.a.b_2.d(context).j(item.getUrl()).b(c.b.a.q.e_2.s(c.b.a.m.u.k.a)).v(sliderHolder.image);
        }
    }

    @Override
    public int c() {
        return slides.size();
    }

    public class SliderViewHolder extends c.d.a.i_2.b_2
    {
        public SliderViewHolder(@NonNull View view) {
            super(view);
            // The image id comes from com.razorpay.R, so the slide layout must contain a view with
            // that id.
            image = view.findViewById(R.id.image);
        }

        public ImageView image;
    }
}
