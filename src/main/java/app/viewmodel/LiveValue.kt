package app.viewmodel

/**
 * A LiveData that its owner sets; callers write value or setValue on it directly.
 */
open class LiveValue<T> : MutableLiveData<T>()
