/*
 * Decides whether a new run cancels the one in progress or is dropped.
 */
package circlet.vm

enum class VMActionExecution {
    Latest,
    Current
}
