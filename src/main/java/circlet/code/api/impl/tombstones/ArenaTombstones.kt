/*
 * Sets up what the client registry shows in place of deleted code review data. It first ties
 * record classes to arenas with selectors, then registers one tombstone object for each arena.
 */
package circlet.code.api.impl.tombstones

import circlet.code.api.BasicCRDiscussionContactsArena
import circlet.code.api.BasicCRUnboundDiscussionContactsArena
import circlet.code.api.CRThreadContactsArena
import circlet.code.api.CodeReviewArena
import circlet.code.api.CodeReviewArenaV2
import circlet.code.api.CodeReviewDescriptionArena
import circlet.code.api.CodeReviewParticipantArena
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.CodeReviewParticipantsArena
import circlet.code.api.CodeReviewParticipantsArenaV2
import circlet.code.api.CodeReviewRecord
import circlet.code.api.CodeReviewUnboundDiscussionArena
import circlet.code.api.CodeReviewUnboundDiscussionRecord
import circlet.code.api.MergeRequestCodeIssuesReportsArena
import circlet.code.api.ReviewPendingMessageArena
import circlet.code.api.ReviewPendingMessageCounterArena
import circlet.code.api.ReviewPendingMessageCounterArenaV2
import circlet.platform.api.ClientArenaRegistry

/**
 * Registers the placeholder records that stand in for deleted reviews, their participants,
 * descriptions, code issue reports, unbound discussions, discussion contacts and pending messages
 * with their counters, and the arenas whose tombstone selectors refs to such records take.
 */
@Suppress("DEPRECATION")
internal fun registerArenaTombstones(registry: ClientArenaRegistry) {
    // The three selector calls tie record classes to arenas. CodeReviewRecord is tied to the V2
    // arena, not to CodeReviewArena, although both arenas get tombstones below.
    registry.registerTombstoneSelector(CodeReviewRecord::class, CodeReviewArenaV2)
    registry.registerTombstoneSelector(CodeReviewParticipants::class, CodeReviewParticipantsArenaV2)
    registry.registerTombstoneSelector(CodeReviewUnboundDiscussionRecord::class, CodeReviewUnboundDiscussionArena)
    // Each registerTombstone call pairs one arena with one tombstone object. The older and V2
    // arenas of reviews, participants and pending message counters each get a tombstone of their
    // own.
    registry.registerTombstone(CodeReviewArena, ArenaTombstonesRegisterArenaTombstonesClosure6)
    registry.registerTombstone(CodeReviewArenaV2, ArenaTombstonesRegisterArenaTombstonesClosure7)
    registry.registerTombstone(CodeReviewParticipantsArena, CodeReviewParticipantsTombstone)
    registry.registerTombstone(CodeReviewParticipantsArenaV2, CodeReviewParticipantsTombstone2)
    registry.registerTombstone(CodeReviewUnboundDiscussionArena, CodeReviewUnboundDiscussionTombstone)
    registry.registerTombstone(CodeReviewParticipantArena, CodeReviewParticipantTombstone)
    registry.registerTombstone(CodeReviewDescriptionArena, CodeReviewDescriptionTombstone)
    registry.registerTombstone(MergeRequestCodeIssuesReportsArena, MergeRequestCodeIssuesReportsTombstone)
    registry.registerTombstone(BasicCRDiscussionContactsArena, BasicCRDiscussionContactsTombstone)
    registry.registerTombstone(BasicCRUnboundDiscussionContactsArena, BasicCRUnboundDiscussionContactsTombstone)
    registry.registerTombstone(CRThreadContactsArena, CRThreadContactsTombstone)
    // Pending messages and both of their counter arenas take three different tombstone objects.
    registry.registerTombstone(ReviewPendingMessageArena, CodeReviewPendingMessageTombstone)
    registry.registerTombstone(ReviewPendingMessageCounterArena, CodeReviewPendingMessageCounterTombstone)
    registry.registerTombstone(ReviewPendingMessageCounterArenaV2, CodeReviewPendingMessageCounterTombstone2)
}
