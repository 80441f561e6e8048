package cybevel;

/**
 * A single-method interface, so a lambda can supply the title.
 */
public interface TitleProvider {
    /**
     * @return the title
     */
    String getTitle();
}
