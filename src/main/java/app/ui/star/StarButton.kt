/*
 * Builds a star button that inflates its layout into itself on creation and lets callers fade a
 * full-star image in or out, with chained calls.
 */
package app.ui.star

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.alpha.mods.dragons.advanced.R

class StarButton : FrameLayout {

    // Only created from code, so no XML attribute constructors are provided
    constructor(context: Context) : super(context) { }

     /**
      * Runs after the frame exists, so the layout's views can attach straight to this button.
      */
     init {
        val layoutInflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.star_button_layout, this, true)
    }

    /**
     * Alpha 0 hides the full star but keeps its layout space; returns this for chaining.
     */
    fun setFullStarShown(shown: Boolean): StarButton {
        val fullStar = findViewById<AppCompatImageView>(R.id.fullStarImage)
        fullStar.alpha = if (shown) 1f else 0f
        return this
    }
}
