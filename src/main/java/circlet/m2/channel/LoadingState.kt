package circlet.m2.channel

/**
 * Direction of a page load relative to what is already shown.
 */
internal enum class LoadingState {
    Prev,
    Next
}
