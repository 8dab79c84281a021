package circlet.rd.api.impl

// Blocks of the registration code that belong to one kind of target: this library runs on the JVM, so the JVM
// blocks run and the others are skipped.

internal inline fun jvmSpecific(body: () -> Unit) {
    body()
}

/**
 * The block is never invoked on this target.
 */
@Suppress("UNUSED_PARAMETER")
internal inline fun nonJVMSpecific(body: () -> Unit) {
}
