package circlet.common.navigation

/** A tool the main toolbar can show. */
enum class MainToolbarTool {
    PERSONAL,
    CHATS,
    TEAMS,
    PROJECTS,
    BLOG,
    EXTENSIONS,
    ADMINISTRATION
}

/** An item of the main toolbar: a project, a tool or an extension application. */
sealed class AppToolbarItemTypeCommon {
    /**
     * Kind and key both count for equality, so a project and an extension app with the same key
     * stay distinct.
     */
    data class Project(val key: String) : AppToolbarItemTypeCommon()

    data class Tool(val tool: MainToolbarTool) : AppToolbarItemTypeCommon()

    data class ExtensionApp(val key: String) : AppToolbarItemTypeCommon()
}
