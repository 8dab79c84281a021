/*
 * Enumerates eight fixed kinds of location, from chat messages to branches.
 */
package circlet.client.api.metrics

enum class UnfurlLocation {
    CHAT_MESSAGE,
    TODO_ITEM,
    ISSUE,
    ARTICLE,
    DOCUMENT,
    COMMIT,
    CODE_REVIEW,
    BRANCH
}
