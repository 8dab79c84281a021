/*
 * Typed key whose string names a state part for writes and reads.
 */
package circlet.client.api.ide

interface IdeStatePartKey<TOut : IdeStatePart, TIn: IdeStatePartIn> {
    val key: String
}
