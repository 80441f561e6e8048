// Stand-in for the PDF SDK's viewer configuration (R8 name Xe.c_2), the SDK not being served here.
// Made by its builder a_2 with the calls FileViewerViewModel makes. The stand-in's PdfFragment acts on
// the scroll direction and scroll mode; copy and paste and the share features are read by callers
// (AnnotationContextualToolbar).
// Settings that the stand-in's views have nothing to act on are accepted and dropped.
package Xe;

import java.util.EnumSet;

public class c_2 {

    private final bf.c_2 orientation;
    private final bf.d_2 scrollMode;
    private final boolean copyPasteEnabled;
    private final EnumSet<gf.a_2> shareFeatures;

    private c_2(a_2 builder) {
        orientation = builder.orientation;
        scrollMode = builder.scrollMode;
        copyPasteEnabled = builder.copyPasteEnabled;
        shareFeatures = EnumSet.copyOf(builder.shareFeatures);
    }

    public bf.c_2 getOrientation() {
        return orientation;
    }

    public bf.d_2 getScrollMode() {
        return scrollMode;
    }

    /** Whether annotations may be copied and pasted. */
    public boolean l0() {
        return copyPasteEnabled;
    }

    /** The enabled share features. */
    public EnumSet<gf.a_2> n() {
        return EnumSet.copyOf(shareFeatures);
    }

    public static class a_2 {
        private bf.c_2 orientation = bf.c_2.VERTICAL;
        private bf.d_2 scrollMode = bf.d_2.CONTINUOUS;
        private boolean copyPasteEnabled = true;
        private EnumSet<gf.a_2> shareFeatures = EnumSet.allOf(gf.a_2.class);

        public a_2 u(bf.c_2 orientation) {
            this.orientation = orientation;
            return this;
        }

        public a_2 v(bf.d_2 scrollMode) {
            this.scrollMode = scrollMode;
            return this;
        }

        /** Enables copy and paste. */
        public a_2 k() {
            copyPasteEnabled = true;
            return this;
        }

        /** Disables copy and paste. */
        public a_2 h() {
            copyPasteEnabled = false;
            return this;
        }

        public a_2 x(EnumSet<gf.a_2> shareFeatures) {
            this.shareFeatures = EnumSet.copyOf(shareFeatures);
            return this;
        }

        // Settings that the stand-in's views have nothing to act on. Its pages always fit the
        // screen one at a time, which the fit mode (n) and page mode (p) that FileViewerViewModel
        // sets ask for anyway.

        public a_2 n(bf.a_2 fitMode) {
            return this;
        }

        public a_2 p(bf.b_2 pageMode) {
            return this;
        }

        public a_2 e() {
            return this;
        }

        public a_2 f() {
            return this;
        }

        public a_2 g() {
            return this;
        }

        public a_2 i() {
            return this;
        }

        public a_2 q(int resourceId) {
            return this;
        }

        public a_2 r(int value) {
            return this;
        }

        public a_2 c(boolean enabled) {
            return this;
        }

        public a_2 m(boolean enabled) {
            return this;
        }

        public a_2 s(boolean enabled) {
            return this;
        }

        public a_2 t(boolean enabled) {
            return this;
        }

        public a_2 w(boolean enabled) {
            return this;
        }

        public a_2 y(boolean enabled) {
            return this;
        }

        public a_2 z(boolean enabled) {
            return this;
        }

        public a_2 A(boolean enabled) {
            return this;
        }

        public a_2 C(boolean enabled) {
            return this;
        }

        public a_2 D(boolean enabled) {
            return this;
        }

        public c_2 d() {
            return new c_2(this);
        }
    }
}
