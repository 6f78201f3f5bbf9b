/*
 * Routes clicks from several screens through one listener class. The constructor stores a target
 * object and an integer kind, and onClick casts the target to the type that kind expects before
 * acting on it. A target that does not match its kind makes the cast throw ClassCastException only
 * when the click happens, so callers must pair them correctly. The actions include going back with
 * a custom transition, toggling an expandable section, opening a bottom dialog of latest titles,
 * forwarding a click to a filter button, starting sign-in, dismissing a dialog and launching a
 * cropped gallery image pick.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.downloadmanager.ui.customview.ExpansionHeader;
import com.telsavo.ui.login.LoginActivity;
import com.telsavo.ui.users.UserProfiles;
import com.google.common.collect.ImmutableList;

import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

import dialogs.DialogUtils;
import app.listeners.DownloadDialogFragment;
import genres.GenreListFragment;
import app.genres.GenresFragment;
import app.home.DetailsFragment;
import app.home.RecyclerViewChangeObserver;
import picker.ImagePickerBuilder;
import app.player.callbacks.PlayerBinding;
import pickersource.ImageSource;
import tracks.TrackSelectionManager;

// Shared click listener; the kind selects the target type and the action run on it.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch taken in onClick and is fixed at construction.
     */
    public final int kind;
    /**
     * Held as Object and cast per kind, so one class can serve every screen.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every kind outside 0 to 8 does nothing.
        switch (this.kind) {
            case 0:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.target;
                int detailsInit = AnimeDetailsActivity.initMarker;
                // Back navigation runs first, then the override replaces the default animation
                // with the split enter and exit pair.
                animeDetailsActivity.onBackPressed();
                animeDetailsActivity.overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
                return;
            case 1:
                DownloadDialogFragment downloadDialogFragment = (DownloadDialogFragment) this.target;
                ExpandableLayout expandableLayout = downloadDialogFragment.binding.expandableLayout;
                // The layout and the header are flipped separately, and the header takes the
                // negation of its current flag, so the two stay in step only if they start in
                // step.
                expandableLayout.toggle();
                ExpansionHeader expansionHeader = downloadDialogFragment.binding.expansionHeader;
                expansionHeader.setExpanded(!expansionHeader.expanded, true);
                return;
            case 2:
                DetailsFragment detailsFragment = (DetailsFragment) this.target;
                int fragmentInit = DetailsFragment.initMarker;
                detailsFragment.getClass();
                // The dialog is built on the hosting activity, so the fragment must be attached
                // when clicked, since requireActivity throws otherwise.
                Dialog dialog = new Dialog(detailsFragment.requireActivity());
                WindowManager.LayoutParams params = DialogUtils.layoutParams(0,
                        androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_movies_by_genres, false));
                android.support.v4.media.b_2.i(dialog, params);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the window and
                // is anchored to the bottom.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(detailsFragment.requireActivity().getString(R.string.latest_animes));
                // The filter is set before the genre list is observed, and the observer is tied to
                // the fragment's view lifecycle owner rather than to the fragment itself.
                detailsFragment.viewModel.genreFilter.setValue("latestanimes");
                detailsFragment.viewModel.getGenreMovies().observe(detailsFragment.getViewLifecycleOwner(), new RecyclerViewChangeObserver(detailsFragment, recyclerView, 0));
                dialog.show();
                // Window attributes are set after show, so they apply to the window of the shown
                // dialog.
                dialog.getWindow().setAttributes(params);
                // The close button gets a dismiss listener of kind 3 bound to this same dialog.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 3));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            case 3:
                ((GenresFragment) this.target).binding.filterButton.performClick();
                return;
            case 4:
                ((GenreListFragment) this.target).binding.filterButton.performClick();
                return;
            case 5:
                LoginActivity loginActivity = (LoginActivity) this.target;
                int loginInit = LoginActivity.initMarker;
                // 9002 is the request code of the Google sign-in result
                loginActivity.startActivityForResult(loginActivity.googleSignInClient.getSignInIntent(), 9002);
                return;
            case 6:
                ComponentActivity playerActivity = (PlayerBinding) this.target;
                int playerInit = PlayerBinding.initMarker;
                playerActivity.onBackPressed();
                return;
            case 7:
                DialogFragment trackSelectionManager = (TrackSelectionManager) this.target;
                ImmutableList<Integer> trackTypes = TrackSelectionManager.trackTypes;
                // Only dismisses the track selection dialog.
                trackSelectionManager.dismiss();
                return;
            case 8:
                UserProfiles userProfiles = (UserProfiles) this.target;
                // An empty profile name blocks the avatar pick, and requireNonNull throws
                // NullPointerException if the layout has no edit text.
                if (Objects.requireNonNull(userProfiles.binding.profileNameLayout.getEditText()).getText().toString().isEmpty()) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(userProfiles, "You must choose a profile name before choosing an avatar !", 0).show();
                    return;
                }
                // Picks PNG or JPEG images from the gallery only, limited to 1080 by 1920, with
                // cropping on and a crop ratio of 1.0 by 1.0.
                ImagePickerBuilder imagePicker = new ImagePickerBuilder(userProfiles);
                imagePicker.crop = true;
                imagePicker.source = ImageSource.GALLERY;
                imagePicker.mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"};
                imagePicker.maxWidth = 1080;
                imagePicker.maxHeight = 1920;
                imagePicker.cropX = 1.0f;
                imagePicker.cropY = 1.0f;
                imagePicker.crop = true;
                imagePicker.start();
                return;
        }
    }
}
