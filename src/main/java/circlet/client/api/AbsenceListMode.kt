/*
 * Enumerates three absence list modes; the constants carry no data beyond their names.
 */
package circlet.client.api

enum class AbsenceListMode {
    All,
    WithAccessibleReasonUnapproved,
    WithAccessibleReasonAll
}
