package app.ads;

/**
 * Room action run off the main thread: 0 inserts the cached item, 2 stores the cast model record
 * in the watchlist, any other value deletes it.
 */
public final class ActionRunnable implements io.reactivex.functions.Action {
   public final int action;
   public final DownloadController.DownloadHandler owner;

   public ActionRunnable(DownloadController.DownloadHandler owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public void run() {
      switch (this.action) {
         case 0:
            DownloadController controller = this.owner.outer;
            controller.dataManager.insertItem(controller.cacheItem);
            break;
         default:
            DownloadController controller2 = this.owner.outer;

            controller2.dataManager.recordDao.delete(controller2.castModel);
            break;
         case 2:
            DownloadController controller3 = this.owner.outer;
            controller3.dataManager.recordDao.insert(controller3.castModel);
            break;
      }
   }
}
