/*
 * Shows a two-stage timed progress dialog, optionally listing apps passed in as a parcelable
 * argument. onCreateDialog builds the views and starts the first DownloadTask, and each round
 * publishes 0 to 100. After stage one, the next button appears, wired to DownloadClickListener,
 * which starts stage two. When stage two ends, the host activity is told through ProgressListener
 * and the dialog is dismissed.
 */
package app.ui.download;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.model.AppInfo;
import app.ui.adapter.AdAppAdapter;

import com.alpha.mods.dragons.advanced.R;

import java.util.ArrayList;

public class ProgressDialogFragment extends DialogFragment {
    /**
     * Defaults to empty so onCreateDialog can call isEmpty when no arguments were given.
     */
    public ArrayList<AppInfo> apps = new ArrayList<>();
    public ProgressListener listener;
    public Button nextButton;
    public ListView listView;
    public TextView statusText;
    public TextView descText;
    public ProgressBar progressBar;
    /**
     * Set to 1 for the first round and 2 afterwards; it selects the description text and decides
     * whether a finished round advances or closes the dialog.
     */
    public int stage = 1;
    /** The round running now, cancelled when the dialog is destroyed. */
    public DownloadTask task;

    public interface ProgressListener {
        void onDownloadFinished();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement ProgressListener makes onAttach throw, so the dialog
            // never attaches to it.
            this.listener = (ProgressListener) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException(this.getActivity().toString() + " must implement OnDataLoad");
        }
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // This list backs both the adapter and the row click handler, so a clicked position
            // maps to the same app.
            this.apps = bundle.getParcelableArrayList("dialog_argument");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        if (this.task != null) {
            // Cancelling without interrupting lets the loop see isCancelled() on its next pass; a
            // cancelled AsyncTask runs onCancelled instead of onPostExecute.
            this.task.cancel(false);
        }
        super.onDestroy();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        View inflate = this.getActivity().getLayoutInflater().inflate(R.layout.progress, null);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        this.statusText = (TextView) inflate.findViewById(R.id.tv_status);
        this.descText = (TextView) inflate.findViewById(R.id.tv_desc_progress);
        this.listView = (ListView) inflate.findViewById(R.id.list);
        this.nextButton = (Button) inflate.findViewById(R.id.next_button);
        // A row click opens a VIEW intent for the store details page of that app's id.
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + ProgressDialogFragment.this.apps.get(position).id));
                Fragment fragment = ProgressDialogFragment.this;
                Object host = fragment.getHost();
                // startActivity needs an attached host; without one, the handler throws
                // IllegalStateException instead.
                if (host != null) {
                    fragment.startActivity(intent);
                    return;
                }
                StringBuilder sb = new StringBuilder();
                sb.append("Fragment ");
                sb.append(fragment);
                sb.append(" not attached to Activity");
                throw new IllegalStateException(sb.toString());
            }
        });
        // The views have already been found above, so onPreExecute and the progress updates can
        // touch them safely.
        new DownloadTask().execute();
        if (!this.apps.isEmpty()) {
            this.listView.setAdapter(new AdAppAdapter(this.getActivity(), this.apps));
            this.listView.setVisibility(View.VISIBLE);
        }
        builder.setView(inflate);
        return builder.create();
    }

    public class DownloadTask extends AsyncTask<Void, Integer, Void> {
        public int progress = 0;

        // Lets DownloadClickListener reach the dialog that runs this task.
        public ProgressDialogFragment getFragment() {
            return ProgressDialogFragment.this;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Registering here keeps task pointing at the newest round, which is the one onDestroy
            // cancels.
            ProgressDialogFragment.this.task = this;
            if (ProgressDialogFragment.this.stage < 2) {
                ProgressDialogFragment.this.descText.setText(R.string.download_text1);
            } else {
                ProgressDialogFragment.this.descText.setText(R.string.download_text2);
            }
        }

        @Override
        public Void doInBackground(Void... params) {
            while (true) {
                int current = this.progress;
                // Publishes 0 through 100, then stops: 101 updates about 70 ms apart, roughly 7
                // seconds. A cancelled round stops at once.
                if (current > 100 || isCancelled()) {
                    return null;
                }
                // The counter is raised before publishing, so after 100 is published progress is
                // 101; that is why onPostExecute tests >= 100.
                this.progress++;
                publishProgress(current);
                try {
                    Thread.sleep(70);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A completed stage-1 round moves to stage 2 and reveals the button. Any other ending
            // reports to the listener and closes the dialog.
            if (ProgressDialogFragment.this.stage < 2 && this.progress >= 100) {
                this.progress = 0;
                ProgressDialogFragment fragment = ProgressDialogFragment.this;
                fragment.stage++;
                fragment.nextButton.setVisibility(View.VISIBLE);
                // The listener keeps this task only to reach the fragment; the next round is a
                // fresh DownloadTask.
                ProgressDialogFragment.this.nextButton.setOnClickListener(new DownloadClickListener(this));
            } else {
                ProgressDialogFragment.this.listener.onDownloadFinished();
                try {
                    // Any exception from dismiss, for example after the state has been saved, is
                    // printed and ignored.
                    ProgressDialogFragment.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            // values[0] is the published 0 to 100 value, shown on the bar and as text; 42, for
            // example, becomes "42%".
            ProgressDialogFragment.this.progressBar.setProgress(values[0]);
            ProgressDialogFragment.this.statusText.setText(values[0] + "%");
        }
    }
}
