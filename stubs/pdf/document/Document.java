// Stand-in for the PDF SDK's document, under the name that decompiled files of the tree use
// (document.Document); the SDK is not served here. The stand-in's document kf.p_2 implements it.
package document;

public interface Document {

    int getPageCount();

    /** The name of the document's source. */
    String getTitle();
}
