/*
 * Finds the drawer header's account views and link buttons once, when the binding is built, so the
 * home screen can fill in the user details and attach click handlers without searching the header
 * again.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavo.R;

import bindings.PlainBinding;

/** Binding of nav_header_home: the account panel and the links of the home drawer. */
public final class NavHeaderHomeBinding extends PlainBinding {
    public final ImageView userAvatar;
    public final TextView userName, userEmail, verifiedStatus, statusView;
    /**
     * Typed as LinearLayout, so the view with id userInfo must be one, or this assignment throws a
     * ClassCastException.
     */
    public final LinearLayout userInfo;
    public final Button accountButton, membershipButton, subscribeButton, settingsButton, websiteButton, groupButton,
            channelButton, supportButton;

    /**
     * Each lookup searches only below root; an id absent from the header leaves its field null,
     * and callers must check for that before using the field.
     */
    public NavHeaderHomeBinding(Object component, View root) {
        super(component, root);
        userAvatar = root.findViewById(R.id.userAvatar);
        userName = root.findViewById(R.id.userName);
        userEmail = root.findViewById(R.id.userEmail);
        verifiedStatus = root.findViewById(R.id.verifiedStatus);
        statusView = root.findViewById(R.id.statusView);
        userInfo = root.findViewById(R.id.userInfo);
        accountButton = root.findViewById(R.id.accountButton);
        membershipButton = root.findViewById(R.id.membershipButton);
        subscribeButton = root.findViewById(R.id.subscribeButton);
        settingsButton = root.findViewById(R.id.settingsButton);
        websiteButton = root.findViewById(R.id.websiteButton);
        groupButton = root.findViewById(R.id.groupButton);
        channelButton = root.findViewById(R.id.channelButton);
        supportButton = root.findViewById(R.id.supportButton);
    }
}
