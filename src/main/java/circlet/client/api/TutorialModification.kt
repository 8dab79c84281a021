/*
 * Serializable sealed set of tutorial changes with exactly two cases, skipping or completing, each
 * carrying the tutorial it applies to.
 */
package circlet.client.api

import circlet.client.api.tutorial.Tutorial
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public sealed class TutorialModification {
    public data class Skip(val tutorial: Tutorial) : TutorialModification()
    public data class Complete(val tutorial: Tutorial) : TutorialModification()
}
