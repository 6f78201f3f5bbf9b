/*
 * Shows profiles as tiles in a RecyclerView. setItems replaces the whole list and redraws every
 * row. Each bound row gets the profile's name, its avatar loaded by Glide with a centre crop, and
 * a click listener that carries the holder and the profile.
 */
package com.telsavo.ui.users;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telsavo.R;

import java.util.ArrayList;
import java.util.List;

import app.settings.AuthState;
import app.ui.listeners.ClickHandler;
import profiles.Profile;
import viewmodel.UserViewModel;

/** Rows of the profile picker; a tap picks the profile, or in edit mode picks its avatar. */
public final class ProfilesAdapter extends RecyclerView.Adapter<ProfilesAdapter.ViewHolder> {
    public final Context context;
    public final UserViewModel viewModel;
    public final AuthState profileManager;
    public List<Profile> items = new ArrayList<>();

    public ProfilesAdapter(Context context, UserViewModel viewModel, AuthState profileManager) {
        this.context = context;
        this.viewModel = viewModel;
        this.profileManager = profileManager;
    }

    public void setItems(List<Profile> profiles) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null. A
        // non-null list is kept as given, not copied, so the caller and the adapter share it.
        items = profiles == null ? new ArrayList<>() : profiles;
        // Redraws every row, because no per-item change is computed.
        notifyDataSetChanged();
    }

    /** One profile row. */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ProfilesAdapter this$0;
        public final ImageView avatar;
        public final TextView name;

        public ViewHolder(ProfilesAdapter adapter, View view) {
            super(view);
            this$0 = adapter;
            avatar = view.findViewById(R.id.profile_avatar);
            name = view.findViewById(R.id.profile_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView, while the parent still supplies the
        // layout params.
        return new ViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_profile, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Profile profile = items.get(position);
        holder.name.setText(profile.getName());
        Glide.with(context).load(profile.getAvatar()).centerCrop().into(holder.avatar);
        // A new listener is set on every bind because holders are recycled across positions.
        // Reusing one would keep the profile of the row's previous position.
        holder.itemView.setOnClickListener(new ClickHandler(15, holder, profile));
    }

    @Override
    public int getItemCount() {
        // Reads the current list on each call, so a list replaced through setItems is counted at
        // once.
        return items.size();
    }
}
