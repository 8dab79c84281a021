/*
 * Extends a code review record with its participants, held in one participants list plus
 * deprecated reviewer, author and watcher reference lists split by role. The arena id is derived
 * from the participants arena and projectId. temporaryId stays null and archived stays false,
 * since their setters are private and nothing in the class assigns them.
 */
package circlet.code.api

import circlet.client.api.projectExtensionArenaId
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

/**
 * projectId is hidden from the HTTP API but still feeds the default arenaId.
 */
@ApiSerializable
data class CodeReviewParticipants(
    override val id: String,
    @NotHttpApi
    val projectId: String,
    val participants: List<CodeReviewParticipant>?,
    @Deprecated("Use participants") @HttpApiDeprecated("Use participants", "2020-11-03", forRemoval = true)
    val reviewers: List<Ref<CodeReviewParticipantRecord>>,
    @Deprecated("Use participants") @HttpApiDeprecated("Use participants", "2020-11-03", forRemoval = true)
    val authors: List<Ref<CodeReviewParticipantRecord>>,
    @Deprecated("Use participants") @HttpApiDeprecated("Use participants", "2020-11-03", forRemoval = true)
    val watchers: List<Ref<CodeReviewParticipantRecord>>,
    override val arenaId: String = projectExtensionArenaId(CodeReviewParticipantsArena, projectId),
) : ExtRecord<CodeReviewRecord> {
    /**
     * Typed Nothing?, so null is the only value this property can hold.
     */
    override var temporaryId: Nothing? = null
        private set
    override var archived: Boolean = false
        private set
}
