package androidx.lifecycle;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.paypal.android.platform.authsdk.captcha.analytics.CaptchaAnalyticsViewModel;
import com.paypal.android.platform.authsdk.captcha.ui.CaptchaEvent;
import com.paypal.pyplcheckout.addressbook.view.customviews.PayPalNewShippingAddressSearchView;
import com.paypal.pyplcheckout.billingagreements.view.customview.PayPalBillingAgreementsTermsFooterLink;
import com.paypal.pyplcheckout.billingagreements.view.customview.PayPalBillingAgreementsToggle;
import com.paypal.pyplcheckout.billingagreements.viewmodel.BaTermsFooterState;
import com.paypal.pyplcheckout.billingagreements.viewmodel.BaToggleState;
import com.paypal.pyplcheckout.conversionrate.view.customviews.PayPalConversionRateInfoView;
import com.paypal.pyplcheckout.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.home.view.activities.PYPLHomeActivity;
import com.paypal.pyplcheckout.home.view.customviews.AddCardView;
import com.paypal.pyplcheckout.home.view.customviews.PayPalCompoundHeaderView;
import com.paypal.pyplcheckout.home.view.customviews.PayPalContinueButton;
import com.paypal.pyplcheckout.home.view.customviews.PayPalCurrencyConversionView;
import com.paypal.pyplcheckout.home.view.customviews.PayPalExpandedCartDetails;
import com.paypal.pyplcheckout.home.view.customviews.PayPalPoliciesAndRightsLinkView;
import com.paypal.pyplcheckout.home.view.customviews.ShippingView;
import com.paypal.pyplcheckout.home.view.customviews.availablebalance.AvailableBalanceState;
import com.paypal.pyplcheckout.home.view.customviews.availablebalance.AvailablePpBalanceView;
import com.paypal.pyplcheckout.userprofile.model.UserState;
import com.paypal.pyplcheckout.userprofile.view.customviews.PayPalProfileHeaderView;
import com.paypal.pyplcheckout.viewmodels.CancelViewModel;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionViewModel;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.paymentsheet.model.PaymentSelection;

import java.util.List;

import anime.AnimeItemAdapter;
import da.ProductResponse;
import bindings.ItemDownloadBinding;
import callbacks.ViewModelCallbackHolder;
import app.cast.ui.EmbedPlayerHost;
import ia.GenreResponse;
import core.ValuePair;
import entries.MediaEntry;
import app.genres.ListTabsBinder;
import app.genres.ShowTabsBinder;
import app.genres.SortItemSelectedListener;
import app.genres.SortSpinnerListener;
import app.model.HomeResponse;
import androidx.paging.PagedList;
import app.settings.AuthState;
import config.AdConfigHolder;
import config.CommentConfig;
import media.MediaItem2;
import status.ActionResult;
import media.DownloadState;
import playback.MediaEntryAdapter;
import repository.MediaRepository;
import search.ResultsPresenter;
import app.search.SearchFragment;
import streaming.GenreSelectionListener;
import streaming.StreamingFragment;
import app.ads3.SpacingItemDecoration;
import util.Utils;

/**
 * One observer class serves many screens. The kind `a` picks the branch, and that branch fixes
 * what `b` and each emitted value are cast to, so a mismatched pair throws ClassCastException on
 * the first change.
 */
public final class o_2 implements androidx.lifecycle.Observer {
    public final int a;
    public final Object b;

    /**
     * Kind must match the callback's type. Any kind outside 0 to 27 lands in the default branch,
     * which casts `b` to PaymentOptionsActivity.
     */
    public o_2(Object callback, int kind) {
        this.b = callback;
        this.a = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (a) {
            case 0:
                ((ViewModelCallbackHolder) b).notifyValue(value);
                break;
            case 1:
                AnimeDetailsActivity activity = (AnimeDetailsActivity) b;
                HomeResponse response = (HomeResponse) value;
                // A new adapter is built on every emission, so the list is replaced wholesale
                // rather than diffed.
                AnimeItemAdapter itemAdapter = new AnimeItemAdapter();
                itemAdapter.items = response.getItems();
                itemAdapter.notifyDataSetChanged();
                activity.binding.itemsRecyclerView.setAdapter(itemAdapter);
                activity.binding.itemsRecyclerView.setHasFixedSize(true);
                activity.binding.itemsRecyclerView.setNestedScrollingEnabled(false);
                // Orientation 0 is horizontal and the list is not reversed.
                activity.binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                activity.binding.itemsRecyclerView.addItemDecoration(new SpacingItemDecoration(1, Utils.dpToPx(activity, 0)));
                // Show the empty view when there is nothing to list
                if (itemAdapter.getItemCount() == 0) {
                    // 0 is View.VISIBLE and 8 is View.GONE, as in the other branches.
                    activity.binding.emptyView.setVisibility(0);
                } else {
                    activity.binding.emptyView.setVisibility(8);
                }
                break;
            case 2:
                SortSpinnerListener listener = (SortSpinnerListener) b;
                PagedList results = (PagedList) value;
                listener.fragment.adapter.submitList(results);
                break;
            case 3:
                ShowTabsBinder musicTabsBinder = (ShowTabsBinder) b;
                PagedList results3 = (PagedList) value;
                musicTabsBinder.fragment.adapter.submitList(results3);
                break;
            case 4:
                ListTabsBinder motionTabsBinder = (ListTabsBinder) b;
                PagedList results4 = (PagedList) value;
                motionTabsBinder.fragment.adapter.submitList(results4);
                break;
            case 5:
                SortItemSelectedListener listener5 = (SortItemSelectedListener) b;
                PagedList results5 = (PagedList) value;
                listener5.fragment.adapter.submitList(results5);
                break;
            case 6:
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) b;
                MediaItem2 mediaItem = (MediaItem2) value;
                player.binding.entriesRecyclerView.setLayoutManager(new LinearLayoutManager(player));
                player.binding.entriesRecyclerView.setHasFixedSize(true);
                MediaEntryAdapter entryAdapter = new MediaEntryAdapter();
                // Stored on the player before setAdapter, because line 140 reads the adapter back
                // through player.entryAdapter.
                player.entryAdapter = entryAdapter;
                List<MediaEntry> entries = mediaItem.getEntries();
                EasyPlexMainPlayer mainPlayer = player.mainPlayer;
                AdConfigHolder settingsManager = player.settingsManager;
                entryAdapter.items = entries;
                entryAdapter.settingsManager = settingsManager;
                entryAdapter.activity = player;
                entryAdapter.notifyDataSetChanged();
                entryAdapter.mainPlayer = mainPlayer;
                player.binding.entriesRecyclerView.setAdapter(player.entryAdapter);
                break;
            case 7:
                SearchFragment fragment7 = (SearchFragment) b;
                HomeResponse response7 = (HomeResponse) value;
                ResultsPresenter presenter = fragment7.resultsPresenter;
                List<MediaItem2> mediaItems = response7.getMediaItems();
                Context context = fragment7.getContext();
                AdConfigHolder searchSettings = fragment7.settingsManager;
                MediaRepository repository = fragment7.mediaRepository;
                AuthState authManager = fragment7.authManager;
                CommentConfig tokenManager = fragment7.tokenManager;
                presenter.bind(context, fragment7.preferences, repository, authManager, searchSettings, tokenManager, mediaItems);
                break;
            case 8:
                SerieDetailsActivity activity8 = (SerieDetailsActivity) b;
                ActionResult actionResult = (ActionResult) value;
                // Only status 1 counts as favorited. Any other status clears the flag, and the
                // icon is switched together with it so the two never disagree.
                if (actionResult.getStatus() == 1) {
                    activity8.inFavorites = true;
                    activity8.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    activity8.inFavorites = false;
                    activity8.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                }
                break;
            case 9:
                SettingsActivity activity9 = (SettingsActivity) b;
                ProductResponse productResponse = (ProductResponse) value;
                // A null response shows nothing.
                if (productResponse != null) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity9, "You Subscription has ended !", 0).show();
                }
                break;
            case 10:
                StreamingFragment fragment10 = (StreamingFragment) b;
                GenreResponse genres = (GenreResponse) value;
                // An empty genre list hides the content and shows the empty view. The spinner is
                // only filled when there is something to pick.
                if (!genres.getGenres().isEmpty()) {
                    fragment10.binding.genreLayout.setVisibility(0);
                    fragment10.binding.genreSpinner.setItem(genres.getGenres());
                    // The listener is attached after the items and the first selection are in
                    // place.
                    fragment10.binding.genreSpinner.setSelection(0);
                    fragment10.binding.genreSpinner.setOnItemSelectedListener(new GenreSelectionListener(fragment10));
                } else {
                    fragment10.binding.emptyView.setVisibility(0);
                    fragment10.binding.contentView.setVisibility(8);
                }
                break;
            case 11:
                EmbedPlayerHost.ConfirmHandler confirmHandler = (EmbedPlayerHost.ConfirmHandler) b;
                DownloadState downloadState = (DownloadState) value;
                ItemDownloadBinding downloadBinding = confirmHandler.binding;
                // A null state or a null downloaded count falls through and hides the progress
                // text.
                if (downloadState != null && downloadState.getDownloaded() != null) {
                    EmbedPlayerHost host = confirmHandler.this$0;
                    // Progress is shown only for the download of the current media
                    if (host.mediaState.getMedia().getId() != null
                            && host.mediaState.getMedia().getId().intValue() == downloadState.getMediaId()
                            && downloadState.getType().equals(Utils.formatType(host.mediaType))) {
                        // Computed in double, then truncated by the cast. For example, 250 of 1000
                        // gives 25.0, shown as 25, and 999 of 1000 gives 99.9, shown as 99.
                        double percent = downloadState.getDownloaded().intValue() * 100.0 / downloadState.getTotal().intValue();
                        downloadBinding.progressLayout.setVisibility(0);
                        downloadBinding.progressBar.setProgress((int) percent);
                        String sizeText = Utils.formatSize(androidx.activity.result.e_2.d(downloadState, downloadState.getTotal()), true);
                        downloadBinding.progressText.setText(sizeText);
                        // Returning here skips line 203, so the text stays visible while the
                        // matching download progresses.
                        return;
                    }
                }
                // Reached when there is no usable state or the download belongs to other media or
                // another type.
                downloadBinding.progressText.setVisibility(8);
                break;
            case 12:
                // From here on, each kind forwards to a static handler on the target class,
                // passing the callback first and the emitted value second.
                CaptchaAnalyticsViewModel.b((CaptchaAnalyticsViewModel) b, (CaptchaEvent) value);
                break;
            case 13:
                PayPalNewShippingAddressSearchView.a((PayPalNewShippingAddressSearchView) b, (ValuePair) value);
                break;
            case 14:
                PayPalBillingAgreementsTermsFooterLink.a((PayPalBillingAgreementsTermsFooterLink) b, (BaTermsFooterState) value);
                break;
            case 15:
                PayPalBillingAgreementsToggle.e((PayPalBillingAgreementsToggle) b, (BaToggleState) value);
                break;
            case 16:
                PayPalConversionRateInfoView.c((PayPalConversionRateInfoView) b, (String) value);
                break;
            case 17:
                PYPLHomeActivity.l((PYPLHomeActivity) b, (CancelViewModel.State) value);
                break;
            case 18:
                AddCardView.x((AddCardView) b, (Boolean) value);
                break;
            case 19:
                PayPalCompoundHeaderView.f((PayPalCompoundHeaderView) b, (Boolean) value);
                break;
            case 20:
                PayPalContinueButton.b((PayPalContinueButton) b, (ContingencyEventsModel) value);
                break;
            case 21:
                PayPalCurrencyConversionView.k((PayPalCurrencyConversionView) b, (Boolean) value);
                break;
            case 22:
                PayPalExpandedCartDetails.c((PayPalExpandedCartDetails) b, (Boolean) value);
                break;
            case 23:
                PayPalPoliciesAndRightsLinkView.a((PayPalPoliciesAndRightsLinkView) b, (ContingencyEventsModel) value);
                break;
            case 24:
                ShippingView.q((ShippingView) b, (Boolean) value);
                break;
            case 25:
                AvailablePpBalanceView.k((AvailablePpBalanceView) b, (AvailableBalanceState) value);
                break;
            case 26:
                PayPalProfileHeaderView.b((PayPalProfileHeaderView) b, (UserState) value);
                break;
            case 27:
                PaymentSession.c((PaymentSession) b, (PaymentSessionViewModel.NetworkState) value);
                break;
            default:
                // Also covers every unknown kind, see the constructor.
                PaymentOptionsActivity.x((PaymentOptionsActivity) b, (PaymentSelection) value);
                break;
        }
    }
}
