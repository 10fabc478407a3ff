/*
 * Describes a recharge pack's balances and country, with fixed percentages and position labels.
 */
package com.eltetix.data.models.jeffcard

data class RechargePack(
    val id: String,
    val receivedBalance: Float,
    val countryCode: String,
    val rechargedBalance: Float,
    var freeBalance: Float
){
    companion object{
        val hardcodedPackagePercentages = listOf(5.0f, 7.0f,10.0f)

        /**
         * Positions 1 to 6 map to ordinal labels; any other value, including 0, gives UNKNOWN.
         */
        fun getPackageNameByPosition(position: Int): String {
            return when (position) {
                1 -> "1ST"
                2 -> "2ND"
                3 -> "3RD"
                4 -> "4TH"
                5 -> "5TH"
                6 -> "6TH"
                else -> "UNKNOWN"
            }
        }
    }
}
