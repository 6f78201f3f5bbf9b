/*
 * Renders the profile area of the details fragment from the signed-in user's ProductResponse. For
 * a premium user it picks a plan-status check by payment method and attaches an observer for the
 * result. For any non-null product it loads the avatar, fills name, email and verification state,
 * may open an email verification dialog, and wires the membership and account buttons. A null
 * product hides the profile block, and the other callbacks are empty.
 */
package app.home;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ads3.ViewUtils;
import app.ui.listeners.ClickHandler2;
import app.ui.listeners.DismissClickListener2;
import com.appodeal.ads.c6_2;
import com.telsavo.R;

import org.jetbrains.annotations.NotNull;

import da.ProductResponse;

public final class SubscriptionStatusSubscriber implements io.reactivex.Observer {
			public final app.home.DetailsFragment fragment;

			public SubscriptionStatusSubscriber(app.home.DetailsFragment fragment) {
				this.fragment = fragment;
			}

			@Override
			public final void onNext(Object value) {

				ProductResponse product = (ProductResponse) value;

				app.home.DetailsFragment fragment = this.fragment;
				if (product != null) {
					if (product.getPremium() == 1) {
						// The payment method picks the request and the LiveData. A null or empty
						// method, and any unlisted one, use planStatus. "paypal" uses planStatus
						// with HomeContentObserver. "stripe" fetches customer and status and
						// observes stripeStatus. Every branch gives its observer caseId 2.
						if (product.getPaymentMethod() == null || product.getPaymentMethod().isEmpty()) {
							fragment.subscriptionViewModel.fetchPlanStatus();
							// observe() runs on each emission, so repeated premium products add
							// more observers to the same LiveData for the view lifecycle.
							fragment.subscriptionViewModel.planStatus.observe(fragment.getViewLifecycleOwner(), new ListSectionObserver(fragment, 2));
						} else if ("paypal".equals(product.getPaymentMethod())) {
							fragment.subscriptionViewModel.fetchPlanStatus();
							fragment.subscriptionViewModel.planStatus.observe(fragment.getViewLifecycleOwner(), new HomeContentObserver(fragment, 2));
						} else if ("stripe".equals(product.getPaymentMethod())) {
							fragment.subscriptionViewModel.fetchStripeCustomer();
							fragment.subscriptionViewModel.fetchStripeStatus();
							fragment.subscriptionViewModel.stripeStatus.observe(fragment.getViewLifecycleOwner(), new HomeSectionObserver(fragment, 2));
						} else {
							fragment.subscriptionViewModel.fetchPlanStatus();
							fragment.subscriptionViewModel.planStatus.observe(fragment.getViewLifecycleOwner(), new FragmentObserver2(fragment, 2));
						}
						// The membership button is set again below from getPremium, which gives
						// the same VISIBLE result for premium 1.
						fragment.profileBinding.membershipButton.setVisibility(View.VISIBLE);
					}


					// A non-empty avatar loads the avatar of the user held by authManager, which
					// is read before saveUser below stores this product. An empty avatar falls
					// back to the product's default avatar.
					if (!product.getAvatar().isEmpty()) {
						ViewUtils.loadImage(fragment.requireActivity(), fragment.profileBinding.userAvatar, fragment.authManager.getUser().getAvatar());
						ViewUtils.loadImage(fragment.requireActivity(), fragment.binding.toolbar.userAvatar, fragment.authManager.getUser().getAvatar());
					} else {
						ViewUtils.loadImage(fragment.requireActivity(), fragment.profileBinding.userAvatar, product.getDefaultAvatar());
						ViewUtils.loadImage(fragment.requireActivity(), fragment.binding.toolbar.userAvatar, product.getDefaultAvatar());
					}
					fragment.authManager.saveUser(product);
					fragment.profileBinding.userName.setVisibility(View.VISIBLE);
					fragment.profileBinding.userEmail.setVisibility(View.VISIBLE);
					fragment.profileBinding.userEmail.setVisibility(View.VISIBLE);
					fragment.profileBinding.userInfo.setVisibility(View.VISIBLE);
					fragment.profileBinding.accountButton.setVisibility(View.VISIBLE);
					fragment.profileBinding.userName.setText(product.getName());
					fragment.profileBinding.userEmail.setText(product.getEmail());
					// A null emailVerifiedAt means the email is unverified, shown as red text. Any
					// value shows verified in light green.
					if (product.getEmailVerifiedAt() == null) {
						fragment.profileBinding.verifiedStatus.setText(R.string.non_verified);
						fragment.profileBinding.verifiedStatus.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireActivity(), R.color.red_A700));
					} else {
						fragment.profileBinding.verifiedStatus.setText(R.string.verified);
						fragment.profileBinding.verifiedStatus.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireActivity(), R.color.light_green_400));
					}
					// The dialog opens only when email verification is enabled (1), skipping is
					// not set to 1, and the email is unverified.
					if (fragment.adConfigHolder.getSettings().getSkipVerification() != 1 && fragment.adConfigHolder.getSettings().getEmailVerificationEnabled() == 1) {
						if (product.getEmailVerifiedAt() == null) {
							Dialog dialog = new Dialog(fragment.requireActivity());
							WindowManager.LayoutParams params = a0.p1_2.b(0, androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_email_verify_notice, false));
							android.support.v4.media.b_2.i(dialog, params);
							// The same params object is set to bottom gravity with full width and
							// height, then applied to the window after each show() call.
							params.gravity = Gravity.BOTTOM;
							params.width = WindowManager.LayoutParams.MATCH_PARENT;
							params.height = WindowManager.LayoutParams.MATCH_PARENT;
							TextView mailTitle = dialog.findViewById(R.id.mailTitle);
							Button resendTokenButton = dialog.findViewById(R.id.resendTokenButton);
							ImageButton exit = dialog.findViewById(R.id.bt_close);
							Button btnRestart = dialog.findViewById(R.id.btnRestart);

							SubscriptionDialogClickListener clickListener;
							// The resend button receives this observer, both buttons, the close
							// button, the dialog, the title view and the params. The restart
							// button gets MultiActionClickListener case 1, and the close button
							// gets DismissClickListener2 case 6.
							resendTokenButton.setOnClickListener(clickListener = new SubscriptionDialogClickListener(this, btnRestart, resendTokenButton, exit, dialog, mailTitle, params));

							btnRestart.setOnClickListener(new app.listeners.MultiActionClickListener(this, 1));

							dialog.show();
							dialog.getWindow().setAttributes(params);
							dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 6));
                    dialog.show();
							dialog.getWindow().setAttributes(params);
						}
					}


					// Premium 0 shows subscribe and hides membership, and any other value does the
					// reverse.
					if (product.getPremium() == 0) {
						fragment.profileBinding.subscribeButton.setVisibility(View.VISIBLE);
						fragment.profileBinding.membershipButton.setVisibility(View.GONE);
					} else {
						fragment.profileBinding.subscribeButton.setVisibility(View.GONE);
						fragment.profileBinding.membershipButton.setVisibility(View.VISIBLE);
					}

					// The membership handler captures this emission's product, so a later emission
					// installs a new handler with the newer product.
					fragment.profileBinding.membershipButton.setOnClickListener(new ClickHandler2(3, this, product));

					fragment.profileBinding.accountButton.setOnClickListener(new MultiActionClickListener(this, 0));
				} else {
					// Without a product, the toolbar avatar layout and every profile field are
					// hidden, the name is cleared, and the account button gets a different
					// listener.
					fragment.binding.toolbar.userAvatarLayout.setVisibility(View.GONE);
					fragment.profileBinding.subscribeButton.setVisibility(View.GONE);
					fragment.profileBinding.userName.setVisibility(View.GONE);
					fragment.profileBinding.userEmail.setVisibility(View.GONE);
					fragment.profileBinding.userEmail.setVisibility(View.GONE);
					fragment.profileBinding.userInfo.setVisibility(View.GONE);
					fragment.profileBinding.userAvatar.setVisibility(View.GONE);
					fragment.profileBinding.userName.setText("");
					fragment.profileBinding.userName.setText("");
					fragment.profileBinding.verifiedStatus.setVisibility(View.GONE);
					fragment.profileBinding.accountButton.setVisibility(View.GONE);
					fragment.profileBinding.accountButton.setOnClickListener(new c6_2(this, 3));

				}

			}

			@Override
			public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
			}

			@Override
			public final void onError(@NotNull Throwable e) {
			}

			@Override
			public final void onComplete() {
			}
		}
