/*
 * Builds a bottom sheet that shows the details of one relation between two users: its background
 * and badge art, a level badge, both avatars and aliases, the number of days, an experience line
 * and a level progress view. newInstance packs every value into the arguments bundle, and initView
 * calls populateViews to read them back. Relation type 1 selects the "cp" art, sizes and badge
 * text; any other value selects the contract variants. onStart then fixes the sheet height in
 * proportion to the screen width and opens it fully expanded.
 */
package com.hf.usercenter.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment
import com.hf.baselib.utils.DensityUtil
import com.hf.imageload.HFImageView
import com.hf.usercenter.R
import com.hf.usercenter.databinding.DialogFastVoiceRelationDetailBinding

class FastVoiceRelationDetailDialogFragment : BaseVBBottomDialogFragment<DialogFastVoiceRelationDetailBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyleBlack50)
    }

    override fun initView() {
        (binding.root.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
        populateViews()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog ?: return
        // Height scales with screen width at a ratio of 450 to 414; for a 1080 px wide screen,
        // 1080 * 450 / 414 = 1173.9, which truncates to 1173 px.
        val sheetHeight = (450f * resources.displayMetrics.widthPixels / 414f).toInt()
        // The root, the bottom-sheet container and the peek height all get the same height, so the
        // sheet opens at exactly that size; skipCollapsed makes a downward drag hide the sheet
        // rather than stopping at a collapsed state.
        binding.root.layoutParams = binding.root.layoutParams.apply {
            height = sheetHeight
        }
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            layoutParams = layoutParams.apply { height = sheetHeight }
        }
        val behavior = dialog.behavior
        behavior.peekHeight = sheetHeight
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    override fun initData() {
    }

    private fun populateViews() {
        val args = requireArguments()
        val relationType = args.getInt(ARG_RELATION_TYPE)
        val relationName = args.getString(ARG_RELATION_NAME).orEmpty()
        // getInt returns 0 for a missing key, so the level is raised to at least 1 and the badge
        // never shows "Lv0".
        val level = args.getInt(ARG_LEVEL).coerceAtLeast(1)
        val exp = args.getLong(ARG_EXP)
        val nextLevelExp = args.getLong(ARG_NEXT_LEVEL_EXP)
        // Only positive level values are kept; an empty or missing list makes maxLevel null.
        val levels = args.getIntegerArrayList(ARG_LEVELS).orEmpty().filter { it > 0 }
        val maxLevel = levels.maxOrNull()
        // With a level list, the top level is reached when level is at least the largest entry;
        // without one, it falls back to nextLevelExp. For example, levels [1, 2, 3] with level 3
        // gives true, and an empty list with nextLevelExp 0 also gives true.
        val isMaxLevel = maxLevel?.let { level >= it } ?: (nextLevelExp <= 0L)
        val isCp = relationType == 1

        binding.ivBackground.setImageResource(
            if (isCp) R.drawable.relation_detail_cp_background else R.drawable.relation_detail_contract_background
        )
        binding.ivLevelBadgeBackground.setImageResource(
            if (isCp) R.drawable.relation_detail_cp_badge_background else R.drawable.relation_detail_contract_badge_background
        )
        binding.ivLevelIcon.setImageResource(
            if (isCp) R.drawable.relation_detail_cp_level_icon else R.drawable.relation_detail_contract_level_icon
        )
        applyBadgeLayout(level, isCp)
        // CP relations always show the literal "cp" in the badge; other relations show the
        // relation name passed in.
        val badgeTitle = if (isCp) "cp" else relationName
        binding.tvLevelBadge.text = buildLevelBadge(badgeTitle, level, isCp)

        loadAvatar(binding.ivOwnerAvatar, args.getString(ARG_OWNER_AVATAR).orEmpty())
        loadAvatar(binding.ivOtherAvatar, args.getString(ARG_OTHER_AVATAR).orEmpty())

        binding.tvRelationNames.text = getString(
            com.hf.baselib.R.string.relation_detail_names,
            args.getString(ARG_OWNER_ALIAS).orEmpty(),
            args.getString(ARG_OTHER_ALIAS).orEmpty()
        )

        val highlightColor = ContextCompat.getColor(requireContext(), com.hf.baselib.R.color.relation_cp_strong)
        val days = args.getInt(ARG_DAYS)
        // The day count is coloured by finding its digits in the formatted sentence.
        binding.tvRelationDays.text = highlightValues(
            getString(com.hf.baselib.R.string.relation_detail_days, days),
            arrayOf(days.toString()),
            highlightColor
        )

        // The max label is shown when either check holds, so a non-positive nextLevelExp shows max
        // even when the level list says a higher level exists.
        binding.tvExp.text = if (isMaxLevel || nextLevelExp <= 0L) {
            val maxLabel = getString(com.hf.baselib.R.string.relation_detail_max_label)
            highlightValues(
                getString(com.hf.baselib.R.string.relation_detail_max_exp, maxLabel),
                arrayOf(maxLabel),
                highlightColor
            )
        } else {
            // Clamped so it never goes negative: exp 40 with nextLevelExp 100 shows 60 needed,
            // while exp 120 with nextLevelExp 100 shows 0.
            val needExp = (nextLevelExp - exp).coerceAtLeast(0L)
            highlightValues(
                getString(com.hf.baselib.R.string.relation_detail_exp, exp, needExp),
                arrayOf(exp.toString(), needExp.toString()),
                highlightColor
            )
        }

        // Receives the filtered list, so zero or negative levels from the caller never reach the
        // progress view.
        binding.levelProgress.setData(level, levels, isCp)
    }

    private fun loadAvatar(imageView: HFImageView, cover: String) {
        // An empty URL shows the local placeholder instead of handing an empty string to the image
        // loader.
        if (cover.isEmpty()) {
            imageView.setImageResource(R.drawable.user_info_relationship_empty_avatar)
        } else {
            imageView.setImageURI(cover)
        }
    }

    private fun applyBadgeLayout(level: Int, isCp: Boolean) {
        // Levels of 10 and above have two digits, so the badge widens by 8 dp. CP uses 74 or 82
        // for the container and 72 or 80 for the badge image; contract uses 82 or 90 and 80 or 88.
        // The image is always 2 dp narrower than its container.
        val isHighLevel = level >= 10
        val backgroundSize = when {
            isCp && isHighLevel -> 82f
            isCp -> 74f
            isHighLevel -> 90f
            else -> 82f
        }
        val iconSize = when {
            isCp && isHighLevel -> 80f
            isCp -> 72f
            isHighLevel -> 88f
            else -> 80f
        }
        binding.layoutLevelBadge.layoutParams = binding.layoutLevelBadge.layoutParams.apply {
            width = DensityUtil.dip2px(backgroundSize)
        }
        binding.ivLevelBadgeBackground.layoutParams = binding.ivLevelBadgeBackground.layoutParams.apply {
            width = DensityUtil.dip2px(iconSize)
        }
        // Shifts the badge text up by 2 dp for CP and 1 dp otherwise.
        binding.tvLevelBadge.translationY = DensityUtil.dip2px(if (isCp) -2f else -1f).toFloat()
    }

    /**
     * The type name is sized 18 dp for CP or 13 dp otherwise, and the "LvN" part 12 dp. For
     * "cpLv3", characters 0 to 2 get 18 dp and 2 to 5 get 12 dp. An empty type name gives a
     * zero-length first span.
     */
    private fun buildLevelBadge(typeName: String, level: Int, isCp: Boolean): CharSequence {
        val levelText = "Lv$level"
        return SpannableString("$typeName$levelText").apply {
            setSpan(
                AbsoluteSizeSpan(
                    if (isCp) {
                        18
                    } else {
                        13
                    },
                    true
                ),
                0,
                typeName.length,
                SPANNABLE_FLAG
            )
            setSpan(AbsoluteSizeSpan(12, true), typeName.length, length, SPANNABLE_FLAG)
        }
    }

    /**
     * Colours each value at its first occurrence at or after the end of the previous match, in
     * array order. A value that is not found is skipped and leaves the search position unchanged.
     */
    private fun highlightValues(source: String, values: Array<String>, color: Int): CharSequence {
        val text = SpannableString(source)
        var searchStart = 0
        values.forEach { value ->
            val valueStart = source.indexOf(value, searchStart)
            if (valueStart >= 0) {
                text.setSpan(
                    ForegroundColorSpan(color),
                    valueStart,
                    valueStart + value.length,
                    SPANNABLE_FLAG
                )
                searchStart = valueStart + value.length
            }
        }
        return text
    }

    companion object {
        /**
         * Public so callers can show and look up this dialog under one shared tag.
         */
        const val DIALOG_TAG = "fast_voice_relation_detail"

        private const val ARG_RELATION_TYPE = "relation_type"
        private const val ARG_RELATION_NAME = "relation_name"
        private const val ARG_OWNER_ALIAS = "owner_alias"
        private const val ARG_OWNER_AVATAR = "owner_avatar"
        private const val ARG_OTHER_ALIAS = "other_alias"
        private const val ARG_OTHER_AVATAR = "other_avatar"
        private const val ARG_DAYS = "days"
        private const val ARG_LEVEL = "level"
        private const val ARG_EXP = "exp"
        private const val ARG_NEXT_LEVEL_EXP = "next_level_exp"
        private const val ARG_LEVELS = "levels"
        private const val SPANNABLE_FLAG = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

        fun newInstance(
            relationType: Int,
            relationName: String,
            ownerAlias: String,
            ownerAvatar: String,
            otherAlias: String,
            otherAvatar: String,
            days: Int,
            level: Int,
            exp: Long,
            nextLevelExp: Long,
            levels: List<Int>
        ): FastVoiceRelationDetailDialogFragment {
            return FastVoiceRelationDetailDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_RELATION_TYPE, relationType)
                    putString(ARG_RELATION_NAME, relationName)
                    putString(ARG_OWNER_ALIAS, ownerAlias)
                    putString(ARG_OWNER_AVATAR, ownerAvatar)
                    putString(ARG_OTHER_ALIAS, otherAlias)
                    putString(ARG_OTHER_AVATAR, otherAvatar)
                    putInt(ARG_DAYS, days)
                    putInt(ARG_LEVEL, level)
                    putLong(ARG_EXP, exp)
                    putLong(ARG_NEXT_LEVEL_EXP, nextLevelExp)
                    // putIntegerArrayList needs an ArrayList, so the caller's list is copied into
                    // one.
                    putIntegerArrayList(ARG_LEVELS, arrayListOf<Int>().apply { addAll(levels) })
                }
            }
        }
    }
}
