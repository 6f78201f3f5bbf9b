package app.paging;

import series.Episode;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import dialogs.DialogUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Reports the episodes of the requested page along with the key of the page after it.
 */
public final class NextPageCallbackThree implements Callback<Episode> {
   public final PageKeyedDataSource.PageCallback callback;
   public final PageKeyedDataSource.PageParams key;

   @Override
   public final void onFailure(@NotNull Call<Episode> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(@NotNull Call<Episode> call, @NotNull Response<Episode> response) {
      if (response.raw.successful) {
         List<Episode> items = response.body.episodes();
         // For key 9 the next key is 10. The end is never signalled, and a failure simply stops
         // paging.
         Integer nextKey = DialogUtils.add((Integer)this.key.key, 1);
         this.callback.onResult(nextKey, items);
      }
   }

   public NextPageCallbackThree(LoadCallback pageCallback, PageKeyedDataSource.PageParams params) {
      this.callback = pageCallback;
      this.key = params;
   }
}
