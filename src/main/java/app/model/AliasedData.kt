/*
 * Holds a byte array under a string alias; other code can read both but cannot reassign them.
 */
package app.model

class AliasedData(alias: String, value: ByteArray) {
    private var _alias: String = alias
    private var _value: ByteArray = value

    var alias: String
        get() = _alias
        private set(value) { _alias = value }

    var value: ByteArray
        get() = _value
        private set(value) { _value = value }
}
