/*
 * Serializable pair of a tutorial and its recommendedAfterTutorials list.
 */
package circlet.client.api

import circlet.client.api.tutorial.Tutorial
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public data class ApplicableTutorial(
    val tutorial: Tutorial,
    val recommendedAfterTutorials: List<Tutorial>
)
