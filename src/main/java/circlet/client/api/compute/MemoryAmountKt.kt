/*
 * Extensions building MemoryAmount in binary units. The Int variants widen to Long before
 * multiplying.
 */
@file:JvmName("MemoryAmountKt")

package circlet.client.api.compute

val Long.bytesAmount: MemoryAmount get() = MemoryAmount(this)

val Int.kbAmount: MemoryAmount get() = MemoryAmount(this * 1024L)

val Long.kbAmount: MemoryAmount get() = MemoryAmount(this * 1024)

val Int.mbAmount: MemoryAmount get() = MemoryAmount(this * 1024L * 1024)

/**
 * With Long arithmetic, 4.gbAmount gives 4294967296 bytes, past Int range.
 */
val Int.gbAmount: MemoryAmount get() = MemoryAmount(this * 1024L * 1024 * 1024)
