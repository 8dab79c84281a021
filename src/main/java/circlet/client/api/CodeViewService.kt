package circlet.client.api

import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * Reading the files, commits and branches of repositories.
 */
interface CodeViewService : Api {
    object Flags : ApiFlags("codeView") {
        object Bom : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object FileProperties : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object AutosquashPlanCommitMessage : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object GetDeclarationScopesHttp : ApiFlag(4, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object BranchApi : ApiFlag(5, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object GitCommitChangeExtendedInfo : ApiFlag(6, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
