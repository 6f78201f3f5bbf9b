/*
 * Copies the seek bar position into the params' piece count and notifies the binding on every
 * change, whether the user made it or code set it.
 */
package app.listeners;

import android.widget.SeekBar;

public final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final CloseDialogListener dialog;

    public ProgressChangeListener(CloseDialogListener closeDialogListener) {
        this.dialog = closeDialogListener;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DownloadParams queryInterceptor = this.dialog.viewModel.params;
        // The bar counts from zero, so progress 0 maps to 1 piece and progress 9 to 10 pieces.
        queryInterceptor.numPieces = progress + 1;
        queryInterceptor.notifyPropertyChanged(16);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
