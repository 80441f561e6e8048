/*
 * Integer view ids for the action bar, the recycler and the empty view.
 */
package app.resources2;

public abstract class ResourceIds {

    public static final int actionBarId = 2131362351;

    public static final int recyclerId = 2131363453;

    public static final int emptyViewId = 2131363655;

}
