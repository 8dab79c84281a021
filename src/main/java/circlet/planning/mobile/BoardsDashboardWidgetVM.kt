/*
 * Shows a dashboard widget listing the starred planning boards across the given projects. On start
 * and after each server-side change to the starred-boards arena, the boards are reloaded into
 * loadingWidgets. The public widgets list is derived from loadingWidgets, and each change to it
 * fires an update signal.
 */
package circlet.planning.mobile

import circlet.client.api.PR_Project
import circlet.client.api.identifier
import circlet.client.api.starArenaId
import circlet.common.permissions.ViewBoard
import circlet.common.star.StarredItemKind
import circlet.mobile.DashboardWidgetUpdateSignal
import circlet.mobile.DashboardWidgetVMBase
import circlet.planning.BoardWidgetRecord
import circlet.planning.api.impl.boards
import circlet.platform.client.KCircletClient
import circlet.platform.client.UpdateKind
import circlet.platform.client.property
import circlet.platform.client.resolveOrFetch
import circlet.projects.globalProjectCompleteProvider
import circlet.ui.CircletFontIconTypeface
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import platform.client.ui.FontIcon
import runtime.async.backoff
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.awaitLoaded
import runtime.reactive.derived
import runtime.reactive.filter
import runtime.reactive.forEachAndImmediate
import runtime.reactive.mutableProperty
import runtime.ui

class BoardsDashboardWidgetVM(
    val lifetime: Lifetime,
    private val projects: List<PR_Project>,
    internal val workspace: Workspace
) : DashboardWidgetVMBase() {

    override val title: String = "Boards"

    override val icon: FontIcon = CircletFontIconTypeface.BOARD_SMALL

    internal val client: KCircletClient = workspace.client

    /**
     * Holds one entry per starred board, pairing its project with a live record property; each
     * reload replaces the whole list.
     */
    private val loadingWidgets: MutableProperty<List<Pair<PR_Project, Property<BoardWidgetRecord>>>> =
        mutableProperty(emptyList())

    /**
     * Reads both the list and each record through live, so it recomputes when the list is replaced
     * or when any single board record changes.
     */
    val widgets: Property<List<BoardsDashboardWidgetWithProject>> = lifetime.derived {
        loadingWidgets.live.map { (project, property) ->
            BoardsDashboardWidgetWithProject(project, property.live)
        }
    }

    init {
        lifetime.launch(ui) {
            val starredArena = client.arena.lookupArena(starArenaId(StarredItemKind.PlanningIssueBoard))
            // Reload the starred boards initially and whenever the server reports changes
            starredArena.batchUpdates
                .filter { it.kind == UpdateKind.CHANGES_ON_SERVER }
                .forEachAndImmediate(lifetime, Unit) {
                    // A failed load is reported through onErrorImpl and leaves loadingWidgets and
                    // the loaded flag as they were.
                    lifetime.launch(ui) {
                        try {
                            loadStarredBoards()
                            loadedImpl.value = true
                        } catch (th: Throwable) {
                            onErrorImpl.fire(th)
                        }
                    }
                }
        }
        // Record updates also reach this through widgets, so they fire the Widget signal too.
        widgets.changes.forEach(lifetime) {
            updatedImpl.fire(DashboardWidgetUpdateSignal.Widget)
        }
    }

    private suspend fun loadStarredBoards() {
        loadingWidgets.value = projects
            .mapNotNull { project ->
                backoff {
                    val projectFlow = globalProjectCompleteProvider.get(lifetime, workspace, project.identifier)
                    val projectComplete = projectFlow.awaitLoaded()
                    // A null result from backoff is dropped by mapNotNull, so projects without
                    // ViewBoard add no widgets.
                    if (!workspace.permissions.hasPermission(projectComplete, ViewBoard)) return@backoff null
                    client.api.boards().starredBoardsWidgets(project.identifier).map { ref ->
                        val property = ref.property()
                        // Resolves the referenced board before its pair is listed.
                        property.value.board.resolveOrFetch()
                        project to property
                    }
                }
            }
            .flatten()
    }
}
