package circlet.platform.client

import circlet.platform.api.ARecord
import runtime.reactive.Property

/**
 * This record as a property that follows the updates of its arena in [client]'s cache.
 */
fun <T : ARecord> T.property(client: KCircletClient): Property<T> = toRef(client.arena).property()
