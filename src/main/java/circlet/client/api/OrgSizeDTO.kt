/*
 * Organization size buckets, each carrying a display label for its head-count range.
 */
package circlet.client.api

enum class OrgSizeDTO(val text : String) {
    JUST_ME("Just me"),
    N_2_10("2–10"),
    N_11_50("11–50"),
    N_51_250("51–250"),
    N_251_500("251–500"),
    N_501_1000("501–1000"),
    N_1001_5000("1001–5000"),
    MORE_THAN_5000("5000+")
    ;
}
