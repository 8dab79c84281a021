@file:JvmName("KOptionJvm")

package circlet.platform.api

/** [kOption] with the value as an argument (the JVM name of the extension form is the same). */
fun <T> kOption(value: T): KOption<T> = KOption.value(value)
