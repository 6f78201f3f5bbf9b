/*
 * Shows casters from a paged list as rows with a profile image and a name. A click on a row is
 * handed to ActionClickListener4 in mode 1 together with that caster. Each position runs its
 * entrance animation once, the first time it is bound going forward. Rows are staggered by
 * position until the attached list reports its first scroll-state change. The paging diff matches
 * casters by id and compares their contents with equals.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;

import credits.Caster;
import app.ui.listeners.ActionClickListener4;

import org.jetbrains.annotations.NotNull;

import androidx.paging.PagedListAdapter;

import utils.ItemAnimations;
import app.ads3.ViewUtils;

public final class PopularCastersAdapter extends PagedListAdapter<Caster, RecyclerView.ViewHolder> {

    public final Context context;
    public final int animationResId;
    /**
     * -1 means no row has animated yet. Only positions above this value animate, so rows bound
     * again after scrolling back do not replay the animation.
     */
    public int lastAnimatedPosition = -1;
    /**
     * Cleared by the scroll listener and never set back to true within this adapter.
     */
    public boolean animateItems = true;

    public PopularCastersAdapter(FragmentActivity context, int animationResId) {
        super(diffCallback);
        this.context = context;
        this.animationResId = animationResId;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                // Once the list has been scrolled, new items no longer get a staggered start
                animateItems = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_popular_casters, parent, false);
        return new CastViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  int position) {
        // With placeholders, PagedListAdapter returns null for items not loaded yet, and then
        // nothing is bound to the row.
        final Caster popularCast = getItem(position);
        if (popularCast != null) {
           CastViewHolder castViewHolder = (CastViewHolder) holder;

            ViewUtils.loadItemImage(context, castViewHolder.imageView, popularCast.getProfilePath());
            View itemView = castViewHolder.itemView;
            if (position > lastAnimatedPosition) {
                // Before any scroll, binding position 3 passes 3 so the start is staggered. After
                // a scroll it passes -1. Binding 0, 1 and 2 in turn leaves lastAnimatedPosition at
                // 2, so binding 1 again skips the animation.
                int animateFromPosition = this.animateItems ? position : -1;
                ItemAnimations.animateItem(itemView, animateFromPosition, animationResId);
                lastAnimatedPosition = position;
            }

            castViewHolder.titleView.setText(popularCast.getName());
            castViewHolder.rootLayout.setOnClickListener(new ActionClickListener4(1,this,popularCast));
        }
    }

    public static final DiffUtil.ItemCallback<Caster> diffCallback = new DiffUtil.ItemCallback<Caster>() {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Caster oldItem, @NotNull Caster newItem) {
            // Caster.equals decides whether a row that keeps its id must be rebound.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Caster oldItem, Caster newItem) {
            // Ids are compared through their string forms. Ids 42 and 42 give "42".equals("42"),
            // so the row counts as the same caster.
            return String.valueOf(oldItem.getId()).equals(String.valueOf(newItem.getId()));
        }
    };

    public static final class CastViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final ImageView imageView;

        public final LinearLayout rootLayout;

        public CastViewHolder(View view) {
            super(view);
            // These ids must exist in item_popular_casters, or the fields are null and binding
            // fails.
            titleView = view.findViewById(R.id.casttitle);
            imageView = view.findViewById(R.id.itemCastImage);
            rootLayout = view.findViewById(R.id.rootLayout);
        }
    }
}
