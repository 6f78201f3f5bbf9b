/*
 * Handles taps on the home fragment's menu items; action chooses the behaviour, and the fragment
 * supplies every view model, manager and client used. Action 0 opens a full-screen dialog listing
 * movies for the "choosed" list type. Action 1 opens settings. Action 2 signs out of every account
 * and clears stored state before restarting at the splash screen. Any other action observes the
 * user data.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dialogs.DialogUtils;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.LiveDataObserver;

import com.telsavo.R;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.splash.SplashActivity;
import com.facebook.login.LoginManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ui.listeners.CallbackHelpers;
import io.reactivex.schedulers.Schedulers;

public final class HomeMenuClickListener implements View.OnClickListener {
    /**
     * Any value other than 0, 1 or 2 falls to the default branch.
     */
    public final int action;
    public final DetailsFragment fragment;

    public HomeMenuClickListener(DetailsFragment homeFragment2, int action) {
        this.action = action;
        this.fragment = homeFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final DetailsFragment homeFragment2 = this.fragment;
        switch (this.action) {
            case 0:
                homeFragment2.getClass();
                Dialog dialog = new Dialog(homeFragment2.requireActivity());
                WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(0, androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_movies_by_genres, false));
                android.support.v4.media.b_2.i(dialog, layoutParams);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the
                // window and is anchored to the bottom.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(homeFragment2.requireActivity().getString(R.string.recommended_for_you));
                // The list type is set before getMoviesList is observed. LiveDataObserver kind 2
                // receives the fragment and this dialog's RecyclerView, and it is tied to the
                // fragment's view lifecycle.
                homeFragment2.genresViewModel.listType.setValue("choosed");
                homeFragment2.genresViewModel.getMoviesList().observe(homeFragment2.getViewLifecycleOwner(), new LiveDataObserver(2, homeFragment2, recyclerView));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                // The close button's listener gets this dialog with kind 4.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 4));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            case 1:
                homeFragment2.requireActivity().startActivity(new Intent(homeFragment2.requireActivity(), SettingsActivity.class));
                return;
            case 2:
                // Google sign-out completes asynchronously, and the steps below run without
                // waiting for it.
                homeFragment2.googleSignInClient.signOut().addOnCompleteListener(homeFragment2.requireActivity(), new CallbackHelpers());
                // The server logout runs on the IO scheduler and reports on the main thread to
                // ProfileObserver, which ignores every event, including errors.
                homeFragment2.authViewModel.repository.logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileObserver());
                LoginManager.getInstance().logOut();
                homeFragment2.credentialsManager.clear();
                homeFragment2.userSessionManager.clear();
                // Each profile key is removed with commit(), a synchronous write, so the keys are
                // gone before the splash screen starts.
                homeFragment2.userSessionManager.editor.remove("profile_id").commit();
                homeFragment2.userSessionManager.editor.remove("profile_name").commit();
                homeFragment2.userSessionManager.editor.remove("profile_avatar").commit();
                homeFragment2.settingsManager.clear();
                homeFragment2.preferenceStore.clear();
                homeFragment2.cacheManager.clearCache();
                homeFragment2.cacheManager.clearData();
                // Finishing the activity after launching the splash screen removes the home screen
                // from the back stack.
                homeFragment2.startActivity(new Intent(homeFragment2.requireActivity(), SplashActivity.class));
                homeFragment2.requireActivity().finish();
                return;
            default:
                homeFragment2.userViewModel.userData.observe(homeFragment2.getViewLifecycleOwner(), new FragmentDataObserver(homeFragment2, 2));
                return;
        }
    }
}
