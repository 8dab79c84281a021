/*
 * Parses and prints a comma-separated field selection, where each name may carry a bracketed
 * nested selection or a !N recursion depth. parse reads the string once, counting bracket depth so
 * that commas inside brackets stay with the nested text, and calls itself on each bracketed body.
 * print writes an Explicit tree back in the same syntax. A null or empty source means full
 * inclusion.
 */
package circlet.platform.api.httpApi

sealed class HA_Partial {
    object FullInclusion : HA_Partial()
    data class Recursive(val depth: Int) : HA_Partial()
    data class Explicit(val children: List<HA_PartialEntry>) : HA_Partial() {
        fun childrenByName(): Map<String, HA_Partial> = children.associate { it.name to it.childPartial }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Explicit
            // Two selections are equal when their entry lists match or, ignoring order, their
            // name-to-child maps match; hashCode uses the same map, so equal values hash alike.
            return children == other.children || childrenByName() == other.childrenByName()
        }

        override fun hashCode(): Int = childrenByName().hashCode()

        fun print(): String =
            children.joinToString(separator = ",") { (name, childPartial) ->
                val partialStr = when (childPartial) {
                    is FullInclusion -> ""
                    is Recursive -> "!${childPartial.depth}"
                    is Explicit -> "(" + childPartial.print() + ")"
                }
                name + partialStr
            }
    }

    companion object {
        fun parse(source: String?): HA_Partial {
            if (source.isNullOrEmpty()) return FullInclusion
            val partials = mutableMapOf<String, HA_PartialEntry>()
            val name = StringBuilder()
            val partialb = StringBuilder()
            var depth = 0
            // trailing separator makes the last field get flushed like the others
            val src = source + ','
            src.forEach { c ->
                when (c) {
                    '(' -> {
                        partialb.append(c); depth++
                    }

                    ')' -> {
                        partialb.append(c); depth--
                    }

                    else -> when {
                        depth > 0 -> partialb.append(c)
                        depth < 0 -> throw IncorrectPartialException()
                        c != ',' -> name.append(c)
                        else -> {
                            val nameStr = name.toString()
                            // A name containing '!' becomes Recursive: "a!3" gives depth 3, and a
                            // bare "a!" gives depth 1.
                            val newPartial = if (nameStr.contains('!')) {
                                val the_only_arg = nameStr.substringAfter('!')
                                val multiplier = if (the_only_arg.isEmpty()) 1 else the_only_arg.toInt()
                                HA_PartialEntry(nameStr.substringBefore('!'), Recursive(multiplier))
                            } else {
                                val childPartialStr = partialb.toString()
                                val childPartial =
                                    if (childPartialStr.isNotEmpty()) parse(childPartialStr.substring(1, childPartialStr.length - 1)) else FullInclusion
                                HA_PartialEntry(nameStr, childPartial)
                            }
                            // Entries are keyed by name, so a repeated name keeps its first
                            // position but takes the later child.
                            partials[newPartial.name] = newPartial
                            name.setLength(0)
                            partialb.setLength(0)
                        }
                    }
                }
            }
            // Catches unclosed brackets, such as "a(b", once the whole string has been read.
            if (depth != 0) throw IncorrectPartialException("check parentheses")
            return Explicit(partials.values.toList())
        }
    }
}
