package circlet.code.api

import circlet.client.api.GitCommitChangeInRepository
import circlet.client.api.ReviewIdentifier

/**
 * Keeps only the repository and the change; nothing else of the review is carried over.
 */
fun ChangeInReview.toChangeInRepository(): GitCommitChangeInRepository = GitCommitChangeInRepository(repository, change)

/** The first line of a commit message, or [default] when that line is blank. */
fun getCommitMessageSubject(message: String, default: String): String =
    message.lineSequence().first().trim().ifBlank { default }

/** A commit message without its first line and the blank lines after it. */
fun getCommitMessageBody(message: String): String =
    message.lineSequence().drop(1).dropWhile { it.isBlank() }.joinToString("\n").trimEnd()

// The function forms of the review accessors; they stand in this file so that their JVM names do
// not clash with the getters of the properties of the same name.

fun CodeReviewRecord.getIdentifier(): ReviewIdentifier.Id = ReviewIdentifier.Id(id)

/**
 * The same value as branchPair.
 */
fun MergeRequestRecord.getBranchPair(): MergeRequestBranchPair = branchPair

/**
 * Null participants give an empty list, as do participants that have only other roles; order is
 * kept.
 */
fun CodeReviewParticipants.getReviewers(): List<CodeReviewParticipant> =
    participants.orEmpty().filter { it.role == CodeReviewParticipantRole.Reviewer }

/** All rules of the settings as one: their approvals, and their code owner approvals merged by pattern. */
fun MergeRequestQualityGateSettings.getMergedRule(): MergeRequestQualityGateSettingsRule =
    MergeRequestQualityGateSettingsRule(
        rules.flatMap { it.approvals }.distinct(),
        rules.flatMap { it.codeOwnersApproval }.mergeCodeOwnerApprovals(),
        rules.flatMap { it.externalStatuses }.distinct(),
        rules.flatMap { it.automationJobs }.distinct()
    )
