/*
 * Wraps an optional SafeMerge under an arena and id as an extension record of CodeReviewRecord;
 * archived defaults to false and temporaryId to null.
 */
package circlet.code.api

import circlet.platform.api.ExtRecord
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class SafeMergeRecord(
    override val arenaId: String,
    override val id: String,
    @NotHttpApi val safeMerge: SafeMerge?,
    override val archived: Boolean = false,
    override val temporaryId: String? = null
) : ExtRecord<CodeReviewRecord>
