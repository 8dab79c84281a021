/*
 * Kinds of match inside a search hit, used to classify a snippet.
 */
package circlet.gotoEverything

enum class SearchHitMatchType {
    Secondary,
    Regular,
    Title,
    CodeSnippet
}
