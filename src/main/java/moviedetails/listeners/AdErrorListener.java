/*
 * Shows an Appnext ad error message as a toast. The type number chosen at construction decides
 * what kind of object target is and where the toast's context comes from.
 */
package moviedetails.listeners;

import android.content.Context;
import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import app.search.FavouritesAdapter;
import app.ads3.ViewUtils;

public final class AdErrorListener implements OnAdError
{
    public final int type;
    /**
     * Must be a MovieDetailsActivity when type is 0 and a FavouritesAdapter.FavouritesClickHandler
     * for any other type; a mismatch throws ClassCastException when an error arrives.
     */
    public final Object target;
    
    public AdErrorListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void adError(final String s) {
        switch (this.type) {
            case 0: {
                final Context context = (MovieDetailsActivity)this.target;
                final int requestCode = MovieDetailsActivity.REQUEST_CODE;
                ViewUtils.showToast(context.getApplicationContext(), s);
                break;
            }
            default: {
                // Duration 0 is Toast.LENGTH_SHORT; concatenating with "" turns a null message
                // into the text "null" instead of failing.
                Toast.makeText(((FavouritesAdapter.FavouritesClickHandler)this.target).adapter.context, "" + s, 0).show();
                break;
            }
        }
    }
}
