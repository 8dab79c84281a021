package circlet.workspaces

import circlet.app.UserStatusBadgeCache
import circlet.builtin.OptionalFeaturesVM
import circlet.client.api.AppSettings
import circlet.completion.StandardCompletionVm
import circlet.gotoEverything.SearchVm
import circlet.m2.ChatIndicatorVm
import circlet.m2.ChatVm
import circlet.m2.channel.status.ChannelStatusBadgeCache
import circlet.client.api.TD_Language
import circlet.client.api.TD_MemberProfile
import circlet.permissions.FeatureFlagsVm
import circlet.permissions.PermissionsVm
import circlet.star.StarVm
import circlet.platform.client.KCircletClient
import circlet.settings.ProfileSettingsVM
import circlet.tiers.TiersVm
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.MutableProperty
import runtime.reactive.Property

/**
 * The signed-in member's session with one server: its API client, the member and the view models
 * built for it, which live while [lifetime] lives.
 */
interface Workspace : Lifetimed {
    /**
     * The server this session talks to.
     */
    val server: String
    /**
     * The API client that every view model of this workspace calls through.
     */
    val client: KCircletClient

    /** The signed-in member. */
    val me: MutableProperty<TD_MemberProfile>
    /**
     * The id of the member in [me].
     */
    val meID: String

    /** The server's settings, when they were given; null counts as a plain hosted server. */
    val settings: AppSettings?

    /** Plain HTTP requests to the server, outside the API. */
    val http: WorkspaceHttp

    /** The API flags that the server grants. */
    val apiVersionsVm: ApiVersionsVm

    /** The organization's settings: its rights and whether it is a Space Code organization. */
    val orgSettingsVm: OrgSettingsVm

    /** The rights of the signed-in member. */
    val permissions: PermissionsVm

    /** The features of the organization's tier. */
    val tiersVm: TiersVm

    /** The signed-in member's profile settings. */
    val profileSettings: ProfileSettingsVM

    /** The feature flags enabled for the signed-in member. */
    val featureFlags: FeatureFlagsVm

    /** The optional features that the organization has on. */
    val optionalFeaturesVM: OptionalFeaturesVM

    /** The server's record of the English language. */
    val englishLanguage: Property<TD_Language>

    /** The id of the language that members' names are shown in. */
    val preferredLanguage: Property<String>

    /** The items the signed-in member starred. */
    val starVm: StarVm

    /** The statuses shown beside channels, by channel id. */
    val channelStatusBadgeCache: ChannelStatusBadgeCache

    /** Whether the member's chats have unread messages. */
    val chatIndicatorVm: ChatIndicatorVm

    /** The status badges of the users the member's screens show. */
    val userStatusBadgeCache: UserStatusBadgeCache

    /** The member's chat. */
    val chatVm: ChatVm

    /** The completion offered while a message is written. */
    val completion: StandardCompletionVm

    /** Go-to-everything and the full-text search of the server. */
    val search: SearchVm
}
