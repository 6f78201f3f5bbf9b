/*
 * Lists profiles by name only, reusing the profile row layout. Each bound row gets an
 * ActionClickListener carrying the holder and the profile. The list starts empty and is replaced
 * by assigning the public items field, after which the caller must notify the adapter for rows to
 * update.
 */
package com.telsavo.ui.users;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;

import java.util.ArrayList;
import java.util.List;

import app.presenter.ProductFetcher;
import app.ui.ActionClickListener;
import profiles.Profile;

/** Rows of the account's profiles; a tap selects the profile on the server. */
public final class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.UserViewHolder> {
    public final Context context;
    public final ProductFetcher productFetcher;
    public List<Profile> items = new ArrayList<>();

    public UsersAdapter(Context context, ProductFetcher productFetcher) {
        this.context = context;
        this.productFetcher = productFetcher;
    }

    /** One profile row. */
    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        public final UsersAdapter outer;
        public final TextView name;

        public UserViewHolder(UsersAdapter outer, View view) {
            super(view);
            this.outer = outer;
            name = view.findViewById(R.id.profile_name);
        }
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_profile, the same layout ProfilesAdapter uses, but only its name view is
        // looked up and filled here.
        return new UserViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_profile, parent, false));
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        Profile profile = items.get(position);
        holder.name.setText(profile.getName());
        // A fresh listener on every bind, so a recycled holder never keeps the profile of its
        // previous position.
        holder.itemView.setOnClickListener(new ActionClickListener(9, holder, profile));
    }

    @Override
    public int getItemCount() {
        // Reads the field on each call, so a newly assigned list counts once the adapter is
        // notified.
        return items.size();
    }
}
