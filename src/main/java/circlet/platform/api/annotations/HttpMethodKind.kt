/*
 * Lists the HTTP methods, each flagged by whether it carries a request body.
 */
package circlet.platform.api.annotations

enum class HttpMethodKind(val hasBody: Boolean) {
    GET(false),
    POST(true),
    PUT(true),
    DELETE(false)
}
