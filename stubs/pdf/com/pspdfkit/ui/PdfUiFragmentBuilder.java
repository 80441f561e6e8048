// Stand-in for the PDF SDK's PdfUiFragmentBuilder (com.pspdfkit.ui), the SDK not being served here:
// makes a PdfUiFragment that opens the document at a Uri with a configuration.
package com.pspdfkit.ui;

import android.content.Context;
import android.net.Uri;

public final class PdfUiFragmentBuilder {

    private final Uri uri;
    private Xe.c_2 configuration;

    private PdfUiFragmentBuilder(Uri uri) {
        this.uri = uri;
    }

    public static PdfUiFragmentBuilder fromUri(Context context, Uri uri) {
        return new PdfUiFragmentBuilder(uri);
    }

    public PdfUiFragmentBuilder configuration(Xe.c_2 configuration) {
        this.configuration = configuration;
        return this;
    }

    public PdfUiFragment build() {
        return PdfUiFragment.newInstance(uri, configuration != null ? configuration : new Xe.c_2.a_2().d());
    }
}
