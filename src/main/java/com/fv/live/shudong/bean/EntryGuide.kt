/*
 * Gson-parsed settings for an entry bubble and a stepped home guide, each with a show flag and
 * version.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/**
 * Absent keys keep defaults: 5 bubble seconds, step 0 of 3, versions 1.
 */
data class EntryGuide(
    @SerializedName("show_entry_bubble") val showEntryBubble: Boolean = false,
    @SerializedName("entry_bubble_seconds") val entryBubbleSeconds: Int = 5,
    @SerializedName("show_home_guide") val showHomeGuide: Boolean = false,
    @SerializedName("home_guide_step") val homeGuideStep: Int = 0,
    @SerializedName("home_guide_total_steps") val homeGuideTotalSteps: Int = 3,
    @SerializedName("entry_guide_version") val entryGuideVersion: Int = 1,
    @SerializedName("home_guide_version") val homeGuideVersion: Int = 1,
)
