/*
 * Hosts the room's visual effect layers: gift, special gift and mount animations, entrance banners
 * and noble opening effects. Each effect is driven by a handle bound to a container view in the
 * layout binding. The gift handles come from a provider found through the router and are
 * configured with this fragment as owner before commit, while the entrance and noble handles are
 * built directly. RoomEffectViewModel LiveData then enables, shows and offsets the entrance layer,
 * with updates tied to the view lifecycle.
 */
package com.fv.live.room.fragment

import androidx.lifecycle.Observer
import com.fv.live.room.databinding.LayerRoomEffectBinding
import com.fv.live.room.effect.giftanim.GiftDynamicHandle
import com.fv.live.room.effect.giftanim.GiftDynamicHandleProvider
import com.fv.live.room.effect.noble.NobleOpeningEffectHandle
import com.fv.live.room.entrance.EntranceHandle
import com.fv.live.room.entrance.EntranceHandleImpl
import com.fv.live.room.entrance.EntranceParams
import com.fv.live.room.viewmodel.RoomEffectViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.routerlib.facade.HFRouterManager
import kotlin.jvm.internal.FunctionAdapter

class BaseEffectsFragment : BaseVBVMFragment<LayerRoomEffectBinding, RoomEffectViewModel>() {

    /**
     * Each gift handle stays null if the router returns no provider, and every later call on them
     * uses safe calls, so missing handles are skipped.
     */
    private var mountHandle: GiftDynamicHandle? = null
    private var specialGiftHandle: GiftDynamicHandle? = null
    private var normalGiftHandle: GiftDynamicHandle? = null
    private var handleProvider: GiftDynamicHandleProvider? = null

    private var entranceHandle: EntranceHandle? = null

    private var nobleOpeningHandle: NobleOpeningEffectHandle? = null

    override fun initData() {
        initGiftHandles()
    }

    override fun initView() {
        initEntrance()
        initNobleEffect()
        observeViewModel()

    }

    override fun requireParentViewModel(): Boolean {
        return true
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed; the
     * entrance calls do nothing until initEntrance has set the handle.
     */
    private fun observeViewModel(){
        viewModel.enable.observe(viewLifecycleOwner, EffectsObserverAdapter {
            entranceHandle?.enable(it)
        })
        viewModel.entranceVisible.observe(viewLifecycleOwner, EffectsObserverAdapter{
            // The emitted Int is passed straight to visibility, so it must be one of the View
            // visibility constants.
            binding.flEnter.visibility = it
        })

        viewModel.setOffset.observe(viewLifecycleOwner, EffectsObserverAdapter{
            entranceHandle?.setOffset(it)
        })

    }

    fun initEntrance(){
        entranceHandle = EntranceHandleImpl()
        entranceHandle?.attach(EntranceParams(binding.flEnter, this, this))
    }

    /**
     * Each handle is configured through a builder chain that ends in commit; a null provider
     * leaves all three handles null.
     */
    fun initGiftHandles(){
        handleProvider = HFRouterManager.getInstance().navigation(
            GiftDynamicHandleProvider::class.java)
        normalGiftHandle = handleProvider?.createNormalGiftDynamicHandle()
        normalGiftHandle?.setViewModelStoreOwner(this)
            ?.setLifeCycleOwner(this)
            ?.setRootDynamicView(binding.flEffectGift)
            ?.commit()
        specialGiftHandle = handleProvider?.createSpecialGiftDynamicHandle()
        specialGiftHandle?.setViewModelStoreOwner(this)
            ?.setLifeCycleOwner(this)
            ?.setRootDynamicView(binding.flEffectSpecialGift)
            ?.commit()
        mountHandle = handleProvider?.createMountDynamicHandle()
        mountHandle?.setViewModelStoreOwner(this)
            ?.setLifeCycleOwner(this)
            ?.setLifeCycleOwner(this)
            ?.setRootDynamicView(binding.flMountEffect)
            ?.commit()
    }

    fun initNobleEffect(){
        val handler = NobleOpeningEffectHandle(
            binding.flNobleOpeningEffect,
            viewLifecycleOwner,
            this
        )
        handler.attach()
        nobleOpeningHandle = handler
    }


    /**
     * Wraps a lambda as a LiveData Observer; equals and hashCode go through the wrapped function,
     * so two adapters around the same function compare equal.
     */
    private class EffectsObserverAdapter<T>(private val function: (T) -> Unit):
        Observer<T>, FunctionAdapter{
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*> || other !is FunctionAdapter) return false
            return function == other.functionDelegate
        }

        override fun hashCode(): Int = functionDelegate.hashCode()

        override fun onChanged(t: T) {
            function(t)
        }
    }

}
