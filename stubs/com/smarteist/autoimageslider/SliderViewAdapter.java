// Stand-in for autoimageslider's SliderViewAdapter (not served by the registries): supplies pages to a SliderView.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    private SliderView sliderView;

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public void notifyDataSetChanged() {
        if (sliderView != null) sliderView.refresh();
    }

    void attach(SliderView view) {
        sliderView = view;
    }

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
