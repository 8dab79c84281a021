/*
 * Tells a ClientArenaRegistry which record class each code-review arena stores, then adds
 * tombstone registrations. registerArenas is a flat sequence of registerArena calls on the
 * registry it receives, ending with registerArenaTombstones on that same registry. Four record
 * classes are registered under two arenas each, a V2 arena and its counterpart: CodeReviewRecord,
 * CodeReviewDiscussionCounter, CodeReviewParticipants and CodeReviewPendingMessageCounter. The
 * function keeps no state of its own, so all effects land in the registry.
 */
package circlet.code.api.impl

import circlet.code.api.BasicCRDiscussionContactArena
import circlet.code.api.BasicCRDiscussionContactRecord
import circlet.code.api.BasicCRDiscussionContactsArena
import circlet.code.api.BasicCRDiscussionContactsRecord
import circlet.code.api.BasicCRUnboundDiscussionContactArena
import circlet.code.api.BasicCRUnboundDiscussionContactRecord
import circlet.code.api.BasicCRUnboundDiscussionContactsArena
import circlet.code.api.BasicCRUnboundDiscussionContactsRecord
import circlet.code.api.CRThreadContactsArena
import circlet.code.api.CRThreadContactsRecord
import circlet.code.api.CodeDiscussionArena
import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.CodeReviewArena
import circlet.code.api.CodeReviewArenaV2
import circlet.code.api.CodeReviewCommits
import circlet.code.api.CodeReviewCommitsArena
import circlet.code.api.CodeReviewDescriptionArena
import circlet.code.api.CodeReviewDescriptionRecord
import circlet.code.api.CodeReviewDiscussionArena
import circlet.code.api.CodeReviewDiscussionCounter
import circlet.code.api.CodeReviewDiscussionCounterArena
import circlet.code.api.CodeReviewDiscussionCounterArenaV2
import circlet.code.api.CodeReviewDiscussionRecord
import circlet.code.api.CodeReviewIssues
import circlet.code.api.CodeReviewIssuesArena
import circlet.code.api.CodeReviewParticipantArena
import circlet.code.api.CodeReviewParticipantRecord
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.CodeReviewParticipantsArena
import circlet.code.api.CodeReviewParticipantsArenaV2
import circlet.code.api.CodeReviewPendingMessage
import circlet.code.api.CodeReviewPendingMessageCounter
import circlet.code.api.CodeReviewRecord
import circlet.code.api.CodeReviewSafeMergeArena
import circlet.code.api.CodeReviewUnboundDiscussionArena
import circlet.code.api.CodeReviewUnboundDiscussionCounter
import circlet.code.api.CodeReviewUnboundDiscussionCounterArena
import circlet.code.api.CodeReviewUnboundDiscussionRecord
import circlet.code.api.CommitMessageUnfurlsArena
import circlet.code.api.CommitMessageUnfurlsRecord
import circlet.code.api.MeCodeReviewParticipantArena
import circlet.code.api.MeCodeReviewParticipantRecord
import circlet.code.api.MergeRequestCodeIssuesReports
import circlet.code.api.MergeRequestCodeIssuesReportsArena
import circlet.code.api.ReviewPendingMessageArena
import circlet.code.api.ReviewPendingMessageCounterArena
import circlet.code.api.ReviewPendingMessageCounterArenaV2
import circlet.code.api.SafeMergeRecord
import circlet.code.api.impl.tombstones.registerArenaTombstones
import circlet.platform.api.ClientArenaRegistry
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log: KLogger = KLoggers.logger()

/**
 * The registry is the only input. Each call registers the full set again, and ClientArenaRegistry
 * decides what a repeated registration does.
 */
fun registerArenas(registry: ClientArenaRegistry) {
    // A single arena with its own record class, placed before the grouped sections below.
    registry.registerArena(CodeDiscussionArena, CodeDiscussionRecord::class)

// discussions
    registry.registerArena(CodeReviewDiscussionCounterArenaV2, CodeReviewDiscussionCounter::class)
    // A second arena for the same record class as the V2 line above. In all four such pairs in
    // this function, the V2 arena is registered first.
    registry.registerArena(CodeReviewDiscussionCounterArena, CodeReviewDiscussionCounter::class)
    registry.registerArena(CodeReviewDiscussionArena, CodeReviewDiscussionRecord::class)
    // The unbound-discussion counter gets one arena and has no V2 counterpart.
    registry.registerArena(CodeReviewUnboundDiscussionCounterArena, CodeReviewUnboundDiscussionCounter::class)

// code reviews
    registry.registerArena(CodeReviewArenaV2, CodeReviewRecord::class)
    // Registers the same CodeReviewRecord class as the V2 line above it.
    registry.registerArena(CodeReviewArena, CodeReviewRecord::class)

    // Commit message unfurls and review commits each get one arena of their own.
    registry.registerArena(CommitMessageUnfurlsArena, CommitMessageUnfurlsRecord::class)
    registry.registerArena(CodeReviewCommitsArena, CodeReviewCommits::class)

    // Each of these five contact arenas has its own record class. The singular and plural arenas
    // take different record types, for example BasicCRDiscussionContactRecord versus
    // BasicCRDiscussionContactsRecord.
    registry.registerArena(BasicCRDiscussionContactArena, BasicCRDiscussionContactRecord::class)
    registry.registerArena(BasicCRUnboundDiscussionContactArena, BasicCRUnboundDiscussionContactRecord::class)
    registry.registerArena(BasicCRDiscussionContactsArena, BasicCRDiscussionContactsRecord::class)
    registry.registerArena(CRThreadContactsArena, CRThreadContactsRecord::class)
    registry.registerArena(BasicCRUnboundDiscussionContactsArena, BasicCRUnboundDiscussionContactsRecord::class)

    // review description
    registry.registerArena(CodeReviewDescriptionArena, CodeReviewDescriptionRecord::class)

    // safe merge
    registry.registerArena(CodeReviewSafeMergeArena, SafeMergeRecord::class)

    // Participants
    registry.registerArena(MeCodeReviewParticipantArena, MeCodeReviewParticipantRecord::class)
    // Code-issue records are registered inside the participants group, each with its own arena.
    registry.registerArena(MergeRequestCodeIssuesReportsArena, MergeRequestCodeIssuesReports::class)
    registry.registerArena(CodeReviewIssuesArena, CodeReviewIssues::class)
    registry.registerArena(CodeReviewParticipantArena, CodeReviewParticipantRecord::class)
    registry.registerArena(CodeReviewParticipantsArenaV2, CodeReviewParticipants::class)
    // This pairs with the V2 line above: both register CodeReviewParticipants.
    registry.registerArena(CodeReviewParticipantsArena, CodeReviewParticipants::class)

    registry.registerArena(ReviewPendingMessageCounterArenaV2, CodeReviewPendingMessageCounter::class)
    // Registers the same CodeReviewPendingMessageCounter class as the V2 line above, which comes
    // first.
    registry.registerArena(ReviewPendingMessageCounterArena, CodeReviewPendingMessageCounter::class)
    registry.registerArena(ReviewPendingMessageArena, CodeReviewPendingMessage::class)
    registry.registerArena(CodeReviewUnboundDiscussionArena, CodeReviewUnboundDiscussionRecord::class)

    // Runs last with the same registry, after every arena above has been registered.
    registerArenaTombstones(registry)
}
