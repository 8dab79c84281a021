/*
 * Two-valued kind; a Tutorial entry is DEFAULT unless it sets CUSTOM.
 */
package circlet.client.api.tutorial

enum class TutorialActions {
    DEFAULT,
    CUSTOM,
}
