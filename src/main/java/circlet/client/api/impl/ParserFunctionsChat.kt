/*
 * Converts chat contact records and their parts between the model types and JSON, in both
 * directions. Each jsonify_ function writes into a JsonBuilderContext: it omits null optional
 * fields, nests child objects through other jsonify_ calls and writes references as their
 * selector() value. Each parse_ function reads the same keys back, turns a missing optional key
 * into null and throws on a missing required one. ChatContactDetails is polymorphic: jsonify
 * writes a "className" taken from the runtime class, and parse_ChatContactDetails switches on that
 * name. References are rebuilt through context.registry.deserializeRef, which is given the
 * matching record parser.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.M2
import circlet.client.api.M2ChannelContentApplication
import circlet.client.api.M2ChannelContentMember
import circlet.client.api.PrivateFeedColor
import circlet.client.api.chat.BasicThreadContactsRecord
import circlet.client.api.chat.ChatContactBridgeRecord
import circlet.client.api.chat.ChatContactDetails
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.chat.ContactExtraTag
import circlet.client.api.chat.M2UnreadStatus
import circlet.client.api.chat.PostponedChannelItem
import circlet.client.api.chat.PostponedMessageWebNotificationEvent
import circlet.client.api.chat.ThreadContactsRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.doubleValue
import runtime.json.fieldNames
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

/**
 * Writes id, contact and arenaId every time. ext is written only when non-null, so
 * parse_ChatContactBridgeRecord finds no key and sets ext to null.
 */
internal fun jsonify_ChatContactBridgeRecord(value: ChatContactBridgeRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    // The reference goes out as its selector() value, and parse_Ref_ChatContactRecord turns that
    // element back into a Ref through the registry.
    __builder.putValue("contact") { this.value(value.contact.selector()) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    value.ext?.let { __v -> __builder.putValue("ext") { this.value { jsonify_M2ChannelContactInfo(__v, this, __registry) } } }
}

/**
 * After the className, only the fields of the matching variant are written. A Thread value, for
 * example, gives {"className":"Thread","parent":…,"message":…} plus whichever of authors, replies,
 * absorbingParent and resolvedImpl are non-null. The simple class name is what goes on the wire.
 * Renaming a variant, or adding one, needs a case with the same name in parse_ChatContactDetails,
 * or reading it back fails with "not recognized".
 */
internal fun jsonify_ChatContactDetails(value: ChatContactDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is ChatContactDetails.Default -> {
                __builder.putValue("type") { this.value(value.type) }
                __builder.putValue("name") { this.value(value.name) }
                value.icon?.let { __v -> __builder.putValue("icon") { this.value(__v) } }
                value.fontIcon?.let { __v -> __builder.putValue("fontIcon") { this.value(__v) } }
                // fontIconColor, and access on the next line, are written as enum constant names.
                // The "Default" case of parse_ChatContactDetails hands them to
                // parse_PrivateFeedColor and parse_Access.
                value.fontIconColor?.let { __v -> __builder.putValue("fontIconColor") { this.value(__v.name) } }
                value.access?.let { __v -> __builder.putValue("access") { this.value(__v.name) } }
                value.resolvedImpl?.let { __v -> __builder.putValue("resolvedImpl") { this.value(__v) } }
                value.extra?.let { __v -> __builder.putValue("extra") { this.value { jsonify_ContactExtraTag(__v, this, __registry) } } }
        }
        is ChatContactDetails.Thread -> {
                __builder.putValue("parent") { this.value(value.parent.selector()) }
                __builder.putValue("message") { this.value { jsonify_MessageInfo(value.message, this, __registry) } }
                // authors becomes an array with one nested object per principal. A null list omits
                // the key, so parsing gets null back, while an empty list is still written as an
                // empty array.
                value.authors?.let { __v -> __builder.putValue("authors") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_CPrincipal(__it, this, __registry) } } } } } }
                value.replies?.let { __v -> __builder.putValue("replies") { this.value(__v) } }
                value.absorbingParent?.let { __v -> __builder.putValue("absorbingParent") { this.value(__v) } }
                value.resolvedImpl?.let { __v -> __builder.putValue("resolvedImpl") { this.value(__v) } }
        }
        is ChatContactDetails.Profile -> {
                __builder.putValue("user") { this.value(value.user.selector()) }
        }
        is ChatContactDetails.Conversation -> {
                // users is required. The list is always written as an array of selectors, possibly
                // empty, and the "Conversation" parse case applies !! to this key.
                __builder.putValue("users") { this.array { value.users.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
                value.subject?.let { __v -> __builder.putValue("subject") { this.value(__v) } }
        }
        is ChatContactDetails.App -> {
                __builder.putValue("app") { this.value(value.app.selector()) }
                value.icon?.let { __v -> __builder.putValue("icon") { this.value(__v) } }
        }
    }
}

/**
 * details and unreadStatus are nested objects written by their own jsonify_ functions, so a record
 * comes out as a tree rather than flat fields. The optional keys are channelId, readTime,
 * lastMessage and chatArchived.
 */
internal fun jsonify_ChatContactRecord(value: ChatContactRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("key") { this.value(value.key) }
    __builder.putValue("channelType") { this.value(value.channelType) }
    value.channelId?.let { __v -> __builder.putValue("channelId") { this.value(__v) } }
    __builder.putValue("details") { this.value { jsonify_ChatContactDetails(value.details, this, __registry) } }
    __builder.putValue("pinned") { this.value(value.pinned) }
    __builder.putValue("unreadStatus") { this.value { jsonify_M2UnreadStatus(value.unreadStatus, this, __registry) } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    // readTime is handed to jsonify_KotlinXDateTime on the value builder itself.
    // parse_ChatContactRecord reads this key back as a long through aDateTime, so the two sides
    // must agree on that form.
    value.readTime?.let { __v -> __builder.putValue("readTime") { jsonify_KotlinXDateTime(__v, this, __registry) } }
    value.lastMessage?.let { __v -> __builder.putValue("lastMessage") { this.value { jsonify_MessageInfo(__v, this, __registry) } } }
    value.chatArchived?.let { __v -> __builder.putValue("chatArchived") { this.value(__v) } }
}

/**
 * Only primary and secondary are always written, and every other field appears only when non-null.
 * projectKey and assignee nest objects, contactThreads is one selector and basicContactThreads is
 * an array of selectors.
 */
internal fun jsonify_ContactExtraTag(value: ContactExtraTag, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("primary") { this.value(value.primary) }
    __builder.putValue("secondary") { this.value(value.secondary) }
    value.issueStatus?.let { __v -> __builder.putValue("issueStatus") { this.value(__v) } }
    value.issueStatusColor?.let { __v -> __builder.putValue("issueStatusColor") { this.value(__v) } }
    value.issueStatusId?.let { __v -> __builder.putValue("issueStatusId") { this.value(__v) } }
    value.issueNumber?.let { __v -> __builder.putValue("issueNumber") { this.value(__v) } }
    value.issueTitle?.let { __v -> __builder.putValue("issueTitle") { this.value(__v) } }
    value.projectKey?.let { __v -> __builder.putValue("projectKey") { this.value { jsonify_ProjectKey(__v, this, __registry) } } }
    value.projectName?.let { __v -> __builder.putValue("projectName") { this.value(__v) } }
    value.projectId?.let { __v -> __builder.putValue("projectId") { this.value(__v) } }
    value.assignee?.let { __v -> __builder.putValue("assignee") { this.value { jsonify_CPrincipal(__v, this, __registry) } } }
    // contactThreads is a single reference and basicContactThreads a list of them.
    // parse_ContactExtraTag reads them back with parse_Ref_ThreadContactsRecord and
    // parse_Ref_BasicThreadContactsRecord.
    value.contactThreads?.let { __v -> __builder.putValue("contactThreads") { this.value(__v.selector()) } }
    value.basicContactThreads?.let { __v -> __builder.putValue("basicContactThreads") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
    value.reviewState?.let { __v -> __builder.putValue("reviewState") { this.value(__v) } }
    value.mergeRequestBranchMerged?.let { __v -> __builder.putValue("mergeRequestBranchMerged") { this.value(__v) } }
    value.isMergeRequest?.let { __v -> __builder.putValue("isMergeRequest") { this.value(__v) } }
    value.reviewNumber?.let { __v -> __builder.putValue("reviewNumber") { this.value(__v) } }
    value.reviewParticipantRole?.let { __v -> __builder.putValue("reviewParticipantRole") { this.value(__v) } }
    value.reviewerState?.let { __v -> __builder.putValue("reviewerState") { this.value(__v) } }
    value.reviewTheirTurn?.let { __v -> __builder.putValue("reviewTheirTurn") { this.value(__v) } }
    value.targetMergeRequestBranchHead?.let { __v -> __builder.putValue("targetMergeRequestBranchHead") { this.value(__v) } }
}

/**
 * Timestamps go out as epoch milliseconds: postpone always, and time only when set.
 * parse_PostponedChannelItem rebuilds both with aDateTime on the long, so a postpone written as
 * 1500 comes back as aDateTime(1500).
 */
internal fun jsonify_PostponedChannelItem(value: PostponedChannelItem, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("channelId") { this.value(value.channelId) }
    __builder.putValue("message") { this.value(value.message) }
    // attachments is required and always written as an array, even when empty. mentions is
    // nullable and is dropped entirely when null.
    __builder.putValue("attachments") { this.array { value.attachments.forEach { __it -> pushValue { this.value { jsonify_AttachmentInfo(__it, this, __registry) } } } } }
    value.mentions?.let { __v -> __builder.putValue("mentions") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_EntityMention(__it, this, __registry) } } } } } }
    __builder.putValue("etag") { this.value(value.etag) }
    value.time?.let { __v -> __builder.putValue("time") { this.value(__v.epochMillis) } }
    value.contactKey?.let { __v -> __builder.putValue("contactKey") { this.value(__v) } }
    __builder.putValue("postpone") { this.value(value.postpone.epochMillis) }
    value.markdown?.let { __v -> __builder.putValue("markdown") { this.value(__v) } }
    value.parentId?.let { __v -> __builder.putValue("parentId") { this.value(__v) } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * The channel is written as a selector. parse_PostponedMessageWebNotificationEvent reads it back
 * with parse_Ref_M2ChannelRecord.
 */
internal fun jsonify_PostponedMessageWebNotificationEvent(value: PostponedMessageWebNotificationEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("channel") { this.value(value.channel.selector()) }
}

/**
 * Unlike the field-by-field parsers, this hands the whole object to context.registry.deserialize
 * with the type parameter, so no field names of this type are read in this file.
 */
internal suspend fun parse_BasicThreadContactsRecord(json: JsonElement, context: CallContext): BasicThreadContactsRecord =
    context.registry.deserialize<BasicThreadContactsRecord>(json.asObject(), context)

/**
 * id, contact and arenaId are required, and !! throws NullPointerException when any of their keys
 * is absent. Only ext is optional.
 */
internal suspend fun parse_ChatContactBridgeRecord(json: JsonElement, context: CallContext): ChatContactBridgeRecord =
    ChatContactBridgeRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            contact = parse_Ref_ChatContactRecord(json.asObject()["contact"]!!, context),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            ext = json.asObject()["ext"]?.let { parse_M2ChannelContactInfo(it, context) },
        )

/**
 * Reads "className" first. A missing key throws "Class name is not found", and a name outside
 * Default, Thread, Profile, Conversation and App throws "not recognized". The matching branch then
 * reads only that variant's keys. Example: {"className":"App","app":…} gives
 * ChatContactDetails.App with icon null, because that key is absent.
 */
internal suspend fun parse_ChatContactDetails(json: JsonElement, context: CallContext): ChatContactDetails =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Default" -> ChatContactDetails.Default(
            type = json.asObject()["type"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            icon = json.asObject()["icon"]?.let { it.asValue().stringValue() },
            fontIcon = json.asObject()["fontIcon"]?.let { it.asValue().stringValue() },
            fontIconColor = json.asObject()["fontIconColor"]?.let { parse_PrivateFeedColor(it, context) },
            access = json.asObject()["access"]?.let { parse_Access(it, context) },
            resolvedImpl = json.asObject()["resolvedImpl"]?.let { it.asValue().boolValue() },
            extra = json.asObject()["extra"]?.let { parse_ContactExtraTag(it, context) },
        )
        "Thread" -> ChatContactDetails.Thread(
            parent = parse_Ref_ChatContactRecord(json.asObject()["parent"]!!, context),
            message = parse_MessageInfo(json.asObject()["message"]!!, context),
            authors = json.asObject()["authors"]?.let { it.asArray().mapCatchWarning(log) { parse_CPrincipal(it, context) } },
            replies = json.asObject()["replies"]?.let { it.asValue().intValue() },
            absorbingParent = json.asObject()["absorbingParent"]?.let { it.asValue().boolValue() },
            resolvedImpl = json.asObject()["resolvedImpl"]?.let { it.asValue().boolValue() },
        )
        "Profile" -> ChatContactDetails.Profile(
            user = parse_Ref_TD_MemberProfile(json.asObject()["user"]!!, context),
        )
        "Conversation" -> ChatContactDetails.Conversation(
            users = json.asObject()["users"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) },
            subject = json.asObject()["subject"]?.let { it.asValue().stringValue() },
        )
        "App" -> ChatContactDetails.App(
            app = parse_Ref_ES_App(json.asObject()["app"]!!, context),
            icon = json.asObject()["icon"]?.let { it.asValue().stringValue() },
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * The required keys are id, key, channelType, details, pinned, unreadStatus, archived and arenaId,
 * and each one throws at its !! if absent. details is dispatched by className through
 * parse_ChatContactDetails.
 */
internal suspend fun parse_ChatContactRecord(json: JsonElement, context: CallContext): ChatContactRecord =
    ChatContactRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            key = json.asObject()["key"]!!.asValue().stringValue(),
            channelType = json.asObject()["channelType"]!!.asValue().stringValue(),
            channelId = json.asObject()["channelId"]?.let { it.asValue().stringValue() },
            details = parse_ChatContactDetails(json.asObject()["details"]!!, context),
            pinned = json.asObject()["pinned"]!!.asValue().boolValue(),
            unreadStatus = parse_M2UnreadStatus(json.asObject()["unreadStatus"]!!, context),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            readTime = json.asObject()["readTime"]?.let { aDateTime(it.asValue().longValue()) },
            lastMessage = json.asObject()["lastMessage"]?.let { parse_MessageInfo(it, context) },
            chatArchived = json.asObject()["chatArchived"]?.let { it.asValue().boolValue() },
        )

/**
 * Both fields are always written, matching parse_M2UnreadStatus, which requires both.
 */
internal fun jsonify_M2UnreadStatus(value: M2UnreadStatus, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("unread") { this.value(value.unread) }
    __builder.putValue("counter") { this.value(value.counter) }
}

/**
 * unread is read as a Boolean and counter as an Int. A missing key throws at its !!.
 */
internal suspend fun parse_M2UnreadStatus(json: JsonElement, context: CallContext): M2UnreadStatus =
    M2UnreadStatus(
            unread = json.asObject()["unread"]!!.asValue().boolValue(),
            counter = json.asObject()["counter"]!!.asValue().intValue(),
        )

/**
 * Mirrors jsonify_ContactExtraTag: primary and secondary are required, and any other missing key
 * gives null. Each element of basicContactThreads is turned into its own Ref through
 * parse_Ref_BasicThreadContactsRecord.
 */
internal suspend fun parse_ContactExtraTag(json: JsonElement, context: CallContext): ContactExtraTag =
    ContactExtraTag(
            primary = json.asObject()["primary"]!!.asValue().stringValue(),
            secondary = json.asObject()["secondary"]!!.asValue().stringValue(),
            issueStatus = json.asObject()["issueStatus"]?.let { it.asValue().stringValue() },
            issueStatusColor = json.asObject()["issueStatusColor"]?.let { it.asValue().stringValue() },
            issueStatusId = json.asObject()["issueStatusId"]?.let { it.asValue().stringValue() },
            issueNumber = json.asObject()["issueNumber"]?.let { it.asValue().intValue() },
            issueTitle = json.asObject()["issueTitle"]?.let { it.asValue().stringValue() },
            projectKey = json.asObject()["projectKey"]?.let { parse_ProjectKey(it, context) },
            projectName = json.asObject()["projectName"]?.let { it.asValue().stringValue() },
            projectId = json.asObject()["projectId"]?.let { it.asValue().stringValue() },
            assignee = json.asObject()["assignee"]?.let { parse_CPrincipal(it, context) },
            contactThreads = json.asObject()["contactThreads"]?.let { parse_Ref_ThreadContactsRecord(it, context) },
            basicContactThreads = json.asObject()["basicContactThreads"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_BasicThreadContactsRecord(it, context) } },
            reviewState = json.asObject()["reviewState"]?.let { it.asValue().stringValue() },
            mergeRequestBranchMerged = json.asObject()["mergeRequestBranchMerged"]?.let { it.asValue().boolValue() },
            isMergeRequest = json.asObject()["isMergeRequest"]?.let { it.asValue().boolValue() },
            reviewNumber = json.asObject()["reviewNumber"]?.let { it.asValue().intValue() },
            reviewParticipantRole = json.asObject()["reviewParticipantRole"]?.let { it.asValue().stringValue() },
            reviewerState = json.asObject()["reviewerState"]?.let { it.asValue().stringValue() },
            reviewTheirTurn = json.asObject()["reviewTheirTurn"]?.let { it.asValue().boolValue() },
            targetMergeRequestBranchHead = json.asObject()["targetMergeRequestBranchHead"]?.let { it.asValue().stringValue() },
        )

/**
 * etag is read as a Long, and postpone must be present. time comes back null when absent, matching
 * jsonify writing it only when set. The "attachments" key must exist even for an empty list.
 */
internal suspend fun parse_PostponedChannelItem(json: JsonElement, context: CallContext): PostponedChannelItem =
    PostponedChannelItem(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            channelId = json.asObject()["channelId"]!!.asValue().stringValue(),
            message = json.asObject()["message"]!!.asValue().stringValue(),
            attachments = json.asObject()["attachments"]!!.asArray().mapCatchWarning(log) { parse_AttachmentInfo(it, context) },
            mentions = json.asObject()["mentions"]?.let { it.asArray().mapCatchWarning(log) { parse_EntityMention(it, context) } },
            etag = json.asObject()["etag"]!!.asValue().longValue(),
            time = json.asObject()["time"]?.let { aDateTime(it.asValue().longValue()) },
            contactKey = json.asObject()["contactKey"]?.let { it.asValue().stringValue() },
            postpone = aDateTime(json.asObject()["postpone"]!!.asValue().longValue()),
            markdown = json.asObject()["markdown"]?.let { it.asValue().boolValue() },
            parentId = json.asObject()["parentId"]?.let { it.asValue().stringValue() },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Both keys are required, and channel is rebuilt as a Ref through parse_Ref_M2ChannelRecord.
 */
internal suspend fun parse_PostponedMessageWebNotificationEvent(json: JsonElement, context: CallContext): PostponedMessageWebNotificationEvent =
    PostponedMessageWebNotificationEvent(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            channel = parse_Ref_M2ChannelRecord(json.asObject()["channel"]!!, context),
        )

/**
 * This and the four parse_Ref_ functions after it pass the raw element and the matching record
 * parser, by function reference, to deserializeRef. They differ only in the record type.
 */
internal suspend fun parse_Ref_BasicThreadContactsRecord(json: JsonElement, context: CallContext): Ref<BasicThreadContactsRecord> =
    context.registry.deserializeRef(json, context, ::parse_BasicThreadContactsRecord)

internal suspend fun parse_Ref_ChatContactBridgeRecord(json: JsonElement, context: CallContext): Ref<ChatContactBridgeRecord> =
    context.registry.deserializeRef(json, context, ::parse_ChatContactBridgeRecord)

internal suspend fun parse_Ref_ChatContactRecord(json: JsonElement, context: CallContext): Ref<ChatContactRecord> =
    context.registry.deserializeRef(json, context, ::parse_ChatContactRecord)

internal suspend fun parse_Ref_PostponedChannelItem(json: JsonElement, context: CallContext): Ref<PostponedChannelItem> =
    context.registry.deserializeRef(json, context, ::parse_PostponedChannelItem)

internal suspend fun parse_Ref_ThreadContactsRecord(json: JsonElement, context: CallContext): Ref<ThreadContactsRecord> =
    context.registry.deserializeRef(json, context, ::parse_ThreadContactsRecord)

/**
 * Like parse_BasicThreadContactsRecord, this reads the whole object through the registry rather
 * than key by key.
 */
internal suspend fun parse_ThreadContactsRecord(json: JsonElement, context: CallContext): ThreadContactsRecord =
    context.registry.deserialize<ThreadContactsRecord>(json.asObject(), context)

/**
 * Reads only the required "member" key, as a member profile reference.
 */
internal suspend fun parse_M2ChannelContentMember(json: JsonElement, context: CallContext): M2ChannelContentMember =
    M2ChannelContentMember(member = parse_Ref_TD_MemberProfile(json.asObject()["member"]!!, context))

/**
 * Reads only the required "app" key, as an application reference.
 */
internal suspend fun parse_M2ChannelContentApplication(json: JsonElement, context: CallContext): M2ChannelContentApplication =
    M2ChannelContentApplication(app = parse_Ref_ES_App(json.asObject()["app"]!!, context))
