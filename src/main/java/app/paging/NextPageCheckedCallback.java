/*
 * Finishes a loadAfter request by checking that a successful response has a body, then passing its
 * MediaItem2 list and the following page's key to Paging's load callback.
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
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class NextPageCheckedCallback implements Callback<PageResult> {
   public final PageKeyedDataSource.LoadCallback callback;
   public final PageKeyedDataSource.LoadParams key;

   @Override
   public final void onFailure(@NotNull Call<PageResult> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(@NotNull Call<PageResult> call, @NotNull Response<PageResult> response) {
      if (response.isSuccessful()) {
         PageResult body = response.body();
         // A missing body on a successful response throws a NullPointerException here, before
         // body.items() is reached.
         Objects.requireNonNull(body);
         List<MediaItem2> items = body.items();
         // The key sent with this request goes, together with 1, to DialogUtils.add to give the
         // key of the next loadAfter.
         Integer nextKey = DialogUtils.add((Integer)this.key.key, 1);
         this.callback.onResult(items, nextKey);
      }
   }

   public NextPageCheckedCallback(LoadCallback pageCallback, PageKeyedDataSource.LoadParams params) {
      this.callback = pageCallback;
      this.key = params;
   }
}
