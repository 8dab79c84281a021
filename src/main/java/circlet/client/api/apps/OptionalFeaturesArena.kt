package circlet.client.api.apps

import circlet.platform.api.ARecord
import circlet.platform.api.Arena

/**
 * The arena that tells the client the organization's optional features changed.
 */
object OptionalFeaturesArena : Arena<ARecord> {
    override val prefix: String get() = "OptionalFeatures"
    /**
     * True here, while the per-user chat arenas are not single.
     */
    override val single: Boolean get() = true
}
