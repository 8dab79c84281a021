/*
 * Pairs two diff sides; the left may be null, while the right is always present.
 */
package circlet.code.api

public data class DiffContext(val left: DiffSide?, val right: DiffSide)
