/*
 * Exception type that carries only a message, so callers can catch it separately.
 */
package circlet.packages.exceptions

class PackagesPermissionDeniedException(message: String): Exception(message)
