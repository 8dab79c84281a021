package circlet.code.api

import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * Code reviews and merge requests. Its calls come in with the code review issue's proxy; the flags
 * gate the features the review code checks for.
 */
interface CodeReviewService : Api {
    object Flags : ApiFlags("codeReview") {
        object ApproveCounterInQualityGate : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object CodeIssues : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object CodeIssues2 : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object FileSetReview : ApiFlag(4, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object FilterReviewChangesOwnedByMe : ApiFlag(5, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object GetReviewCommits : ApiFlag(6, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object GitFilePathsWithoutLeadingSlash : ApiFlag(7, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object MakeReviewReadOnly : ApiFlag(8, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object ProperHandlingForDeletedDiscussions : ApiFlag(9, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object ReadRevisionsInReview : ApiFlag(10, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object ReviewDescription : ApiFlag(11, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object SafeMergeCenter : ApiFlag(12, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object SafeMergeSize : ApiFlag(13, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
