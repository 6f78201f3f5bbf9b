/*
 * Holds the views of the add-download dialog, each found by id under the given root when
 * constructed. They are the URL, name and checksum inputs with their wrapping layouts, the fetch,
 * folder and paste buttons, a progress bar, the expandable advanced section with its header, and
 * the user-agent spinner. The static inflate builds the layout detached and wraps it, ready for a
 * dialog to use as its content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.telsavo.R;
import com.telsavo.ui.downloadmanager.ui.customview.ExpansionHeader;

import net.cachapa.expandablelayout.ExpandableLayout;

import bindings.PlainBinding;

/** Binding of layout/dialog_add_download, the add-download dialog. */
public class DialogAddDownloadBinding extends PlainBinding {

    /**
     * Each TextInputLayout wraps the matching input below it, so error messages and hints for the
     * URL, name and checksum go on these layouts, not on the EditText fields.
     */
    public final TextInputLayout urlLayout, nameLayout, checksumLayout;
    public final EditText url, name, checksum, piecesNumber;
    public final Button fetchButton, folderButton, pasteUrl, pasteChecksum, pasteReferer;
    public final ProgressBar progressBar;
    public final View infoLayout;
    public final SeekBar piecesSeek;
    public final ExpansionHeader expansionHeader;
    public final ExpandableLayout expandableLayout;
    public final Spinner userAgentSpinner;

    public DialogAddDownloadBinding(Object component, View root) {
        super(component, root);
        urlLayout = root.findViewById(R.id.url_layout);
        nameLayout = root.findViewById(R.id.name_layout);
        checksumLayout = root.findViewById(R.id.checksum_layout);
        url = root.findViewById(R.id.url);
        name = root.findViewById(R.id.name);
        checksum = root.findViewById(R.id.checksum);
        piecesNumber = root.findViewById(R.id.pieces_number);
        fetchButton = root.findViewById(R.id.fetch_button);
        folderButton = root.findViewById(R.id.folder_button);
        pasteUrl = root.findViewById(R.id.paste_url);
        pasteChecksum = root.findViewById(R.id.paste_checksum);
        pasteReferer = root.findViewById(R.id.paste_referer);
        // Named progressBar here although its layout id is fetch_progress. Other code reaches it
        // through this field name.
        progressBar = root.findViewById(R.id.fetch_progress);
        infoLayout = root.findViewById(R.id.info_layout);
        piecesSeek = root.findViewById(R.id.pieces_seek);
        expansionHeader = root.findViewById(R.id.expansion_header);
        expandableLayout = root.findViewById(R.id.expandable_layout);
        userAgentSpinner = root.findViewById(R.id.user_agent_spinner);
    }

    public static DialogAddDownloadBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false gives a detached view, so the root's
        // layout parameters from the XML are not applied until a parent adopts it. The component
        // passed on is null.
        return new DialogAddDownloadBinding(null, inflater.inflate(R.layout.dialog_add_download, null, false));
    }
}
