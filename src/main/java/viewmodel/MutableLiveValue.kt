/*
 * Gives app.viewmodel.MutableLiveData a second name in this package, adding no behaviour.
 */
package viewmodel

typealias MutableLiveValue<T> = app.viewmodel.MutableLiveData<T>
