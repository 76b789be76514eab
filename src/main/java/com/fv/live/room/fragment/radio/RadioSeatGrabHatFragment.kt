/*
 * Extends the radio seat screen for the hat-grab game mode. It sets the game type before the base
 * class inflates its views, moves the host seat with fixed margins, and shows a header with two
 * avatars, contribution values and a countdown. A game view model held by the parent fragment
 * publishes LiveData. The companion handlers pass each update either to a display method here or
 * to the base view model, which takes charm lists, per-user hat URLs and the game end. On destroy,
 * the header is reset by showing an empty hat king.
 */
package com.fv.live.room.fragment.radio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fv.live.room.R
import com.fv.live.room.bean.RadioGrabHatGameEndBean
import com.fv.live.room.bean.RadioGrabHatGameProgressBean
import com.fv.live.room.bean.RadioGrabHatKingBean
import com.fv.live.room.bean.RadioGrabHatPunishBean
import com.fv.live.room.databinding.FragmentRadioSeatNormalV2Binding
import com.fv.live.room.dialog.RadioGrabHatPunishDialogFragment
import com.fv.live.room.util.RoomTypeHelper
import com.fv.live.room.viewmodel.RadioGrabHatGameViewModel
import com.hf.baselib.event.RoomShowH5BottomDialogEvent
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.singleClick
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus

class RadioSeatGrabHatFragment : RadioSeatNormalFragmentV2() {

    /**
     * Created lazily from the parent fragment's ViewModelProvider, so every child fragment of the
     * same parent gets the same instance. The first access must come after attachment, because
     * requireParentFragment throws when there is no parent.
     */
    val grabHatGameViewModel: RadioGrabHatGameViewModel by lazy {
        createGrabHatGameViewModel(this)
    }

    private fun cleanupGameData() {
        updateHatKingDisplay(null)

        HFLog.d(TAG, "cleanupGameData completed")
    }

    private fun initGrabHatViewModel() {
        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // registered again when initViewModel runs for a new view. LiveData delivers its latest
        // value to each new observer at once.
        grabHatGameViewModel.currentGameState.observe(viewLifecycleOwner) { onGameStateChanged(this, it) }
        grabHatGameViewModel.currentHatKing.observe(viewLifecycleOwner) { onHatKingChanged(this, it) }
        grabHatGameViewModel.remainingTime.observe(viewLifecycleOwner) { onRemainingTimeChanged(this, it) }
        grabHatGameViewModel.punishInfo.observe(viewLifecycleOwner) { onPunishInfoChanged(this, it) }
        grabHatGameViewModel.gameProgressInfo.observe(viewLifecycleOwner) { onGameProgressChanged(this, it) }
        // A null list is skipped; a non-null list goes unchanged into the base view model's charm
        // list.
        grabHatGameViewModel.gameContributionInfo.observe(viewLifecycleOwner) { contributionList ->
            contributionList?.let {
                viewModel.updateMicCharmList(it)
            }
        }
        grabHatGameViewModel.gameEndInfo.observe(viewLifecycleOwner) { onGameEndChanged(this, it) }

        HFLog.d(TAG, "initGrabHatViewModel completed")
    }

    private var hatKingLeftImage: HFImageView? = null
    private var hatKingRightImage: HFImageView? = null
    private var fateValueLeft: TextView? = null
    private var fateValueRight: TextView? = null

    /**
     * Returns false, which turns the seat invite popup off in this mode.
     */
    override fun isInviteSeatPopupEnabled(): Boolean {
        return false
    }

    // The game type has to be set before the base class inflates its views
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        gameType = RoomTypeHelper.gameModeHat
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanupGameData()
    }

    override fun initViewModel() {
        super.initViewModel()
        // Tags the base view model with the same mode as gameType, so both agree on the mode.
        viewModel.mGameType = RoomTypeHelper.gameModeHat
        initGrabHatViewModel()
    }

    override fun requireParentViewModel(): Boolean {
        return true
    }


    override fun initView() {
        super.initView()

        // Applies the 70dp end margin only when the host container sits in a LinearLayout; with
        // other parents the layout is left as it is.
        if (binding.micHostContainer.layoutParams is LinearLayout.LayoutParams) {
            val layoutParams = binding.micHostContainer.layoutParams
            (layoutParams as LinearLayout.LayoutParams).marginEnd = DensityUtil.dip2px(70f)
        }

        // Runs after super.initView(), so it works on views the base class has already set up.
        adjustMicHostMargin()
        initHatKingView()

        binding.tvPlayIntro.visibility = View.GONE
    }


    private fun initHatKingView() {
        binding.containerGrabHat.visibility = View.VISIBLE

        // Views are looked up by id and cached in nullable fields. A missing id leaves its field
        // null, and updateHatKingDisplay then skips that view.
        hatKingLeftImage = binding.root.findViewById(R.id.iv_hat_king_left)
        hatKingRightImage = binding.root.findViewById(R.id.iv_hat_king_right)
        fateValueLeft = binding.root.findViewById(R.id.tv_fate_value_left)
        fateValueRight = binding.root.findViewById(R.id.tv_fate_value_right)

        // singleClick is tied to the view lifecycle. The click posts a bus event that asks another
        // component to open the rules page in a bottom dialog.
        binding.vHatGameIntro.singleClick(viewLifecycleOwner) { showGameIntroDialog() }

        HFLog.d(TAG, "initHatKingView completed")
    }



    private fun adjustMicHostMargin() {
        // Sets a 110dp start margin on the FrameLayout that contains the host seat. If the parent
        // or its params are not FrameLayout types, nothing happens. Setting layoutParams again
        // makes the change take effect.
        val parentLayout = binding.micHost.root.parent

        (parentLayout as? FrameLayout)?.let { frameLayout ->
            (frameLayout.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                params.marginStart = DensityUtil.dip2px(110f)
                frameLayout.layoutParams = params
            }
        }
    }

    private fun showGameIntroDialog() {
        HFLog.d(TAG, "showGameIntroDialog")
        HFBus.getInstance().postEvent(RoomShowH5BottomDialogEvent(UrlStrs.H5URL_GRAB_HAT_RULE))
    }
    private fun showPunishDialog() {
        // Reads the current LiveData value instead of taking a parameter. onPunishInfoChanged
        // calls this only after a non-null bean arrives, so the null branch is reached only if the
        // value changed in between.
        val punishBean = grabHatGameViewModel.punishInfo.value

        if (punishBean == null) {
            HFLog.w(TAG, "Cannot show punish dialog: punishBean is null")
            return
        }

        val punishDialog = RadioGrabHatPunishDialogFragment(punishBean)
        // Shown on childFragmentManager, so the dialog belongs to this fragment.
        punishDialog.show(childFragmentManager, "RadioGrabHatPunishDialog")

        HFLog.d(TAG, "Punish dialog shown with punishBean: $punishBean")
    }


    /**
     * The left slot shows hatKing.first and the right slot shows hatKing.king; each side is shown
     * or hidden independently. Passing null hides both sides, which is how cleanupGameData clears
     * the header. A null contribution is formatted as "0".
     */
    private fun updateHatKingDisplay(hatKing : RadioGrabHatKingBean ?) {

        val first = hatKing?.first

        if(first != null){
            hatKingLeftImage?.let { image ->
                image.setImageURI(first.picuser)
                image.visibility = View.VISIBLE
            }

            fateValueLeft?.let { text ->
                text.text = getContributionNum(first.contribution ?: "0")
                text.visibility = View.VISIBLE
            }
            binding.iconFateLeft.visibility = View.VISIBLE
            binding.vHatKingIcon.visibility = View.VISIBLE
        }else{
            hatKingLeftImage?.visibility = View.GONE
            fateValueLeft?.visibility = View.GONE
            binding.iconFateLeft.visibility = View.GONE
            binding.vHatKingIcon.visibility = View.GONE

        }

        val king = hatKing?.king

        if(king != null){
            hatKingRightImage?.let { image ->
                image.setImageURI(king.picuser)
                image.visibility = View.VISIBLE
            }

            fateValueRight?.let { text ->
                text.text = getContributionNum(king.contribution ?: "0")
                text.visibility = View.VISIBLE
            }

            binding.ivHatKingRightHatImg.visibility = View.VISIBLE

            // The hat view is made visible even when hat is empty; in that case it keeps whatever
            // image it already had.
            if(!king.hat.isNullOrEmpty()) binding.ivHatKingRightHatImg.setImageURI(king.hat)
            binding.iconFateRight.visibility = View.VISIBLE
        }else{
            hatKingRightImage?.visibility = View.GONE
            fateValueRight?.visibility = View.GONE
            binding.ivHatKingRightHatImg.visibility = View.GONE
            binding.iconFateRight.visibility = View.GONE
        }

        HFLog.d(TAG, "updateHatKingDisplay: first=${first?.alias}, king=${hatKing?.king?.alias}")
    }

    private fun updateRemainingTimeDisplay(remainingTime: Int) {
        // The view is looked up on every tick; if it is missing, only the log line runs.
        val countdownTv = binding.root.findViewById<TextView>(R.id.tv_count_down)

        countdownTv?.let { text ->
            val minutes = remainingTime / 60
            val seconds = remainingTime % 60
            text.text = String.format("%02d:%02d", minutes, seconds)
        }

        HFLog.d(TAG, "updateRemainingTimeDisplay: $remainingTime seconds")
    }

    companion object {
        private fun createGrabHatGameViewModel(fragment: RadioSeatGrabHatFragment): RadioGrabHatGameViewModel {
            val parentFragment = fragment.requireParentFragment()
            return ViewModelProvider(parentFragment)[RadioGrabHatGameViewModel::class.java]
        }

        private fun onGameStateChanged(fragment: RadioSeatGrabHatFragment, gameState: RadioGrabHatGameViewModel.GameState?) {
            HFLog.d(fragment.TAG, "Game state changed: $gameState")
        }

        private fun onHatKingChanged(fragment: RadioSeatGrabHatFragment, hatKing: RadioGrabHatKingBean?) {
            fragment.updateHatKingDisplay(hatKing)
        }

        private fun onRemainingTimeChanged(fragment: RadioSeatGrabHatFragment, remainingTime: Int?) {
            // Null times are ignored, so the last shown countdown stays on screen.
            remainingTime?.let {
                fragment.updateRemainingTimeDisplay(it)
            }
        }

        private fun onPunishInfoChanged(fragment: RadioSeatGrabHatFragment, punishBean: RadioGrabHatPunishBean?) {
            // Any non-null bean opens the dialog, and the dialog reads the bean from the view
            // model.
            punishBean?.let {
                fragment.showPunishDialog()
            }
        }

        private fun onGameProgressChanged(fragment: RadioSeatGrabHatFragment, progressBean: RadioGrabHatGameProgressBean?) {
            // Builds a map from uid to hat URL, skipping entries whose uid or hat is empty. If a
            // uid appears twice, the later entry wins. When the progress or its user list is null,
            // an empty map is still sent.
            val userHatMap = HashMap<String, String>()
            progressBean?.content?.content?.userList?.forEach { userData ->
                if (userData.uid.isNotEmpty() && userData.hat.isNotEmpty()) {
                    userHatMap[userData.uid] = userData.hat
                }
            }
            fragment.viewModel.updateHatUrlList(userHatMap)
        }

        private fun onGameEndChanged(fragment: RadioSeatGrabHatFragment, endBean: RadioGrabHatGameEndBean?) {
            // A null end bean is ignored; otherwise the base view model's game end is triggered.
            if (endBean == null) return
            fragment.viewModel.gameEnd()
        }
    }
}
