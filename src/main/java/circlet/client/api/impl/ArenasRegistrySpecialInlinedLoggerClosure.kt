/*
 * A singleton function object whose invoke always returns null instead of a string.
 */
package circlet.client.api.impl

object ArenasRegistrySpecialInlinedLoggerClosure : ()->String? {
    override operator fun invoke() : String? {
        return null
    }
}
