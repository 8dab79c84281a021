package circlet.code

import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.Property

internal object LiveBranchInfoProviderLoadAndFlattenClosure2 : Function2<Lifetimed, Any?, Property<LoadingValue<Any?>>> {
  /**
   * Identity mapping: the inner property is returned as is, ignoring the lifetime.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Lifetimed, p2: Any?) = p2 as Property<LoadingValue<Any?>>
}
