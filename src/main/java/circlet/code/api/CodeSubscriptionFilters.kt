package circlet.code.api

import circlet.client.api.PR_Project
import circlet.client.api.SubscriptionFilter
import circlet.client.api.SubscriptionFilterIn
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * Which review events a subscription gets: of the project's repository (any when null), by the
 * authors and with the participants given (anyone when empty), on the branches and paths that
 * match the specs, with a title that matches the regex.
 */
@ApiSerializable
data class CodeReviewSubscriptionFilter(
    val project: Ref<PR_Project>?,
    val repository: String?,
    val authors: List<Ref<TD_MemberProfile>>,
    val participants: List<Ref<TD_MemberProfile>>,
    val branchSpec: List<String>,
    val pathSpec: List<String>,
    val titleRegex: String?,
) : SubscriptionFilter

/** [CodeReviewSubscriptionFilter] as it is sent: the project and the profiles by id. */
@ApiSerializable
data class CodeReviewSubscriptionFilterIn(
    val project: String?,
    val repository: String?,
    val authors: List<String>,
    val participants: List<String>,
    val branchSpec: List<String>,
    val pathSpec: List<String>,
    val titleRegex: String?,
) : SubscriptionFilterIn

/** A filter of the events of a repository; an empty repository name means any repository. */
interface RepoChangedSubscriptionFilter : SubscriptionFilter {
    /**
     * The project may be null, but the repository may not; an empty repository name stands for any
     * repository.
     */
    val project: Ref<PR_Project>?
    val repository: String
}

/** The branch heads of a repository. */
@ApiSerializable
data class RepoHeadsSubscriptionFilter(
    override val project: Ref<PR_Project>?,
    override val repository: String,
) : RepoChangedSubscriptionFilter

/**
 * The form in which a RepoHeadsSubscriptionFilter is sent, with the project given by id.
 */
@ApiSerializable
data class RepoHeadsSubscriptionFilterIn(val project: String?, val repository: String) : SubscriptionFilterIn

/** The commits pushed to a repository that match the [spec]. */
@ApiSerializable
data class RepoCommitsSubscriptionFilter(
    override val project: Ref<PR_Project>?,
    override val repository: String,
    val spec: RepoCommitsSubscriptionFilterSpec,
) : RepoChangedSubscriptionFilter

/**
 * The form in which a RepoCommitsSubscriptionFilter is sent: the project is given by id, and the
 * spec is sent as is.
 */
@ApiSerializable
data class RepoCommitsSubscriptionFilterIn(
    val project: String?,
    val repository: String,
    val spec: RepoCommitsSubscriptionFilterSpec,
) : SubscriptionFilterIn

/**
 * Which commits count: authors and committers as "+:id" (included) and "-:id" (excluded) entries,
 * where an id is a username or [space] for commits made by Space itself; the branches and paths
 * that match the specs; a message that matches the regex.
 */
@ApiSerializable
data class RepoCommitsSubscriptionFilterSpec(
    val authors: List<String>,
    val committers: List<String>,
    val branchSpec: List<String>,
    val pathSpec: List<String>,
    val messageRegex: String?,
) {
    companion object {
        /**
         * In an entry it is written as "+:space" or "-:space", to include or exclude the commits
         * that Space made itself.
         */
        const val space: String = "space"
    }
}

/** The feed channel of a review. */
@ApiSerializable
data class M2ChannelContentCodeReviewFeed(val codeReview: Ref<CodeReviewRecord>?) : circlet.client.api.M2ChannelContentInfo
