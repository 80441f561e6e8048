/*
 * Exposes the resource_id view id from R as a static int constant.
 */
package app.ui;

import app.R;

public abstract class ResourceIds {

    public static final int RESOURCE_ID = R.id.resource_id;
}
