package com.hf.baselib.router

import com.alibaba.android.arouter.facade.template.IProvider
import com.hf.baselib.bean.AcountUserBean
import com.hf.baselib.bean.UserBean

/**
 * Both getters may return null when nothing is cached. cacheLoginUserBean takes a String, while
 * getLoginUserBean returns a UserBean.
 */
interface UserInfoService : IProvider {
    /**
     * 获取缓存用户 bean 对象
     *
     * @return UserBean
     */
    fun getLoginUserBean(): UserBean?

    /**
     * 获取缓存用户ticket
     *
     * @return ticket
     */
    fun getTicket(): String?

    /**
     * 缓存登录用户信息
     */
    fun cacheLoginUserBean(loginBean: String)

    /**
     * 设置ticket
     *
     * @param ticket
     */
    fun cacheTicket(ticket: String)


    /**
     * 是否已登录
     *
     * @return 是否已登录
     */
    fun isLogin(): Boolean


    /**
     * 登出
     */
    fun logout()

    /**
     * 缓存用户账户
     */
    fun cacheLoginUserAcount(loginBean: AcountUserBean)

    /**
     * 账户列表
     */
    fun getLoginUserAcount(): List<AcountUserBean>

    /**
     * 移除账户
     */
    fun removeLoginUserAcount(id: String)
}
