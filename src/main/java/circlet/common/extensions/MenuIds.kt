/*
 * Gathers the string ids of the places where extension menu items can appear, as compile-time
 * constants so they can be used in annotations and in when branches. Most ids are dot-separated
 * paths that go from a broad area, such as Global, Sidebar or Internal, down to a specific spot.
 * The document-related ids and the preview ids are single segments.
 */
package circlet.common.extensions

/**
 * The constants here hold no state and only supply values.
 */
object MenuIds {

    const val globalCreateMenu = "Global.Create"

    /**
     * This id extends globalCreateMenu with ".Top", so a prefix comparison against "Global.Create"
     * matches both ids.
     */
    const val globalCreateMenuTopSection = "Global.Create.Top"

    const val globalNavigationBar = "Global.NavigationBar"

    const val repositoryTabs = "Repository.Tabs"

    /**
     * All administration sidebar ids start with "Sidebar.Administration.", so they can be grouped
     * by that prefix.
     */
    const val administrationAccess = "Sidebar.Administration.Access"
    const val administrationCustomization = "Sidebar.Administration.Customization"
    const val administrationDebug = "Sidebar.Administration.Debug"
    const val administrationExtensions = "Sidebar.Administration.Extensions"
    const val administrationIntegrations = "Sidebar.Administration.Integrations"
    const val administrationOrganization = "Sidebar.Administration.Organization"

    /**
     * Profile ids come in pairs or triples that are split by whether the profile is the viewer's
     * own ("My") or another user's.
     */
    const val profileSidebarNavigationMy = "Sidebar.Profile.NavigationMy"
    const val profileSidebarNavigationOtherUser = "Sidebar.Profile.NavigationOtherUser"
    /**
     * The value ends in "Extensions", not "Extra", so matching on the string must use the value
     * and not the constant's name.
     */
    const val profileSidebarExtra = "Sidebar.Profile.Extensions"
    const val profileSidebarExtraMy = "Sidebar.Profile.ExtensionsMy"
    const val profileSidebarConfiguration = "Sidebar.Profile.Configuration"
    const val profileSidebarConfigurationMy = "Sidebar.Profile.ConfigurationMy"
    const val profileSidebarConfigurationOtherUser = "Sidebar.Profile.ConfigurationOtherUser"

    const val locationSidebar = "Sidebar.Location"

    const val teamSidebar = "Sidebar.Team"

    /**
     * Internal ids share the "Internal." prefix, apart from the sidebar and UI sandbox groups.
     */
    const val internalApplications = "Internal.Applications"
    const val internalSamples = "Internal.Samples"
    const val internalSettings = "Internal.Settings"
    const val internalTools = "Internal.Tools"

    /**
     * These seven ids name the sections of the UI sandbox, each under "Ui.Sandbox.".
     */
    const val uiSandboxGettingStarted = "Ui.Sandbox.GettingStarted"
    const val uiSandboxBasics = "Ui.Sandbox.Basics"
    const val uiSandboxConcepts = "Ui.Sandbox.Concepts"
    const val uiSandboxComponents = "Ui.Sandbox.Components"
    const val uiSandboxSubsystems = "Ui.Sandbox.Subsystems"
    const val uiSandboxUtilities = "Ui.Sandbox.Utilities"
    const val uiSandboxPlugins = "Ui.Sandbox.Plugins"

    const val channelMessage = "Channel.Message"

    const val todoItem = "Todo.Item"

    /**
     * These ids have no dot, so a prefix match against any shorter id never includes them.
     */
    const val documentDetails = "DocumentDetails"
    const val documentFolderDetails = "DocumentFolderDetails"
    const val documentFolderInList = "DocumentFolderInList"
    const val documentInList = "DocumentInList"

    const val blogEventPreview = "BlogEventPreview"

    const val meetingPreview = "MeetingPreview"
}
