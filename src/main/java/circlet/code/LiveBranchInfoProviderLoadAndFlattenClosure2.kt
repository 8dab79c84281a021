package circlet.code

import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property

internal object LiveBranchInfoProviderLoadAndFlattenClosure2 : Function2<Lifetimed, Property<*>, Property<*>> {
  /**
   * Identity mapping: the inner property is returned as is, ignoring the lifetime.
   */
  override fun invoke(p1: Lifetimed, p2: Property<*>) = p2
}
