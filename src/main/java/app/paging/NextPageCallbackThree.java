/*
 * Completes a loadAfter request for episodes. A successful response's episodes() list goes to
 * Paging along with the next key, which is worked out from the key of the request that produced
 * it.
 */
package app.paging;

import series.Episode;
import ia.PageResult;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import dialogs.DialogUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class NextPageCallbackThree implements Callback<PageResult> {
   public final PageKeyedDataSource.LoadCallback callback;
   public final PageKeyedDataSource.LoadParams key;

   @Override
   public final void onFailure(@NotNull Call<PageResult> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(@NotNull Call<PageResult> call, @NotNull Response<PageResult> response) {
      if (response.isSuccessful()) {
         List<Episode> items = response.body().episodes();
         // The requested key is cast to Integer and passed with 1 to DialogUtils.add. The result
         // is the key Paging uses for the next loadAfter.
         Integer nextKey = DialogUtils.add((Integer)this.key.key, 1);
         this.callback.onResult(items, nextKey);
      }
   }

   public NextPageCallbackThree(LoadCallback pageCallback, PageKeyedDataSource.LoadParams params) {
      this.callback = pageCallback;
      this.key = params;
   }
}
