/*
 * Browser families a client can report, with Other for any unlisted browser.
 */
package circlet.platform.api

enum class ClientBrowser {
    Other,
    Chrome,
    Firefox,
    Safari,
    Edge,
    Opera
}
