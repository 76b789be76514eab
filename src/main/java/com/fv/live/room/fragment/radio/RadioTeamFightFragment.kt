/*
 * Adds a team-fight game layer to the radio seat screen. It mounts a RadioTeamFightView in the
 * middle container and feeds it from a RadioTeamFightViewModel scoped to the parent fragment.
 * Score, countdown, start, result and over events arrive through that view model's LiveData. A
 * result whose winner is "left" or "right" and that carries an mvp also opens
 * RadioTeamFightMvpDialog. The observers use the lateinit teamFightView, so initTeamFightView must
 * run before any of them fires.
 */
package com.fv.live.room.fragment.radio

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.fv.live.room.bean.RadioTeamFightResultBean
import com.fv.live.room.bean.RadioTeamFightStartBean
import com.fv.live.room.util.RoomTypeHelper
import com.fv.live.room.viewmodel.RadioTeamFightViewModel
import com.fv.live.room.widget.RadioTeamFightView
import com.hf.baselib.utils.DensityUtil
import com.hf.baselibcore.hflog.HFLog

/**
 *  电台 麦位模式 组队 Fragment
 */
class RadioTeamFightFragment : RadioSeatNormalFragmentV2() {
    lateinit var teamFightView: RadioTeamFightView
    /**
     * Scoped to requireParentFragment(), so any fragment under the same parent that asks this way
     * gets the same instance; it can only be read once this fragment is attached.
     */
    val teamFightViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(RadioTeamFightViewModel::class.java)
    }

    /**
     * The change is applied only when micHost's parent is a FrameLayout with
     * FrameLayout.LayoutParams; otherwise the layout stays as it is.
     */
    private fun setupMicHostLayout() {
        (binding.micHost.root.parent as? FrameLayout)?.let {
            val params = (it.layoutParams as? FrameLayout.LayoutParams)?.apply {
                marginStart = 0
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
            if (params != null) {
                it.layoutParams = params
            }
        }
    }

    /**
     * A null result does nothing. The view gets every non-null result, but the dialog opens only
     * for the winner values "left" or "right" with a non-null mvp; any other value, including null
     * content, updates the view alone.
     */
    private fun showGameResult(resultBean: RadioTeamFightResultBean?) {
        if (resultBean != null) {
            teamFightView.updateGameResult(resultBean)
            resultBean.content?.let {
                if ((it.win == "left" || it.win == "right") && it.mvp != null) {
                    val dialog = RadioTeamFightMvpDialog(it.win, it.mvp)
                    dialog.show(parentFragmentManager, "")
                }
            }
        }
    }

    private fun initTeamFightView() {
        binding.rvContainerBg.visibility = View.VISIBLE
        // The view is built in code with no attribute set and is given the view lifecycle before
        // it is added.
        teamFightView = RadioTeamFightView(requireContext(), null)
        teamFightView.lifecycleOwner = viewLifecycleOwner
        binding.middleContainer.addView(teamFightView)
        // A -30dp top margin pulls the container upward; it is set only when the container already
        // has margin params.
        if (binding.middleContainer.layoutParams is ViewGroup.MarginLayoutParams) {
            (binding.middleContainer.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                0,
                DensityUtil.dip2px(-30f),
                0,
                0
            )
        }

        // Replays a start event already held by the shared view model, so a game that began before
        // this view existed still shows.
        teamFightViewModel.startBean.value?.let {
            teamFightView.startGame(it)
        }
    }

    private fun observeTeamFightViewModel() {
        teamFightViewModel.scoreBean.observe(viewLifecycleOwner) {
            teamFightView.updateGameScore(it)
            // Score content also updates the room's charm list; a null content or list skips that
            // step.
            it?.content?.list?.let { list ->
                viewModel.updateMicCharmList(list)
            }
        }

        teamFightViewModel.cutDownBean.observe(viewLifecycleOwner) {
            teamFightView.disposeCutdownTime(it)
        }

        teamFightViewModel.resultBean.observe(viewLifecycleOwner) {
            HFLog.d(TAG, "initTeamFightViewModel resultBean $it")
            showGameResult(it)
        }

        // This stream carries either a start or a result; any other type, and null, is ignored.
        teamFightViewModel.startProgressBean.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it is RadioTeamFightStartBean) {
                teamFightView.startGame(it)
            } else if (it is RadioTeamFightResultBean) {
                showGameResult(it)
            }
        }

        teamFightViewModel.overBean.observe(viewLifecycleOwner) {
            // A non-null end event stops the view and tells the room view model that the game
            // ended.
            if (it != null) {
                teamFightView.endGame()
                this.viewModel.gameEnd()
            }
        }
    }

    override fun initView() {
        super.initView()
        initTeamFightView()
        binding.tvPlayIntro.visibility = View.GONE
        setupMicHostLayout()
    }

    override fun initViewModel() {
        super.initViewModel()
        // Set after super.initViewModel(), so it replaces any game type the base class assigned
        // there.
        viewModel.mGameType = RoomTypeHelper.gameModePk
        observeTeamFightViewModel()
    }

    override fun isInviteSeatPopupEnabled(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before super.onCreateView so the base class sees the PK mode while it builds
        // the view.
        gameType = RoomTypeHelper.gameModePk
        return super.onCreateView(inflater, container, savedInstanceState)

    }

}
