/*
 * Holds a connection warning message with a link's target and text.
 */
package circlet.client.api

data class ConnectionStateWarning(val message: String,
                                  val linkHref: String,
                                  val linkText: String)
