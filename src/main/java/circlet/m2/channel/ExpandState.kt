/*
 * Three expand states, with Initial kept apart from Expanded and Collapsed.
 */
package circlet.m2.channel

enum class ExpandState {
    Expanded,
    Collapsed,
    Initial,
}
