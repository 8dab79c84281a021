/*
 * Describes a safe merge: its nullable state, the merge commit id, the attached checks and the
 * chosen merge options. The start, stop, duration and attempt fields are each tagged with the
 * SafeMergeCenter flag, and size with SafeMergeSize. All of these flagged fields are nullable.
 */
package circlet.code.api

import circlet.client.api.MergeSelectOptions
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import platform.common.ApiFlagAnnotation

/**
 * This is a plain class rather than a data class, so equality compares identity and there is no
 * generated copy or toString.
 */
public class SafeMerge(
    public val state: SafeMergeState?,
    public val mergeCommitId: String,
    public val checks: List<SafeMergeCheck>,
    public val mergeOptions: MergeSelectOptions,
    @ApiFlagAnnotation(CodeReviewService.Flags.SafeMergeCenter::class)
    public val startedBy: Ref<TD_MemberProfile>?,
    @ApiFlagAnnotation(CodeReviewService.Flags.SafeMergeCenter::class)
    public val startedAt: KotlinXDateTime?,
    @ApiFlagAnnotation(CodeReviewService.Flags.SafeMergeCenter::class)
    public val stoppedBy: Ref<TD_MemberProfile>?,
    @ApiFlagAnnotation(CodeReviewService.Flags.SafeMergeCenter::class)
    public val duration: Long?,
    @ApiFlagAnnotation(CodeReviewService.Flags.SafeMergeCenter::class)
    public val attempts: Int?,

    @ApiFlagAnnotation(CodeReviewService.Flags.SafeMergeSize::class)
    public val size: SafeMergeSize?,
)
