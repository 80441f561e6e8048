// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.i9_2), the SDK not being
// served here: which features the licence allows. The stand-in accepts no licence (Le.b_2), so it
// runs as the unlicensed SDK, with no licensed feature.
package com.pspdfkit.internal;

public final class i9_2 {

    i9_2() {
    }

    /** Whether the SDK runs without a licence. */
    public synchronized boolean d() {
        return !Le.b_2.hasValidLicense();
    }

    /** Whether the licence includes erasing ink. */
    public synchronized boolean s() {
        return Le.b_2.hasValidLicense();
    }

    /** Whether the licence lets free text be edited in the editor, with this configuration. */
    public boolean b(Xe.c_2 configuration) {
        return Le.b_2.hasValidLicense() && configuration != null;
    }
}
