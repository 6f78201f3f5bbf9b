/*
 * Hands a successful loadAfter response to Paging: the MediaItem2 list of the page plus the key
 * for the page after it.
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

public final class NextPageCallbackTwo implements Callback<PageResult> {
   public final PageKeyedDataSource.LoadCallback callback;
   public final PageKeyedDataSource.LoadParams key;

   @Override
   public final void onFailure(@NotNull Call<PageResult> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(Call<PageResult> call, Response<PageResult> response) {
      if (response.isSuccessful()) {
         List<MediaItem2> items = response.body().items();
         // The next key is built from this request's own key and 1 via DialogUtils.add. Paging
         // stores the result and passes it as params.key to the next loadAfter.
         Integer nextKey = DialogUtils.add((Integer)this.key.key, 1);
         this.callback.onResult(items, nextKey);
      }
   }

   public NextPageCallbackTwo(LoadCallback pageCallback, PageKeyedDataSource.LoadParams params) {
      this.callback = pageCallback;
      this.key = params;
   }
}
