package circlet.planning

import circlet.client.api.IssueIdentifier
import circlet.client.api.IssueStatus
import circlet.client.api.IssueStatusIdentifier
import circlet.client.api.identifier
import circlet.platform.api.Ref

// The identifiers that calls use for planning records, as functions reading the identifier properties.
// The refs erase to the same JVM signature, so each one has its own JVM name.

fun IssueDraft.getIdentifier(): IssueDraftIdentifier.Id = identifier

fun IssueStatus.getIdentifier(): IssueStatusIdentifier.Id = identifier

@JvmName("getPlanningTagIdentifier")
fun Ref<PlanningTag>.getIdentifier(): PlanningTagIdentifier.Id = identifier

@JvmName("getSprintIdentifier")
fun Ref<SprintRecord>.getIdentifier(): SprintIdentifier.Id = identifier

@JvmName("getBacklogIdentifier")
fun Ref<BoardBacklog>.getIdentifier(): BacklogIdentifier.Id = identifier

@JvmName("getChecklistIdentifier")
fun Ref<Checklist>.getIdentifier(): ChecklistIdentifier.Id = identifier

@JvmName("getIssueIdentifier")
fun Ref<Issue>.getIdentifier(): IssueIdentifier.Id = identifier
