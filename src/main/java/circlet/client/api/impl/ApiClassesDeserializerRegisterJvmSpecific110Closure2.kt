/*
 * Turns an object into JSON by looking up its type name in a fixed table of API classes and
 * handing it to the writer for that class. The caller supplies the object, the type name, a JSON
 * builder and a serialization registry. The object itself is a stateless singleton implementing
 * the four-argument function type, so it can be stored and invoked wherever a function of that
 * shape is expected. Each call does one string match, one cast and one call to a jsonify function,
 * passing the builder and registry on unchanged, so all JSON output comes from those functions.
 * Names outside the table are rejected with an exception rather than skipped.
 */
package circlet.client.api.impl

import circlet.client.api.DeletedAttachment
import circlet.client.api.DescriptionDiff
import circlet.client.api.Document
import circlet.client.api.DocumentAccessRecipient
import circlet.client.api.DocumentAccessRecipientIdentifier
import circlet.client.api.DocumentChange
import circlet.client.api.DocumentChangeBaseline
import circlet.client.api.DocumentChangeGroupsBatch
import circlet.client.api.DocumentFolder
import circlet.client.api.DocumentFolderItems
import circlet.client.api.DocumentFolderPermissionContext
import circlet.client.api.DocumentFolderPermissionContextIdentifier
import circlet.client.api.DocumentFolderRecord
import circlet.client.api.DocumentFolderWithChildren
import circlet.client.api.DocumentHistoryUnfurlDetails
import circlet.client.api.DocumentMetaChangeDetails
import circlet.client.api.DocumentPermissionContext
import circlet.client.api.DocumentPermissionContextIdentifier
import circlet.client.api.DocumentUserMeta
import circlet.client.api.DocumentWithBody
import circlet.client.api.DocumentWithEffectiveRights
import circlet.client.api.DocumentsStars
import circlet.client.api.DocumentsStats
import circlet.client.api.DummyContentChangeDetails
import circlet.client.api.ES_ApprovedScope
import circlet.client.api.ES_OAuthConsent
import circlet.client.api.ES_OAuthInternalApp
import circlet.client.api.ES_OAuthUserApp
import circlet.client.api.ES_RefreshToken
import circlet.client.api.EditMessage
import circlet.client.api.EmojiCategoryCountDTO
import circlet.client.api.EmojiReaction
import circlet.client.api.EmojiReactionRecord
import circlet.client.api.EmojiSearchMatchData
import circlet.client.api.EmojiVariationDTO
import circlet.client.api.EmojisMetaDTO
import circlet.client.api.EntityMention
import circlet.client.api.EventSubjectInfoDTO
import circlet.client.api.EventTypeInfoDTO
import circlet.client.api.EventTypeParameterInfoDTO
import circlet.client.api.EventTypeParametersInfoDTO
import circlet.client.api.ExactEntityFilterBuilder
import circlet.client.api.ExportToSlackJob
import circlet.client.api.ExternalCalendarStateRecord
import circlet.client.api.ExternalEntityInfoRecord
import circlet.client.api.ExternalIssueEventQueueItem
import circlet.client.api.ExternalIssueId
import circlet.client.api.ExternalIssueIdIn
import circlet.client.api.ExternalIssueIdOut
import circlet.client.api.ExternalLinkPattern
import circlet.client.api.FileAttachment
import circlet.client.api.FileContent
import circlet.client.api.FolderAccessRecipient
import circlet.client.api.FolderAccessRecipientIdentifier
import circlet.client.api.FolderWithEffectiveRights
import circlet.client.api.FrequentlyUsedEmojisRecord
import circlet.client.api.GetMessagesResponse
import circlet.client.api.GlobalPermissionContext
import circlet.client.api.GlobalPermissionContextIdentifier
import circlet.client.api.GlobalPermissionTarget
import circlet.client.api.GlobalRights
import circlet.client.api.GlobalRole
import circlet.client.api.GoToChannelData
import circlet.client.api.GoToChannelDataMatch
import circlet.client.api.GoToEverythingApplicationData
import circlet.client.api.GoToEverythingChannelData
import circlet.client.api.GoToEverythingChannelReaderData
import circlet.client.api.GoToEverythingItemProjectData
import circlet.client.api.GoToEverythingItemProjectDetails
import circlet.client.api.GoToEverythingProfileData
import circlet.client.api.GoToEverythingSpaceNewsChannel
import circlet.client.api.GoToEverythingTeamData
import circlet.client.api.GoToLocationData
import circlet.client.api.GoToProfileData
import circlet.client.api.GoToProfileEmailData
import circlet.client.api.GoToTeamData
import circlet.client.api.GrazieCorrection
import circlet.client.api.GrazieCorrectionFeedback
import circlet.client.api.GrazieIntegrationSettings
import circlet.client.api.GrazieLang
import circlet.client.api.GrazieProblem
import circlet.client.api.GrazieProblemFix
import circlet.client.api.GrazieProblemFixPart
import circlet.client.api.GrazieProblemHighlighting
import circlet.client.api.GrazieProblemInfo
import circlet.client.api.GrazieSentenceWithCompletions
import circlet.client.api.GrazieTranslation
import circlet.client.api.HolidaysEvent
import circlet.client.api.ImageAttachment
import circlet.client.api.ImageAttachmentMeta
import circlet.client.api.ImageAttachmentVariant
import circlet.client.api.ImageAttachmentVariantsMeta
import circlet.client.api.ImportMessage
import circlet.client.api.ImportSource
import circlet.client.api.ImportTransactionRecord
import circlet.client.api.InaccessibleContainerInfo
import circlet.platform.api.serialization.ExtendableSerializationRegistry

import runtime.json.JsonBuilderContext

/**
 * Serializes a JVM-specific API object by dispatching on its registered type name.
 */
internal object ApiClassesDeserializerRegisterJvmSpecific110Closure2 : (Any, JsonBuilderContext, String, ExtendableSerializationRegistry) -> Unit {
  /**
   * Preconditions: type must exactly equal one of the listed names, and target must be an instance
   * of the class paired with that name. The string decides which cast is tried; the runtime class
   * of target is never inspected. So a valid name with a mismatched target, for example
   * "FileAttachment" with an ImageAttachment, fails with ClassCastException before anything is
   * written. A target that matches its name is cast once and passed straight to its writer.
   * Nothing is caught here, so exceptions from a jsonify function reach the caller unchanged.
   */
  override fun invoke(target: Any, builder: JsonBuilderContext, type: String, registry: ExtendableSerializationRegistry) {
      // Branches are chosen by string equality, which is case-sensitive, so "guest" matches
      // nothing while "Guest" does. Their order has no effect, because no name appears twice.
      // Nested role classes are keyed by their simple names: "Guest", "LightGuest", "GlobalMember"
      // and "GlobalAdmin" cast to GlobalRole.Guest, GlobalRole.LightGuest, GlobalRole.GlobalMember
      // and GlobalRole.GlobalAdmin. The separate "GlobalRole" key casts to the GlobalRole type
      // itself and uses jsonify_GlobalRole. A new class becomes serializable through this object
      // only when its name, cast and call are added as a branch here. Any other name, such as
      // "Foo", reaches else and throws IllegalArgumentException with the message "type Foo is not
      // registered".
      when(type) {
        "GrazieProblem" -> jsonify_GrazieProblem((target as GrazieProblem), builder, registry)
        "ES_OAuthUserApp" -> jsonify_ES_OAuthUserApp((target as ES_OAuthUserApp), builder, registry)
        "ImageAttachmentVariantsMeta" -> jsonify_ImageAttachmentVariantsMeta((target as ImageAttachmentVariantsMeta), builder, registry)
        "ExternalLinkPattern" -> jsonify_ExternalLinkPattern((target as ExternalLinkPattern), builder, registry)
        "ImportTransactionRecord" -> jsonify_ImportTransactionRecord((target as ImportTransactionRecord), builder, registry)
        "ImportSource" -> jsonify_ImportSource((target as ImportSource), builder, registry)
        "FileAttachment" -> jsonify_FileAttachment((target as FileAttachment), builder, registry)
        "ExternalCalendarStateRecord" -> jsonify_ExternalCalendarStateRecord((target as ExternalCalendarStateRecord), builder, registry)
        "GlobalPermissionContext" -> jsonify_GlobalPermissionContext((target as GlobalPermissionContext), builder, registry)
        "DocumentMetaChangeDetails" -> jsonify_DocumentMetaChangeDetails((target as DocumentMetaChangeDetails), builder, registry)
        "EmojiSearchMatchData" -> jsonify_EmojiSearchMatchData((target as EmojiSearchMatchData), builder, registry)
        "DocumentFolderPermissionContextIdentifier" -> jsonify_DocumentFolderPermissionContextIdentifier((target as DocumentFolderPermissionContextIdentifier), builder, registry)
        "EmojiCategoryCountDTO" -> jsonify_EmojiCategoryCountDTO((target as EmojiCategoryCountDTO), builder, registry)
        "GoToProfileEmailData" -> jsonify_GoToProfileEmailData((target as GoToProfileEmailData), builder, registry)
        "GoToEverythingSpaceNewsChannel" -> jsonify_GoToEverythingSpaceNewsChannel((target as GoToEverythingSpaceNewsChannel), builder, registry)
        "DeletedAttachment" -> jsonify_DeletedAttachment((target as DeletedAttachment), builder, registry)
        "EmojiVariationDTO" -> jsonify_EmojiVariationDTO((target as EmojiVariationDTO), builder, registry)
        "DocumentWithEffectiveRights" -> jsonify_DocumentWithEffectiveRights((target as DocumentWithEffectiveRights), builder, registry)
        "GrazieProblemInfo" -> jsonify_GrazieProblemInfo((target as GrazieProblemInfo), builder, registry)
        "GoToTeamData" -> jsonify_GoToTeamData((target as GoToTeamData), builder, registry)
        "FolderWithEffectiveRights" -> jsonify_FolderWithEffectiveRights((target as FolderWithEffectiveRights), builder, registry)
        "ES_OAuthConsent" -> jsonify_ES_OAuthConsent((target as ES_OAuthConsent), builder, registry)
        "GetMessagesResponse" -> jsonify_GetMessagesResponse((target as GetMessagesResponse), builder, registry)
        "ExternalIssueIdIn" -> jsonify_ExternalIssueIdIn((target as ExternalIssueIdIn), builder, registry)
        "GrazieProblemFixPart" -> jsonify_GrazieProblemFixPart((target as GrazieProblemFixPart), builder, registry)
        "GlobalMember" -> jsonify_GlobalMember((target as GlobalRole.GlobalMember), builder, registry)
        "ES_OAuthInternalApp" -> jsonify_ES_OAuthInternalApp((target as ES_OAuthInternalApp), builder, registry)
        "DocumentPermissionContextIdentifier" -> jsonify_DocumentPermissionContextIdentifier((target as DocumentPermissionContextIdentifier), builder, registry)
        "GlobalRights" -> jsonify_GlobalRights((target as GlobalRights), builder, registry)
        "GoToProfileData" -> jsonify_GoToProfileData((target as GoToProfileData), builder, registry)
        "GoToEverythingItemProjectDetails" -> jsonify_GoToEverythingItemProjectDetails((target as GoToEverythingItemProjectDetails), builder, registry)
        "EmojiReaction" -> jsonify_EmojiReaction((target as EmojiReaction), builder, registry)
        "DocumentFolderItems" -> jsonify_DocumentFolderItems((target as DocumentFolderItems), builder, registry)
        "GoToChannelData" -> jsonify_GoToChannelData((target as GoToChannelData), builder, registry)
        "GoToEverythingProfileData" -> jsonify_GoToEverythingProfileData((target as GoToEverythingProfileData), builder, registry)
        "GrazieIntegrationSettings" -> jsonify_GrazieIntegrationSettings((target as GrazieIntegrationSettings), builder, registry)
        "DocumentFolderRecord" -> jsonify_DocumentFolderRecord((target as DocumentFolderRecord), builder, registry)
        "GoToEverythingChannelData" -> jsonify_GoToEverythingChannelData((target as GoToEverythingChannelData), builder, registry)
        "EventSubjectInfoDTO" -> jsonify_EventSubjectInfoDTO((target as EventSubjectInfoDTO), builder, registry)
        "ES_RefreshToken" -> jsonify_ES_RefreshToken((target as ES_RefreshToken), builder, registry)
        "GoToChannelDataMatch" -> jsonify_GoToChannelDataMatch((target as GoToChannelDataMatch), builder, registry)
        "GoToEverythingChannelReaderData" -> jsonify_GoToEverythingChannelReaderData((target as GoToEverythingChannelReaderData), builder, registry)
        "DescriptionDiff" -> jsonify_DescriptionDiff((target as DescriptionDiff), builder, registry)
        "ImageAttachmentMeta" -> jsonify_ImageAttachmentMeta((target as ImageAttachmentMeta), builder, registry)
        "ImageAttachment" -> jsonify_ImageAttachment((target as ImageAttachment), builder, registry)
        "Guest" -> jsonify_Guest((target as GlobalRole.Guest), builder, registry)
        "ExactEntityFilterBuilder" -> jsonify_ExactEntityFilterBuilder((target as ExactEntityFilterBuilder), builder, registry)
        "DocumentChange" -> jsonify_DocumentChange((target as DocumentChange), builder, registry)
        "DocumentPermissionContext" -> jsonify_DocumentPermissionContext((target as DocumentPermissionContext), builder, registry)
        "GlobalPermissionContextIdentifier" -> jsonify_GlobalPermissionContextIdentifier((target as GlobalPermissionContextIdentifier), builder, registry)
        "DocumentHistoryUnfurlDetails" -> jsonify_DocumentHistoryUnfurlDetails((target as DocumentHistoryUnfurlDetails), builder, registry)
        "FrequentlyUsedEmojisRecord" -> jsonify_FrequentlyUsedEmojisRecord((target as FrequentlyUsedEmojisRecord), builder, registry)
        "DocumentFolder" -> jsonify_DocumentFolder((target as DocumentFolder), builder, registry)
        "ExternalIssueIdOut" -> jsonify_ExternalIssueIdOut((target as ExternalIssueIdOut), builder, registry)
        "EditMessage" -> jsonify_EditMessage((target as EditMessage), builder, registry)
        "FileContent" -> jsonify_FileContent((target as FileContent), builder, registry)
        "ImportMessage" -> jsonify_ImportMessage((target as ImportMessage), builder, registry)
        "GrazieLang" -> jsonify_GrazieLang((target as GrazieLang), builder, registry)
        "GoToLocationData" -> jsonify_GoToLocationData((target as GoToLocationData), builder, registry)
        "EventTypeParametersInfoDTO" -> jsonify_EventTypeParametersInfoDTO((target as EventTypeParametersInfoDTO), builder, registry)
        "GrazieSentenceWithCompletions" -> jsonify_GrazieSentenceWithCompletions((target as GrazieSentenceWithCompletions), builder, registry)
        "GrazieProblemFix" -> jsonify_GrazieProblemFix((target as GrazieProblemFix), builder, registry)
        "ImageAttachmentVariant" -> jsonify_ImageAttachmentVariant((target as ImageAttachmentVariant), builder, registry)
        "EntityMention" -> jsonify_EntityMention((target as EntityMention), builder, registry)
        "EmojiReactionRecord" -> jsonify_EmojiReactionRecord((target as EmojiReactionRecord), builder, registry)
        "ExportToSlackJob" -> jsonify_ExportToSlackJob((target as ExportToSlackJob), builder, registry)
        "InaccessibleContainerInfo" -> jsonify_InaccessibleContainerInfo((target as InaccessibleContainerInfo), builder, registry)
        "GlobalAdmin" -> jsonify_GlobalAdmin((target as GlobalRole.GlobalAdmin), builder, registry)
        "DummyContentChangeDetails" -> jsonify_DummyContentChangeDetails((target as DummyContentChangeDetails), builder, registry)
        "DocumentWithBody" -> jsonify_DocumentWithBody((target as DocumentWithBody), builder, registry)
        "Document" -> jsonify_Document((target as Document), builder, registry)
        "DocumentChangeBaseline" -> jsonify_DocumentChangeBaseline((target as DocumentChangeBaseline), builder, registry)
        "GlobalRole" -> jsonify_GlobalRole((target as GlobalRole), builder, registry)
        "ExternalIssueEventQueueItem" -> jsonify_ExternalIssueEventQueueItem((target as ExternalIssueEventQueueItem), builder, registry)
        "EventTypeInfoDTO" -> jsonify_EventTypeInfoDTO((target as EventTypeInfoDTO), builder, registry)
        "GlobalPermissionTarget" -> jsonify_GlobalPermissionTarget((target as GlobalPermissionTarget), builder, registry)
        "ES_ApprovedScope" -> jsonify_ES_ApprovedScope((target as ES_ApprovedScope), builder, registry)
        "GrazieTranslation" -> jsonify_GrazieTranslation((target as GrazieTranslation), builder, registry)
        "DocumentsStars" -> jsonify_DocumentsStars((target as DocumentsStars), builder, registry)
        "DocumentsStats" -> jsonify_DocumentsStats((target as DocumentsStats), builder, registry)
        "GrazieProblemHighlighting" -> jsonify_GrazieProblemHighlighting((target as GrazieProblemHighlighting), builder, registry)
        "DocumentUserMeta" -> jsonify_DocumentUserMeta((target as DocumentUserMeta), builder, registry)
        "ExternalIssueId" -> jsonify_ExternalIssueId((target as ExternalIssueId), builder, registry)
        "EmojisMetaDTO" -> jsonify_EmojisMetaDTO((target as EmojisMetaDTO), builder, registry)
        "DocumentChangeGroupsBatch" -> jsonify_DocumentChangeGroupsBatch((target as DocumentChangeGroupsBatch), builder, registry)
        "ExternalEntityInfoRecord" -> jsonify_ExternalEntityInfoRecord((target as ExternalEntityInfoRecord), builder, registry)
        "DocumentFolderPermissionContext" -> jsonify_DocumentFolderPermissionContext((target as DocumentFolderPermissionContext), builder, registry)
        "GoToEverythingTeamData" -> jsonify_GoToEverythingTeamData((target as GoToEverythingTeamData), builder, registry)
        "EventTypeParameterInfoDTO" -> jsonify_EventTypeParameterInfoDTO((target as EventTypeParameterInfoDTO), builder, registry)
        "LightGuest" -> jsonify_LightGuest((target as GlobalRole.LightGuest), builder, registry)
        "FolderAccessRecipient" -> jsonify_FolderAccessRecipient((target as FolderAccessRecipient), builder, registry)
        "GoToEverythingApplicationData" -> jsonify_GoToEverythingApplicationData((target as GoToEverythingApplicationData), builder, registry)
        "GrazieCorrectionFeedback" -> jsonify_GrazieCorrectionFeedback((target as GrazieCorrectionFeedback), builder, registry)
        "GrazieCorrection" -> jsonify_GrazieCorrection((target as GrazieCorrection), builder, registry)
        "DocumentFolderWithChildren" -> jsonify_DocumentFolderWithChildren((target as DocumentFolderWithChildren), builder, registry)
        "GoToEverythingItemProjectData" -> jsonify_GoToEverythingItemProjectData((target as GoToEverythingItemProjectData), builder, registry)
        "DocumentAccessRecipient" -> jsonify_DocumentAccessRecipient((target as DocumentAccessRecipient), builder, registry)
        "HolidaysEvent" -> jsonify_HolidaysEvent((target as HolidaysEvent), builder, registry)
        "DocumentAccessRecipientIdentifier" -> jsonify_DocumentAccessRecipientIdentifier((target as DocumentAccessRecipientIdentifier), builder, registry)
        "FolderAccessRecipientIdentifier" -> jsonify_FolderAccessRecipientIdentifier((target as FolderAccessRecipientIdentifier), builder, registry)
        else -> throw IllegalArgumentException("type $type is not registered")
      }
    }
}
