package platform.db.annotations

/**
 * Marks a type that is stored in the database in serialized form.
 */
annotation class DbSerializable

/**
 * An enum stored by its [orderNumber], so the order of its entries may change without breaking stored data.
 */
interface OrderedEnum {
    /**
     * Stored in place of the entry, so an entry's number must stay unchanged once data holds it.
     */
    val orderNumber: Int
}
