/*
 * Declares an enum with exactly two constants, Prev and Next.
 */
package circlet.m2.channel

enum class LoadingState {
    Prev,
    Next
}
