package circlet.code.review.reviewerSelector

import circlet.automation.JobExecutionListVM
import circlet.client.api.PR_Project
import circlet.client.api.ProjectIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.code.api.MergeRequestQualityGateSettings
import circlet.code.review.MergeRequestCommitStatusVM
import circlet.code.review.RestrictionItemResolverImpl
import circlet.platform.api.Ref
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty
import runtime.reactive.Property

/**
 * The reviewers of a merge request form: the optional reviewers picked in the form besides those
 * of the quality gate's rules, with the quality gate settings of the chosen branches and the checks
 * they require.
 */
interface ReviewersFormSelectorVM : ReviewerSelectorVM {
    override val projectIdentifier: Property<ProjectIdentifier.Id>

    override val projectRef: Property<Ref<PR_Project>>

    /**
     * addReviewer never adds a profile already present and puts new ones at the end.
     */
    override val optionalReviewers: MutableProperty<List<Ref<TD_MemberProfile>>>

    /** The last loaded quality gate settings of the chosen branches; null before the first load. */
    val qualityGateSettings: Property<MergeRequestQualityGateSettings?>

    val protectedBranchModel: Property<RestrictionItemResolverImpl?>

    val commitStatusModel: Property<MergeRequestCommitStatusVM?>

    val jobExecutionsModel: Property<JobExecutionListVM?>

    /** Loaded once what the form starts from is loaded. */
    val isLoading: LoadingProperty<Unit>

    /** A reviewer picked in the form joins the optional reviewers, once. */
    override suspend fun addReviewer(profile: Ref<TD_MemberProfile>) {
        // Adding a profile that is already listed leaves the value untouched. Otherwise a new list
        // replaces the old one rather than the old one being changed.
        if (profile !in optionalReviewers.value) optionalReviewers.value = optionalReviewers.value + profile
    }

    override suspend fun removeReviewer(profile: Ref<TD_MemberProfile>) {
        // Only the first equal entry is removed. A profile that is not listed still leads to an
        // equal list being assigned.
        optionalReviewers.value = optionalReviewers.value - profile
    }
}
