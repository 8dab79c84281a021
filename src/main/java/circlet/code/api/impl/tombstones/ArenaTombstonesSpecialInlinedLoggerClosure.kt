/*
 * A no-argument function object whose invoke always returns null.
 */
package circlet.code.api.impl.tombstones

@Suppress("unused")
object ArenaTombstonesSpecialInlinedLoggerClosure : Function0<String?> {
    override fun invoke(): String? {
        return null
    }
}
