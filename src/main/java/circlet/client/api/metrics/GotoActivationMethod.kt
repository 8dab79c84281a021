/*
 * Enumerates the two input kinds, mouse and keyboard, used as activation methods.
 */
package circlet.client.api.metrics

enum class GotoActivationMethod {
    Mouse,
    Keyboard
}
