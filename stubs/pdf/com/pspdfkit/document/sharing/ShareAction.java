// Stand-in for the PDF SDK's ShareAction (com.pspdfkit.document.sharing), the SDK not being served
// here: whether a document is shared to be viewed or sent.
package com.pspdfkit.document.sharing;

public enum ShareAction {
    VIEW,
    SEND
}
