/*
 * Displays only its bound layout: initData and initView are empty, so it reads nothing from
 * TeenagerViewModel and registers no listeners.
 */
package com.fv.live.settings.fragment

import com.fv.live.settings.databinding.FragmentUploadSuccessBinding
import com.fv.live.settings.viewmodel.TeenagerViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment

/**
 * 我的——青少年模式上传身份信息成功
 */
class UploadSuccessFragment : BaseVBVMFragment<FragmentUploadSuccessBinding, TeenagerViewModel>()
{
    override fun initData()
    {
    }

    override fun initView()
    {
    }

    override fun isParentActivity(): Boolean
    {
        return true
    }

}
