/*
 * A two-option toggle between red (0) and blue (1) that restyles both labels and reports taps. The
 * host registers a listener together with an adapter position through setOnChangeTeamListener.
 * Each tap first restyles the view through setSelectTeam, then forwards the chosen team and that
 * stored position to the listener. setSelectTeam can also be called directly to show a state
 * without notifying anyone.
 */
package com.fv.live.pk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.applog.tracker.Tracker
import com.fv.live.pk.R
import com.fv.live.pk.callback.OnChangeTeamListener
import com.fv.live.pk.databinding.ViewPkSelectTeamBinding

class PKSelectTeamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ViewPkSelectTeamBinding? = null

    private var onChangeTeamListener: OnChangeTeamListener? = null

    /**
     * Position passed back with every change; it stays 0 until setOnChangeTeamListener is called.
     */
    private var teamPosition: Int = 0

    private val redTeam = 0
    private val blueTeam = 1

    private var selectedTeam = redTeam

    init {
        binding = ViewPkSelectTeamBinding.inflate(LayoutInflater.from(context), this, true)
        bindClickListeners()
    }

    fun setOnChangeTeamListener(adapterPosition: Int, onChangeTeamListener: OnChangeTeamListener?) {
        this.teamPosition = adapterPosition
        this.onChangeTeamListener = onChangeTeamListener
    }

    /**
     * Any value other than 0 or 1 is stored in selectedTeam but leaves the styling of both labels
     * unchanged.
     */
    fun setSelectTeam(colorType: Int) {
        selectedTeam = colorType
        if (colorType == redTeam) {
            binding?.tvRed?.setBackgroundResource(R.drawable.shape_dd4b52_10)
            binding?.tvRed?.setTextColor(context.getColor(com.hf.baselib.R.color.color_FFEBBA))

            // Resource id 0 clears the background, so only the selected label shows a fill.
            binding?.tvBlue?.setBackgroundResource(0)
            binding?.tvBlue?.setTextColor(context.getColor(com.hf.baselib.R.color.color_9B8661))
        } else if (colorType == blueTeam) {
            binding?.tvBlue?.setBackgroundResource(R.drawable.shape_4e7ca1_10)
            binding?.tvBlue?.setTextColor(context.getColor(com.hf.baselib.R.color.color_FFEBBA))

            binding?.tvRed?.setBackgroundResource(0)
            binding?.tvRed?.setTextColor(context.getColor(com.hf.baselib.R.color.color_9B8661))
        }
    }

    private fun bindClickListeners() {
        binding?.tvRed?.setOnClickListener {
            Tracker.onClick(it)
            setSelectTeam(redTeam)
            // The listener is null-checked, so taps before registration only restyle the view.
            onChangeTeamListener?.onChangeTeam(redTeam, teamPosition)
        }
        binding?.tvBlue?.setOnClickListener {
            Tracker.onClick(it)
            setSelectTeam(blueTeam)
            onChangeTeamListener?.onChangeTeam(blueTeam, teamPosition)
        }
    }

}
