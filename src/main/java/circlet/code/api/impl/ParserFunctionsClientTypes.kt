@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.code.api.impl

import circlet.client.api.Attachment
import circlet.client.api.BranchInfo
import circlet.client.api.CPrincipal
import circlet.client.api.ChannelItemRecord
import circlet.client.api.CodeLine
import circlet.client.api.DTO_Role
import circlet.client.api.GenericIssueId
import circlet.client.api.GitCommitChangeType
import circlet.client.api.GitDiffSize
import circlet.client.api.GitEntryType
import circlet.client.api.GitMergeResult
import circlet.client.api.GitMergeStatus
import circlet.client.api.GitMergedFile
import circlet.client.api.GitRebaseResult
import circlet.client.api.M2ChannelRecord
import circlet.client.api.PR_Project
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.client.api.ProjectKey
import circlet.client.api.ProjectReposRecord
import circlet.client.api.RoleDTO
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_Team
import circlet.client.api.TargetStatusForLinkedIssue
import circlet.client.api.apps.ES_App
import circlet.common.permissions.PermissionRoleType
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext
import circlet.platform.api.KDateTime
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.Unfurl
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.code.InlineDiffLine
import runtime.code.InlineDiffLineType
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

// The types of the client API that the code review calls send and get back. Polymorphic values
// are written and read through the registry by their "className"; records of other API packages
// come as refs, either as a selector or inline with their class name.
private val log: KLogger = KLoggers.logger()

internal fun jsonify_ProjectIdentifier(id: ProjectIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", id::class.simpleName!!)
    when (id) {
        is ProjectIdentifier.Id -> __builder.put("id", id.id)
        is ProjectIdentifier.Key -> __builder.put("key", id.key)
    }
}

internal fun jsonify_ProfileIdentifier(id: ProfileIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", id::class.simpleName!!)
    when (id) {
        is ProfileIdentifier.Id -> __builder.put("id", id.id)
        is ProfileIdentifier.Username -> __builder.put("username", id.username)
        is ProfileIdentifier.ExternalId -> __builder.put("externalId", id.externalId)
        is ProfileIdentifier.Me -> Unit
    }
}

internal fun jsonify_BatchInfo(batchInfo: BatchInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // A null offset is left out, which asks for the first batch.
    batchInfo.offset?.let { __builder.put("offset", it) }
    __builder.put("batchSize", batchInfo.batchSize)
}

internal fun jsonify_ProjectKey(value: ProjectKey, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("key", value.key)
}

internal fun jsonify_KotlinXDate(value: KotlinXDate, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.joda.toString())
}

internal fun jsonify_TargetStatusForLinkedIssue(value: TargetStatusForLinkedIssue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("issueId") {
        this.value {
            put("className", value.issueId::class.simpleName!!)
            __registry.serialize(value.issueId, value.issueId::class, this)
        }
    }
    value.targetStatusId?.let { __builder.put("targetStatusId", it) }
}

internal fun jsonify_Attachment(value: Attachment, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal suspend fun parse_ProjectKey(json: JsonElement, context: CallContext): ProjectKey =
    ProjectKey(key = json.asObject()["key"]!!.asValue().stringValue())

internal suspend fun parse_Unfurl(json: JsonElement, context: CallContext): Unfurl =
    Unfurl(
            title = json.asObject()["title"]!!.asValue().stringValue(),
            link = json.asObject()["link"]!!.asValue().stringValue(),
            text = json.asObject()["text"]!!.asValue().stringValue(),
            details = json.asObject()["details"]?.let { context.registry.deserialize(it.asObject(), context) },
            onlyForCustomLinks = json.asObject()["onlyForCustomLinks"]!!.asValue().boolValue(),
        )

internal fun parse_KDateTime(json: JsonElement, context: CallContext): KDateTime =
    KDateTime(json.asObject()["value"]!!.asValue().stringValue())

internal suspend fun parse_CodeLine(json: JsonElement, context: CallContext): CodeLine =
    CodeLine(
            text = json.asObject()["text"]!!.asValue().stringValue(),
            index = json.asObject()["index"]?.let { it.asValue().intValue() },
            offset = json.asObject()["offset"]!!.asValue().intValue(),
        )

internal suspend fun parse_InlineDiffLine(json: JsonElement, context: CallContext): InlineDiffLine =
    InlineDiffLine(
            text = json.asObject()["text"]!!.asValue().stringValue(),
            type = json.asObject()["type"]?.let { InlineDiffLineType.valueOf(it.asValue().stringValue()) },
            oldLineNum = json.asObject()["oldLineNum"]?.let { it.asValue().intValue() },
            newLineNum = json.asObject()["newLineNum"]?.let { it.asValue().intValue() },
        )

internal suspend fun parse_CPrincipal(json: JsonElement, context: CallContext): CPrincipal =
    CPrincipal(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            details = json.asObject()["details"]?.let { context.registry.deserialize(it.asObject(), context) },
        )

internal suspend fun parse_GitMergeStatus(json: JsonElement, context: CallContext): GitMergeStatus =
    GitMergeStatus.valueOf(json.asValue().stringValue())

internal suspend fun parse_GitMergeResult(json: JsonElement, context: CallContext): GitMergeResult =
    GitMergeResult(
            status = parse_GitMergeStatus(json.asObject()["status"]!!, context),
            message = json.asObject()["message"]!!.asValue().stringValue(),
            resultCommitId = json.asObject()["resultCommitId"]?.let { it.asValue().stringValue() },
        )

internal suspend fun parse_GitRebaseResult(json: JsonElement, context: CallContext): GitRebaseResult =
    GitRebaseResult(
            success = json.asObject()["success"]!!.asValue().boolValue(),
            message = json.asObject()["message"]!!.asValue().stringValue(),
            resultCommitIds = json.asObject()["resultCommitIds"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )

internal suspend fun parse_GitEntryType(json: JsonElement, context: CallContext): GitEntryType =
    GitEntryType.valueOf(json.asValue().stringValue())

internal suspend fun parse_GitCommitChangeType(json: JsonElement, context: CallContext): GitCommitChangeType =
    GitCommitChangeType.valueOf(json.asValue().stringValue())

internal suspend fun parse_GitDiffSize(json: JsonElement, context: CallContext): GitDiffSize =
    GitDiffSize(
            added = json.asObject()["added"]!!.asValue().intValue(),
            deleted = json.asObject()["deleted"]!!.asValue().intValue(),
        )

internal suspend fun parse_GitMergedFile(json: JsonElement, context: CallContext): GitMergedFile =
    GitMergedFile(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            entryType = parse_GitEntryType(json.asObject()["entryType"]!!, context),
            changeType = parse_GitCommitChangeType(json.asObject()["changeType"]!!, context),
            diffSize = json.asObject()["diffSize"]?.let { parse_GitDiffSize(it, context) },
            sourceId = json.asObject()["sourceId"]?.let { it.asValue().stringValue() },
            baseId = json.asObject()["baseId"]?.let { it.asValue().stringValue() },
            targetId = json.asObject()["targetId"]?.let { it.asValue().stringValue() },
        )

internal suspend fun parse_Batch_GitMergedFile(json: JsonElement, context: CallContext): Batch<GitMergedFile> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_GitMergedFile(it, context) },
    )

internal suspend fun parse_GenericIssueId(json: JsonElement, context: CallContext): GenericIssueId =
    context.registry.deserialize(json.asObject(), context)

internal suspend fun parse_TargetStatusForLinkedIssue(json: JsonElement, context: CallContext): TargetStatusForLinkedIssue =
    TargetStatusForLinkedIssue(
            issueId = parse_GenericIssueId(json.asObject()["issueId"]!!, context),
            targetStatusId = json.asObject()["targetStatusId"]?.let { it.asValue().stringValue() },
        )

internal suspend fun parse_List_TargetStatusForLinkedIssue(json: JsonElement, context: CallContext): List<TargetStatusForLinkedIssue> =
    json.asArray().mapCatchWarning(log) { parse_TargetStatusForLinkedIssue(it, context) }

internal suspend fun parse_BranchInfo(json: JsonElement, context: CallContext): BranchInfo =
    BranchInfo(
            head = json.asObject()["head"]!!.asValue().stringValue(),
            ref = json.asObject()["ref"]!!.asValue().stringValue(),
        )

internal suspend fun parse_DTO_Role(json: JsonElement, context: CallContext): DTO_Role =
    DTO_Role(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            predefined = json.asObject()["predefined"]!!.asValue().boolValue(),
        )

internal suspend fun parse_RoleDTO(json: JsonElement, context: CallContext): RoleDTO =
    RoleDTO(
            roleId = json.asObject()["roleId"]!!.asValue().stringValue(),
            code = json.asObject()["code"]?.let { it.asValue().stringValue() },
            name = json.asObject()["name"]!!.asValue().stringValue(),
            type = PermissionRoleType.valueOf(json.asObject()["type"]!!.asValue().stringValue()),
        )

// Records of the other API packages: a selector, or the record inline with its class name.

private suspend fun <T : ARecord> parse_ForeignRef(json: JsonElement, context: CallContext): Ref<T> =
    context.registry.deserializeRef(json, context) { record, recordContext -> recordContext.registry.deserialize<T>(record.asObject(), recordContext) }

internal suspend fun parse_Ref_TD_MemberProfile(json: JsonElement, context: CallContext): Ref<TD_MemberProfile> = parse_ForeignRef(json, context)

internal suspend fun parse_Ref_TD_Team(json: JsonElement, context: CallContext): Ref<TD_Team> = parse_ForeignRef(json, context)

internal suspend fun parse_Ref_PR_Project(json: JsonElement, context: CallContext): Ref<PR_Project> = parse_ForeignRef(json, context)

internal suspend fun parse_Ref_ProjectReposRecord(json: JsonElement, context: CallContext): Ref<ProjectReposRecord> = parse_ForeignRef(json, context)

internal suspend fun parse_Ref_M2ChannelRecord(json: JsonElement, context: CallContext): Ref<M2ChannelRecord> = parse_ForeignRef(json, context)

internal suspend fun parse_Ref_ChannelItemRecord(json: JsonElement, context: CallContext): Ref<ChannelItemRecord> = parse_ForeignRef(json, context)

internal suspend fun parse_Ref_ES_App(json: JsonElement, context: CallContext): Ref<ES_App> = parse_ForeignRef(json, context)

internal suspend fun parse_List_Ref_TD_MemberProfile(json: JsonElement, context: CallContext): List<Ref<TD_MemberProfile>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) }

internal suspend fun parse_Batch_Ref_TD_MemberProfile(json: JsonElement, context: CallContext): Batch<Ref<TD_MemberProfile>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) },
    )

internal suspend fun parse_List_Ref_PR_Project(json: JsonElement, context: CallContext): List<Ref<PR_Project>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_PR_Project(it, context) }
