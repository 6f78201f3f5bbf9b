/*
 * Completes a loadAfter request. On a successful response it passes the page's MediaItem2 list to
 * Paging together with the key for the page after it, which is derived from the key that was just
 * requested.
 */
package app.paging;

import media.MediaItem2;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import ia.PageResult;
import dialogs.DialogUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class NextPageCallback implements Callback<PageResult> {
   public final PageKeyedDataSource.LoadCallback callback;
   public final PageKeyedDataSource.LoadParams key;

   @Override
   public final void onFailure(@NotNull Call<PageResult> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(Call<PageResult> call, Response<PageResult> response) {
      if (response.isSuccessful()) {
         List<MediaItem2> items = response.body().items();
         // The key just requested goes through DialogUtils.add with 1, and whatever that returns
         // is what Paging passes as params.key to the following loadAfter.
         Integer nextKey = DialogUtils.add((Integer)this.key.key, 1);
         this.callback.onResult(items, nextKey);
      }
   }

   public NextPageCallback(LoadCallback pageCallback, PageKeyedDataSource.LoadParams params) {
      this.callback = pageCallback;
      this.key = params;
   }
}
