// Stand-in for the PDF SDK's drawable provider (R8 name Qf.c_2), the SDK not being served here:
// gives the drawables shown over a page (c()); refreshPage/refreshAllPages tell the views showing
// them to ask again.
package Qf;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class c_2 {

    /** A view that shows this provider's drawables. */
    public interface Observer {
        /** pageIndex -1 means every page. */
        void onDrawablesChanged(int pageIndex);
    }

    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public abstract List<? extends a_2> c(Context context, kf.p_2 document, int pageIndex);

    public void refreshPage(int pageIndex) {
        for (Observer observer : observers) {
            observer.onDrawablesChanged(pageIndex);
        }
    }

    public void refreshAllPages() {
        refreshPage(-1);
    }

    public void addObserver(Observer observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }
}
