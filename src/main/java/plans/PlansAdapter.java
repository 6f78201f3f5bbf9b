/*
 * RecyclerView adapter over the public items list. Each card shows a plan's name, price with
 * currency, duration and description, and a tap hands the plan, holder and context to
 * AdDialogClickListener with kind 2. Nothing here notifies the adapter, so whoever replaces items
 * must do that.
 */
package plans;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;

import java.util.ArrayList;
import java.util.List;

import app.subscription.SubscriptionPlan;
import app.ui.listeners.AdDialogClickListener;
import config.AdConfigHolder;

/** Cards of the plans dialog; a tap opens the payment screen of the configured payment method. */
public final class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.PlanViewHolder> {
    /**
     * Starts empty; getItemCount also copes with it being set to null.
     */
    public List<SubscriptionPlan> items = new ArrayList<>();
    public AdConfigHolder adConfig;

    /** One plan card. */
    public static final class PlanViewHolder extends RecyclerView.ViewHolder {
        /**
         * Back-reference to the adapter that created this holder, passed in by onCreateViewHolder.
         */
        public final PlansAdapter this$0;
        public final TextView name;
        public final TextView price;
        public final TextView duration;
        public final TextView description;

        public PlanViewHolder(PlansAdapter adapter, View view) {
            super(view);
            this$0 = adapter;
            name = view.findViewById(R.id.plan_name);
            price = view.findViewById(R.id.plan_price);
            duration = view.findViewById(R.id.plan_duration);
            description = view.findViewById(R.id.plan_description);
        }
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView attaches the card itself.
        return new PlanViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        SubscriptionPlan plan = items.get(position);
        holder.name.setText(plan.getName());
        // Price and currency are joined by one space: price 4.99 and currency USD show "4.99 USD".
        holder.price.setText(plan.getPrice() + " " + plan.getCurrency());
        holder.duration.setText(plan.getPackDuration());
        holder.description.setText(plan.getDescription());
        // A new listener is set on every bind, so a recycled card always opens the plan it
        // currently shows, not the one bound before.
        holder.itemView.setOnClickListener(new AdDialogClickListener(2, holder, holder.itemView.getContext(), plan));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cards instead of throwing.
        return items == null ? 0 : items.size();
    }
}
