/*
 * Registers the planning record types with a client arena registry so that each one gets a
 * tombstone selector and a tombstone handler. A single top-level function does all the work in two
 * passes over the same 45 arenas. The first pass pairs each record class with the arena object it
 * belongs to. The second attaches one closure object to each arena. No state is kept here and
 * nothing is returned; the registry passed in is the only thing changed, and the two passes list
 * the arenas in the same order, so adding a record type means adding a line to each pass.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.BoardArena
import circlet.planning.BoardBacklog
import circlet.planning.BoardBacklogArena
import circlet.planning.BoardRecord
import circlet.planning.BoardWidgetArena
import circlet.planning.BoardWidgetRecord
import circlet.planning.BoardsSettingsArena
import circlet.planning.BoardsSettingsRecord
import circlet.planning.Checklist
import circlet.planning.ChecklistArena
import circlet.planning.EitProjectsForSpaceProject
import circlet.planning.EitProjectsForSpaceProjectArena
import circlet.planning.ExternalIssue
import circlet.planning.ExternalIssueCodeReviews
import circlet.planning.ExternalIssueCodeReviewsArena
import circlet.planning.ExternalIssueTrackerProject
import circlet.planning.ExternalIssueTrackerProjectArena
import circlet.planning.ExternalIssuesArena
import circlet.planning.Issue
import circlet.planning.IssueArena
import circlet.planning.IssueAttachmentArena
import circlet.planning.IssueAttachmentRecord
import circlet.planning.IssueBacklogs
import circlet.planning.IssueBacklogsArena
import circlet.planning.IssueBranches
import circlet.planning.IssueBranchesArena
import circlet.planning.IssueChecklists
import circlet.planning.IssueChecklistsArena
import circlet.planning.IssueCodeReviews
import circlet.planning.IssueCodeReviewsArena
import circlet.planning.IssueCommits
import circlet.planning.IssueCommitsArena
import circlet.planning.IssueContent
import circlet.planning.IssueContentArena
import circlet.planning.IssueDraft
import circlet.planning.IssueDraftArena
import circlet.planning.IssueDraftContent
import circlet.planning.IssueDraftContentArena
import circlet.planning.IssueFromMessage
import circlet.planning.IssueFromMessageArena
import circlet.planning.IssueInBacklogArena
import circlet.planning.IssueInBacklogRecord
import circlet.planning.IssueInSwimlaneArena
import circlet.planning.IssueInSwimlaneRecord
import circlet.planning.IssueParents
import circlet.planning.IssueParentsArena
import circlet.planning.IssueSprints
import circlet.planning.IssueSprintsArena
import circlet.planning.IssueSubItemsList
import circlet.planning.IssueSubItemsListArena
import circlet.planning.IssueTimeTrackingItems
import circlet.planning.IssueTimeTrackingItemsArena
import circlet.planning.IssueTopics
import circlet.planning.IssueTopicsArena
import circlet.planning.IssueTracker
import circlet.planning.IssueTrackerArena
import circlet.planning.IssueView
import circlet.planning.IssueViewArena
import circlet.planning.MessageIssueArena
import circlet.planning.MessageIssueRecord
import circlet.planning.PlanItem
import circlet.planning.PlanItemArena
import circlet.planning.PlanItemChildren
import circlet.planning.PlanItemChildrenArena
import circlet.planning.PlanItemTopics
import circlet.planning.PlanItemTopicsArena
import circlet.planning.PlanningTag
import circlet.planning.PlanningTagArena
import circlet.planning.ProjectBoardArena
import circlet.planning.ProjectBoardRecord
import circlet.planning.ProjectIssueTracker
import circlet.planning.ProjectIssueTrackerArena
import circlet.planning.SpaceProjectsForEitProject
import circlet.planning.SpaceProjectsForEitProjectArena
import circlet.planning.SprintArena
import circlet.planning.SprintLaunchArena
import circlet.planning.SprintLaunchRecord
import circlet.planning.SprintRecord
import circlet.planning.SwimlaneArena
import circlet.planning.SwimlaneRecord
import circlet.planning.TimeTrackingArena
import circlet.planning.TimeTrackingItem
import circlet.planning.TimeTrackingSettings
import circlet.planning.TimeTrackingSettingsArena
import circlet.planning.TimeTrackingTimer
import circlet.planning.TimeTrackingTimerArena
import circlet.planning.TrackerIssueFieldOrder
import circlet.planning.TrackerIssueFieldOrderArena
import circlet.planning.TrackerIssueFieldVisibility
import circlet.planning.TrackerIssueFieldVisibilityArena
import circlet.platform.api.ClientArenaRegistry
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

/**
 * Takes the registry to fill and makes 90 calls on it, 45 selector registrations followed by 45
 * tombstone registrations. There is no branching, so every call runs each time the function is
 * invoked. Invoking it twice hands the same pairs to the registry twice, and what that does is
 * decided by the registry, not here.
 */
fun registerArenaTombstones(registry: ClientArenaRegistry) {
    // Each selector call pairs a record class, passed as a KClass, with an arena object. The
    // pairing has to be read line by line rather than derived from names: BoardBacklog goes to
    // BoardBacklogArena, but BoardRecord goes to BoardArena with the Record suffix dropped.
    registry.registerTombstoneSelector(BoardBacklog::class, BoardBacklogArena)
    registry.registerTombstoneSelector(BoardRecord::class, BoardArena)
    registry.registerTombstoneSelector(IssueInBacklogRecord::class, IssueInBacklogArena)
    registry.registerTombstoneSelector(IssueInSwimlaneRecord::class, IssueInSwimlaneArena)
    registry.registerTombstoneSelector(ProjectBoardRecord::class, ProjectBoardArena)
    registry.registerTombstoneSelector(SprintLaunchRecord::class, SprintLaunchArena)
    registry.registerTombstoneSelector(SprintRecord::class, SprintArena)
    registry.registerTombstoneSelector(BoardsSettingsRecord::class, BoardsSettingsArena)
    registry.registerTombstoneSelector(SwimlaneRecord::class, SwimlaneArena)
    registry.registerTombstoneSelector(BoardWidgetRecord::class, BoardWidgetArena)
    // From Checklist on, most types carry no Record suffix, while the board and sprint types above
    // do. The arena name therefore always comes from the matching line, not from a naming rule.
    registry.registerTombstoneSelector(Checklist::class, ChecklistArena)
    registry.registerTombstoneSelector(ExternalIssueTrackerProject::class, ExternalIssueTrackerProjectArena)
    registry.registerTombstoneSelector(SpaceProjectsForEitProject::class, SpaceProjectsForEitProjectArena)
    registry.registerTombstoneSelector(ExternalIssueCodeReviews::class, ExternalIssueCodeReviewsArena)
    // Here the arena name is not the type name plus Arena: ExternalIssue is paired with
    // ExternalIssuesArena, in the plural.
    registry.registerTombstoneSelector(ExternalIssue::class, ExternalIssuesArena)
    registry.registerTombstoneSelector(IssueDraftContent::class, IssueDraftContentArena)
    registry.registerTombstoneSelector(IssueDraft::class, IssueDraftArena)
    registry.registerTombstoneSelector(IssueParents::class, IssueParentsArena)
    registry.registerTombstoneSelector(IssueAttachmentRecord::class, IssueAttachmentArena)
    registry.registerTombstoneSelector(IssueBacklogs::class, IssueBacklogsArena)
    registry.registerTombstoneSelector(IssueBranches::class, IssueBranchesArena)
    registry.registerTombstoneSelector(IssueChecklists::class, IssueChecklistsArena)
    registry.registerTombstoneSelector(IssueContent::class, IssueContentArena)
    registry.registerTombstoneSelector(IssueCommits::class, IssueCommitsArena)
    registry.registerTombstoneSelector(IssueCodeReviews::class, IssueCodeReviewsArena)
    registry.registerTombstoneSelector(IssueFromMessage::class, IssueFromMessageArena)
    registry.registerTombstoneSelector(IssueSubItemsList::class, IssueSubItemsListArena)
    registry.registerTombstoneSelector(IssueSprints::class, IssueSprintsArena)
    registry.registerTombstoneSelector(IssueTopics::class, IssueTopicsArena)
    // ProjectIssueTracker, TrackerIssueFieldOrder and TrackerIssueFieldVisibility each get an
    // arena of their own, separate from IssueTrackerArena, which is paired with IssueTracker right
    // after them.
    registry.registerTombstoneSelector(ProjectIssueTracker::class, ProjectIssueTrackerArena)
    registry.registerTombstoneSelector(TrackerIssueFieldOrder::class, TrackerIssueFieldOrderArena)
    registry.registerTombstoneSelector(TrackerIssueFieldVisibility::class, TrackerIssueFieldVisibilityArena)
    registry.registerTombstoneSelector(IssueTracker::class, IssueTrackerArena)
    registry.registerTombstoneSelector(IssueTimeTrackingItems::class, IssueTimeTrackingItemsArena)
    registry.registerTombstoneSelector(IssueView::class, IssueViewArena)
    // Issue itself is paired with IssueArena, while each Issue-prefixed type above has its own
    // arena instead of sharing this one.
    registry.registerTombstoneSelector(Issue::class, IssueArena)
    registry.registerTombstoneSelector(MessageIssueRecord::class, MessageIssueArena)
    registry.registerTombstoneSelector(PlanItemChildren::class, PlanItemChildrenArena)
    registry.registerTombstoneSelector(PlanItemTopics::class, PlanItemTopicsArena)
    registry.registerTombstoneSelector(PlanItem::class, PlanItemArena)
    registry.registerTombstoneSelector(PlanningTag::class, PlanningTagArena)
    registry.registerTombstoneSelector(TimeTrackingSettings::class, TimeTrackingSettingsArena)
    registry.registerTombstoneSelector(EitProjectsForSpaceProject::class, EitProjectsForSpaceProjectArena)
    // The names don't predict this pairing either: TimeTrackingItem goes to TimeTrackingArena. The
    // per-issue type IssueTimeTrackingItems keeps its own IssueTimeTrackingItemsArena further up.
    registry.registerTombstoneSelector(TimeTrackingItem::class, TimeTrackingArena)
    registry.registerTombstoneSelector(TimeTrackingTimer::class, TimeTrackingTimerArena)

    // Second pass: each arena from the selector pass gets a closure object, in the same order, so
    // every arena with a selector also receives a closure. The closure number follows position.
    // The first line uses the unsuffixed name; from BoardArena on, the suffix equals the line's
    // place in the list, so BoardArena takes Closure2 and the 45th arena, TimeTrackingTimerArena,
    // takes Closure45.
    registry.registerTombstone(BoardBacklogArena, ArenaTombstonesRegisterArenaTombstonesClosure)
    registry.registerTombstone(BoardArena, ArenaTombstonesRegisterArenaTombstonesClosure2)
    registry.registerTombstone(IssueInBacklogArena, ArenaTombstonesRegisterArenaTombstonesClosure3)
    registry.registerTombstone(IssueInSwimlaneArena, ArenaTombstonesRegisterArenaTombstonesClosure4)
    registry.registerTombstone(ProjectBoardArena, ArenaTombstonesRegisterArenaTombstonesClosure5)
    registry.registerTombstone(SprintLaunchArena, ArenaTombstonesRegisterArenaTombstonesClosure6)
    registry.registerTombstone(SprintArena, ArenaTombstonesRegisterArenaTombstonesClosure7)
    registry.registerTombstone(BoardsSettingsArena, ArenaTombstonesRegisterArenaTombstonesClosure8)
    registry.registerTombstone(SwimlaneArena, ArenaTombstonesRegisterArenaTombstonesClosure9)
    registry.registerTombstone(BoardWidgetArena, ArenaTombstonesRegisterArenaTombstonesClosure10)
    registry.registerTombstone(ChecklistArena, ArenaTombstonesRegisterArenaTombstonesClosure11)
    registry.registerTombstone(ExternalIssueTrackerProjectArena, ArenaTombstonesRegisterArenaTombstonesClosure12)
    registry.registerTombstone(SpaceProjectsForEitProjectArena, ArenaTombstonesRegisterArenaTombstonesClosure13)
    registry.registerTombstone(ExternalIssueCodeReviewsArena, ArenaTombstonesRegisterArenaTombstonesClosure14)
    // ExternalIssuesArena is 15th in both passes and so takes Closure15; in the selector pass it
    // was paired with ExternalIssue.
    registry.registerTombstone(ExternalIssuesArena, ArenaTombstonesRegisterArenaTombstonesClosure15)
    registry.registerTombstone(IssueDraftContentArena, ArenaTombstonesRegisterArenaTombstonesClosure16)
    registry.registerTombstone(IssueDraftArena, ArenaTombstonesRegisterArenaTombstonesClosure17)
    registry.registerTombstone(IssueParentsArena, ArenaTombstonesRegisterArenaTombstonesClosure18)
    registry.registerTombstone(IssueAttachmentArena, ArenaTombstonesRegisterArenaTombstonesClosure19)
    registry.registerTombstone(IssueBacklogsArena, ArenaTombstonesRegisterArenaTombstonesClosure20)
    registry.registerTombstone(IssueBranchesArena, ArenaTombstonesRegisterArenaTombstonesClosure21)
    registry.registerTombstone(IssueChecklistsArena, ArenaTombstonesRegisterArenaTombstonesClosure22)
    registry.registerTombstone(IssueContentArena, ArenaTombstonesRegisterArenaTombstonesClosure23)
    registry.registerTombstone(IssueCommitsArena, ArenaTombstonesRegisterArenaTombstonesClosure24)
    registry.registerTombstone(IssueCodeReviewsArena, ArenaTombstonesRegisterArenaTombstonesClosure25)
    registry.registerTombstone(IssueFromMessageArena, ArenaTombstonesRegisterArenaTombstonesClosure26)
    registry.registerTombstone(IssueSubItemsListArena, ArenaTombstonesRegisterArenaTombstonesClosure27)
    registry.registerTombstone(IssueSprintsArena, ArenaTombstonesRegisterArenaTombstonesClosure28)
    registry.registerTombstone(IssueTopicsArena, ArenaTombstonesRegisterArenaTombstonesClosure29)
    registry.registerTombstone(ProjectIssueTrackerArena, ArenaTombstonesRegisterArenaTombstonesClosure30)
    registry.registerTombstone(TrackerIssueFieldOrderArena, ArenaTombstonesRegisterArenaTombstonesClosure31)
    registry.registerTombstone(TrackerIssueFieldVisibilityArena, ArenaTombstonesRegisterArenaTombstonesClosure32)
    registry.registerTombstone(IssueTrackerArena, ArenaTombstonesRegisterArenaTombstonesClosure33)
    registry.registerTombstone(IssueTimeTrackingItemsArena, ArenaTombstonesRegisterArenaTombstonesClosure34)
    registry.registerTombstone(IssueViewArena, ArenaTombstonesRegisterArenaTombstonesClosure35)
    // IssueArena is 36th in both passes, hence Closure36. Keeping the passes aligned keeps each
    // closure number equal to the arena's position in the selector pass.
    registry.registerTombstone(IssueArena, ArenaTombstonesRegisterArenaTombstonesClosure36)
    registry.registerTombstone(MessageIssueArena, ArenaTombstonesRegisterArenaTombstonesClosure37)
    registry.registerTombstone(PlanItemChildrenArena, ArenaTombstonesRegisterArenaTombstonesClosure38)
    registry.registerTombstone(PlanItemTopicsArena, ArenaTombstonesRegisterArenaTombstonesClosure39)
    registry.registerTombstone(PlanItemArena, ArenaTombstonesRegisterArenaTombstonesClosure40)
    registry.registerTombstone(PlanningTagArena, ArenaTombstonesRegisterArenaTombstonesClosure41)
    registry.registerTombstone(TimeTrackingSettingsArena, ArenaTombstonesRegisterArenaTombstonesClosure42)
    // The EitProjectsForSpaceProject and SpaceProjectsForEitProject arenas are distinct objects
    // and are registered apart, here with Closure43 and earlier with Closure13.
    registry.registerTombstone(EitProjectsForSpaceProjectArena, ArenaTombstonesRegisterArenaTombstonesClosure43)
    registry.registerTombstone(TimeTrackingArena, ArenaTombstonesRegisterArenaTombstonesClosure44)
    // Final registration: when the function returns, all 45 arenas have both a selector and a
    // closure in the registry.
    registry.registerTombstone(TimeTrackingTimerArena, ArenaTombstonesRegisterArenaTombstonesClosure45)

}
