/*
 * Shows comments in a RecyclerView, one item_comment row each. setData stores the list, the
 * context, a CommentConfig and a DataManager, then redraws every row; the Object-typed overloads
 * sort their arguments by type into those fields. Binding fills in the name, text and time, loads
 * the avatar with Glide into the row image, and gives the delete button a ClickHandler2 built from
 * the row's holder and item. CommentDeleteObserver reads the public context and deleteListener
 * back when a deletion finishes.
 */
package app.comments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import bindings.CommentItemBinding;

import com.telsavo.R;

import app.comments.model.CommentItem;

import config.CommentConfig;

import app.presenter.DataManager;

import java.util.List;

import app.ui.listeners.ClickHandler2;

import da.ProductResponse;

public final class CommentAdapter extends RecyclerView.Adapter {


    public List<CommentItem> comments = null;
    public Context context = null;
    public CommentConfig itemListener;

    public DataManager handler;
    public OnDeleteListener deleteListener;
    public Object commentListener;
    /** The signed-in user (the comment menu's delete item is theirs only), when a screen passes it. */
    public app.settings.AuthState authManager;

    /**
     * No per-item change is computed; replacing the list redraws all rows.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public final void setData(List<CommentItem> comments, Context context, CommentConfig saved, DataManager clicked) {
        this.comments = comments;
        this.context = context;
        itemListener = saved;
        this.handler = clicked;
        this.notifyDataSetChanged();
    }

    /** The forms other screens call: the stores they pass are kept where they are the rows' ones. */
    public final void setData(List<CommentItem> comments, Context context, Object session, Object repository) {
        // Each argument is kept only when it has the expected type; otherwise the field keeps its
        // old value. For example, passing an AuthState and a DataManager sets authManager and
        // handler, while itemListener stays as it was.
        if (session instanceof app.settings.AuthState) {
            authManager = (app.settings.AuthState) session;
        }
        setData(comments, context, session instanceof CommentConfig ? (CommentConfig) session : itemListener,
                repository instanceof DataManager ? (DataManager) repository : handler);
    }

    public final void setComments(List<CommentItem> comments, Context context, Object session, Object repository) {
        setData(comments, context, session, repository);
    }

    public final void bindItems(List<CommentItem> comments, Context context, Object session, Object repository) {
        setData(comments, context, session, repository);
    }

    public final void setup(List<CommentItem> comments, Context context, Object session, Object repository) {
        setData(comments, context, session, repository);
    }

    @Override
    public final int getItemCount() {
        // A list that was never set reports zero rows, so onBindViewHolder is not reached before
        // setData.
        List<CommentItem> items5 = this.comments;
        return items5 != null ? items5.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentItem items = this.comments.get(position);
        new ProductResponse().setUserId(items.getUserId());

        final CommentAdapter.CommentViewHolder viewHolder2 = (CommentViewHolder) holder;

        viewHolder2.binding.userName.setText(items.getUserName());
        viewHolder2.binding.commentText.setText(items.getComment());

        // Glide uses the context stored by setData, so setData must run before rows are bound. The
        // logo shows while the image loads, and both the source and the transformed image are
        // cached on disk.
        String imageBase = items.getUserImage();
        com.bumptech.glide.Glide.with(this.context).asDrawable().load(imageBase).centerCrop().placeholder(R.drawable.mainlogo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(viewHolder2.binding.userImage);

        viewHolder2.binding.timeText.setText(items.getTime());

        ClickHandler2 listener = new ClickHandler2(2, viewHolder2, items);
        viewHolder2.binding.deleteButton.setOnClickListener(listener);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int view) {
        // The view type is ignored, so every row inflates item_comment. It is inflated unattached
        // because RecyclerView adds the row itself.
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        CommentItemBinding viewHolder1 = (CommentItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_comment, viewGroup, false);
        return new CommentViewHolder(viewHolder1);
    }


    public interface OnDeleteListener {
        void onDelete();
    }

    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = false ? 1 : 0;

        public final CommentItemBinding binding;
        public final CommentAdapter owner = CommentAdapter.this;

        public CommentViewHolder(CommentItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
