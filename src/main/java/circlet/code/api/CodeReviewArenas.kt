/*
 * Declares the arena descriptors under which the client caches code review records: each object
 * supplies the prefix of its arena ids and sets single to false. Extension arenas name, through
 * parent, the arena whose records they extend. All the non-deprecated ones point at
 * CodeReviewArenaV2, and only the deprecated discussion counter arena points at CodeReviewArena.
 * Deprecated arenas and their V2 replacements use different prefixes, so their arena ids never
 * meet.
 */
package circlet.code.api

import circlet.platform.api.Arena
import circlet.platform.api.ExtArena
import circlet.platform.api.PersonalArena

/** The reviews of a project (arena id: prefix + project id). */
@Deprecated("Use CodeReviewArenaV2")
object CodeReviewArena : Arena<CodeReviewRecord> {
    override val prefix: String = "codeReviews_"
    override val single: Boolean = false
}

object CodeReviewArenaV2 : Arena<CodeReviewRecord> {
    /**
     * A prefix of its own, so arena ids of the V2 arena never equal those of the deprecated
     * CodeReviewArena.
     */
    override val prefix: String = "codeReviewsV2_"
    override val single: Boolean = false
}

object CodeReviewCommitsArena : ExtArena<CodeReviewCommits> {
    override val prefix: String = "crCommits_"
    override val single: Boolean = false
    /**
     * Commit records extend records of CodeReviewArenaV2, not those of the deprecated
     * CodeReviewArena.
     */
    override val parent: CodeReviewArenaV2 get() = CodeReviewArenaV2
}

@Deprecated("Use CodeReviewDiscussionCounterArenaV2")
object CodeReviewDiscussionCounterArena : ExtArena<CodeReviewDiscussionCounter> {
    override val prefix: String = "crDiscussionCounter_"
    override val single: Boolean = false
    /**
     * The only parent here that is the deprecated CodeReviewArena; the V2 counter arena below
     * points at CodeReviewArenaV2.
     */
    override val parent: CodeReviewArena get() = CodeReviewArena
}

object CodeReviewDiscussionCounterArenaV2 : ExtArena<CodeReviewDiscussionCounter> {
    override val prefix: String = "crDiscussionCounterV2_"
    override val single: Boolean = false
    override val parent: CodeReviewArenaV2 get() = CodeReviewArenaV2
}

/**
 * A plain arena, not an extension: each unbound discussion has its own id, and its arena id is
 * built from the review's id.
 */
object CodeReviewUnboundDiscussionArena : Arena<CodeReviewUnboundDiscussionRecord> {
    override val prefix: String = "crUnboundDiscussion_"
    override val single: Boolean = false
}

object CodeReviewUnboundDiscussionCounterArena : ExtArena<CodeReviewUnboundDiscussionCounter> {
    override val prefix: String = "crUnboundDiscussionCounter_"
    override val single: Boolean = false
    override val parent: CodeReviewArenaV2 get() = CodeReviewArenaV2
}

object CodeReviewSafeMergeArena : ExtArena<SafeMergeRecord> {
    override val prefix: String = "crSafeMerge_"
    override val single: Boolean = false
    override val parent: CodeReviewArenaV2 get() = CodeReviewArenaV2
}

object CodeReviewIssuesArena : ExtArena<CodeReviewIssues> {
    override val prefix: String = "crIssues_"
    override val single: Boolean = false
    override val parent: CodeReviewArenaV2 get() = CodeReviewArenaV2
}

@Deprecated("Use CodeReviewParticipantsArenaV2")
object CodeReviewParticipantArena : Arena<CodeReviewParticipantRecord> {
    override val prefix: String = "reviewParticipant_"
    override val single: Boolean = false
}

/**
 * An extension of the review record that holds its participants as one list, which getReviewers
 * filters by role.
 */
object CodeReviewParticipantsArenaV2 : ExtArena<CodeReviewParticipants> {
    override val prefix: String = "reviewParticipantsV2_"
    override val single: Boolean = false
    override val parent: CodeReviewArenaV2 get() = CodeReviewArenaV2
}

/** The signed-in user's participation in reviews (arena id: prefix + profile id + review id). */
object MeCodeReviewParticipantArena : PersonalReviewArena<MeCodeReviewParticipantRecord> {
    override val prefix: String = "meReviewParticipant_"
    override val single: Boolean = false
}

object ReviewPendingMessageArena : PersonalReviewArena<CodeReviewPendingMessage> {
    override val prefix: String = "reviewPendingMessage_"
    override val single: Boolean = false
}

@Deprecated("Use ReviewPendingMessageCounterArenaV2")
object ReviewPendingMessageCounterArena : PersonalArena<CodeReviewPendingMessageCounter> {
    override val prefix: String = "reviewPendingMessageCounter_"
    override val single: Boolean = false
}

/**
 * Unlike the deprecated PersonalArena above, this is a PersonalReviewArena, as the other per-user
 * review arenas here are.
 */
object ReviewPendingMessageCounterArenaV2 : PersonalReviewArena<CodeReviewPendingMessageCounter> {
    override val prefix: String = "reviewPendingMessageCounterV2_"
    override val single: Boolean = false
}

object CommitMessageUnfurlsArena : Arena<CommitMessageUnfurlsRecord> {
    override val prefix: String = "commitMessageUnfurls_"
    override val single: Boolean = false
}
