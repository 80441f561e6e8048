package cybevel;

/**
 * A single callback that receives the changed title as a plain String.
 */
public interface TitleListener {

    /**
     * Notified when the title changes
     * @param date the new title
     */
    void onTitleChanged(String date);
}
