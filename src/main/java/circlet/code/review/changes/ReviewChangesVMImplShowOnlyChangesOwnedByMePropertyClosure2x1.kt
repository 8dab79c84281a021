/*
 * Negates a Boolean, so true maps to false and false to true.
 */
package circlet.code.review.changes

internal object ReviewChangesVMImplShowOnlyChangesOwnedByMePropertyClosure2x1 : (Boolean) -> Boolean {
    override fun invoke(it: Boolean) = !it
}
