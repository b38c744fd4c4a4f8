// Stand-in for the rating dialog library's listener, implemented by the host activity.
package a.a.a.j;

public interface b_2 {

    /** Positive button: the chosen star count and the comment text. */
    void j(int rating, String comment);

    /** Negative button. */
    void e();

    /** Neutral button. */
    void l();
}
