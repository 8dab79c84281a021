/*
 * Enumerates three line states; the declaration order fixes each constant's ordinal.
 */
package circlet.code.api

enum class InterpolatedLineState {
    Normal,
    Deleted,
    Modified
}
