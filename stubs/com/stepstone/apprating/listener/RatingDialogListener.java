// Stand-in for the rating dialog library's RatingDialogListener, implemented by the host activity.
package com.stepstone.apprating.listener;

public interface RatingDialogListener {

    /** The chosen star count and the comment text. */
    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
