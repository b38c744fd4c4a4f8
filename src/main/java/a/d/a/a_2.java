package a.d.a;

import com.bumptech.glide.TransitionOptions;

/**
 * Generic subclass of Glide's TransitionOptions with its own type as the first type argument; it
 * adds no members.
 */
public final class a_2<TranscodeType> extends TransitionOptions<a_2<TranscodeType>, TranscodeType> {
}
