/*
 * Returns the fallbackName given at construction, which may be null.
 */
package circlet.persistence

class PersistedTableSpecialInlinedLoggerClosure(private val fallbackName: String?) : () -> String? {
    override fun invoke(): String? {
        return fallbackName
    }
}
