/*
 * Serializes one API value to JSON by looking up its type name in a fixed table and handing the
 * value to that type's own jsonify function. The single object is a four-argument function: the
 * value, the JSON builder context to write into, the type name, and the serialization registry.
 * The caller picks the type name; this code only matches it, casts the value to the class paired
 * with that name, and forwards the builder and registry unchanged. Nothing is returned and no
 * state is kept between calls, so the order of calls does not matter. The output goes into the
 * builder.
 */
package circlet.client.api.impl

import circlet.client.api.apps.ES_AppUnfurlPatterns
import circlet.client.api.apps.ES_SshKey
import circlet.client.api.apps.ExternalIssueTrackerUiExtensionApi
import circlet.client.api.apps.ExternalIssueTrackerUiExtensionIn
import circlet.client.api.apps.ExternalIssueTrackerUiExtensionInternal
import circlet.client.api.apps.GettingStartedUiExtensionApi
import circlet.client.api.apps.GettingStartedUiExtensionIn
import circlet.client.api.apps.GettingStartedUiExtensionInternal
import circlet.client.api.apps.InitPayload
import circlet.client.api.apps.ListCommandsPayload
import circlet.client.api.apps.MarketplaceAppMetadata
import circlet.client.api.apps.MeetingMenuItemUiExtensionApi
import circlet.client.api.apps.MeetingMenuItemUiExtensionIn
import circlet.client.api.apps.MenuActionPayload
import circlet.client.api.apps.MenuItemUiExtensionApi
import circlet.client.api.apps.MenuItemUiExtensionIn
import circlet.client.api.apps.MenuItemUiExtensionInternal
import circlet.client.api.apps.MessageActionPayload
import circlet.client.api.apps.MessageContext
import circlet.client.api.apps.MessagePayload
import circlet.client.api.apps.MpAppCapabilityApi
import circlet.client.api.apps.NewExternalIssueEventPayload
import circlet.client.api.apps.NewUnfurlQueueItemsPayload
import circlet.client.api.apps.OptionalFeaturesRecord
import circlet.client.api.apps.PostUnfurlContentResult
import circlet.client.api.apps.RefreshTokenPayload
import circlet.client.api.apps.SubscriptionMetadata
import circlet.client.api.apps.TodoItemUnfurlContext
import circlet.client.api.apps.TopLevelPageUiExtensionApi
import circlet.client.api.apps.TopLevelPageUiExtensionIn
import circlet.client.api.apps.TopLevelPageUiExtensionInternal
import circlet.client.api.apps.UnfurlActionPayload
import circlet.client.api.apps.UnfurlDetailsApplication
import circlet.client.api.apps.WebhookRequestPayload
import circlet.client.api.apps.WellKnownExternalIssueTracker
import circlet.client.api.auth.invite.AcceptedInvitationLinkCounter
import circlet.client.api.auth.invite.Invitation
import circlet.client.api.auth.invite.InvitationLinkRecord
import circlet.client.api.auth.login.OrgThrottlingStatus
import circlet.client.api.auth.login.ThrottledLogin
import circlet.client.api.auth.modules.AuthModuleUsage
import circlet.client.api.auth.modules.ES_AuthModule
import circlet.client.api.auth.modules.ES_AuthModuleSettings
import circlet.client.api.auth.modules.ES_DefaultProfileLoginDetails
import circlet.client.api.auth.modules.ES_ExternalPasswordAuthModuleSettings
import circlet.client.api.auth.modules.ES_FederatedAuthModuleSettings
import circlet.client.api.auth.modules.ES_HiddenAuthModuleSettings
import circlet.client.api.auth.modules.ES_OAuth2AuthModuleSettings
import circlet.client.api.auth.modules.ES_PasswordAuthModuleSettings
import circlet.client.api.auth.modules.ES_ProfileLogin
import circlet.client.api.auth.modules.ES_ProfileLoginDetails
import circlet.client.api.auth.modules.ES_TeamMapping
import circlet.client.api.auth.modules.ProfileLoginsRecord
import circlet.client.api.auth.permanentTokens.ES_ApplicationPermanentToken
import circlet.client.api.auth.permanentTokens.ES_PersonalToken
import circlet.client.api.auth.twoFA.Profile2FARequirement
import circlet.client.api.auth.twoFA.Profile2FAStatusRecord
import circlet.client.api.auth.twoFA.TwoFactorAuthenticationRequirement
import circlet.client.api.chat.ChannelTypeUnreadStatusRecord
import circlet.client.api.chat.ChatContactBridgeRecord
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.chat.ChatContactsGroupOrderRecord
import circlet.client.api.chat.ChatContactsGroupRecord
import circlet.client.api.chat.ChatHideResolvedContactsSetting
import circlet.client.api.chat.ChatSettingsRecord
import circlet.client.api.chat.M2ChatGroupUnreadStatusRecord
import circlet.client.api.chat.M2Draft
import circlet.client.api.chat.M2UnreadStatus
import circlet.client.api.chat.PostponedChannelItem
import circlet.client.api.chat.PostponedMessageWebNotificationEvent
import circlet.client.api.code.CodeSnippetAnchor
import circlet.client.api.code.UnfurlDetailsCodeDiffSnippet
import circlet.client.api.code.UnfurlDetailsCodeSnippet
import circlet.client.api.dashboards.BillingDashboardWidgetSettingsApi
import circlet.client.api.dashboards.BillingDashboardWidgetSettingsIn
import circlet.client.api.dashboards.DashboardPreferencesRecord
import circlet.client.api.dashboards.FPW_ProfilesApi
import circlet.client.api.dashboards.FPW_ProfilesIn
import circlet.client.api.dashboards.FPW_ProjectApi
import circlet.client.api.dashboards.FPW_ProjectIn
import circlet.client.api.dashboards.FPW_TeamApi
import circlet.client.api.dashboards.FPW_TeamIn
import circlet.client.api.dashboards.FollowedProfilesDashboardWidgetSettingsApi
import circlet.client.api.dashboards.FollowedProfilesDashboardWidgetSettingsIn
import circlet.client.api.dashboards.PersonalDashboardWidgetApi
import circlet.client.api.dashboards.ProjectCodeReviewsDashboardWidgetSettingsApi
import circlet.client.api.dashboards.ProjectCodeReviewsDashboardWidgetSettingsIn
import circlet.client.api.dashboards.ProjectDashboardWidgetApi
import circlet.client.api.dashboards.ProjectDescriptionDashboardWidgetSettingsApi
import circlet.client.api.dashboards.ProjectDescriptionDashboardWidgetSettingsIn
import circlet.client.api.dashboards.ProjectDocumentsDashboardWidgetSettingsApi
import circlet.client.api.dashboards.ProjectDocumentsDashboardWidgetSettingsIn
import circlet.client.api.dashboards.ProjectIssuesDashboardWidgetSettingsApi
import circlet.client.api.dashboards.ProjectIssuesDashboardWidgetSettingsIn
import circlet.client.api.dashboards.ProjectMembersDashboardWidgetSettingsApi
import circlet.client.api.dashboards.ProjectMembersDashboardWidgetSettingsIn
import circlet.client.api.dashboards.ProjectRepositoriesDashboardWidgetSettingsApi
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

// Writes a value to JSON using the serializer registered for its type name.
internal object ApiClassesDeserializerRegisterJvmSpecific510Closure2 : Function4<Any, JsonBuilderContext, String, ExtendableSerializationRegistry, kotlin.Unit> {
    /**
     * Kotlin's `when` checks the string branches in order, and the first exact, case-sensitive
     * match wins. Nested classes are keyed by their bare names: "Required" casts to
     * TwoFactorAuthenticationRequirement.Required, while "TwoFactorAuthenticationRequirement"
     * casts to the enclosing type. "ExternalIssueTrackerApi" likewise maps to
     * MpAppCapabilityApi.ExternalIssueTrackerApi. A new type with a clashing bare name would never
     * be reached if its branch sits below the existing one. An unknown name throws
     * IllegalArgumentException. A known name paired with a value of another class fails at the
     * `as` cast with ClassCastException, before any JSON is written.
     */
    override operator fun invoke(e: Any, ctx: JsonBuilderContext, type: String, `$registry`: ExtendableSerializationRegistry): kotlin.Unit = when (type) {
        "InvitationLinkRecord" -> jsonify_InvitationLinkRecord(e as InvitationLinkRecord, ctx, `$registry`)
        "InitPayload" -> jsonify_InitPayload(e as InitPayload, ctx, `$registry`)
        "PostUnfurlContentResult" -> jsonify_PostUnfurlContentResult(e as PostUnfurlContentResult, ctx, `$registry`)
        "ES_ProfileLoginDetails" -> jsonify_ES_ProfileLoginDetails(e as ES_ProfileLoginDetails, ctx, `$registry`)
        "UnfurlDetailsCodeSnippet" -> jsonify_UnfurlDetailsCodeSnippet(e as UnfurlDetailsCodeSnippet, ctx, `$registry`)
        "ES_ExternalPasswordAuthModuleSettings" -> jsonify_ES_ExternalPasswordAuthModuleSettings(e as ES_ExternalPasswordAuthModuleSettings, ctx, `$registry`)
        "ProjectDescriptionDashboardWidgetSettingsIn" -> jsonify_ProjectDescriptionDashboardWidgetSettingsIn(e as ProjectDescriptionDashboardWidgetSettingsIn, ctx, `$registry`)
        "ListCommandsPayload" -> jsonify_ListCommandsPayload(e as ListCommandsPayload, ctx, `$registry`)
        "UnfurlDetailsApplication" -> jsonify_UnfurlDetailsApplication(e as UnfurlDetailsApplication, ctx, `$registry`)
        "UnfurlDetailsCodeDiffSnippet" -> jsonify_UnfurlDetailsCodeDiffSnippet(e as UnfurlDetailsCodeDiffSnippet, ctx, `$registry`)
        "UnfurlActionPayload" -> jsonify_UnfurlActionPayload(e as UnfurlActionPayload, ctx, `$registry`)
        "ES_AuthModuleSettings" -> jsonify_ES_AuthModuleSettings(e as ES_AuthModuleSettings, ctx, `$registry`)
        "ES_DefaultProfileLoginDetails" -> jsonify_ES_DefaultProfileLoginDetails(e as ES_DefaultProfileLoginDetails, ctx, `$registry`)
        "ProjectDashboardWidgetApi" -> jsonify_ProjectDashboardWidgetApi(e as ProjectDashboardWidgetApi, ctx, `$registry`)
        "FPW_TeamIn" -> jsonify_FPW_TeamIn(e as FPW_TeamIn, ctx, `$registry`)
        "ES_FederatedAuthModuleSettings" -> jsonify_ES_FederatedAuthModuleSettings(e as ES_FederatedAuthModuleSettings, ctx, `$registry`)
        "MenuItemUiExtensionInternal" -> jsonify_MenuItemUiExtensionInternal(e as MenuItemUiExtensionInternal, ctx, `$registry`)
        "GettingStartedUiExtensionApi" -> jsonify_GettingStartedUiExtensionApi(e as GettingStartedUiExtensionApi, ctx, `$registry`)
        "PostponedChannelItem" -> jsonify_PostponedChannelItem(e as PostponedChannelItem, ctx, `$registry`)
        "ChatHideResolvedContactsSetting" -> jsonify_ChatHideResolvedContactsSetting(e as ChatHideResolvedContactsSetting, ctx, `$registry`)
        "ChatSettingsRecord" -> jsonify_ChatSettingsRecord(e as ChatSettingsRecord, ctx, `$registry`)
        "ES_ApplicationPermanentToken" -> jsonify_ES_ApplicationPermanentToken(e as ES_ApplicationPermanentToken, ctx, `$registry`)
        "Invitation" -> jsonify_Invitation(e as Invitation, ctx, `$registry`)
        "WebhookRequestPayload" -> jsonify_WebhookRequestPayload(e as WebhookRequestPayload, ctx, `$registry`)
        "BillingDashboardWidgetSettingsApi" -> jsonify_BillingDashboardWidgetSettingsApi(e as BillingDashboardWidgetSettingsApi, ctx, `$registry`)
        "ES_AppUnfurlPatterns" -> jsonify_ES_AppUnfurlPatterns(e as ES_AppUnfurlPatterns, ctx, `$registry`)
        "ProjectDescriptionDashboardWidgetSettingsApi" -> jsonify_ProjectDescriptionDashboardWidgetSettingsApi(e as ProjectDescriptionDashboardWidgetSettingsApi, ctx, `$registry`)
        "FollowedProfilesDashboardWidgetSettingsApi" -> jsonify_FollowedProfilesDashboardWidgetSettingsApi(e as FollowedProfilesDashboardWidgetSettingsApi, ctx, `$registry`)
        "MessagePayload" -> jsonify_MessagePayload(e as MessagePayload, ctx, `$registry`)
        "ChatContactsGroupOrderRecord" -> jsonify_ChatContactsGroupOrderRecord(e as ChatContactsGroupOrderRecord, ctx, `$registry`)
        "ExternalIssueTrackerUiExtensionIn" -> jsonify_ExternalIssueTrackerUiExtensionIn(e as ExternalIssueTrackerUiExtensionIn, ctx, `$registry`)
        "ProfileLoginsRecord" -> jsonify_ProfileLoginsRecord(e as ProfileLoginsRecord, ctx, `$registry`)
        "MenuItemUiExtensionApi" -> jsonify_MenuItemUiExtensionApi(e as MenuItemUiExtensionApi, ctx, `$registry`)
        "ChatContactBridgeRecord" -> jsonify_ChatContactBridgeRecord(e as ChatContactBridgeRecord, ctx, `$registry`)
        "WellKnownExternalIssueTracker" -> jsonify_WellKnownExternalIssueTracker(e as WellKnownExternalIssueTracker, ctx, `$registry`)
        "OptionalFeaturesRecord" -> jsonify_OptionalFeaturesRecord(e as OptionalFeaturesRecord, ctx, `$registry`)
        "ES_SshKey" -> jsonify_ES_SshKey(e as ES_SshKey, ctx, `$registry`)
        "FollowedProfilesDashboardWidgetSettingsIn" -> jsonify_FollowedProfilesDashboardWidgetSettingsIn(e as FollowedProfilesDashboardWidgetSettingsIn, ctx, `$registry`)
        "ProjectDocumentsDashboardWidgetSettingsIn" -> jsonify_ProjectDocumentsDashboardWidgetSettingsIn(e as ProjectDocumentsDashboardWidgetSettingsIn, ctx, `$registry`)
        "TwoFactorAuthenticationRequirement" -> jsonify_TwoFactorAuthenticationRequirement(e as TwoFactorAuthenticationRequirement, ctx, `$registry`)
        "MenuItemUiExtensionIn" -> jsonify_MenuItemUiExtensionIn(e as MenuItemUiExtensionIn, ctx, `$registry`)
        "TodoItemUnfurlContext" -> jsonify_TodoItemUnfurlContext(e as TodoItemUnfurlContext, ctx, `$registry`)
        "SubscriptionMetadata" -> jsonify_SubscriptionMetadata(e as SubscriptionMetadata, ctx, `$registry`)
        "ES_AuthModule" -> jsonify_ES_AuthModule(e as ES_AuthModule, ctx, `$registry`)
        "Required" -> jsonify_Required(e as TwoFactorAuthenticationRequirement.Required, ctx, `$registry`)
        "M2UnreadStatus" -> jsonify_M2UnreadStatus(e as M2UnreadStatus, ctx, `$registry`)
        "MeetingMenuItemUiExtensionIn" -> jsonify_MeetingMenuItemUiExtensionIn(e as MeetingMenuItemUiExtensionIn, ctx, `$registry`)
        "ProjectRepositoriesDashboardWidgetSettingsApi" -> jsonify_ProjectRepositoriesDashboardWidgetSettingsApi(e as ProjectRepositoriesDashboardWidgetSettingsApi, ctx, `$registry`)
        "ExternalIssueTrackerUiExtensionApi" -> jsonify_ExternalIssueTrackerUiExtensionApi(e as ExternalIssueTrackerUiExtensionApi, ctx, `$registry`)
        "ES_PasswordAuthModuleSettings" -> jsonify_ES_PasswordAuthModuleSettings(e as ES_PasswordAuthModuleSettings, ctx, `$registry`)
        "ES_OAuth2AuthModuleSettings" -> jsonify_ES_OAuth2AuthModuleSettings(e as ES_OAuth2AuthModuleSettings, ctx, `$registry`)
        "CodeSnippetAnchor" -> jsonify_CodeSnippetAnchor(e as CodeSnippetAnchor, ctx, `$registry`)
        "ProjectDocumentsDashboardWidgetSettingsApi" -> jsonify_ProjectDocumentsDashboardWidgetSettingsApi(e as ProjectDocumentsDashboardWidgetSettingsApi, ctx, `$registry`)
        "DashboardPreferencesRecord" -> jsonify_DashboardPreferencesRecord(e as DashboardPreferencesRecord, ctx, `$registry`)
        "BillingDashboardWidgetSettingsIn" -> jsonify_BillingDashboardWidgetSettingsIn(e as BillingDashboardWidgetSettingsIn, ctx, `$registry`)
        "Profile2FARequirement" -> jsonify_Profile2FARequirement(e as Profile2FARequirement, ctx, `$registry`)
        "FPW_TeamApi" -> jsonify_FPW_TeamApi(e as FPW_TeamApi, ctx, `$registry`)
        "MeetingMenuItemUiExtensionApi" -> jsonify_MeetingMenuItemUiExtensionApi(e as MeetingMenuItemUiExtensionApi, ctx, `$registry`)
        "PersonalDashboardWidgetApi" -> jsonify_PersonalDashboardWidgetApi(e as PersonalDashboardWidgetApi, ctx, `$registry`)
        "Profile2FAStatusRecord" -> jsonify_Profile2FAStatusRecord(e as Profile2FAStatusRecord, ctx, `$registry`)
        "ES_PersonalToken" -> jsonify_ES_PersonalToken(e as ES_PersonalToken, ctx, `$registry`)
        "ProjectIssuesDashboardWidgetSettingsApi" -> jsonify_ProjectIssuesDashboardWidgetSettingsApi(e as ProjectIssuesDashboardWidgetSettingsApi, ctx, `$registry`)
        "NewUnfurlQueueItemsPayload" -> jsonify_NewUnfurlQueueItemsPayload(e as NewUnfurlQueueItemsPayload, ctx, `$registry`)
        "PostponedMessageWebNotificationEvent" -> jsonify_PostponedMessageWebNotificationEvent(e as PostponedMessageWebNotificationEvent, ctx, `$registry`)
        "FPW_ProjectIn" -> jsonify_FPW_ProjectIn(e as FPW_ProjectIn, ctx, `$registry`)
        "AcceptedInvitationLinkCounter" -> jsonify_AcceptedInvitationLinkCounter(e as AcceptedInvitationLinkCounter, ctx, `$registry`)
        "ExternalIssueTrackerApi" -> jsonify_ExternalIssueTrackerApi(e as MpAppCapabilityApi.ExternalIssueTrackerApi, ctx, `$registry`)
        "FPW_ProjectApi" -> jsonify_FPW_ProjectApi(e as FPW_ProjectApi, ctx, `$registry`)
        "MessageContext" -> jsonify_MessageContext(e as MessageContext, ctx, `$registry`)
        "ProjectMembersDashboardWidgetSettingsIn" -> jsonify_ProjectMembersDashboardWidgetSettingsIn(e as ProjectMembersDashboardWidgetSettingsIn, ctx, `$registry`)
        "ChatContactsGroupRecord" -> jsonify_ChatContactsGroupRecord(e as ChatContactsGroupRecord, ctx, `$registry`)
        "ThrottledLogin" -> jsonify_ThrottledLogin(e as ThrottledLogin, ctx, `$registry`)
        "M2Draft" -> jsonify_M2Draft(e as M2Draft, ctx, `$registry`)
        "ExternalIssueTrackerUiExtensionInternal" -> jsonify_ExternalIssueTrackerUiExtensionInternal(e as ExternalIssueTrackerUiExtensionInternal, ctx, `$registry`)
        "MpAppCapabilityApi" -> jsonify_MpAppCapabilityApi(e as MpAppCapabilityApi, ctx, `$registry`)
        "TopLevelPageUiExtensionInternal" -> jsonify_TopLevelPageUiExtensionInternal(e as TopLevelPageUiExtensionInternal, ctx, `$registry`)
        "ES_ProfileLogin" -> jsonify_ES_ProfileLogin(e as ES_ProfileLogin, ctx, `$registry`)
        "GettingStartedUiExtensionIn" -> jsonify_GettingStartedUiExtensionIn(e as GettingStartedUiExtensionIn, ctx, `$registry`)
        "ES_TeamMapping" -> jsonify_ES_TeamMapping(e as ES_TeamMapping, ctx, `$registry`)
        "ProjectCodeReviewsDashboardWidgetSettingsApi" -> jsonify_ProjectCodeReviewsDashboardWidgetSettingsApi(e as ProjectCodeReviewsDashboardWidgetSettingsApi, ctx, `$registry`)
        "OrgThrottlingStatus" -> jsonify_OrgThrottlingStatus(e as OrgThrottlingStatus, ctx, `$registry`)
        "ProjectMembersDashboardWidgetSettingsApi" -> jsonify_ProjectMembersDashboardWidgetSettingsApi(e as ProjectMembersDashboardWidgetSettingsApi, ctx, `$registry`)
        "GettingStartedUiExtensionInternal" -> jsonify_GettingStartedUiExtensionInternal(e as GettingStartedUiExtensionInternal, ctx, `$registry`)
        "ChannelTypeUnreadStatusRecord" -> jsonify_ChannelTypeUnreadStatusRecord(e as ChannelTypeUnreadStatusRecord, ctx, `$registry`)
        "AuthModuleUsage" -> jsonify_AuthModuleUsage(e as AuthModuleUsage, ctx, `$registry`)
        "RefreshTokenPayload" -> jsonify_RefreshTokenPayload(e as RefreshTokenPayload, ctx, `$registry`)
        "MarketplaceAppMetadata" -> jsonify_MarketplaceAppMetadata(e as MarketplaceAppMetadata, ctx, `$registry`)
        "M2ChatGroupUnreadStatusRecord" -> jsonify_M2ChatGroupUnreadStatusRecord(e as M2ChatGroupUnreadStatusRecord, ctx, `$registry`)
        "FPW_ProfilesIn" -> jsonify_FPW_ProfilesIn(e as FPW_ProfilesIn, ctx, `$registry`)
        "NewExternalIssueEventPayload" -> jsonify_NewExternalIssueEventPayload(e as NewExternalIssueEventPayload, ctx, `$registry`)
        "NotRequired" -> jsonify_NotRequired(e as TwoFactorAuthenticationRequirement.NotRequired, ctx, `$registry`)
        "MessageActionPayload" -> jsonify_MessageActionPayload(e as MessageActionPayload, ctx, `$registry`)
        "MenuActionPayload" -> jsonify_MenuActionPayload(e as MenuActionPayload, ctx, `$registry`)
        "TopLevelPageUiExtensionApi" -> jsonify_TopLevelPageUiExtensionApi(e as TopLevelPageUiExtensionApi, ctx, `$registry`)
        "ES_HiddenAuthModuleSettings" -> jsonify_ES_HiddenAuthModuleSettings(e as ES_HiddenAuthModuleSettings, ctx, `$registry`)
        "ProjectIssuesDashboardWidgetSettingsIn" -> jsonify_ProjectIssuesDashboardWidgetSettingsIn(e as ProjectIssuesDashboardWidgetSettingsIn, ctx, `$registry`)
        "ProjectCodeReviewsDashboardWidgetSettingsIn" -> jsonify_ProjectCodeReviewsDashboardWidgetSettingsIn(e as ProjectCodeReviewsDashboardWidgetSettingsIn, ctx, `$registry`)
        "ChatContactRecord" -> jsonify_ChatContactRecord(e as ChatContactRecord, ctx, `$registry`)
        "TopLevelPageUiExtensionIn" -> jsonify_TopLevelPageUiExtensionIn(e as TopLevelPageUiExtensionIn, ctx, `$registry`)
        "FPW_ProfilesApi" -> jsonify_FPW_ProfilesApi(e as FPW_ProfilesApi, ctx, `$registry`)
        else -> throw IllegalArgumentException("type ${type} is not registered")
    }
}
