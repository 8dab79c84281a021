/*
 * Int shortcuts to CpuAmount; cpuAmount scales whole cores by 1000.
 */
@file:JvmName("CpuAmountKt")

package circlet.client.api.compute

val Int.mCpuAmount: CpuAmount get() = CpuAmount(this)

val Int.cpuAmount: CpuAmount get() = CpuAmount(this * 1000)
