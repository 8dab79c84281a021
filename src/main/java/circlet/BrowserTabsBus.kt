package circlet

/**
 * Passes messages to the other tabs of the client (e.g. the theme name on "workspace/themeName"), so that they follow
 * what one tab changed. The plug-in shows a workspace in one tab only: there is no other tab to reach.
 */
class BrowserTabsBus {
    /**
     * Sends [message] to the other tabs listening on [channel].
     */
    fun send(channel: String, message: String) {
    }
}
