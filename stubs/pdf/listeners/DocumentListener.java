// Stand-in for the PDF SDK's document listener, under the name that decompiled files of the tree
// implement (listeners.DocumentListener); the SDK is not served here. It is a Bf.b_2, the listener
// that PdfFragment takes, whose page changes it receives with the document as a document.Document.
package listeners;

public interface DocumentListener extends Bf.b_2 {

    default void onPageChanged(document.Document document, int pageIndex) {
    }

    @Override
    default void onPageChanged(kf.p_2 document, int pageIndex) {
        onPageChanged((document.Document) document, pageIndex);
    }
}
