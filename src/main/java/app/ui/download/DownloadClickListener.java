/*
 * Handles a click on the dialog's next button. Every second click app-wide shows an ad, then a new
 * progress round starts on the same dialog and the button hides.
 */
package app.ui.download;

import app.ads.AdCounter;
import app.ads.AdManager;

import android.util.Log;
import android.view.View;

public class DownloadClickListener implements View.OnClickListener {

    public final ProgressDialogFragment.DownloadTask task;

    public DownloadClickListener(ProgressDialogFragment.DownloadTask downloadTask) {
        this.task = downloadTask;
    }

    @Override
    public void onClick(View view) {
        // The count is shared static state. Starting from 0, one click makes it 1 with no ad; the
        // next makes it 2, shows an ad and resets it to 0.
        if ((AdCounter.count = AdCounter.count + 1) >= 2) {
            Log.e("ProgressDialog", this.task.getFragment().getActivity().toString());
            AdManager.getInstance().showAd(this.task.getFragment().getActivity());
            AdCounter.count = 0;
        }
        this.task.getFragment().new DownloadTask().execute();
        this.task.getFragment().nextButton.setVisibility(View.GONE);
    }
}
