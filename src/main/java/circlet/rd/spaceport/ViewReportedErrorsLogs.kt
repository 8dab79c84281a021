/*
 * Defines a singleton global right that allows downloading logs reported from the thin client,
 * filed under the dev environments group and feature.
 */
package circlet.rd.spaceport

import circlet.common.permissions.GlobalRight
import circlet.common.permissions.ProjectFeature
import circlet.common.permissions.RightFlags
import circlet.common.permissions.RightGroup
import circlet.common.permissions.RightImpl
import circlet.common.permissions.RightType
import circlet.platform.api.annotations.HttpApiHiddenSubclass
import circlet.platform.api.permissions.UniqueRightCode
import circlet.rd.ReportErrorsFromThinClient

/**
 * Unlike the dev configuration right, this one is global and implements GlobalRight; name,
 * description, group and flags are passed positionally in that order, and the object is also
 * tagged with ReportErrorsFromThinClient.
 */
@ReportErrorsFromThinClient
@HttpApiHiddenSubclass
object ViewReportedErrorsLogs : RightImpl(
    RightType.Global,
    UniqueRightCode("Rd.Workspaces.Logs.View"),
    "Access logs reported from thin client",
    "Allows to download logs (IDE backend, thin client, dev environment containers) reported from thin client",
    RightGroup.DevEnvironments,
    setOf(RightFlags.Member, RightFlags.App),
    feature = ProjectFeature.DEV_ENVIRONMENTS
), GlobalRight
