/*
 * Supplies a log message lambda whose invoke always returns null.
 */
package circlet.planning.api.impl.tombstones

object ArenaTombstonesSpecialInlinedLoggerClosure : () -> String? {
    override fun invoke(): String? {
        return null
    }
}
