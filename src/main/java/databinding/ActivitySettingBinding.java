/*
 * Binds the settings screen: the constructor looks up each view of the layout once by id and keeps
 * it in a public final field that the settings code reads and changes directly. Two fields are
 * aliases of others, and the toolbar's two views sit in a nested holder. The overrides accept no
 * variables and bind nothing, so no view changes unless the screen's code changes it.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.telsavo.R;

/** Binding of layout/activity_setting (written by hand in place of the data binding compiler's output). */
public class ActivitySettingBinding extends ViewDataBinding {
    /**
     * Each field is null if the inflated layout has no view with that id; findViewById's return
     * type is inferred from the field, so a view of another class throws ClassCastException in the
     * constructor.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final NestedScrollView scrollView;
    public final SwitchCompat wifiSwitch;
    public final SwitchCompat pushNotificationSwitch;
    public final SwitchCompat autoplaySwitch;
    public final SwitchCompat extensionsSwitch;
    public final SwitchCompat softwareExtensionsSwitch;
    public final TextView subtitleSizeText;
    public final LinearLayout subtitleSettings;
    public final TextView subtitleLangText;
    public final LinearLayout frameRateButton;
    public final TextView subtitleColorText;
    public final LinearLayout subtitleColorButton;
    public final TextView aspectRatioText;
    public final LinearLayout aspectRatioButton;
    public final TextView userName;
    public final TextView userEmail;
    public final LinearLayout membershipLayout;
    public final TextView membershipPlan;
    public final TextView membershipExpiry;
    public final TextView subscribeButton;
    public final Button cancelSubscription;
    public final LinearLayout profileButton;
    public final LinearLayout subscriptionButton;
    public final LinearLayout linkButton;
    public final LinearLayout audioLanguageButton;
    public final LinearLayout faqButton;
    public final LinearLayout clearDataButton;
    public final TextView cacheSizeText;
    public final LinearLayout clearCacheButton;
    public final LinearLayout infoButton;
    public final LinearLayout actionButton;
    /** Also read as subsBackgroundColorText (the colour picker). */
    public final TextView subsBackgroundColorText;
    /** Also read as currentDefaultLang (the subtitle language picker). */
    public final TextView currentDefaultLang;
    /**
     * Holds the toolbar's two views, found when the binding is built.
     */
    public final ToolbarLayout toolbarLayout;

    /** The included toolbar. */
    public static final class ToolbarLayout {
        public final View toolbarContainer;
        public final Toolbar toolbar;

        /**
         * Searches from the given root, so with the whole screen passed in it takes the first
         * toolbarContainer and toolbar ids found in depth-first order.
         */
        ToolbarLayout(View root) {
            toolbarContainer = root.findViewById(R.id.toolbarContainer);
            toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public ActivitySettingBinding(Object component, View root) {
        // Zero local fields: this binding tracks no observable objects, so the base class never
        // has a field change to report.
        super(component, root, 0);
        coordinatorLayout = root.findViewById(R.id.coordinatorLayout);
        scrollView = root.findViewById(R.id.scrollView);
        wifiSwitch = root.findViewById(R.id.wifiSwitch);
        pushNotificationSwitch = root.findViewById(R.id.pushNotificationSwitch);
        autoplaySwitch = root.findViewById(R.id.autoplaySwitch);
        extensionsSwitch = root.findViewById(R.id.extensionsSwitch);
        softwareExtensionsSwitch = root.findViewById(R.id.softwareExtensionsSwitch);
        subtitleSizeText = root.findViewById(R.id.subtitleSizeText);
        subtitleSettings = root.findViewById(R.id.subtitleSettings);
        subtitleLangText = root.findViewById(R.id.subtitleLangText);
        frameRateButton = root.findViewById(R.id.frameRateButton);
        subtitleColorText = root.findViewById(R.id.subtitleColorText);
        subtitleColorButton = root.findViewById(R.id.subtitleColorButton);
        aspectRatioText = root.findViewById(R.id.aspectRatioText);
        aspectRatioButton = root.findViewById(R.id.aspectRatioButton);
        userName = root.findViewById(R.id.userName);
        userEmail = root.findViewById(R.id.userEmail);
        membershipLayout = root.findViewById(R.id.membershipLayout);
        membershipPlan = root.findViewById(R.id.membershipPlan);
        membershipExpiry = root.findViewById(R.id.membershipExpiry);
        subscribeButton = root.findViewById(R.id.subscribeButton);
        cancelSubscription = root.findViewById(R.id.cancelSubscription);
        profileButton = root.findViewById(R.id.profileButton);
        subscriptionButton = root.findViewById(R.id.subscriptionButton);
        linkButton = root.findViewById(R.id.linkButton);
        audioLanguageButton = root.findViewById(R.id.audioLanguageButton);
        faqButton = root.findViewById(R.id.faqButton);
        clearDataButton = root.findViewById(R.id.clearDataButton);
        cacheSizeText = root.findViewById(R.id.cacheSizeText);
        clearCacheButton = root.findViewById(R.id.clearCacheButton);
        infoButton = root.findViewById(R.id.infoButton);
        actionButton = root.findViewById(R.id.actionButton);
        // The aliases share one view with subtitleColorText and subtitleLangText, so text set
        // under either name shows on the same TextView.
        subsBackgroundColorText = subtitleColorText;
        currentDefaultLang = subtitleLangText;
        toolbarLayout = new ToolbarLayout(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every variable id, since the layout has no variables this binding
        // takes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }

    /**
     * Empty: values reach the views only through the public fields.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * Nothing is ever pending, so executing pending bindings has no work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * With no bindings to redo, there is nothing to invalidate.
     */
    @Override
    public void invalidateAll() {
    }
}
