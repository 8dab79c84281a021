/*
 * Holds a start value, a duration and a list of ref strings.
 */
package circlet.platform.api

class ResolveSequence(val start: Long, val duration: Long, val refs: List<String>)
