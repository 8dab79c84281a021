/*
 * Bundles what a caller supplies to create a workspace; IDE type, name, source and instance type
 * are required, and every other field may be null.
 */
package circlet.rd.api

import circlet.rd.api.ide.versions.SelectedIdeVersion

import platform.common.ApiFlagAnnotation

/**
 * Being a data class, copy() can change one field while keeping the rest.
 */
public data class RdCreateWorkspaceRequest(
    val ideTypeId: String,
    val ideVersion: SelectedIdeVersion?,
    val workspaceName: String,
    val source: RdWorkspaceSource,
    val instanceTypeId: String,

    @Deprecated("Params override is not supported, value is ignored")
    val paramsOverrides: List<ParamOverride>?,
    val warmupSnapshotId: String?,
    val userEnvVariablesMapping: UserEnvVariablesMapping?,
    val devfilePath: String?,
    val projectRoot: String?,
    @ApiFlagAnnotation(cls = RdWorkspaceService.Flags.ShallowClones::class)
    val cloneMode: RdGitCloneDepth?,
    val sshEnabled: Boolean?,
)
