// Stand-in for the PDF SDK's property inspector controller (R8 name com.pspdfkit.ui.inspector.g_2),
// the SDK not being served here: it shows (b) or hides a detail view with a title, and tells which
// detail view is showing.
package com.pspdfkit.ui.inspector;

import android.view.View;

public interface g_2 {

    void b(View detailView, String title, boolean show);

    View getVisibleDetailView();
}
