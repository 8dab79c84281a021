package circlet.platform.client

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import runtime.reactive.Property

/**
 * This record as a property that follows the updates of its arena in [client]'s cache.
 */
fun <T : ARecord> T.property(client: KCircletClient): Property<T> = Ref<T>(id, arenaId, client.arena).property()
