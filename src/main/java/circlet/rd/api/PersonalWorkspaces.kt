package circlet.rd.api

import circlet.platform.api.Ref
import runtime.batch.Batch

/**
 * The personal dev environments of the current user, grouped by project.
 */
data class PersonalWorkspacesInitialRecord(
    val items: List<PersonalWorkspacesRecordItem>
)

/**
 * The dev environments of one project, by ref, in a batch.
 */
data class PersonalWorkspacesRecordItem(
    val projectId: String,
    val workspacesBatch: Batch<Ref<Rd_Workspace>>
)

/**
 * One changed personal dev environment of a project.
 */
data class PersonalWorkspaceUpdate(
    val projectId: String,
    val workspaceRef: Ref<Rd_Workspace>
)

/**
 * Refs only, with no grouping by project.
 */
data class PersonalWorkspacesForWidgets(
    val refs: List<Ref<Rd_Workspace>>
)
