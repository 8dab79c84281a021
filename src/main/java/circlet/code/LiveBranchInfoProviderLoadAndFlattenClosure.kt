/*
 * Adapts a suspend block that takes no arguments into a function that takes a Lifetimed and
 * ignores it.
 */
package circlet.code

import libraries.coroutines.extra.Lifetimed

internal class LiveBranchInfoProviderLoadAndFlattenClosure(
  private val block: suspend () -> Any?
) : suspend (Lifetimed) -> Any? {
  override suspend fun invoke(lt: Lifetimed): Any? {
    return block()
  }
}
