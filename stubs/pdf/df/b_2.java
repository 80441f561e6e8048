// Stand-in for the PDF SDK's page render configuration (R8 name df.b_2), the SDK not being served
// here: what kf.p_2.renderPageToBitmap draws over the page. Made by its builder b_3.
package df;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b_2 {

    public final List<Qf.a_2> drawables;

    private b_2(List<Qf.a_2> drawables) {
        this.drawables = Collections.unmodifiableList(drawables);
    }

    public static class b_3 {
        private final List<Qf.a_2> drawables = new ArrayList<>();

        /** Sets the drawables drawn over the page. */
        public b_3 g(List<? extends Qf.a_2> drawables) {
            this.drawables.clear();
            this.drawables.addAll(drawables);
            return this;
        }

        public b_2 a() {
            return new b_2(new ArrayList<>(drawables));
        }
    }
}
