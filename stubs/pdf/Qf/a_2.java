// Stand-in for the PDF SDK's page drawable (R8 name Qf.a_2), the SDK not being served here: a
// Drawable placed in page coordinates and drawn over a page; b() hands it the matrix from page points
// to the pixels it is drawn at, a() gives that matrix back (setMatrix() and getMatrix() are the same
// two under the names that some drawables of the tree use).
package Qf;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public abstract class a_2 extends Drawable {

    private final Matrix pageToView = new Matrix();

    public final Matrix a() {
        return pageToView;
    }

    public void b(Matrix matrix) {
        setMatrix(matrix);
    }

    public final Matrix getMatrix() {
        return pageToView;
    }

    public void setMatrix(Matrix matrix) {
        pageToView.set(matrix);
    }
}
