/*
 * Lists the two kinds of change a dev-tools diff item can carry: a new item or an increased one.
 */
package circlet.platform

enum class DevToolDiffKind {
    NEW, INCREASED
}
