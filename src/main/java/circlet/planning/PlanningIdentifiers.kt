package circlet.planning

import circlet.client.api.IssueIdentifier
import circlet.client.api.IssueStatus
import circlet.client.api.IssueStatusIdentifier
import circlet.platform.api.Ref

// The identifiers that calls use for planning records, as functions. The refs erase to the same JVM
// signature, so each one has its own JVM name.

fun IssueDraft.getIdentifier(): IssueDraftIdentifier.Id = IssueDraftIdentifier.Id(id)

fun IssueStatus.getIdentifier(): IssueStatusIdentifier.Id = IssueStatusIdentifier.Id(id)

@JvmName("getPlanningTagIdentifier")
fun Ref<PlanningTag>.getIdentifier(): PlanningTagIdentifier.Id = PlanningTagIdentifier.Id(id)

@JvmName("getSprintIdentifier")
fun Ref<SprintRecord>.getIdentifier(): SprintIdentifier.Id = SprintIdentifier.Id(id)

@JvmName("getBacklogIdentifier")
fun Ref<BoardBacklog>.getIdentifier(): BacklogIdentifier.Id = BacklogIdentifier.Id(id)

@JvmName("getChecklistIdentifier")
fun Ref<Checklist>.getIdentifier(): ChecklistIdentifier.Id = ChecklistIdentifier.Id(id)

@JvmName("getIssueIdentifier")
fun Ref<Issue>.getIdentifier(): IssueIdentifier.Id = IssueIdentifier.Id(id)
