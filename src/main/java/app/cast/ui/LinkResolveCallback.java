/*
 * Receives resolved stream links for an EmbedPlayerSelect and chooses how to go on. When quality
 * choice is requested, it shows a dialog of link labels and passes the chosen row to
 * QualityChoiceListener. Otherwise it plays the first link in the external player path. Resolution
 * failures and a null list end in a short toast.
 */
package app.cast.ui;

import android.widget.Toast;

import app.model.HomeResponse;

import com.telsavo.R;

import resolver.LinkDialogBuilder;
import links.StreamLink;
import timber.log.Timber;

import java.util.ArrayList;

public final class LinkResolveCallback implements LinkDialogBuilder.ClickHandlerBase {

    public final EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect owner;
    public final HomeResponse source;


    public LinkResolveCallback(EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect owner, HomeResponse source)
    {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamLink> resolvedLinks,boolean quality) {

        HomeResponse source  = this.source;
        if(quality) {
            if(resolvedLinks!=null) {
                // Row i of the dialog shows the label of link i, so the index the dialog reports
                // maps straight back to the same list entry.
                int n = resolvedLinks.size();
                CharSequence[] array = new CharSequence[n];
                for (int i = 0; i < n; i++)
                    array[i] = resolvedLinks.get(i).label;

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner.handler.host.context, R.style.MyAlertDialogTheme);
                // Setting Dialog Title
                builder.setTitle(owner.handler.host.context.getString(R.string.select_qualities));
                builder.setCancelable(true);

                // QualityChoiceListener gets the full list, so it can resolve the clicked row
                // index to a URL itself.
                builder.setItems(array, new QualityChoiceListener(this, resolvedLinks,source,owner.target));
                builder.show();

            }else{
                Toast.makeText(owner.handler.host.context,"NULL",Toast.LENGTH_SHORT).show();
            }

        }else {

            // Without quality choice, the first link is always played with quality index 0. This
            // needs a non-null, non-empty list, or get(0) throws.
            EmbedPlayerHost.ConfirmHandler.launchPlayExternal(owner.handler,source,owner.target,0,resolvedLinks.get(0).url);
            // Logs the same first-link URL that was just launched.
            Timber.d("URL IS :%s",new Object[]{resolvedLinks.get(0).url});


        }
    }



    @Override
    public void onError() {
        Toast.makeText(owner.handler.host.context,"Error",Toast.LENGTH_SHORT).show();
    }
}
