// Stand-in for the PDF SDK's property inspector view (R8 name com.pspdfkit.ui.inspector.l_2), the
// SDK not being served here: a view that an inspector shows, bound to the inspector's controller.
package com.pspdfkit.ui.inspector;

import android.view.View;

public interface l_2 {

    void bindController(g_2 controller);

    void unbindController();

    int getPropertyInspectorMaxHeight();

    int getPropertyInspectorMinHeight();

    int getSuggestedHeight();

    View getView();

    boolean isViewStateRestorationEnabled();
}
