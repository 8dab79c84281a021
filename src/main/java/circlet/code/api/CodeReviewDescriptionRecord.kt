/*
 * Extension record that stores a review's description text and unfurls in the description arena
 * and attaches them to a review record.
 */
package circlet.code.api

import circlet.client.api.Attachment
import circlet.platform.api.ExtRecord
import circlet.platform.api.id
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
data class CodeReviewDescriptionRecord(
    override val id: String,
    @ApiFlagAnnotation(CodeReviewService.Flags.ReviewDescription::class)
    val description: String?,
    @ApiFlagAnnotation(CodeReviewService.Flags.ReviewDescription::class)
    val unfurls: List<Attachment>,

    @NotHttpApi
    override val temporaryId: String? = null,
    override val arenaId: String = id(CodeReviewDescriptionArena, id),
    override val archived: Boolean = false
) : ExtRecord<CodeReviewRecord>
