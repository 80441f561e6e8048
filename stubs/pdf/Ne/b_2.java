// Stand-in for the PDF SDK's annotation base (R8 name Ne.b_2), the SDK not being served here: what
// the annotation toolbars ask of an annotation.
package Ne;

public abstract class b_2 {

    /** The annotation's type. */
    public abstract f_2 S();

    /** The text contents, or null. */
    public abstract String G();

    /** Whether the annotation's contents and look are locked. */
    public abstract boolean W();

    /** Whether the annotation is locked against removal and change. */
    public abstract boolean Z();

    /** Whether the annotation is ink that an eraser works on. */
    public boolean d0() {
        return S() == f_2.INK;
    }
}
