/*
 * An amount in a currency; amounts at or below zero count as free.
 */
package circlet.client.api

data class Money(val amount: Double, val currency: Currency) {
    fun isFree() = amount <= 0.0

    companion object
}
