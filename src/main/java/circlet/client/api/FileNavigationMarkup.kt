/*
 * Wraps a file's navigation markup list.
 */
package circlet.client.api

class FileNavigationMarkup(val markup: List<NavigationMarkup>) {

    companion object {
        private val Empty: FileNavigationMarkup = FileNavigationMarkup(emptyList())
        /**
         * Returns one shared empty instance.
         */
        fun getEmpty(): FileNavigationMarkup { return Empty }
    }
}
