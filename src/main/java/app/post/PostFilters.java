package app.post;

/**
 * Shared filters for the title and hint labels, created once.
 */
public abstract class PostFilters {
    public static final M0.a_2 postFilterA;
    public static final M0.a_2 postFilterB;
    static {
        postFilterA = new M0.a_2(PostCreationLabel.TITLE_LABEL, false, -1733453840);
        postFilterB = new M0.a_2(PostCreationLabel.HINT_LABEL, false, -47553905);
    }
}
