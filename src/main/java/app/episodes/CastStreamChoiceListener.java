/*
 * Acts on a pick from an episode's stream list, where the clicked position indexes the episode's
 * streams. Non-empty header and user-agent values of that stream are first copied into static
 * fields of AppConstants. Then one path runs: embedded streams open EmbedActivity, resolvable ones
 * go to a new LinkDialogBuilder stored on the adapter, and the rest are cast, offered in a
 * player-choice dialog, or streamed directly. The holder's adapter supplies the context, the
 * settings and the resolver slot throughout.
 */
package app.episodes;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.ads3.AppConstants;
import dialogs.DialogUtils;
import resolver.LinkDialogBuilder;
import series.Episode;
import config.AdConfigHolder;
import app.ui.listeners.ActionClickListener5;
import app.ui.listeners.ComponentHelper;
import app.ui.listeners.StreamPlayerClickListener;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

public final class CastStreamChoiceListener implements DialogInterface.OnClickListener {
    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final Episode serie;
    public final CastSession castSession;
    /**
     * Episode position, forwarded to streamEpisode and EpisodeClickListener. The stream itself is
     * chosen by the clicked position, not by this field.
     */
    public final int index;

    public CastStreamChoiceListener(int index, Episode serie, EpisodeAdapter.EpisodeViewHolder owner, CastSession castSession) {
        this.owner = owner;
        this.serie = serie;
        this.castSession = castSession;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        int index = this.index;
        EpisodeAdapter.EpisodeViewHolder owner = this.owner;
        Episode serie = this.serie;
        // Only non-empty values overwrite the static header. A null or empty one leaves the value
        // from an earlier pick in place, and the user agent below follows the same rule.
        if (serie.getStreams().get(position).getHeader() != null && !serie.getStreams().get(position).getHeader().isEmpty()) {
            AppConstants.streamHeader = serie.getStreams().get(position).getHeader();
        }

        if (serie.getStreams().get(position).getUserAgent() != null && !serie.getStreams().get(position).getUserAgent().isEmpty()) {
            AppConstants.streamUserAgent = serie.getStreams().get(position).getUserAgent();
        }

        // Embed is tested first, so a stream flagged as both embed and resolvable opens in
        // EmbedActivity and is never resolved.
        if (serie.getStreams().get(position).getEmbed() == 1) {
            // Embedded links open in the web player
            Intent intent = new Intent(owner.adapter.context, EmbedActivity.class);
            intent.putExtra("link", serie.getStreams().get(position).getLink());
            owner.adapter.context.startActivity(intent);
        } else if (serie.getStreams().get(position).getResolvable() == 1) {
            // The link has to be resolved before it can be played
            CastSession currentCastSession = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
            owner.adapter.streamResolver = new LinkDialogBuilder(owner.adapter.context);
            AdConfigHolder settingsRepo = owner.adapter.settingsRepo;
            // The static resolver key is set only when the settings key is non-null and
            // ComponentHelper does not report it empty. Otherwise the key keeps its previous
            // value.
            if (settingsRepo.getSettings().getResolverKey() != null && !ComponentHelper.isResolverKeyEmpty(settingsRepo)) {
                LinkDialogBuilder.resolverKey = DialogUtils.resolveKey(settingsRepo, owner.adapter.streamResolver);
            }

            LinkDialogBuilder.userAgent = AppConstants.userAgent;
            LinkDialogBuilder resolver = owner.adapter.streamResolver;
            // The callback is assigned before resolve starts. It carries the position, the
            // episode, the holder and the cast session read from CastContext at this moment, not
            // the session captured at construction.
            resolver.callback = new EpisodeOptionsHolder(position, serie, owner, currentCastSession);
            resolver.resolve(serie.getStreams().get(position).getLink());
        } else {
            CastSession castSession = this.castSession;
            // Casting needs the session captured at construction to exist and be connected.
            // Otherwise a player-chooser setting of 1 opens the bottom dialog, and any other value
            // streams directly.
            if (castSession != null && castSession.isConnected()) {
                owner.castEpisode(serie, castSession, serie.getStreams().get(position).getLink());
            } else if (owner.adapter.settingsRepo.getSettings().getPlayerChooser() == 1) {
                Dialog bottom = new Dialog(owner.adapter.context);
                WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0,
                        androidx.activity.result.e_2.f(bottom, 1, R.layout.dialog_bottom_stream, false));
                android.support.v4.media.b_2.i(bottom, params);
                params.gravity = Gravity.BOTTOM;
                // -1 is MATCH_PARENT for both sizes, so the dialog spans the window.
                params.width = -1;
                params.height = -1;
                LinearLayout vlcBtn = bottom.findViewById(R.id.vlc);
                LinearLayout mxPlayerBtn = bottom.findViewById(R.id.mxPlayer);
                LinearLayout easyplexBtn = bottom.findViewById(R.id.easyplexPlayer);
                LinearLayout webCastBtn = bottom.findViewById(R.id.webCast);
                vlcBtn.setOnClickListener(new StreamPlayerClickListener(owner, serie, position, bottom, 2));
                // The mx button uses ActionClickListener with action 1, which hides this dialog
                // and opens the stream at this position in an external player.
                mxPlayerBtn.setOnClickListener(new ActionClickListener(position, 1, bottom, serie, owner));
                webCastBtn.setOnClickListener(new ActionClickListener5(position, 3, owner, serie, bottom));
                easyplexBtn.setOnClickListener(new EpisodeClickListener(index, position, bottom, serie, owner));
                bottom.show();
                bottom.getWindow().setAttributes(params);
                DialogUtils.bindCloseButton(bottom, 14, bottom.findViewById(R.id.bt_close), params);
            } else {
                String link = serie.getStreams().get(position).getLink();
                owner.streamEpisode(index, serie, serie.getStreams().get(position), link);
            }
        }

    }
}
