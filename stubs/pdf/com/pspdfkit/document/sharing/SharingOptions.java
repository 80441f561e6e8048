// Stand-in for the PDF SDK's SharingOptions (com.pspdfkit.document.sharing), the SDK not being served
// here: what the sharing view (c8_2) was confirmed with: the pages, the document name and the
// processing chosen, if any.
package com.pspdfkit.document.sharing;

import java.util.Collections;
import java.util.List;

import processing.ProcessingTask;

public final class SharingOptions {

    private final List<Integer> pages;
    private final String documentName;
    private final ProcessingTask.ProcessingMode processingMode;

    public SharingOptions(List<Integer> pages, String documentName, ProcessingTask.ProcessingMode processingMode) {
        this.pages = Collections.unmodifiableList(pages);
        this.documentName = documentName;
        this.processingMode = processingMode;
    }

    public List<Integer> getPages() {
        return pages;
    }

    public String getDocumentName() {
        return documentName;
    }

    public ProcessingTask.ProcessingMode getProcessingMode() {
        return processingMode;
    }
}
