package a.d.a;

/**
 * Generic subclass of j with its own type as the first type argument; it adds no members.
 */
public final class a_2<TranscodeType> extends j<a_2<TranscodeType>, TranscodeType> {
}
