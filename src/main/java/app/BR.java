package app;

/**
 * Ids of the binding variables that code outside the bindings sets by name; each value is the one
 * the bindings' setVariable checks for that variable.
 */
public class BR {
  public static final int _all = 0;

  public static final int autoDismiss = 45;

  public static final int clickHandler = 59;

  public static final int content = 58;

  public static final int continuationText = 54;

  public static final int item = 65;

  public static final int red = 253;

  public static final int title = 290;
}
