/*
 * Collapses a loading value that wraps another loading value into a single loading value, ignoring
 * the Lifetimed argument.
 */
package circlet.code

import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.flatten

internal object LiveBranchInfoProviderLoadAndFlattenClosure3 :
  Function2<Lifetimed, LoadingValue<LoadingValue<Any?>>, LoadingValue<Any?>> {
  override fun invoke(lifetimed: Lifetimed, value: LoadingValue<LoadingValue<Any?>>) = value.flatten()
}
