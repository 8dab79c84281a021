package runtime.reactive

/**
 * Makes the changes of [body] as one step. Properties here notify their observers as each value is
 * set, so the changes are made in the order [body] makes them.
 */
fun mutate(body: () -> Unit) {
    // Runs body directly; there is no batching, and observers are told at each set.
    body()
}
