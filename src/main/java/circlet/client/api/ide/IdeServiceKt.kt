/*
 * Typed wrappers that match state values to their key's type parameters.
 */
@file:JvmName("IdeServiceKt")

package circlet.client.api.ide

suspend fun <TIn : IdeStatePartIn> IdeService.setStatePartTypesafe(connectionId: String, key: IdeStatePartKey<*, TIn>, value: TIn?) {
    setStatePart(connectionId, key.key, value)
}

@Suppress("UNCHECKED_CAST")
fun <TOut : IdeStatePart> ConnectedIde.getState(key: IdeStatePartKey<TOut, *>): TOut? {
    // If a key appears in more than one pair, the last pair wins, and a missing key or null state
    // gives null.
    return state?.toMap()?.get(key.key) as? TOut?
}
