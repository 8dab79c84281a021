/*
 * Builds an Rd_Workspace from a JSON object by looking up each field by key and converting it.
 * Plain strings, booleans and ints are read directly through asValue, and nested structures go to
 * other parse_ extension functions that receive the same CallContext, any of which may suspend.
 * Fields read with `!!` are required, so a lookup that yields null throws NullPointerException and
 * aborts the whole parse. Fields read through safe calls or let become null instead. The collected
 * values are passed to the constructor by position, and a second entry point takes the element as
 * an argument and delegates to the extension.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.rd.api.Rd_Workspace
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

// Reads a workspace JSON element field by field and builds the Rd_Workspace from the results.
suspend fun JsonElement.parse_Rd_Workspace(context: CallContext): Rd_Workspace {
    val o = this.asObject()
    // Each required field follows this pattern: a null lookup fails here, before any conversion
    // starts, so later fields are never read.
    val idF = o["id"]!!
    val id = idF.asValue().stringValue()
    val archivedF = o["archived"]!!
    val archived = archivedF.asValue().boolValue()
    val ideTypeF = o["ideType"]!!
    val ideType = ideTypeF.parse_IdeType(context)
    val nameF = o["name"]!!
    val name = nameF.asValue().stringValue()
    val stateF = o["state"]!!
    val state = stateF.parse_RdWorkspaceState(context)
    val projectF = o["project"]!!
    val project = projectF.parse_Ref_PR_Project(context)
    // The number field is converted with intValue, unlike the string fields around it.
    val numberF = o["number"]!!
    val number = numberF.asValue().intValue()
    val externalIdF =
            o["externalId"]!!
    val externalId = externalIdF.asValue().stringValue()
    val vcsDataF = o["vcsData"]!!
    val vcsData = vcsDataF.parse_RdWorkspaceVcsData(context)
    val instanceTypeNameF =
            o["instanceTypeName"]
    // The optional pattern: when the lookup yields null, the safe calls skip conversion and
    // instanceTypeName stays null rather than failing.
    val instanceTypeName = instanceTypeNameF?.asValue()?.stringValue()
    val resourcesF =
            o["resources"]!!
    val resources = resourcesF.parse_RdWorkspaceResources(context)
    val ownerUserF =
            o["ownerUser"]
    // let runs the nested converter only for a non-null lookup; otherwise ownerUser is null.
    val ownerUser = ownerUserF?.let { it.parse_RefNullable_TD_MemberProfile(context) }
    val ownerPrincipalF =
            o["ownerPrincipal"]!!
    val ownerPrincipal = ownerPrincipalF.asValue().stringValue()
    // created and updated go through the same date-time converter.
    val createdF = o["created"]!!
    val created = createdF.parse_KDateTime(context)
    val updatedF = o["updated"]!!
    val updated = updatedF.parse_KDateTime(context)
    val computeTaskIdF =
            o["computeTaskId"]!!
    val computeTaskId = computeTaskIdF.asValue().stringValue()
    val channelF =
            o["channel"]!!
    val channel = channelF.parse_Ref_M2ChannelRecord(context)
    val healthF = o["health"]!!
    val health = healthF.parse_Ref_RdHealth(context)
    val warmupF =
            o["warmup"]
    val warmup = warmupF?.let { it.parse_RefNullable_Rd_WarmupExec(context) }
    val ideVersionDetailsF =
            o["ideVersionDetails"]!!
    val ideVersionDetails = ideVersionDetailsF.parse_WorkspaceIdeVersionDetails(context)
    val creditsSpentOnActiveF =
            o["creditsSpentOnActive"]
    // Both credit fields share one converter and are independently optional, so either can be null
    // while the other is set.
    val creditsSpentOnActive = creditsSpentOnActiveF?.let { it.parse_RdWorkspaceCreditsSpent(context) }
    val creditsSpentOnHibernatedF =
            o["creditsSpentOnHibernated"]
    val creditsSpentOnHibernated = creditsSpentOnHibernatedF?.let { it.parse_RdWorkspaceCreditsSpent(context) }
    val sharedF =
            o["shared"]
    // shared and inHotPool end up as nullable Booleans: true, false, or null when absent.
    val shared = sharedF?.asValue()?.boolValue()
    val inHotPoolF =
            o["inHotPool"]
    val inHotPool = inHotPoolF?.asValue()?.boolValue()
    val devContainerImageF =
            o["devContainerImage"]!!
    val devContainerImage = devContainerImageF.parse_RdWorkspaceDevContainerImage(context)
    val configurationSourceF =
            o["configurationSource"]
    val configurationSource = configurationSourceF?.let { it.parse_RdConfigurationSourceNullable(context) }
    val sshConnectionParamsF =
            o["sshConnectionParams"]
    val sshConnectionParams = sshConnectionParamsF?.let { it.parse_WorkspaceSshConnectionParams(context) }
    val temporaryIdF =
            o["temporaryId"]
    val temporaryId = temporaryIdF?.asValue()?.stringValue()
    val arenaIdF =
            o["arenaId"]!!
    val arenaId = arenaIdF.asValue().stringValue()
    val configurationRevisionF =
            o["configurationRevision"]!!
    val configurationRevision = configurationRevisionF.asValue().stringValue()
    // Arguments are positional, so their order must match the constructor's parameters. For
    // example, swapping id and name would still compile, because both are Strings, but it would
    // store each value in the other's field. The same risk applies to externalId, ownerPrincipal,
    // computeTaskId, arenaId and configurationRevision.
    return Rd_Workspace(
            id,
            archived,
            ideType,
            name,
            state,
            project,
            number,
            externalId,
            vcsData,
            instanceTypeName,
            resources,
            ownerUser,
            ownerPrincipal,
            created,
            updated,
            computeTaskId,
            channel,
            health,
            warmup,
            ideVersionDetails,
            creditsSpentOnActive,
            creditsSpentOnHibernated,
            shared,
            inHotPool,
            devContainerImage,
            configurationSource,
            sshConnectionParams,
            temporaryId,
            arenaId,
            configurationRevision
    )
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_Rd_Workspace_plain") internal suspend fun parse_Rd_Workspace(__value: JsonElement, context: CallContext) = __value.parse_Rd_Workspace(context)
