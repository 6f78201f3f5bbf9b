/*
 * Shows media items as cards in a RecyclerView, one holder per item, built from the episode item
 * layout. Binding fills the subtitle, title, badges, rating, image and label. It also attaches
 * click and long-click listeners chosen by the item's type string. The context and items fields
 * are public and must be set from outside before binding.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;

import java.util.List;
import java.util.Locale;

import media.MediaItem2;
import app.ads3.ViewUtils;
import app.databinding.ItemEpisodeBinding;
import app.listeners.ActionClickListener;
import app.ui.ItemClickListener;
import app.ui.listeners.ActionClickListener4;

public final class RecommendationAdapter extends RecyclerView.Adapter {
    /**
     * Used by bind to load images, so it must be set before any holder is bound.
     */
    public Context context;
    public List<MediaItem2> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new ItemViewHolder(ItemEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before items are
        // assigned.
        return items != null ? items.size() : 0;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * All four fields hold the same enclosing adapter instance.
         */
        public final RecommendationAdapter this$0 = RecommendationAdapter.this, adapter = RecommendationAdapter.this, owner = RecommendationAdapter.this, outer = RecommendationAdapter.this;
        public static final int VIEW_TYPE = 0;
        public final ItemEpisodeBinding binding;

        public ItemViewHolder(ItemEpisodeBinding itemBinding){
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        void bind(MediaItem2 item){
            boolean isRTL = ViewUtils.isRtl(Locale.getDefault());

            // Right-to-left locales get the mirrored label background; other locales keep the
            // layout's default.
            if(isRTL){
                binding.label.setBackgroundResource(R.drawable.bg_label_rtl);
            }

            String name;
            // A null subtitle hides the subtitle view; otherwise the subtitle text is set.
            if(item.getSubtitle() != null){
                name = item.getSubtitle();
                binding.subtitle.setText(name);
            } else {
                binding.subtitle.setVisibility(View.GONE);
            }

            String contentType = item.getType();

            // The type decides the listeners. "movie", "serie" and "anime" each get their own
            // long-click toast and click action. Any other type leaves the title text and
            // listeners untouched by this call.
            if("movie".equals(contentType)){
                binding.itemLayout.setOnLongClickListener(new LongClickToastListener(this, item, 0));
                ItemClickListener clickListener = new ItemClickListener(3, this, item);
                binding.itemLayout.setOnClickListener(clickListener);
                name = item.getTitle();
                binding.title.setText(name);
            } else if("serie".equals(contentType)){
                name = item.getTitle();
                binding.title.setText(name);
                LongClickToastListener2 longClickListener = new LongClickToastListener2(this, item, 0);
                binding.itemLayout.setOnLongClickListener(longClickListener);
                binding.itemLayout.setOnClickListener(new ActionClickListener4(4, this, item));

                // The episode badge is made visible only for serie and anime items whose flag is
                // 1.
                if(item.getEpisodeBadge() == 1){
                    binding.episodeBadge.setVisibility(View.VISIBLE);
                }

            }else if("anime".equals(contentType)){
                name = item.getTitle();
                binding.title.setText(name);
                AnimeLongClickToastListener animeListener =  new AnimeLongClickToastListener(this, item, 0);
                binding.itemLayout.setOnLongClickListener(animeListener);
                binding.itemLayout.setOnClickListener(new ActionClickListener(3, this, item));
                if(item.getEpisodeBadge() == 1){
                    binding.episodeBadge.setVisibility(View.VISIBLE);
                }
            }


            // The highlight badge is set both ways, visible for a flag of 1 and gone otherwise.
            if(item.getHighlightBadge() == 1){
                binding.highlightBadge.setVisibility(View.VISIBLE);
            } else {
                binding.highlightBadge.setVisibility(View.GONE);
            }



            // The bar gets half the rating, while the text shows the raw value. For example, a
            // rating of 8 fills four stars on the bar and the text shows 8.
            binding.ratingBar.setRating(item.getRating() / 2.0F);
            String stars = String.valueOf(item.getRating());
            binding.ratingText.setText(stars);

            // Loads the image with the adapter's own context field, not the parent view's context.
            ViewUtils.loadImage(context, binding.image, item.getImagePath());

            String quality = item.getLabel();
            binding.label.setText(quality);
        }

    }
}
