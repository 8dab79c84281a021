/*
 * Because it is a data class, two keys with the same string are equal.
 */
package circlet.client.api.ide

data class IdeStatePartKeyImpl<TOut : IdeStatePart, TIn: IdeStatePartIn>(override val key: String) : IdeStatePartKey<TOut, TIn>
