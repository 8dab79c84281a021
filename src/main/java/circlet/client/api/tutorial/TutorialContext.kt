/*
 * Closed set of contexts: three singleton objects plus a Page compared by pageId.
 */
package circlet.client.api.tutorial

sealed class TutorialContext {
    object Global : TutorialContext()
    object Project : TutorialContext()
    object Team : TutorialContext()
    data class Page(val pageId: String) : TutorialContext()
}
