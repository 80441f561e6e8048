// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.c1_2), the SDK not being
// served here: the file attached to an annotation, kept in memory.
package com.pspdfkit.internal;

import annotation.BaseAnnotation;
import files.AttachedFile;

public final class c1_2 {

    private final AttachedFile file;

    public c1_2(BaseAnnotation annotation, String attachment) {
        this.file = new AttachedFile(attachment);
    }

    public AttachedFile i() {
        return file;
    }
}
