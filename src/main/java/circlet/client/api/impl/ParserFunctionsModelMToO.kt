@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.M2
import circlet.client.api.M2ChannelArchivedItemDetails
import circlet.client.api.M2ChannelContact
import circlet.client.api.M2ChannelContactInfo
import circlet.client.api.M2ChannelContactObsolete
import circlet.client.api.M2ChannelContactThread
import circlet.client.api.M2ChannelContentInfo
import circlet.client.api.M2ChannelContentRecord
import circlet.client.api.M2ChannelContentThread
import circlet.client.api.M2ChannelCreatedItemDetails
import circlet.client.api.M2ChannelRecord
import circlet.client.api.M2ChannelRestoredItemDetails
import circlet.client.api.M2DraftEditorAddedItemContent
import circlet.client.api.M2DraftEditorTeamAddedItemContent
import circlet.client.api.M2EmailNotificationType
import circlet.client.api.M2ItemContentDetails
import circlet.client.api.M2ObsoleteCause
import circlet.client.api.M2TextItemContent
import circlet.client.api.M2UserLeftChannel
import circlet.client.api.MarkAsUnreadResponse
import circlet.client.api.MatchSnippet
import circlet.client.api.MembersAddedItemDetails
import circlet.client.api.MembershipEvent
import circlet.client.api.MembershipMCExtension
import circlet.client.api.MembershipRatio
import circlet.client.api.MessageHitDetails
import circlet.client.api.MessageInfo
import circlet.client.api.MessageWithMention
import circlet.client.api.MobileAppSettings
import circlet.client.api.MobilePushEvent
import circlet.client.api.MobilePushSentReason
import circlet.client.api.NavBarMenuItem
import circlet.client.api.NewMessage
import circlet.client.api.NonWorkingDaysEvent
import circlet.client.api.NotificationFilter
import circlet.client.api.OrgDomainDTO
import circlet.client.api.OrgIndustryDTO
import circlet.client.api.OrgSettings
import circlet.client.api.OrgSizeDTO
import circlet.client.api.OrganizationContactsRecord
import circlet.client.api.OrganizationForUpdateDTO
import circlet.client.api.OrganizationRecord
import circlet.client.api.Overdrafts
import circlet.common.settings.PushNotificationStatus
import circlet.platform.api.CallContext
import circlet.platform.api.KOption
import circlet.platform.api.Ref
import circlet.platform.api.aDate
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asADatePresentation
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

internal fun jsonify_Cancelled(value: MobilePushEvent.Cancelled, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is MobilePushEvent.Cancelled.Unavailable -> {
                value.icon?.let { __v -> __builder.putValue("icon") { this.value(__v) } }
                __builder.putValue("textStatus") { this.value(value.textStatus) }
        }
        is MobilePushEvent.Cancelled.DesktopClientActive -> {
                __builder.putValue("activeClients") { this.value(value.activeClients) }
                value.desktopInactivityTimeout?.let { __v -> __builder.putValue("desktopInactivityTimeout") { this.value(__v) } }
        }
    }
}

internal fun jsonify_KOption_OrgIndustryDTO(value: KOption<OrgIndustryDTO?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.value { jsonify_OrgIndustryDTO(__v, this, __registry) } } }
}

internal fun jsonify_KOption_OrgSizeDTO(value: KOption<OrgSizeDTO?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.value(__v.name) } }
}

internal fun jsonify_M2ChannelArchivedItemDetails(value: M2ChannelArchivedItemDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_M2ChannelContact(value: M2ChannelContact, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("defaultName") { this.value(value.defaultName) }
    __builder.putValue("key") { this.value(value.key) }
    value.ext?.let { __v -> __builder.putValue("ext") { this.value { jsonify_M2ChannelContactInfo(__v, this, __registry) } } }
}

internal fun jsonify_M2ChannelContactInfo(value: M2ChannelContactInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_M2ChannelContactObsolete(value: M2ChannelContactObsolete, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.cause?.let { __v -> __builder.putValue("cause") { this.value { jsonify_M2ObsoleteCause(__v, this, __registry) } } }
}

internal fun jsonify_M2ChannelContactThread(value: M2ChannelContactThread, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("parent") { this.value(value.parent.id) }
    value.text?.let { __v -> __builder.putValue("text") { this.value(__v) } }
    __builder.putValue("messageId") { this.value(value.messageId) }
    value.messageAuthor?.let { __v -> __builder.putValue("messageAuthor") { this.value { jsonify_CPrincipal(__v, this, __registry) } } }
    value.attachments?.let { __v -> __builder.putValue("attachments") { this.value(__v) } }
}

internal fun jsonify_M2ChannelContentInfo(value: M2ChannelContentInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_M2ChannelContentRecord(value: M2ChannelContentRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("content") { this.value { jsonify_M2ChannelContentInfo(value.content, this, __registry) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

internal fun jsonify_M2ChannelContentThread(value: M2ChannelContentThread, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("record") { this.value(value.record.id) }
    __builder.putValue("parent") { this.value(value.parent.id) }
}

internal fun jsonify_M2ChannelCreatedItemDetails(value: M2ChannelCreatedItemDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_M2ChannelRecord(value: M2ChannelRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("contact") { this.value { jsonify_M2ChannelContact(value.contact, this, __registry) } }
    __builder.putValue("totalMessages") { this.value(value.totalMessages) }
    value.lastMessage?.let { __v -> __builder.putValue("lastMessage") { this.value { jsonify_MessageInfo(__v, this, __registry) } } }
    value.participants?.let { __v -> __builder.putValue("participants") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_ChannelParticipant(__it, this, __registry) } } } } } }
    value.channelArchived?.let { __v -> __builder.putValue("channelArchived") { this.value(__v) } }
    __builder.putValue("archived") { this.value(value.archived) }
}

internal fun jsonify_M2ChannelRestoredItemDetails(value: M2ChannelRestoredItemDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_M2DraftEditorAddedItemContent(value: M2DraftEditorAddedItemContent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("title") { this.value(value.title) }
}

internal fun jsonify_M2DraftEditorTeamAddedItemContent(value: M2DraftEditorTeamAddedItemContent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("team") { this.value(value.team.id) }
    __builder.putValue("title") { this.value(value.title) }
}

internal fun jsonify_M2ItemContentDetails(value: M2ItemContentDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal fun jsonify_M2ObsoleteCause(value: M2ObsoleteCause, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("reason") { this.value(value.reason) }
}

internal fun jsonify_M2TextItemContent(value: M2TextItemContent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.markdown?.let { __v -> __builder.putValue("markdown") { this.value(__v) } }
    value.mentions?.let { __v -> __builder.putValue("mentions") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_EntityMention(__it, this, __registry) } } } } } }
}

internal fun jsonify_M2UserLeftChannel(value: M2UserLeftChannel, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {

}

internal fun jsonify_MarkAsUnreadResponse(value: MarkAsUnreadResponse, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("unread") { this.value(value.unread) }
    __builder.putValue("counter") { this.value(value.counter) }
    value.readTime?.let { __v -> __builder.putValue("readTime") { this.value(__v.epochMillis) } }
    value.markedMessageId?.let { __v -> __builder.putValue("markedMessageId") { this.value(__v) } }
}

internal fun jsonify_MembersAddedItemDetails(value: MembersAddedItemDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("principals") { this.array { value.principals.forEach { __it -> pushValue { this.value { jsonify_CPrincipal(__it, this, __registry) } } } } }
    __builder.putValue("othersDisplayNames") { this.array { value.othersDisplayNames.forEach { __it -> pushValue { this.value(__it) } } } }
}

internal fun jsonify_MembershipMCExtension(value: MembershipMCExtension, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

internal fun jsonify_MessageHitDetails(value: MessageHitDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("ref") { this.value(value.ref.id) }
    __builder.putValue("channel") { this.value(value.channel.id) }
    __builder.putValue("readerRef") { this.value(value.readerRef.id) }
    __builder.putValue("bridgeRef") { this.value(value.bridgeRef.id) }
    value.thread?.let { __v -> __builder.putValue("thread") { this.value(__v) } }
    __builder.putValue("threadStarter") { this.value(value.threadStarter) }
}

internal fun jsonify_MessageInfo(value: MessageInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("text") { this.value(value.text) }
    __builder.putValue("time") { this.value(value.time) }
    __builder.putValue("author") { this.value { jsonify_CPrincipal(value.author, this, __registry) } }
    value.attachments?.let { __v -> __builder.putValue("attachments") { this.value(__v) } }
    value.inThirdPerson?.let { __v -> __builder.putValue("inThirdPerson") { this.value(__v) } }
}

internal fun jsonify_MessageWithMention(value: MessageWithMention, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("contact") { this.value(value.contact.id) }
    __builder.putValue("message") { this.value(value.message.id) }
    value.canHaveThreads?.let { __v -> __builder.putValue("canHaveThreads") { this.value(__v) } }
    value.firstAfterLimit?.let { __v -> __builder.putValue("firstAfterLimit") { this.value(__v) } }
    value.canViewReactions?.let { __v -> __builder.putValue("canViewReactions") { this.value(__v) } }
    value.canAddReactions?.let { __v -> __builder.putValue("canAddReactions") { this.value(__v) } }
}

internal fun jsonify_MobileAppSettings(value: MobileAppSettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("serverVersion") { this.value(value.serverVersion) }
    __builder.putValue("onPrem") { this.value(value.onPrem) }
    __builder.putValue("flags") { this.value { jsonify_ApiFlags(value.flags, this, __registry) } }
}

internal fun jsonify_MobilePushEvent(value: MobilePushEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("user") { this.value(value.user.id) }
    __builder.putValue("deviceId") { this.value(value.deviceId) }
    value.message?.let { __v -> __builder.putValue("message") { this.value(__v.id) } }
    value.status?.let { __v -> __builder.putValue("status") { this.value(__v.name) } }
    value.reason?.let { __v -> __builder.putValue("reason") { this.value(__v.name) } }
    value.cancelled?.let { __v -> __builder.putValue("cancelled") { this.value { jsonify_Cancelled(__v, this, __registry) } } }
    value.summary?.let { __v -> __builder.putValue("summary") { this.value(__v) } }
    value.sentAt?.let { __v -> __builder.putValue("sentAt") { this.value(__v.epochMillis) } }
}

internal fun jsonify_NavBarMenuItem(value: NavBarMenuItem, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("item") { this.value(value.item) }
    __builder.putValue("enabled") { this.value(value.enabled) }
}

internal fun jsonify_NewMessage(value: NewMessage, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("text") { this.value(value.text) }
    __builder.putValue("temporaryId") { this.value(value.temporaryId) }
    value.attachments?.let { __v -> __builder.putValue("attachments") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_Attachment(__it, this, __registry) } } } } } }
    value.pending?.let { __v -> __builder.putValue("pending") { this.value(__v) } }
    value.mentions?.let { __v -> __builder.putValue("mentions") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_EntityMention(__it, this, __registry) } } } } } }
}

internal fun jsonify_OrgIndustryDTO(value: OrgIndustryDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("industry") { this.value(value.industry) }
    value.other?.let { __v -> __builder.putValue("other") { this.value(__v) } }
}

internal fun jsonify_OrgSettings(value: OrgSettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("availableRightsCodes") { this.array { value.availableRightsCodes.forEach { __it -> pushValue { this.value(__it) } } } }
    value.isSpaceCode?.let { __v -> __builder.putValue("isSpaceCode") { this.value(__v) } }
}

internal fun jsonify_OrganizationContactsRecord(value: OrganizationContactsRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    value.slackWorkspace?.let { __v -> __builder.putValue("slackWorkspace") { this.value(__v) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

internal fun jsonify_OrganizationForUpdateDTO(value: OrganizationForUpdateDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value { jsonify_KOption_String(value.name, this, __registry) } }
    __builder.putValue("slogan") { this.value { jsonify_KOption_String(value.slogan, this, __registry) } }
    __builder.putValue("logoId") { this.value { jsonify_KOption_String(value.logoId, this, __registry) } }
    __builder.putValue("logoSmall") { this.value { jsonify_KOption_String(value.logoSmall, this, __registry) } }
    __builder.putValue("logo") { this.value { jsonify_KOption_String(value.logo, this, __registry) } }
    __builder.putValue("onboardingRequired") { this.value { jsonify_KOption_Boolean(value.onboardingRequired, this, __registry) } }
    __builder.putValue("userAgreementAccepted") { this.value { jsonify_KOption_Boolean(value.userAgreementAccepted, this, __registry) } }
    __builder.putValue("timezone") { this.value { jsonify_KOption_ATimeZone(value.timezone, this, __registry) } }
    __builder.putValue("license") { this.value { jsonify_KOption_String(value.license, this, __registry) } }
    __builder.putValue("orgSize") { this.value { jsonify_KOption_OrgSizeDTO(value.orgSize, this, __registry) } }
    __builder.putValue("orgIndustry") { this.value { jsonify_KOption_OrgIndustryDTO(value.orgIndustry, this, __registry) } }
    __builder.putValue("sendAnonymousDataAgreementAccepted") { this.value { jsonify_KOption_Boolean(value.sendAnonymousDataAgreementAccepted, this, __registry) } }
    __builder.putValue("marketplaceEnabled") { this.value { jsonify_KOption_Boolean(value.marketplaceEnabled, this, __registry) } }
}

internal fun jsonify_OrganizationRecord(value: OrganizationRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("orgId") { this.value(value.orgId) }
    __builder.putValue("name") { this.value(value.name) }
    value.slogan?.let { __v -> __builder.putValue("slogan") { this.value(__v) } }
    value.logoId?.let { __v -> __builder.putValue("logoId") { this.value(__v) } }
    value.onboardingRequired?.let { __v -> __builder.putValue("onboardingRequired") { this.value(__v) } }
    value.allowDomainsEdit?.let { __v -> __builder.putValue("allowDomainsEdit") { this.value(__v) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    value.createdAt?.let { __v -> __builder.putValue("createdAt") { this.value(__v) } }
    value.createdWithNavigationV2?.let { __v -> __builder.putValue("createdWithNavigationV2") { this.value(__v) } }
    value.timezone?.let { __v -> __builder.putValue("timezone") { this.value { jsonify_ATimeZone(__v, this, __registry) } } }
    value.orgSize?.let { __v -> __builder.putValue("orgSize") { this.value(__v.name) } }
    value.orgIndustry?.let { __v -> __builder.putValue("orgIndustry") { this.value { jsonify_OrgIndustryDTO(__v, this, __registry) } } }
    value.sendAnonymousDataAgreementAccepted?.let { __v -> __builder.putValue("sendAnonymousDataAgreementAccepted") { this.value(__v) } }
    value.marketplaceEnabled?.let { __v -> __builder.putValue("marketplaceEnabled") { this.value(__v) } }
}

internal suspend fun parse_Access(json: JsonElement, context: CallContext): M2.Access =
    M2.Access.valueOf(json.asValue().stringValue())

internal suspend fun parse_Array_MembershipEvent(json: JsonElement, context: CallContext): Array<MembershipEvent> =
    json.asArray().mapCatchWarning(log) { parse_MembershipEvent(it, context) }.toTypedArray()

@JvmName("parse_Array_MembershipEvent_ext") internal suspend fun JsonElement.parse_Array_MembershipEvent(context: CallContext): Array<MembershipEvent> = parse_Array_MembershipEvent(this, context)

internal suspend fun parse_Array_NonWorkingDaysEvent(json: JsonElement, context: CallContext): Array<NonWorkingDaysEvent> =
    json.asArray().mapCatchWarning(log) { parse_NonWorkingDaysEvent(it, context) }.toTypedArray()

@JvmName("parse_Array_NonWorkingDaysEvent_ext") internal suspend fun JsonElement.parse_Array_NonWorkingDaysEvent(context: CallContext): Array<NonWorkingDaysEvent> = parse_Array_NonWorkingDaysEvent(this, context)

internal suspend fun parse_Cancelled(json: JsonElement, context: CallContext): MobilePushEvent.Cancelled =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Unavailable" -> MobilePushEvent.Cancelled.Unavailable(
            icon = json.asObject()["icon"]?.let { it.asValue().stringValue() },
            textStatus = json.asObject()["textStatus"]!!.asValue().stringValue(),
        )
        "DesktopClientActive" -> MobilePushEvent.Cancelled.DesktopClientActive(
            activeClients = json.asObject()["activeClients"]!!.asValue().stringValue(),
            desktopInactivityTimeout = json.asObject()["desktopInactivityTimeout"]?.let { it.asValue().intValue() },
        )
        else -> error("Class name $className is not recognized")
    }

internal suspend fun parse_List_MembershipRatio(json: JsonElement, context: CallContext): List<MembershipRatio> =
    json.asArray().mapCatchWarning(log) { parse_MembershipRatio(it, context) }

internal suspend fun parse_List_OrgDomainDTO(json: JsonElement, context: CallContext): List<OrgDomainDTO> =
    json.asArray().mapCatchWarning(log) { parse_OrgDomainDTO(it, context) }

internal suspend fun parse_M2ChannelArchivedItemDetails(json: JsonElement, context: CallContext): M2ChannelArchivedItemDetails =
    M2ChannelArchivedItemDetails()

internal suspend fun parse_M2ChannelContact(json: JsonElement, context: CallContext): M2ChannelContact =
    M2ChannelContact(
            defaultName = json.asObject()["defaultName"]!!.asValue().stringValue(),
            key = json.asObject()["key"]!!.asValue().stringValue(),
            ext = json.asObject()["ext"]?.let { parse_M2ChannelContactInfo(it, context) },
        )

internal suspend fun parse_M2ChannelContactInfo(json: JsonElement, context: CallContext): M2ChannelContactInfo =
    context.registry.deserialize<M2ChannelContactInfo>(json.asObject(), context)

internal suspend fun parse_M2ChannelContactObsolete(json: JsonElement, context: CallContext): M2ChannelContactObsolete =
    M2ChannelContactObsolete(
            cause = json.asObject()["cause"]?.let { parse_M2ObsoleteCause(it, context) },
        )

internal suspend fun parse_M2ChannelContactThread(json: JsonElement, context: CallContext): M2ChannelContactThread =
    M2ChannelContactThread(
            parent = parse_Ref_M2ChannelRecord(json.asObject()["parent"]!!, context),
            text = json.asObject()["text"]?.let { it.asValue().stringValue() },
            messageId = json.asObject()["messageId"]!!.asValue().stringValue(),
            messageAuthor = json.asObject()["messageAuthor"]?.let { parse_CPrincipal(it, context) },
            attachments = json.asObject()["attachments"]?.let { it.asValue().stringValue() },
        )

internal suspend fun parse_M2ChannelContentInfo(json: JsonElement, context: CallContext): M2ChannelContentInfo =
    context.registry.deserialize<M2ChannelContentInfo>(json.asObject(), context)

internal suspend fun parse_M2ChannelContentRecord(json: JsonElement, context: CallContext): M2ChannelContentRecord =
    M2ChannelContentRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            content = parse_M2ChannelContentInfo(json.asObject()["content"]!!, context),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

internal suspend fun parse_M2ChannelContentThread(json: JsonElement, context: CallContext): M2ChannelContentThread =
    M2ChannelContentThread(
            record = parse_Ref_ChannelItemRecord(json.asObject()["record"]!!, context),
            parent = parse_Ref_M2ChannelRecord(json.asObject()["parent"]!!, context),
        )

internal suspend fun parse_M2ChannelCreatedItemDetails(json: JsonElement, context: CallContext): M2ChannelCreatedItemDetails =
    M2ChannelCreatedItemDetails()

internal suspend fun parse_M2ChannelRecord(json: JsonElement, context: CallContext): M2ChannelRecord =
    M2ChannelRecord(
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            id = json.asObject()["id"]!!.asValue().stringValue(),
            contact = parse_M2ChannelContact(json.asObject()["contact"]!!, context),
            totalMessages = json.asObject()["totalMessages"]!!.asValue().intValue(),
            lastMessage = json.asObject()["lastMessage"]?.let { parse_MessageInfo(it, context) },
            participants = json.asObject()["participants"]?.let { it.asArray().mapCatchWarning(log) { parse_ChannelParticipant(it, context) } },
            channelArchived = json.asObject()["channelArchived"]?.let { it.asValue().boolValue() },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
        )

internal suspend fun parse_M2ChannelRestoredItemDetails(json: JsonElement, context: CallContext): M2ChannelRestoredItemDetails =
    M2ChannelRestoredItemDetails()

internal suspend fun parse_M2DraftEditorAddedItemContent(json: JsonElement, context: CallContext): M2DraftEditorAddedItemContent =
    M2DraftEditorAddedItemContent(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            title = json.asObject()["title"]!!.asValue().stringValue(),
        )

internal suspend fun parse_M2DraftEditorTeamAddedItemContent(json: JsonElement, context: CallContext): M2DraftEditorTeamAddedItemContent =
    M2DraftEditorTeamAddedItemContent(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            team = parse_Ref_TD_Team(json.asObject()["team"]!!, context),
            title = json.asObject()["title"]!!.asValue().stringValue(),
        )

internal suspend fun parse_M2EmailNotificationType(json: JsonElement, context: CallContext): M2EmailNotificationType =
    M2EmailNotificationType.valueOf(json.asValue().stringValue())

internal suspend fun parse_M2ItemContentDetails(json: JsonElement, context: CallContext): M2ItemContentDetails =
    context.registry.deserialize<M2ItemContentDetails>(json.asObject(), context)

internal suspend fun parse_M2ObsoleteCause(json: JsonElement, context: CallContext): M2ObsoleteCause =
    M2ObsoleteCause(
            reason = json.asObject()["reason"]!!.asValue().stringValue(),
        )

internal suspend fun parse_M2TextItemContent(json: JsonElement, context: CallContext): M2TextItemContent =
    M2TextItemContent(
            markdown = json.asObject()["markdown"]?.let { it.asValue().boolValue() },
            mentions = json.asObject()["mentions"]?.let { it.asArray().mapCatchWarning(log) { parse_EntityMention(it, context) } },
        )

internal suspend fun parse_M2UserLeftChannel(json: JsonElement, context: CallContext): M2UserLeftChannel =
    M2UserLeftChannel(

        )

internal suspend fun parse_MarkAsUnreadResponse(json: JsonElement, context: CallContext): MarkAsUnreadResponse =
    MarkAsUnreadResponse(
            unread = json.asObject()["unread"]!!.asValue().boolValue(),
            counter = json.asObject()["counter"]!!.asValue().intValue(),
            readTime = json.asObject()["readTime"]?.let { aDateTime(it.asValue().longValue()) },
            markedMessageId = json.asObject()["markedMessageId"]?.let { it.asValue().stringValue() },
        )

internal suspend fun parse_MatchSnippet(json: JsonElement, context: CallContext): MatchSnippet =
    MatchSnippet(
            field = json.asObject()["field"]!!.asValue().stringValue(),
            snippet = json.asObject()["snippet"]!!.asValue().stringValue(),
            isCodeSnippet = json.asObject()["isCodeSnippet"]?.let { it.asValue().boolValue() },
        )

internal suspend fun parse_MembersAddedItemDetails(json: JsonElement, context: CallContext): MembersAddedItemDetails =
    MembersAddedItemDetails(
            principals = json.asObject()["principals"]!!.asArray().mapCatchWarning(log) { parse_CPrincipal(it, context) },
            othersDisplayNames = json.asObject()["othersDisplayNames"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )

internal suspend fun parse_MembershipEvent(json: JsonElement, context: CallContext): MembershipEvent =
    MembershipEvent(
            profile = parse_Ref_TD_MemberProfile(json.asObject()["profile"]!!, context),
            membership = json.asObject()["membership"]!!.asArray().mapCatchWarning(log) { parse_TD_Membership(it, context) }.toTypedArray(),
        )

internal suspend fun parse_MembershipMCExtension(json: JsonElement, context: CallContext): MembershipMCExtension =
    MembershipMCExtension

internal suspend fun parse_MembershipRatio(json: JsonElement, context: CallContext): MembershipRatio =
    MembershipRatio(
            membership = parse_Ref_TD_Membership(json.asObject()["membership"]!!, context),
            ratio = parse_Fraction(json.asObject()["ratio"]!!, context),
        )

internal suspend fun parse_MessageHitDetails(json: JsonElement, context: CallContext): MessageHitDetails =
    MessageHitDetails(
            ref = parse_Ref_ChannelItemRecord(json.asObject()["ref"]!!, context),
            channel = parse_Ref_M2ChannelRecord(json.asObject()["channel"]!!, context),
            readerRef = parse_Ref_ChatContactRecord(json.asObject()["readerRef"]!!, context),
            bridgeRef = parse_Ref_ChatContactBridgeRecord(json.asObject()["bridgeRef"]!!, context),
            thread = json.asObject()["thread"]?.let { it.asValue().stringValue() },
            threadStarter = json.asObject()["threadStarter"]!!.asValue().boolValue(),
        )

internal suspend fun parse_MessageInfo(json: JsonElement, context: CallContext): MessageInfo =
    MessageInfo(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            text = json.asObject()["text"]!!.asValue().stringValue(),
            time = json.asObject()["time"]!!.asValue().longValue(),
            author = parse_CPrincipal(json.asObject()["author"]!!, context),
            attachments = json.asObject()["attachments"]?.let { it.asValue().stringValue() },
            inThirdPerson = json.asObject()["inThirdPerson"]?.let { it.asValue().boolValue() },
        )

internal suspend fun parse_MessageWithMention(json: JsonElement, context: CallContext): MessageWithMention =
    MessageWithMention(
            contact = parse_Ref_ChatContactRecord(json.asObject()["contact"]!!, context),
            message = parse_Ref_ChannelItemRecord(json.asObject()["message"]!!, context),
            canHaveThreads = json.asObject()["canHaveThreads"]?.let { it.asValue().boolValue() },
            firstAfterLimit = json.asObject()["firstAfterLimit"]?.let { it.asValue().boolValue() },
            canViewReactions = json.asObject()["canViewReactions"]?.let { it.asValue().boolValue() },
            canAddReactions = json.asObject()["canAddReactions"]?.let { it.asValue().boolValue() },
        )

internal suspend fun parse_MobileAppSettings(json: JsonElement, context: CallContext): MobileAppSettings =
    MobileAppSettings(
            serverVersion = json.asObject()["serverVersion"]!!.asValue().stringValue(),
            onPrem = json.asObject()["onPrem"]!!.asValue().boolValue(),
            flags = parse_ApiFlags(json.asObject()["flags"]!!, context),
        )

internal suspend fun parse_MobilePushEvent(json: JsonElement, context: CallContext): MobilePushEvent =
    MobilePushEvent(
            user = parse_Ref_TD_MemberProfile(json.asObject()["user"]!!, context),
            deviceId = json.asObject()["deviceId"]!!.asValue().stringValue(),
            message = json.asObject()["message"]?.let { parse_Ref_ChannelItemRecord(it, context) },
            status = json.asObject()["status"]?.let { parse_PushNotificationStatus(it, context) },
            reason = json.asObject()["reason"]?.let { parse_MobilePushSentReason(it, context) },
            cancelled = json.asObject()["cancelled"]?.let { parse_Cancelled(it, context) },
            summary = json.asObject()["summary"]?.let { it.asValue().stringValue() },
            sentAt = json.asObject()["sentAt"]?.let { aDateTime(it.asValue().longValue()) },
        )

internal suspend fun parse_MobilePushSentReason(json: JsonElement, context: CallContext): MobilePushSentReason =
    MobilePushSentReason.valueOf(json.asValue().stringValue())

internal suspend fun parse_NavBarMenuItem(json: JsonElement, context: CallContext): NavBarMenuItem =
    NavBarMenuItem(
            item = json.asObject()["item"]!!.asValue().stringValue(),
            enabled = json.asObject()["enabled"]!!.asValue().boolValue(),
        )

internal suspend fun parse_NewMessage(json: JsonElement, context: CallContext): NewMessage =
    NewMessage(
            text = json.asObject()["text"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]!!.asValue().stringValue(),
            attachments = json.asObject()["attachments"]?.let { it.asArray().mapCatchWarning(log) { parse_Attachment(it, context) } },
            pending = json.asObject()["pending"]?.let { it.asValue().boolValue() },
            mentions = json.asObject()["mentions"]?.let { it.asArray().mapCatchWarning(log) { parse_EntityMention(it, context) } },
        )

internal suspend fun parse_NonWorkingDaysEvent(json: JsonElement, context: CallContext): NonWorkingDaysEvent =
    NonWorkingDaysEvent(
            profile = parse_Ref_TD_MemberProfile(json.asObject()["profile"]!!, context),
            days = json.asObject()["days"]!!.asArray().mapCatchWarning(log) { aDate(it.asADatePresentation()) },
        )

internal suspend fun parse_NotificationFilter(json: JsonElement, context: CallContext): NotificationFilter =
    NotificationFilter.valueOf(json.asValue().stringValue())

internal suspend fun parse_OrgDomainDTO(json: JsonElement, context: CallContext): OrgDomainDTO =
    OrgDomainDTO(
            domain = json.asObject()["domain"]!!.asValue().stringValue(),
            primary = json.asObject()["primary"]!!.asValue().boolValue(),
        )

internal suspend fun parse_OrgIndustryDTO(json: JsonElement, context: CallContext): OrgIndustryDTO =
    OrgIndustryDTO(
            industry = json.asObject()["industry"]!!.asValue().stringValue(),
            other = json.asObject()["other"]?.let { it.asValue().stringValue() },
        )

internal suspend fun parse_OrgSettings(json: JsonElement, context: CallContext): OrgSettings =
    OrgSettings(
            availableRightsCodes = json.asObject()["availableRightsCodes"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
            isSpaceCode = json.asObject()["isSpaceCode"]?.let { it.asValue().boolValue() },
        )

internal suspend fun parse_OrgSizeDTO(json: JsonElement, context: CallContext): OrgSizeDTO =
    OrgSizeDTO.valueOf(json.asValue().stringValue())

internal suspend fun parse_OrganizationContactsRecord(json: JsonElement, context: CallContext): OrganizationContactsRecord =
    OrganizationContactsRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            slackWorkspace = json.asObject()["slackWorkspace"]?.let { it.asValue().stringValue() },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

internal suspend fun parse_OrganizationRecord(json: JsonElement, context: CallContext): OrganizationRecord =
    OrganizationRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            orgId = json.asObject()["orgId"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            slogan = json.asObject()["slogan"]?.let { it.asValue().stringValue() },
            logoId = json.asObject()["logoId"]?.let { it.asValue().stringValue() },
            onboardingRequired = json.asObject()["onboardingRequired"]?.let { it.asValue().boolValue() },
            allowDomainsEdit = json.asObject()["allowDomainsEdit"]?.let { it.asValue().boolValue() },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            createdAt = json.asObject()["createdAt"]?.let { it.asValue().longValue() },
            createdWithNavigationV2 = json.asObject()["createdWithNavigationV2"]?.let { it.asValue().boolValue() },
            timezone = json.asObject()["timezone"]?.let { parse_ATimeZone(it, context) },
            orgSize = json.asObject()["orgSize"]?.let { parse_OrgSizeDTO(it, context) },
            orgIndustry = json.asObject()["orgIndustry"]?.let { parse_OrgIndustryDTO(it, context) },
            sendAnonymousDataAgreementAccepted = json.asObject()["sendAnonymousDataAgreementAccepted"]?.let { it.asValue().boolValue() },
            marketplaceEnabled = json.asObject()["marketplaceEnabled"]?.let { it.asValue().boolValue() },
        )

internal suspend fun parse_Overdrafts(json: JsonElement, context: CallContext): Overdrafts =
    Overdrafts(
            storage = json.asObject()["storage"]!!.asValue().intValue(),
            bandwidth = json.asObject()["bandwidth"]!!.asValue().intValue(),
            ciCredits = json.asObject()["ciCredits"]!!.asValue().intValue(),
        )

internal suspend fun parse_Ref_M2ChannelRecord(json: JsonElement, context: CallContext): Ref<M2ChannelRecord> =
    context.registry.deserializeRef(json, context, ::parse_M2ChannelRecord)

internal suspend fun parse_Ref_OrganizationRecord(json: JsonElement, context: CallContext): Ref<OrganizationRecord> =
    context.registry.deserializeRef(json, context, ::parse_OrganizationRecord)
