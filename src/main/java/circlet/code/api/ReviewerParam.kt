package circlet.code.api

import circlet.platform.api.annotations.HttpApiDeprecated
import platform.common.ApiFlagAnnotation

/**
 * Both reviewer flags are optional; null leaves them unset.
 */
public data class ReviewerParam(
    val profileId : String,
    /**
     * Specifies that this reviewer reviews only their owned files.
     */
    @ApiFlagAnnotation(CodeReviewService.Flags.FilterReviewChangesOwnedByMe::class)
    val isCodeOwner : Boolean? = null,
    /**
     * Remove this property (or rename it to isCodeOwner)
     */
    @Deprecated("Use isCodeOwner instead")
    @HttpApiDeprecated("Use isCodeOwner to specify that this reviewer reviews only their owned files", since = "2022-02", forRemoval = true)
    public val qualityGateSlot : CodeReviewParticipantSlotBase? = null,
)
