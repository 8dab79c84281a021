/*
 * Exception type that carries only a message, so callers can catch it separately.
 */
package circlet.packages.exceptions

class PackagesBadGatewayException(message: String) : Exception(message)
