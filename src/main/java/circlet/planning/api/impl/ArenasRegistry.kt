/*
 * Registers the planning module's data arenas with a ClientArenaRegistry by pairing each arena
 * object with the Kotlin class of the records it holds. The single entry point, registerArenas,
 * makes one registerArena call per pair and then passes the same registry to
 * registerArenaTombstones. The calls fall into three blank-line groups: board and sprint arenas,
 * issue and plan-item arenas, and time-tracking and project-link arenas. Nothing is returned and
 * no state is kept here. Whatever gets stored lives in the registry the caller passes in.
 */
package circlet.planning.api.impl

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
import circlet.planning.api.impl.tombstones.registerArenaTombstones
import circlet.platform.api.ClientArenaRegistry

import libraries.klogging.KLoggers

private val log = KLoggers.logger()

/**
 * Makes 45 registerArena calls followed by one registerArenaTombstones call, all against the same
 * registry argument and in the order written. Each pairing is stated explicitly rather than
 * derived from names. So an arena whose record class is named differently, such as
 * ExternalIssuesArena with ExternalIssue or TimeTrackingArena with TimeTrackingItem, is paired
 * correctly only because both sides are spelled out. An arena missing from this list is never
 * passed to the registry by this function.
 */
public fun registerArenas(registry : ClientArenaRegistry)
{
    // These board-related arenas mostly pair with classes carrying a Record suffix, but
    // BoardBacklogArena pairs with BoardBacklog. When adding a line, check each class name against
    // the import list rather than assuming the pattern.
    registry.registerArena(BoardBacklogArena, BoardBacklog::class)
    registry.registerArena(BoardArena, BoardRecord::class)
    registry.registerArena(IssueInBacklogArena, IssueInBacklogRecord::class)
    registry.registerArena(IssueInSwimlaneArena, IssueInSwimlaneRecord::class)
    registry.registerArena(ProjectBoardArena, ProjectBoardRecord::class)
    registry.registerArena(SprintLaunchArena, SprintLaunchRecord::class)
    registry.registerArena(SprintArena, SprintRecord::class)
    registry.registerArena(BoardsSettingsArena, BoardsSettingsRecord::class)
    registry.registerArena(SwimlaneArena, SwimlaneRecord::class)
    registry.registerArena(BoardWidgetArena, BoardWidgetRecord::class)

    // Several of these arenas split one issue's data across separate record classes, such as
    // content, parents, branches, commits, code reviews, sprints and topics. Each of those classes
    // needs its own registerArena line here to be registered at all.
    registry.registerArena(ChecklistArena, Checklist::class)
    registry.registerArena(ExternalIssueTrackerProjectArena, ExternalIssueTrackerProject::class)
    registry.registerArena(SpaceProjectsForEitProjectArena, SpaceProjectsForEitProject::class)
    registry.registerArena(ExternalIssueCodeReviewsArena, ExternalIssueCodeReviews::class)
    registry.registerArena(ExternalIssuesArena, ExternalIssue::class)
    registry.registerArena(IssueDraftContentArena, IssueDraftContent::class)
    registry.registerArena(IssueDraftArena, IssueDraft::class)
    registry.registerArena(IssueParentsArena, IssueParents::class)
    registry.registerArena(IssueAttachmentArena, IssueAttachmentRecord::class)
    registry.registerArena(IssueBacklogsArena, IssueBacklogs::class)
    registry.registerArena(IssueBranchesArena, IssueBranches::class)
    registry.registerArena(IssueChecklistsArena, IssueChecklists::class)
    registry.registerArena(IssueContentArena, IssueContent::class)
    registry.registerArena(IssueCommitsArena, IssueCommits::class)
    registry.registerArena(IssueCodeReviewsArena, IssueCodeReviews::class)
    registry.registerArena(IssueFromMessageArena, IssueFromMessage::class)
    registry.registerArena(IssueSubItemsListArena, IssueSubItemsList::class)
    registry.registerArena(IssueSprintsArena, IssueSprints::class)
    registry.registerArena(IssueTopicsArena, IssueTopics::class)
    registry.registerArena(ProjectIssueTrackerArena, ProjectIssueTracker::class)
    registry.registerArena(TrackerIssueFieldOrderArena, TrackerIssueFieldOrder::class)
    registry.registerArena(TrackerIssueFieldVisibilityArena, TrackerIssueFieldVisibility::class)
    registry.registerArena(IssueTrackerArena, IssueTracker::class)
    registry.registerArena(IssueTimeTrackingItemsArena, IssueTimeTrackingItems::class)
    registry.registerArena(IssueViewArena, IssueView::class)
    registry.registerArena(IssueArena, Issue::class)
    registry.registerArena(MessageIssueArena, MessageIssueRecord::class)
    registry.registerArena(PlanItemChildrenArena, PlanItemChildren::class)
    registry.registerArena(PlanItemTopicsArena, PlanItemTopics::class)
    registry.registerArena(PlanItemArena, PlanItem::class)
    registry.registerArena(PlanningTagArena, PlanningTag::class)

    // EitProjectsForSpaceProjectArena sits in this group although SpaceProjectsForEitProjectArena
    // is registered in the issue group above. The blank-line grouping is visual only and has no
    // effect on the calls made.
    registry.registerArena(TimeTrackingSettingsArena, TimeTrackingSettings::class)
    registry.registerArena(EitProjectsForSpaceProjectArena, EitProjectsForSpaceProject::class)
    registry.registerArena(TimeTrackingArena, TimeTrackingItem::class)
    registry.registerArena(TimeTrackingTimerArena, TimeTrackingTimer::class)

    // This runs after all the live arenas above have been registered and receives the same
    // registry. Whatever it registers ends up alongside those 45 pairs.
    registerArenaTombstones(registry)
}
