/*
 * Pairs a tier that can be tried with the trial length in days.
 */
package circlet.client.api

data class AvailableTrial(val tier: Tier, val durationDays: Int)
