/*
 * Builds a reactive property for a profile's toggleable-orderable state record of the given type,
 * which is looked up in that profile's own arena.
 */
package circlet.profile

import circlet.client.api.ToggleableOrderableStateArena
import circlet.client.api.ToggleableOrderableStateRecord
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.platform.api.id
import circlet.platform.client.KCircletClient
import circlet.platform.client.nullableProperty
import circlet.platform.client.resolveOrFetchOrNull

import runtime.reactive.Property

suspend fun toolbarToggleableStateProperty(
    type: String,
    profileId: String,
    client: KCircletClient
): Property<ToggleableOrderableStateRecord?> {
    val arenaManager = client.arena
    val arenaId = ToggleableOrderableStateArena.id(profileId)
    val arena = arenaManager.lookupArena(arenaId)
    // The type string serves as the ref id inside the arena derived from profileId.
    val ref = Ref<ToggleableOrderableStateRecord>(type, arena.arenaId, client.arena as RefResolver)
    // This is awaited before the property is built, and its result is discarded.
    ref.resolveOrFetchOrNull()
    return ref.nullableProperty(arena)
}
