/*
 * Holds one snapshot of billing figures as an immutable data class: the purchased plan, user
 * counts, and each resource's usage paired with its cost, plus a total. It has no logic of its
 * own; equality, copy and destructuring come from the data class.
 */
package circlet.client.api

import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

/**
 * The nullable guest and member counts carry CommonFlags obsolete markers through
 * ApiFlagAnnotation, so readers must handle null for them. Each one also suppresses the
 * OBSOLETE_DECLARATIONS_IN_INCOMPATIBLE_SUPERTYPE diagnostic.
 */
data class TodayBillingReport(
    val plan: PurchasedBillingPlan,
    val activeUsers: Int,
    val userUsage: Int,
    val userCost: Double,

    @Suppress("OBSOLETE_DECLARATIONS_IN_INCOMPATIBLE_SUPERTYPE")
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    val activeGuests: Int?,

    @Suppress("OBSOLETE_DECLARATIONS_IN_INCOMPATIBLE_SUPERTYPE")
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    val paidActiveGuests: Int?,

    @Suppress("OBSOLETE_DECLARATIONS_IN_INCOMPATIBLE_SUPERTYPE")
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    val freeActiveGuests: Int?,

    @Suppress("OBSOLETE_DECLARATIONS_IN_INCOMPATIBLE_SUPERTYPE")
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    val guestCost: Double?,

    @Suppress("OBSOLETE_DECLARATIONS_IN_INCOMPATIBLE_SUPERTYPE")
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_3::class)
    val activeMembers: Int?,

    @Suppress("OBSOLETE_DECLARATIONS_IN_INCOMPATIBLE_SUPERTYPE")
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_3::class)
    val activeLegacyExternalCollaborators: Int?,

    @Suppress("OBSOLETE_DECLARATIONS_IN_INCOMPATIBLE_SUPERTYPE")
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_3::class)
    val activeExternalCollaborators: Int?,

    val storageAllocationB: Long?,
    val storageTotalUsage: Long,
    val storageCost: Double,
    val bandwidthTotalUsage: Long,
    val bandwidthCost: Double,
    val ciUsage: Long,
    val ciCost: Double,
    val appUsage: Long,
    val chatUsage: Long,
    val totalCost: Double
)
