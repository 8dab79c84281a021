package circlet.client.api

import circlet.platform.api.Api
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * Reading the files, commits and branches of repositories.
 */
interface CodeViewService : Api {
    /**
     * Flag numbers run 1 to 6 here, so a new flag takes 7.
     */
    object Flags : ApiFlags("codeView") {
        object Bom : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object FileProperties : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object AutosquashPlanCommitMessage : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object GetDeclarationScopesHttp : ApiFlag(4, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        /**
         * Guards getBranchDetails below through its ApiFlagAnnotation.
         */
        object BranchApi : ApiFlag(5, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object GitCommitChangeExtendedInfo : ApiFlag(6, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }

    /** The branch the repository's HEAD points to. */
    suspend fun getDefaultHead(projectKey: ProjectKey, repository: String): BranchInfo

    /** The text of the file at [path] in [revision]. */
    suspend fun getFileContentRaw(projectKey: ProjectKey, repository: String, revision: String, path: String): GitFileContentRaw

    /** The contributors of the file at [path]. */
    suspend fun getFileMeta(projectKey: ProjectKey, repository: String, path: String): GitFileMeta

    /** The details of [branch] (its head name); null when the repository has no such branch. */
    @ApiFlagAnnotation(cls = Flags.BranchApi::class)
    suspend fun getBranchDetails(projectKey: ProjectKey, repository: String, branch: String): BranchDetails?
}
