/*
 * Binds a list of ad items to carousel cards as a RecyclerView adapter, where onCreateViewHolder
 * and onBindViewHolder only delegate to createItemHolder and bindItemHolder. Binding sizes each
 * card from the carousel's child spacing and a one-dp padding, clears the card, hands it to its
 * item, then downloads the item's image. When the download finishes, the item hears the result and
 * the card gets a shadow. Clicks from the first item reach an optional c_2 listener through a
 * shared forwarding listener.
 */
package com.facebook.ads.s.c;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.s.p.f_2;
import com.facebook.ads.s.w.b$g;
import com.facebook.ads.s.w.b$h;

import java.util.List;

public class s extends RecyclerView.Adapter {
    /**
     * Translucent black, with alpha 51 of 255, passed to w.d in place of 0 once an image download
     * completes.
     */
    private static final int shadowColor = Color.argb(51, 0, 0, 0);
    private c_2 listener;
    private final List<com.facebook.ads.s.p.d_2> items;
    private final int padding;
    private final int spacing;
    /**
     * Reads the listener field only when fired, so a listener set after binding still gets the
     * click; with none set, clicks are dropped.
     */
    private final com.facebook.ads.s.u.a.a_2 forwardingListener = new com.facebook.ads.s.u.a.a_2() {
        @Override
        public void a() {
            if (s.this.listener != null) {
                s.this.listener.onItemClicked();
            }
        }
    };

    public interface c_2 {
        void onItemClicked();
    }

    /**
     * Padding is one dp rounded to pixels, so density 2.75 gives 3 px; spacing is read once here
     * and later changes to the carousel are not seen.
     */
    public s(com.facebook.ads.internal.view.hscroll.b carouselView, List<com.facebook.ads.s.p.d_2> items) {
        this.items = items;
        float density = carouselView.getContext().getResources().getDisplayMetrics().density;
        this.padding = Math.round(density * 1.0f);
        this.spacing = carouselView.getChildSpacing();
    }

    public void setListener(c_2 listener) {
        this.listener = listener;
    }

    public com.facebook.ads.s.w.d_2 createItemHolder(ViewGroup parent, int viewType) {
        return new com.facebook.ads.s.w.d_2(new com.facebook.ads.s.w.n_2(parent.getContext()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void bindItemHolder(com.facebook.ads.s.w.d_2 holder, final int position) {
        // Here -2 is WRAP_CONTENT and -1 is MATCH_PARENT. With spacing 8 and three items the
        // margins are 16/8, 8/8 and 8/16; a single item gets 16 on both sides.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -1);
        // The first and last items get double spacing on their outer edge.
        params.setMargins(position == 0 ? this.spacing * 2 : this.spacing, 0, position < this.items.size() + (-1) ? this.spacing : this.spacing * 2, 0);
        com.facebook.ads.s.w.n_2 itemView = (com.facebook.ads.s.w.n_2) holder.a;
        itemView.setLayoutParams(params);
        itemView.setPadding(this.padding, this.padding, this.padding, this.padding);
        final com.facebook.ads.s.w.q_2 contentsView = (com.facebook.ads.s.w.q_2) itemView.getAdContentsView();
        // Holders are recycled, so the shadow and image left by a previous item are cleared before
        // this item's download.
        com.facebook.ads.s.t.a.w.d(contentsView, 0);
        contentsView.setImageDrawable(null);
        final com.facebook.ads.s.p.d_2 item = this.items.get(position);
        item.t(itemView, itemView);
        f_2 imageAsset = item.Q();
        // With no image asset nothing is downloaded, so the callback never runs: no shadow is
        // drawn and item.C is not called.
        if (imageAsset != null) {
            b$g imageDownloader = new b$g(contentsView);
            imageDownloader.a();
            imageDownloader.c(new b$h() {
                @Override
                public void a(boolean success) {
                    // Only the item at position 0 is given the forwarding listener, so
                    // onItemClicked can be reached only through that item.
                    if (position == 0) {
                        item.A(s.this.forwardingListener);
                    }
                    item.C(success, true);
                    com.facebook.ads.s.t.a.w.d(contentsView, s.shadowColor);
                }
            });
            // The download starts only after its callback is attached.
            imageDownloader.e(imageAsset.b());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemHolder.
        bindItemHolder((com.facebook.ads.s.w.d_2) holder, position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
