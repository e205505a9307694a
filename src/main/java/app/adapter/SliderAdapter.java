/*
 * Supplies image slides to an auto image slider. Each holder is made by inflating a slide layout
 * and finding its image view once. On bind, the slide's URL is loaded into that view with Glide
 * using full disk caching. The slide count is the size of the slides list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.razorpay.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import in.ark.groceryapp.cls.SliderItem;

import java.util.ArrayList;

public class SliderAdapter extends SliderViewAdapter {

    public Context context;
    public boolean infinite;
    public ArrayList<SliderItem> slides;

    public SliderAdapter(Context context, ArrayList<SliderItem> items, boolean isInfinite) {
        this.context = context;
        this.infinite = isInfinite;
        this.slides = items;
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        // The layout and view ID resolve through the imported R class.
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
        SliderAdapter.SliderViewHolder sliderHolder = (SliderAdapter.SliderViewHolder) holder;
        final SliderItem item = slides.get(position);
        // A null slide or null URL skips loading, so the view keeps whatever image it already
        // shows.
        if (item != null && item.getUrl() != null) {
            // Glide.with(context) ties the request to that context's lifecycle;
            // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk.
            Glide.with(context).load(item.getUrl()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(sliderHolder.image);
        }
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    public class SliderViewHolder extends SliderViewAdapter.ViewHolder
    {
        public SliderViewHolder(@NonNull View view) {
            super(view);
            // Looked up once per holder so binds reuse the reference.
            image = view.findViewById(R.id.image);
        }

        public ImageView image;
    }
}
