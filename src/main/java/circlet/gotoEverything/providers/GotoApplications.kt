package circlet.gotoEverything.providers

import circlet.client.api.Navigator
import circlet.client.api.apps.ES_App
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.NavigateToItem
import circlet.m2.ui.getChatIcon
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import runtime.batchSource.SectionModel

/**
 * An installed application as a go-to item that opens the application's page; an application
 * with a chat bot is told apart under its name.
 */
fun asGotoItem(
    application: ES_App,
    weight: Int,
    resolver: RefResolver,
    section: SectionModel? = null,
    hasChatBot: Boolean = false
): GotoItem {
    // For example, "application/42" for id 42. The details carry the same key as the item.
    val key = "application/${application.id}"
    // One location serves both the details and the item, so either one opens the same page.
    val location = Navigator.extensions.installedApplications.app(application)
    return GotoItem(
        key = key,
        weight = weight,
        text = application.name,
        details = NavigateToItem(key, location, Ref<ES_App>(application.id, application.arenaId, resolver)),
        icon = getChatIcon(application),
        detailsText = listOf(if (hasChatBot) "Chat bot" else "Application"),
        section = section,
        location = location
    )
}
