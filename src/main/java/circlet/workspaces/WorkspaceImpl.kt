package circlet.workspaces

import circlet.app.UserStatusBadgeCacheV2
import circlet.builtin.OptionalFeaturesVM
import circlet.client.api.AppSettings
import circlet.BrowserTabsBus
import circlet.completion.StandardCompletionVm
import circlet.gotoEverything.SearchVm
import circlet.m2.ChatIndicatorVm
import circlet.m2.ChatVm
import circlet.m2.channel.status.ChannelStatusBadgeCache
import circlet.client.api.LanguageArena
import circlet.client.api.TD_Language
import circlet.client.api.TD_MemberProfile
import circlet.holidays.WorkingDaysVm
import circlet.ide.OnlineIdesVM
import circlet.ide.OnlineIdesVMImpl
import circlet.completion.MentionResolver
import circlet.completion.references.ServerMentionPatternResolver
import circlet.m2.FrequentlyUsedEmojisVM
import circlet.permissions.FeatureFlagsVm
import circlet.permissions.PermissionsVm
import circlet.planning.registerIssueCodeReviewsConnectorExtension
import circlet.platform.client.KCircletClient
import circlet.projects.NavBarProjectsVMImpl
import circlet.star.StarVm
import circlet.rd.api.impl.parse_TD_MemberProfile
import circlet.settings.ProfileSettingsVM
import circlet.todo.TodoListVmImpl
import circlet.tiers.TiersVm
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.async
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.map
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.ui

/**
 * The workspace of [server] over [client]. Building it asks the server for the signed-in member, so
 * it fails as that call fails (a refused token, an unreachable server). Each view model is built by
 * its closure on first use.
 */
class WorkspaceImpl(
    override val lifetime: Lifetime,
    override val server: String,
    override val client: KCircletClient,
    override val settings: AppSettings? = null,
) : Workspace {
    /**
     * Runs before the properties below are set. Because the lazy is top-level, the connector is
     * registered once however many workspaces are built.
     */
    init {
        workspaceExtensionsRegistration.value
    }

    /**
     * Blocks the building thread until the profile arrives. A failure makes the constructor throw,
     * so a workspace never exists without its member.
     */
    override val me: MutableProperty<TD_MemberProfile> = mutableProperty(runBlocking { loadMe(client) })
    /**
     * Read once from the first profile; later changes to me do not change it.
     */
    override val meID: String = me.value.id

    override val http: WorkspaceHttp = WorkspaceHttp()

    /**
     * Each view model below is built on first read and then kept. Kotlin's lazy is synchronized by
     * default, so concurrent readers get the same instance.
     */
    override val apiVersionsVm: ApiVersionsVm by lazy { WorkspaceImplSpecialInlinedLazyVMClosure2x1(this).invoke() }

    override val orgSettingsVm: OrgSettingsVm by lazy { WorkspaceImplSpecialInlinedLazyVMClosure6x1(this).invoke() }

    override val permissions: PermissionsVm by lazy { WorkspaceImplSpecialInlinedLazyVMClosure7x1(this).invoke() }

    override val tiersVm: TiersVm by lazy { WorkspaceImplSpecialInlinedLazyVMClosure13x1(this).invoke() }

    override val profileSettings: ProfileSettingsVM by lazy { WorkspaceImplSpecialInlinedLazyVMClosure4x1(this).invoke() }


    override val featureFlags: FeatureFlagsVm by lazy { WorkspaceImplSpecialInlinedLazyVMClosure5x1(this).invoke() }

    override val optionalFeaturesVM: OptionalFeaturesVM by lazy { WorkspaceImplSpecialInlinedLazyVMClosure8x1(this).invoke() }

    /** Loaded from the server's languages on first use; fails as that load fails. */
    override val englishLanguage: Property<TD_Language> by lazy { property(runBlocking { loadEnglishLanguage(client) }) }

    /** English: no setting of the member chooses another language for names. */
    override val preferredLanguage: Property<String> by lazy { englishLanguage.map { it.id } }

    override val starVm: StarVm by lazy { WorkspaceImplSpecialInlinedLazyVMClosure12x1(this).invoke() }

    /**
     * Started on the UI dispatcher the first time onlineIdesVM is called. Later callers await the
     * same Deferred, so the IDEs are subscribed to once.
     */
    private val onlineIdes: Deferred<OnlineIdesVM> by lazy { async(lifetime, ui) { OnlineIdesVMImpl.create(lifetime, client) } }

    /** The member's connected IDEs, subscribed to on first use; returns once the server has listed them. */
    suspend fun onlineIdesVM(): OnlineIdesVM = onlineIdes.await()

    override val channelStatusBadgeCache: ChannelStatusBadgeCache by lazy { WorkspaceImplSpecialInlinedLazyVMClosure11x1(this).invoke() }

    override val chatIndicatorVm: ChatIndicatorVm by lazy { WorkspaceImplSpecialInlinedLazyVMClosure24x1(this).invoke() }

    /**
     * The override narrows the type to UserStatusBadgeCacheV2 for callers that hold this class.
     */
    override val userStatusBadgeCache: UserStatusBadgeCacheV2 by lazy { WorkspaceImplSpecialInlinedLazyVMClosure10x1(this).invoke() }

    override val search: SearchVm by lazy { WorkspaceImplSpecialInlinedLazyVMClosure23x1(this).invoke() }

    /** The member's to-do list. */
    val todoListVm: TodoListVmImpl by lazy { WorkspaceImplSpecialInlinedLazyVMClosure26x1(this).invoke() }

    /** The organization of the workspace. */
    val orgVm: OrgVm by lazy { WorkspaceImplSpecialInlinedLazyVMClosure3x1(this).invoke() }

    /** The working days of the member. */
    val workingDaysVm: WorkingDaysVm by lazy { WorkspaceImplSpecialInlinedLazyVMClosure25x1(this).invoke() }

    /** The applications' menu items. */
    val applicationsMenuItemsVm: ApplicationsMenuItemsVm by lazy { WorkspaceImplSpecialInlinedLazyVMClosure27x1(this).invoke() }

    /** Passes messages to the other tabs of the client. */
    private val browserTabsBus: BrowserTabsBus = BrowserTabsBus()

    /**
     * Of the view models here, only the chat one is also handed the workspace's tab bus.
     */
    override val chatVm: ChatVm by lazy { WorkspaceImplSpecialInlinedLazyVMClosure14x1(this, browserTabsBus).invoke() }

    override val completion: StandardCompletionVm by lazy { WorkspaceImplSpecialInlinedLazyVMClosure18x1(this).invoke() }

    /** The projects on the member's navigation bar. */
    val navBarProjectsVm: NavBarProjectsVMImpl by lazy { WorkspaceImplSpecialInlinedLazyVMClosure1x1(this).invoke() }

    // Emojis, mentions and search
    /** The member's frequently used emojis. */
    val frequentlyUsedEmojis: FrequentlyUsedEmojisVM by lazy { WorkspaceImplSpecialInlinedLazyVMClosure15x1(this).invoke() }

    /** All the mention kinds of the workspace as one resolver. */
    val mentionResolver: MentionResolver by lazy { WorkspaceImplSpecialInlinedLazyVMClosure19x1(this).invoke() }

    /** Member mentions, resolved by the server. */
    val serverMentionPatternResolver: ServerMentionPatternResolver by lazy { WorkspaceImplSpecialInlinedLazyVMClosure21x1(this).invoke() }
}

/**
 * The issue connector that the merge button of a review reads, registered once.
 */
private val workspaceExtensionsRegistration: Lazy<Unit> = lazy { registerIssueCodeReviewsConnectorExtension() }

/**
 * The profile of the member whose token the client sends.
 */
internal suspend fun loadMe(client: KCircletClient): TD_MemberProfile {
    val factory = JsonNodeFactory(false)
    val root = factory.objectNode()
    // ProfileIdentifier.Me: only its class name
    JsonBuilderContext(root.putObject("profile"), factory, jsonTreeParser).put("className", "Me")
    // The argument built above is {"profile": {"className": "Me"}}, which asks getProfile for the
    // profile of the token's owner.
    return client.api.makeCallNotNull("TeamDirectoryProfiles", "getProfile", JsonObjectWrapper(root), true) { json, context ->
        json.parse_TD_MemberProfile(context)
    }
}

/**
 * The record of the English language among the server's languages.
 */
private suspend fun loadEnglishLanguage(client: KCircletClient): TD_Language {
    // Loads every language record before searching, so the search sees the whole list.
    val arena = client.arena.lookupArena(LanguageArena.prefix)
    arena.ensureFullyLoaded()
    // first throws NoSuchElementException when no language has the code "en", and englishLanguage
    // then fails with it.
    return arena.allRecordsList<TD_Language>().first { it.code == "en" }
}
