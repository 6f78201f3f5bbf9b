/*
 * Serves two roles. As a PopupMenu item listener, it adds a Cast MediaInfo to the remote playback
 * queue. As a rewarded-ad listener, it starts a download path once the user earns the reward. The
 * kind and three Object slots are set once in the constructor and cast on use, so their types
 * depend on which role and kind the caller meant. All three menu branches run the same queue logic
 * and differ only in how they reach a Context; queue state is read from the CastQueueManager
 * singleton and changed through the RemoteMediaClient.
 */
package app.ui.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.telsavo.R;
import com.telsavo.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.ads.DownloadController;
import app.cast.ui.EmbedPlayerHost;
import app.cast.utils.QueueItemFactory;
import app.util.QueueIndexHelper;
import media.MediaItem2;
import queue.CastQueueManager;

public final class MultiActionListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener,
		OnUserEarnedRewardListener {

	/**
	 * Kinds 0 and 2 have their own cases; every other value, 1 included, goes to the default
	 * branch. onUserEarnedReward ignores it.
	 */
	public final int kind;

	/**
	 * For menu use: an object giving the Context, then a Cast MediaInfo, then a RemoteMediaClient.
	 * For the reward callback: a DownloadController.DownloadHandler, a String category and a
	 * MediaItem2.
	 */
	public final Object captured1;
	public final Object captured2;
	public final Object captured3;

	public MultiActionListener(final int kind,
							   final Object captured1,
							   final Object captured2,
							   final Object captured3) {
		this.kind = kind;
		this.captured1 = captured1;
		this.captured2 = captured2;
		this.captured3 = captured3;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {

		switch (this.kind) {
			// Kind 0 reaches the Context through a StreamingSourceHolder's outer object.
			case 0: {
				final StreamingSourceAdapter.StreamingSourceHolder h =
						(StreamingSourceAdapter.StreamingSourceHolder) this.captured1;
				final com.google.android.gms.cast.MediaInfo mediaInfoSpecies =
						(com.google.android.gms.cast.MediaInfo) this.captured2;
				final com.google.android.gms.cast.framework.media.RemoteMediaClient remoteMediaClient =
						(com.google.android.gms.cast.framework.media.RemoteMediaClient) this.captured3;

				final CastQueueManager castQueueMan =
						CastQueueManager.getInstance(h.outer.context);
				final int currentIndex;
				String toastMsg = null;

				// The media is wrapped in one queue item that autoplays and starts preloading two
				// seconds before the previous item ends.
				final com.google.android.gms.cast.MediaQueueItem mediaItem =
						new com.google.android.gms.cast.MediaQueueItem.Builder(mediaInfoSpecies)
								.setAutoplay(true)
								.setPreloadTime(2.0)
								.build();

				// Single-element array for the queue calls that take arrays.
				final com.google.android.gms.cast.MediaQueueItem[] items =
						new com.google.android.gms.cast.MediaQueueItem[]{mediaItem};

				// When the manager flags a rebuild and already holds items, only Play now and Add
				// to queue are served. The whole queue is reloaded from what
				// QueueItemFactory.create builds from the stored items and the new one, starting
				// at index getCount(); with 3 stored items, playback starts at index 3. Play next
				// returns false here.
				if (castQueueMan.needsRebuild && castQueueMan.getCount() > 0) {
					switch (item.getItemId()) {
						case R.id.action_play_now:
						case R.id.action_add_to_queue:
							remoteMediaClient.queueLoad(
									QueueItemFactory.create(castQueueMan.items, mediaItem),
									castQueueMan.getCount(),
									com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF,
									null
							);
							break;
						default:
							return false;
					}
				} else if (castQueueMan.getCount() == 0) {

					// With an empty queue, any menu item, without checking its id, loads a
					// one-item queue at position 0 with repeat off.
					remoteMediaClient.queueLoad(
							items,
							0,
							com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF,
							null
					);

				} else {

					// Despite the variable name, this is an item id, not a position.
					currentIndex = castQueueMan.getCurrentItemId();

					if (item.getItemId() == R.id.action_play_now) {

						// queueInsertAndPlayItem places the new item before the item with the
						// current id and jumps to it.
						remoteMediaClient.queueInsertAndPlayItem(
								mediaItem,
								currentIndex,
								null
						);

					} else if (item.getItemId() == R.id.action_play_next) {

						// The id becomes a queue position. If that is the last position, for
						// example 4 in a 5-item queue, the item is appended; otherwise it is
						// inserted at the index QueueIndexHelper.computeIndex gives for one step
						// after that position.
						final int nextPlayingIndex = castQueueMan.getPositionByItemId(currentIndex);

						if (nextPlayingIndex == castQueueMan.getCount() - 1) {

							remoteMediaClient.queueAppendItem(mediaItem, null);

						} else {

							remoteMediaClient.queueInsertItems(
									items,
									QueueIndexHelper.computeIndex(nextPlayingIndex, 1, castQueueMan),
									null
							);
						}
						// Toasts are set only in this branch, for Play next and Add to queue.
						toastMsg = h.outer.context.getString(R.string.queue_item_added_to_play_next);

					} else if (item.getItemId() == R.id.action_add_to_queue) {

						remoteMediaClient.queueAppendItem(mediaItem, null);
						toastMsg = h.outer.context.getString(R.string.queue_item_added_to_queue);

					} else {
						return false;
					}
				}

				// Play now opens the expanded cast controls after any queue branch above that did
				// not return false, the empty-queue load included.
				if (item.getItemId() == R.id.action_play_now) {
					final Intent intent = new Intent(h.outer.context, ExpandedControlsActivity.class);
					h.outer.context.startActivity(intent);
				}

				// TextUtils.isEmpty treats the null starting value as empty, so no toast appears
				// when toastMsg was never set.
				if (!TextUtils.isEmpty(toastMsg)) {
					Toast.makeText(h.outer.context, toastMsg, Toast.LENGTH_SHORT).show();
				}
			}
			// Leaves the switch for the shared return true below.
			break;
			// Kind 2 repeats the kind 0 logic, with the Context taken from a DownloadHandler.
			case 2: {
				final DownloadController.DownloadHandler h =
						(DownloadController.DownloadHandler) this.captured1;
				final com.google.android.gms.cast.MediaInfo mediaInfoSpecies =
						(com.google.android.gms.cast.MediaInfo) this.captured2;
				final com.google.android.gms.cast.framework.media.RemoteMediaClient remoteMediaClient =
						(com.google.android.gms.cast.framework.media.RemoteMediaClient) this.captured3;

				final CastQueueManager castQueueMan =
						CastQueueManager.getInstance(h.outer.context);
				final int currentIndex;
				String toastMsg = null;

				final com.google.android.gms.cast.MediaQueueItem mediaItem =
						new com.google.android.gms.cast.MediaQueueItem.Builder(mediaInfoSpecies)
								.setAutoplay(true)
								.setPreloadTime(2.0)
								.build();

				final com.google.android.gms.cast.MediaQueueItem[] items =
						new com.google.android.gms.cast.MediaQueueItem[]{mediaItem};

				if (castQueueMan.needsRebuild && castQueueMan.getCount() > 0) {
					switch (item.getItemId()) {
						case R.id.action_play_now:
						case R.id.action_add_to_queue:
							remoteMediaClient.queueLoad(
									QueueItemFactory.create(castQueueMan.items, mediaItem),
									castQueueMan.getCount(),
									com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF,
									null
							);
							break;
						default:
							return false;
					}
				} else if (castQueueMan.getCount() == 0) {

					remoteMediaClient.queueLoad(
							items,
							0,
							com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF,
							null
					);

				} else {

					currentIndex = castQueueMan.getCurrentItemId();

					if (item.getItemId() == R.id.action_play_now) {

						remoteMediaClient.queueInsertAndPlayItem(
								mediaItem,
								currentIndex,
								null
						);

					} else if (item.getItemId() == R.id.action_play_next) {

						final int nextPlayingIndex = castQueueMan.getPositionByItemId(currentIndex);

						if (nextPlayingIndex == castQueueMan.getCount() - 1) {

							remoteMediaClient.queueAppendItem(mediaItem, null);

						} else {

							remoteMediaClient.queueInsertItems(
									items,
									QueueIndexHelper.computeIndex(nextPlayingIndex, 1, castQueueMan),
									null
							);
						}
						toastMsg = h.outer.context.getString(R.string.queue_item_added_to_play_next);

					} else if (item.getItemId() == R.id.action_add_to_queue) {

						remoteMediaClient.queueAppendItem(mediaItem, null);
						toastMsg = h.outer.context.getString(R.string.queue_item_added_to_queue);

					} else {
						return false;
					}
				}

				if (item.getItemId() == R.id.action_play_now) {
					final Intent intent = new Intent(
							h.outer.context,
							ExpandedControlsActivity.class
					);
					h.outer.context.startActivity(intent);
				}

				if (!TextUtils.isEmpty(toastMsg)) {
					Toast.makeText(h.outer.context, toastMsg, Toast.LENGTH_SHORT).show();
				}
			}
			// Returns true directly, with the same effect as the break in kind 0.
			return true;
			// Default handles kind 1 and every other value, reaching the Context through an
			// EmbedPlayerSelect's parent.
			default: {
				final EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect select =
						(EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect) this.captured1;
				final com.google.android.gms.cast.MediaInfo mediaInfoSpecies =
						(com.google.android.gms.cast.MediaInfo) this.captured2;
				final com.google.android.gms.cast.framework.media.RemoteMediaClient remoteMediaClient =
						(com.google.android.gms.cast.framework.media.RemoteMediaClient) this.captured3;

				final CastQueueManager castQueueMan =
						CastQueueManager.getInstance(select.parent.outer.context);
				final int currentIndex;
				String toastMsg = null;

				final com.google.android.gms.cast.MediaQueueItem mediaItem =
						new com.google.android.gms.cast.MediaQueueItem.Builder(mediaInfoSpecies)
								.setAutoplay(true)
								.setPreloadTime(2.0)
								.build();

				final com.google.android.gms.cast.MediaQueueItem[] items =
						new com.google.android.gms.cast.MediaQueueItem[]{mediaItem};

				if (castQueueMan.needsRebuild && castQueueMan.getCount() > 0) {
					switch (item.getItemId()) {
						case R.id.action_play_now:
						case R.id.action_add_to_queue:
							remoteMediaClient.queueLoad(
									QueueItemFactory.create(castQueueMan.items, mediaItem),
									castQueueMan.getCount(),
									com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF,
									null
							);
							break;
						default:
							return false;
					}
				} else if (castQueueMan.getCount() == 0) {

					remoteMediaClient.queueLoad(
							items,
							0,
							com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF,
							null
					);

				} else {

					currentIndex = castQueueMan.getCurrentItemId();

					if (item.getItemId() == R.id.action_play_now) {

						remoteMediaClient.queueInsertAndPlayItem(
								mediaItem,
								currentIndex,
								null
						);

					} else if (item.getItemId() == R.id.action_play_next) {

						final int nextPlayingIndex = castQueueMan.getPositionByItemId(currentIndex);

						if (nextPlayingIndex == castQueueMan.getCount() - 1) {

							remoteMediaClient.queueAppendItem(mediaItem, null);

						} else {

							remoteMediaClient.queueInsertItems(
									items,
									QueueIndexHelper.computeIndex(nextPlayingIndex, 1, castQueueMan),
									null
							);
						}
						toastMsg = select.parent.outer.context.getString(R.string.queue_item_added_to_play_next);

					} else if (item.getItemId() == R.id.action_add_to_queue) {

						remoteMediaClient.queueAppendItem(mediaItem, null);
						toastMsg = select.parent.outer.context.getString(R.string.queue_item_added_to_queue);

					} else {
						return false;
					}
				}

				if (item.getItemId() == R.id.action_play_now) {
					final Intent intent = new Intent(
							select.parent.outer.context,
							ExpandedControlsActivity.class
					);
					select.parent.outer.context.startActivity(intent);
				}

				if (!TextUtils.isEmpty(toastMsg)) {
					Toast.makeText(select.parent.outer.context, toastMsg, Toast.LENGTH_SHORT).show();
				}
			}
		}
		// true marks the menu click as handled; false is returned only for ids that a queue branch
		// does not serve.
		return true;
	}

	/**
	 * Routes the rewarded media to the DownloadHandler method for its category string. A null
	 * category makes the string switch throw NullPointerException, and an unknown one throws
	 * IllegalStateException; both escape the reward callback.
	 */
	@Override
	public void onUserEarnedReward(RewardItem item) {

		final DownloadController.DownloadHandler h =
				(DownloadController.DownloadHandler) this.captured1;
		final String baseId =
				(String) this.captured2;
		final MediaItem2 mediaInfo =
				(MediaItem2) this.captured3;

		switch (baseId) {
			case "movie":
				h.handleMovie(mediaInfo);
				break;
			case "anime":
				h.handleAnime(mediaInfo);
				break;
			case "serie":
				h.handleSerie(mediaInfo);
				break;
			case "streaming":
				h.handleStreaming(mediaInfo);
				break;
			default:
				throw new IllegalStateException("Unexpected value: " + baseId);
		}
	}

}
