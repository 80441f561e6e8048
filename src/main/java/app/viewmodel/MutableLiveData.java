package app.viewmodel;

/**
 * postValue and setValue only delegate to LiveData; the no-arg constructor leaves the initial value to LiveData.
 * It is lifecycle's MutableLiveData (data binding's two-way fields take that type).
 */
public class MutableLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {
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
