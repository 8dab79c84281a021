/*
 * Maps each REST operation to an HTTP method and whether it needs an id.
 */
package circlet.platform.api.annotations

enum class RESTMethodKind(val requiresId: Boolean, val http: HttpMethodKind) {
  CREATE(false, HttpMethodKind.POST),
  GET(true, HttpMethodKind.GET),
  QUERY(false, HttpMethodKind.GET),
  UPDATE(true, HttpMethodKind.PUT),
  DELETE(true, HttpMethodKind.DELETE);

  /**
   * Follows the HTTP method, e.g. UPDATE maps to PUT, so true.
   */
  val hasBody: Boolean get() = http.hasBody
}
