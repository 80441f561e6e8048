package testing

import java.lang.reflect.Proxy

/** An implementation of T whose members all throw: tests delegate to it and override what the job calls. */
inline fun <reified T : Any> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T
