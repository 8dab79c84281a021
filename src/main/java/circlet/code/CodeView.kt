/*
 * Modes for showing code: plain file content, or an inline or side-by-side diff.
 */
package circlet.code

enum class CodeView {
    FILE_CONTENT,
    INLINE_DIFF,
    SIDE_BY_SIDE_DIFF;
}
