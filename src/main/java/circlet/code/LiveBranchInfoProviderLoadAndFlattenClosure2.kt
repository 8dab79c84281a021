/*
 * Casts an untyped value to a property of loading values and ignores the Lifetimed. The type
 * arguments are erased, so they go unchecked.
 */
package circlet.code

import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.Property

internal object LiveBranchInfoProviderLoadAndFlattenClosure2 : Function2<Lifetimed, Any?, Property<LoadingValue<Any?>>> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(lifetimed: Lifetimed, property: Any?) = property as Property<LoadingValue<Any?>>
}
