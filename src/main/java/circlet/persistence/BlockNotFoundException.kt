/*
 * Signals a missing block, putting the requested id into the exception message.
 */
package circlet.persistence

class BlockNotFoundException(
    private val blockId: String,
) : Exception("Block with id=$blockId was not found")
