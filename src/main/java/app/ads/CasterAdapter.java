/*
 * Lists cast members in a RecyclerView. Each row inflates the popular-caster layout through data
 * binding, shows the caster's name and profile image, and sends taps on the container to a
 * ClickRouter that carries the holder and the caster. The list and the context are public fields
 * set from outside. getItemCount reports zero while items is null, so no rows are bound until a
 * list is assigned.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ClickRouter;
import com.telsavo.R;
import credits.Caster;
import app.ads3.ViewUtils;
import app.databinding.CastItemBinding;

import java.util.List;

public final class CasterAdapter extends RecyclerView.Adapter {
  public List<Caster> items;
  public Context context;

  public CasterAdapter() {
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    CastItemBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_popular_casters, parent, false);
    return new CasterViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    CasterViewHolder holder = (CasterViewHolder) viewHolder;
    Caster cast = items.get(position);

    holder.binding.title.setText(cast.getName());

    // Uses the adapter's context field, not the parent's, so context must be set before rows are
    // bound.
    ViewUtils.loadImage(
      context, holder.binding.castImage,
      cast.getProfilePath()
    );

    ClickRouter listener = new ClickRouter(
      3,
      holder, cast
    );
    holder.binding.castContainer.setOnClickListener(listener);

  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  public final class CasterViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

      /**
       * All four names refer to the enclosing adapter, so code that holds a holder can reach items
       * and context.
       */
      public final CasterAdapter this$0 = CasterAdapter.this, adapter = CasterAdapter.this, owner = CasterAdapter.this, outer = CasterAdapter.this;
    public static final int viewType = 0;
    public final CastItemBinding binding;

    public CasterViewHolder(CastItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

}
