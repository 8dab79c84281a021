/*
 * Invoking it always returns null, so it never supplies a string.
 */
package circlet.code.api.compat.impl.tombstones

private object ArenaTombstonesSpecialLogger : () -> String? {
    override fun invoke(): String? = null
}
