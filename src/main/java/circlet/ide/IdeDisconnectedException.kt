/*
 * Defines an Exception subtype that carries no message or cause.
 */
package circlet.ide

class IdeDisconnectedException : Exception()
