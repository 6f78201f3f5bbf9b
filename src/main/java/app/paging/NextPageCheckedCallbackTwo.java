/*
 * Receives the response to a loadAfter request and, if it succeeded, gives Paging the page's
 * MediaItem2 list and the key of the page to load after it.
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

public final class NextPageCheckedCallbackTwo implements Callback<PageResult> {
   public final PageKeyedDataSource.LoadCallback callback;
   public final PageKeyedDataSource.LoadParams key;

   @Override
   public final void onFailure(@NotNull Call<PageResult> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(@NotNull Call<PageResult> call, @NotNull Response<PageResult> response) {
      if (response.isSuccessful()) {
         List<MediaItem2> items = response.body().items();
         // The next key comes from DialogUtils.add applied to this request's key and 1, so each
         // forward load builds on the key of the one before.
         Integer nextKey = DialogUtils.add((Integer)this.key.key, 1);
         this.callback.onResult(items, nextKey);
      }
   }

   public NextPageCheckedCallbackTwo(LoadCallback pageCallback, PageKeyedDataSource.LoadParams params) {
      this.callback = pageCallback;
      this.key = params;
   }
}
