/*
 * Shows one page of a ranking: a header holds the first three entries and a list adapter shows the
 * rest. initView reads the page position from the arguments, builds the adapter with an inflated
 * header view, and observes the view model's top-list LiveData. Each resume and each matching
 * setIsDragon call asks the view model to reload, and every emitted value goes through
 * applyTopList. applyTopList picks one list by position and mode, pads it to twenty entries, then
 * splits it between setHeader and the adapter. Taps on a row or a header avatar open a user info
 * dialog through showInfoCard.
 */
package com.fv.live.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fv.live.home.R
import com.fv.live.home.adapter.TopListAdapter
import com.fv.live.home.bean.TopList
import com.fv.live.home.bean.TopListItem
import com.fv.live.home.databinding.FragmentTopListBinding
import com.fv.live.home.databinding.HeaderTopListBinding
import com.fv.live.home.viewmodel.HomeViewModel
import com.fv.live.infocard.dialog.UserInfoDialogBridging
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.router.UserLevelService
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.imageload.attrs.RoundingParams
import com.hf.routerlib.facade.HFRouterManager

class TopListFragment : BaseVBVMFragment<FragmentTopListBinding, HomeViewModel>() {
    /**
     * Page index from the "position" argument; only 1 to 4 select a list, and any other value,
     * including the default 0, makes applyTopList return without showing anything.
     */
    var position: Int = 0
    private var adapter: TopListAdapter? = null
    var headerBinding: HeaderTopListBinding? = null
    private var infoDialog: UserInfoDialogBridging? = null
    /**
     * Chooses postwealth over getwealth in applyTopList and turns on rank badge lookup in
     * setHeader; it is copied to the adapter on every applyTopList call.
     */
    var isDragon = true

    override fun initData() {
        // If adapter has not been created yet when this runs, no row click listener is attached.
        adapter?.setOnItemClickListener { _, _, position ->
            val bean = adapter?.data?.get(position)
            showInfoCard(bean)
        }
    }

    override fun initView() {
        arguments?.let {
            position = it.getInt("position")
        }
        // With no activity, adapter stays null and every later adapter call does nothing.
        activity?.let { ctx ->
            binding.recyclerView.layoutManager = LinearLayoutManager(ctx)
            adapter = TopListAdapter()
            val headerView = LayoutInflater.from(ctx).inflate(R.layout.header_top_list, null)
            headerBinding = HeaderTopListBinding.bind(headerView)
            // The header takes index 0, so the header and the list scroll together in one
            // RecyclerView.
            adapter?.addHeaderView(headerView, 0)
            binding.recyclerView.adapter = adapter
        }

        // Values arrive here after each loadTopList call, so the view refreshes whenever the view
        // model publishes a new list.
        viewModel.getTopList().observe(this) { topList -> applyTopList(topList) }
    }

    /** 按 position 从 topList 取日/周/月/总榜，isDragon 时取 postwealth，否则取 getwealth；不足 20 条用占位补齐 */
    private fun applyTopList(topList: TopList?) {
        adapter?.isDragon = isDragon
        val it = topList
        // Positions 1 to 4 map to the d, w, m and a lists; the else branch leaves both the header
        // and the adapter untouched.
        val absl: MutableList<TopListItem>? = when (position) {
            // A null topList or a null chosen list gives a null absl, so no placeholders are added
            // and null reaches setHeader and the adapter.
            1 -> (if (isDragon) (it?.postwealth)?.d else (it?.getwealth)?.d)?.toMutableList()
            2 -> (if (isDragon) (it?.postwealth)?.w else (it?.getwealth)?.w)?.toMutableList()
            3 -> (if (isDragon) (it?.postwealth)?.m else (it?.getwealth)?.m)?.toMutableList()
            4 -> (if (isDragon) (it?.postwealth)?.a else (it?.getwealth)?.a)?.toMutableList()
            else -> return
        }
        // Example: 5 real entries give need = 15, so placeholders get rid "0" to "14" and
        // localPosition "6" to "20" (i + 21 - 15). Lists of 20 or more entries are neither padded
        // nor trimmed.
        val need = 20 - (absl?.size ?: 0)
        if (need > 0) {
            for (i in 0 until need) {
                // Placeholders set only username, rid and localPosition; every other field keeps
                // the TopListItem default.
                absl?.add(TopListItem().apply {
                    username = "虚位以待"
                    rid = "$i"
                    localPosition = (i + 21 - need).toString()
                })
            }
        }

        // After padding, a non-null list holds at least 20 entries, so both subList ranges are
        // valid. The header gets entries 0 to 2 and the adapter gets the rest.
        setHeader(absl?.subList(0, 3))
        adapter?.setNewInstance(absl?.subList(3, absl.size))
    }

    companion object {
        val TAG = "TopListFragment"
    }

    override fun onFragmentResume(isFirstResume: Boolean) {
        super.onFragmentResume(isFirstResume)
        // Reloads on every resume, not only the first; the result comes back through the observer
        // set in initView.
        viewModel.loadTopList()
    }

    /**
     * Stores position under the same "position" key that initView reads back.
     */
    fun newInstance(position: Int): TopListFragment {
        val fragment = TopListFragment()
        val bundle = Bundle()
        bundle.putInt("position", position)
        fragment.arguments = bundle
        return fragment
    }

    fun setHeader(absl: List<TopListItem>?) {
        // Circular rounding is applied to the first avatar only.
        val roundingParams = RoundingParams()
        roundingParams.roundAsCircle = true
        headerBinding?.avatar1?.setRoundingParams(roundingParams)

        // Only indices 0 to 2 are handled; the when has no else, so any extra entries are ignored.
        absl?.forEachIndexed { index, bean ->
            val userLevelService = HFRouterManager.getInstance()
                .navigation(UserLevelService::class.java)
            // Rank badges are resolved only in dragon mode. Otherwise userRankLevel is null and
            // the badges below are hidden.
            val userRankLevel = if (isDragon) userLevelService.getUserLevel(
                bean.coin6rank?.rank,
                5
            ) else null
            // The three branches do the same work, each on its own avatar, badge and name views.
            when (index) {
                0 -> {
                    headerBinding?.avatar1?.setImageURI(bean.pic)

                    // When userRankLevel is null, the badge views are hidden.
                    if (userRankLevel != null) {
                        // Sets the badge size from the rank level before loading the image, then
                        // shows the badge.
                        val badgeLayoutParams = headerBinding?.badge1?.layoutParams
                        badgeLayoutParams?.width = userRankLevel.rankPicWidth
                        badgeLayoutParams?.height = userRankLevel.rankPicHeight
                        headerBinding?.badge1?.layoutParams = badgeLayoutParams
                        headerBinding?.badge1?.setImageURI(userRankLevel.rpic)
                        headerBinding?.badge1?.visibility = View.VISIBLE

                        val spic = userRankLevel.spic
                        // The second badge shows only when spic is non-empty; otherwise it is set
                        // to GONE so a value from an earlier bind does not linger.
                        if (!spic.isNullOrEmpty()) {
                            headerBinding?.badge12?.visibility = View.VISIBLE
                            val badgeLayoutParams = headerBinding?.badge12?.layoutParams
                            badgeLayoutParams?.width = userRankLevel.starPicWidth
                            badgeLayoutParams?.height = userRankLevel.starPicHeight
                            headerBinding?.badge12?.layoutParams = badgeLayoutParams
                            headerBinding?.badge12?.setImageURI(spic)
                        } else {
                            headerBinding?.badge12?.visibility = View.GONE
                        }
                    } else {
                        headerBinding?.badge1?.visibility = View.GONE
                        headerBinding?.badge12?.visibility = View.GONE
                    }
                    ColorfulNickNameShowUtils.showColorfulNickName(
                        headerBinding?.tvName1,
                        bean.username,
                        bean.cnInfo
                    )
                    // The listener captures this entry, so a later refresh replaces it with the
                    // new entry for the slot.
                    headerBinding?.avatar1?.setOnClickListener {
                        showInfoCard(bean)
                    }
                }

                1 -> {
                    headerBinding?.avatar2?.setImageURI(bean.pic)

                    if (userRankLevel != null) {
                        val badgeLayoutParams = headerBinding?.badge2?.layoutParams
                        badgeLayoutParams?.width = userRankLevel.rankPicWidth
                        badgeLayoutParams?.height = userRankLevel.rankPicHeight
                        headerBinding?.badge2?.layoutParams = badgeLayoutParams
                        headerBinding?.badge2?.setImageURI(userRankLevel.rpic)
                        headerBinding?.badge2?.visibility = View.VISIBLE

                        val spic = userRankLevel.spic
                        if (!spic.isNullOrEmpty()) {
                            headerBinding?.badge22?.visibility = View.VISIBLE
                            val badgeLayoutParams = headerBinding?.badge22?.layoutParams
                            badgeLayoutParams?.width = userRankLevel.starPicWidth
                            badgeLayoutParams?.height = userRankLevel.starPicHeight
                            headerBinding?.badge22?.layoutParams = badgeLayoutParams
                            headerBinding?.badge22?.setImageURI(spic)
                        } else {
                            headerBinding?.badge22?.visibility = View.GONE
                        }
                    } else {
                        headerBinding?.badge2?.visibility = View.GONE
                        headerBinding?.badge22?.visibility = View.GONE
                    }
                    ColorfulNickNameShowUtils.showColorfulNickName(
                        headerBinding?.tvName2,
                        bean.username,
                        bean.cnInfo
                    )
                    headerBinding?.avatar2?.setOnClickListener {
                        showInfoCard(bean)
                    }
                }

                2 -> {
                    headerBinding?.avatar3?.setImageURI(bean.pic)

                    if (userRankLevel != null) {
                        val badgeLayoutParams = headerBinding?.badge3?.layoutParams
                        badgeLayoutParams?.width = userRankLevel.rankPicWidth
                        badgeLayoutParams?.height = userRankLevel.rankPicHeight
                        headerBinding?.badge3?.layoutParams = badgeLayoutParams
                        headerBinding?.badge3?.setImageURI(userRankLevel.rpic)
                        headerBinding?.badge3?.visibility = View.VISIBLE

                        val spic = userRankLevel.spic
                        if (!spic.isNullOrEmpty()) {
                            headerBinding?.badge32?.visibility = View.VISIBLE
                            val badgeLayoutParams = headerBinding?.badge32?.layoutParams
                            badgeLayoutParams?.width = userRankLevel.starPicWidth
                            badgeLayoutParams?.height = userRankLevel.starPicHeight
                            headerBinding?.badge32?.layoutParams = badgeLayoutParams
                            headerBinding?.badge32?.setImageURI(spic)
                        } else {
                            headerBinding?.badge32?.visibility = View.GONE
                        }
                    } else {
                        headerBinding?.badge3?.visibility = View.GONE
                        headerBinding?.badge32?.visibility = View.GONE
                    }
                    ColorfulNickNameShowUtils.showColorfulNickName(
                        headerBinding?.tvName3,
                        bean.username,
                        bean.cnInfo
                    )
                    headerBinding?.avatar3?.setOnClickListener {
                        showInfoCard(bean)
                    }
                }
            }
        }
    }

    /**
     * The caller's position is zero-based and this.position is one-based: caller index 0 reloads
     * page 1. The mode is stored on every page, but only the matching page reloads now; the others
     * pick it up on their next load.
     */
    fun setIsDragon(isDragon: Boolean, position: Int) {
        this.isDragon = isDragon
        if (position + 1 == this.position) {
            viewModel.loadTopList()
        }
    }

    /**
     * Creates a new dialog on each call and replaces infoDialog. The !! operators throw
     * NullPointerException when bean, cid or rid is null.
     */
    fun showInfoCard(bean: TopListItem?) {
        infoDialog = UserInfoDialogBridging(
            bean?.cid!!,
            bean.rid!!,
            false,
            childFragmentManager,
            this@TopListFragment
        )
        infoDialog?.show(bean.cid!!)
    }
}
