package app.viewmodel;

/**
 * postValue and setValue only delegate to LiveData; the no-arg constructor leaves the initial value to LiveData.
 */
public class MutableLiveData<T> extends androidx.lifecycle.LiveData<T> {
    public MutableLiveData(T obj) {
        super(obj);
    }

    @Override
    public void postValue(T obj) {
        super.postValue(obj);
    }

    @Override
    public void setValue(T obj) {
        super.setValue(obj);
    }

    public MutableLiveData() {
    }
}
