/*
 * Dismisses its dialog on click; every case of the switch, default included, makes the same
 * dismiss() call, so the kind value never changes the result.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener2 implements View.OnClickListener {

	public final int kind;
	public final Dialog dialog;

	/**
	 * The second argument is stored as kind; any int is accepted, and values above 19 or below 0
	 * reach the default branch. dismiss() removes the dialog, where the other listeners here only
	 * hide() theirs.
	 */
	public DismissDialogClickListener2(final Dialog dialog, final int index) {
		this.kind = index;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {

		switch (this.kind) {
			case 0:
				this.dialog.dismiss();
				break;
			case 1:
				this.dialog.dismiss();
				break;
			case 2:
				this.dialog.dismiss();
				break;
			case 3:
				this.dialog.dismiss();
				break;
			case 4:
				this.dialog.dismiss();
				break;
			case 5:
				this.dialog.dismiss();
				break;
			case 6:
				this.dialog.dismiss();
				break;
			case 7:
				this.dialog.dismiss();
				break;
			case 8:
				this.dialog.dismiss();
				break;
			case 9:
				this.dialog.dismiss();
				break;
			case 10:
				this.dialog.dismiss();
				break;
			case 11:
				this.dialog.dismiss();
				break;
			case 12:
				this.dialog.dismiss();
				break;
			case 13:
				this.dialog.dismiss();
				break;
			case 14:
				this.dialog.dismiss();
				break;
			case 15:
				this.dialog.dismiss();
				break;
			case 16:
				this.dialog.dismiss();
				break;
			case 17:
				this.dialog.dismiss();
				break;
			case 18:
				this.dialog.dismiss();
				break;
			case 19:
				this.dialog.dismiss();
				break;
			default:
				this.dialog.dismiss();
		}
	}
}
