// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.cd_2), the SDK not being
// served here: the document-side part of an annotation. There is no native document core: what the
// annotation hands it (quadrilaterals, action, additional data, attached resource, points) is kept in
// memory with the annotation's properties, and syncing has nothing further to write to.
package com.pspdfkit.internal;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import actions.Action;

public class cd_2 {

    private static final int POINTS = 103;

    private final q1_2 properties;
    private final Map<String, String> additionalData = new HashMap<>();
    private List<rk_2> quadrilaterals;
    private Action action;
    private c1_2 resource;

    public cd_2(q1_2 properties) {
        this.properties = properties;
    }

    public q1_2 getProperties() {
        return properties;
    }

    /** A copy starts detached: its additional data, bound to the document, is dropped. */
    public void prepareForCopy() {
        additionalData.clear();
    }

    public void synchronizeToNativeObjectIfAttached() {
        synchronizeToNativeObjectIfAttached(false, false);
    }

    public void synchronizeToNativeObjectIfAttached(boolean updateBoundingBox, boolean notifyListeners) {
        // The properties are the annotation's only state; there is no native object to write to.
    }

    public void setPointsWithoutCoreSync(List<PointF> points) {
        properties.a(POINTS, points);
    }

    public void setAdditionalData(String key, String value, boolean sync) {
        if (value == null) {
            additionalData.remove(key);
        } else {
            additionalData.put(key, value);
        }
    }

    public String getAdditionalData(String key) {
        return additionalData.get(key);
    }

    public void setQuadrilaterals(List<rk_2> quadrilaterals) {
        this.quadrilaterals = new ArrayList<>(quadrilaterals);
    }

    public List<rk_2> getQuadrilaterals() {
        return quadrilaterals;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    public void setAnnotationResource(c1_2 resource) {
        this.resource = resource;
    }
}
