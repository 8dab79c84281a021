/*
 * Enumerates fields of work, each paired with a human-readable label.
 */
package circlet.client.api

enum class CreatorKindOfWork(val text: String) {
    SoftwareDevelopment("Software Development"),
    Marketing("Marketing"),
    Design("Design"),
    ProductManagement("Product Management"),
    Legal("Legal"),
    Sales("Sales"),
    HR("HR"),
    IT("IT"),
    Finance("Finance"),
    CustomerService("Customer Service"),
    OperationsAndPMO("Operations & PMO"),
    /**
     * Catch-all entry for work not covered by the other values.
     */
    Other("Other")
}
