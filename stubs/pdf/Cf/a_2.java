// Stand-in for the PDF SDK's document scroll listener (R8 name Cf.a_2), the SDK not being served
// here: PdfFragment reports each scroll (the delta, the offset before and the offset after) and each
// change of scroll state.
package Cf;

import com.pspdfkit.ui.PdfFragment;

public interface a_2 {

    void onDocumentScrolled(PdfFragment fragment, int scrollX, int scrollY, int previousPositionX,
            int previousPositionY, int newPositionX, int newPositionY);

    void onScrollStateChanged(PdfFragment fragment, b_2 state);
}
