package app.viewmodel;

/**
 * n and q only delegate to LiveData; the no-arg constructor leaves the initial value to LiveData.
 */
public class MutableLiveData extends androidx.lifecycle.LiveData {
    public MutableLiveData(Object obj) {
        super(obj);
    }

    @Override
    public void n(Object obj) {
        super.n(obj);
    }

    @Override
    public void q(Object obj) {
        super.q(obj);
    }

    public MutableLiveData() {
    }
}
