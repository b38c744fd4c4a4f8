// Stand-in for the rating dialog library's dialog fragment: an AlertDialog with title,
// description, stars, a note per star count and an optional comment box, built in code.
package a.a.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.List;

/**
 * Builds the rating dialog in code from the b_2 configuration under the "data" argument. The note
 * under the stars shows the entry for the current star count and stays blank for 0 or for a count
 * past the list. The buttons report only to a host activity that implements RatingDialogListener,
 * and the comment is empty text when the comment box is off.
 */
public class a_2 extends DialogFragment {

    public TextView title;
    public TextView description;
    public RatingBar ratingBar;
    public TextView note;
    public EditText comment;

    public a_2() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final b_2 data = (b_2) requireArguments().getSerializable("data");
        Context ctx = requireActivity();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 32, 48, 0);

        title = text(ctx, root, data.f, data.m);
        description = text(ctx, root, data.g, data.n);
        ratingBar = new RatingBar(ctx);
        ratingBar.setNumStars(data.a_5);
        ratingBar.setStepSize(1f);
        ratingBar.setRating(data.b);
        if (data.k != 0) {
            ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(ctx, data.k)));
        }
        root.addView(ratingBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        note = text(ctx, root, null, data.l);
        showNote(data.s, data.b);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                showNote(data.s, (int) rating);
            }
        });
        if (data.j) {
            comment = new EditText(ctx);
            comment.setText(resolve(ctx, data.h));
            comment.setHint(resolve(ctx, data.i));
            if (data.p != 0) {
                comment.setTextColor(ContextCompat.getColor(ctx, data.p));
            }
            if (data.o != 0) {
                comment.setHintTextColor(ContextCompat.getColor(ctx, data.o));
            }
            if (data.q != 0) {
                comment.setBackgroundColor(ContextCompat.getColor(ctx, data.q));
            }
            root.addView(comment);
        }

        DialogInterface.OnClickListener buttons = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (!(getActivity() instanceof RatingDialogListener)) {
                    return;
                }
                RatingDialogListener host = (RatingDialogListener) getActivity();
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    host.onPositiveButtonClicked((int) ratingBar.getRating(),
                            comment != null ? comment.getText().toString() : "");
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    host.onNegativeButtonClicked();
                } else if (which == DialogInterface.BUTTON_NEUTRAL) {
                    host.onNeutralButtonClicked();
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setView(root);
        if (!TextUtils.isEmpty(resolve(ctx, data.c))) {
            builder.setPositiveButton(resolve(ctx, data.c), buttons);
        }
        if (!TextUtils.isEmpty(resolve(ctx, data.d_4))) {
            builder.setNegativeButton(resolve(ctx, data.d_4), buttons);
        }
        if (!TextUtils.isEmpty(resolve(ctx, data.e_3))) {
            builder.setNeutralButton(resolve(ctx, data.e_3), buttons);
        }
        AlertDialog dialog = builder.create();
        setCancelable(data.t == null || data.t);
        dialog.setCanceledOnTouchOutside(data.u == null || data.u);
        if (data.r != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(data.r);
        }
        return dialog;
    }

    private void showNote(List<String> notes, int rating) {
        boolean known = notes != null && rating >= 1 && rating <= notes.size();
        note.setText(known ? notes.get(rating - 1) : "");
    }

    private static String resolve(Context ctx, h text) {
        return text != null ? text.resolve(ctx) : null;
    }

    private static TextView text(Context ctx, LinearLayout root, h text, int colorRes) {
        TextView view = new TextView(ctx);
        view.setText(resolve(ctx, text));
        if (colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(ctx, colorRes));
        }
        root.addView(view);
        return view;
    }
}
