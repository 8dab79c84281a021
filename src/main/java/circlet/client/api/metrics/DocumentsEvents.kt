package circlet.client.api.metrics

import circlet.client.api.DocumentBodyType
import circlet.common.star.StarredItemKind
import circlet.platform.metrics.product.Metrics

/**
 * Records which tab the user switched to; the tab is always set because the parameter is non-null.
 */
fun Metrics.sendSwitchTab(targetTab: DocumentsTab) {
    event(DocumentsEvents.TabSwitch) {
        it.set(tab, targetTab)
    }
}

@Suppress("unused")
fun Metrics.sendCreateDocument(
    bodyType: DocumentBodyType,
    createOrigin: DocumentsCreateOrigin,
    currentTab: DocumentsTab?
) {
    event(DocumentsEvents.DocumentCreateClick) {
        it.set(documentBodyType, bodyType)
        it.set(origin, createOrigin)
        // The tab field is set only when a current tab is known, so a null leaves it absent rather
        // than empty.
        currentTab?.let { tabLet -> it.set(tab, tabLet) }
    }
}

@Suppress("unused")
fun Metrics.sendCreateFolder(createOrigin: DocumentsCreateOrigin, currentTab: DocumentsTab?) {
    event(DocumentsEvents.FolderCreateClick) {
        it.set(origin, createOrigin)
        currentTab?.let { tabLet -> it.set(tab, tabLet) }
    }
}

@Suppress("unused")
fun Metrics.sendStartSearch(currentTab: DocumentsTab) {
    event(DocumentsEvents.Search) {
        it.set(tab, currentTab)
    }
}

@Suppress("unused")
fun Metrics.sendSearchFilterAdded(currentTab: DocumentsTab, searchFilter: DocumentsSearchFilter) {
    event(DocumentsEvents.SearchFilterAdded) {
        it.set(tab, currentTab)
        it.set(filter, searchFilter)
    }
}

@Suppress("unused")
fun Metrics.sendSearchPresetUsed(currentTab: DocumentsTab, searchPreset: DocumentsSearchPreset) {
    event(DocumentsEvents.SearchPresetUsed) {
        it.set(tab, currentTab)
        it.set(preset, searchPreset)
    }
}

/**
 * A star on any kind other than the four document and folder kinds returns without sending an
 * event.
 */
@Suppress("unused")
fun Metrics.sendDocumentsStar(
    documentsOrigin: DocumentsOrigin,
    starKind: StarredItemKind,
    currentTab: DocumentsTab? = null
) {
    // Only document and folder star kinds are reported
    val starEvent: DocumentsEvents.DocumentsStarClientEvent = when (starKind) {
        // Subscription kinds map to their own events, separate from plain document and folder
        // stars.
        StarredItemKind.Document -> DocumentsEvents.DocumentStar
        StarredItemKind.DocumentFolder -> DocumentsEvents.FolderStar
        StarredItemKind.DocumentSubscription -> DocumentsEvents.DocumentSubscribeStar
        StarredItemKind.DocumentFolderSubscription -> DocumentsEvents.FolderSubscribeStar
        else -> null
    } ?: return

    // Origin is always recorded; the tab is added only when the caller passes one.
    event(starEvent) {
        it.set(origin, documentsOrigin)
        currentTab?.let { tabLet -> it.set(tab, tabLet) }
    }
}

@Suppress("unused")
fun Metrics.sendOpenDocument(
    documentsOrigin: DocumentsOrigin,
    targetType: DocumentsOpenTarget,
    currentTab: DocumentsTab? = null
) {
    // Same fields as the folder open event, sent under the document event.
    event(DocumentsEvents.DocumentOpen) {
        it.set(origin, documentsOrigin)
        it.set(target, targetType)
        currentTab?.let { tabLet -> it.set(tab, tabLet) }
    }
}

@Suppress("unused")
fun Metrics.sendOpenFolder(
    documentsOrigin: DocumentsOrigin,
    targetType: DocumentsOpenTarget,
    currentTab: DocumentsTab? = null
) {
    event(DocumentsEvents.FolderOpen) {
        it.set(origin, documentsOrigin)
        it.set(target, targetType)
        currentTab?.let { tabLet -> it.set(tab, tabLet) }
    }
}
