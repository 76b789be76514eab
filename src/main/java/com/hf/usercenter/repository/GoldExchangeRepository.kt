/*
 * Wraps the gold-exchange requests with two calling styles. getExchangeTax and userExchangeGold
 * return RxJava Observables from the RX JSON Retrofit, passing the "user-exchange.php" path as an
 * argument and choosing the action by act. The suspend calls use the coroutine JSON Retrofit and
 * choose the server script through padapi. getLatestUserInfo builds its own RxJava Gson Retrofit
 * on the info base URL and calls the login module's API.
 */
package com.hf.usercenter.repository

import com.hf.baselib.bean.UserBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.login.api.LoginApi
import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.usercenter.api.GoldExchangeApi
import com.hf.usercenter.bean.GoldExchangeBean
import com.hf.usercenter.bean.GoldExchangeTaxBean
import com.hf.usercenter.bean.GoldExchangeVcodeBean
import io.reactivex.rxjava3.core.Observable

class GoldExchangeRepository : BaseRepository() {

    /**
     * userCoinV defaults to "", so user_coin_v is sent even when the caller omits it.
     */
    fun getExchangeTax(
        pwealth: String,
        userCoinV: String = ""
    ): Observable<HttpContentBean<GoldExchangeTaxBean>> {
        val map = HashMap<String, String>()
        map.put("rtype", "json")
        map.put("act", "getTax")
        map.put("pwealth", pwealth)
        map.put("user_coin_v", userCoinV)
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(GoldExchangeApi::class.java).getExchangeTaxInfo("user-exchange.php", map)
    }

    /**
     * Sends the same parameters as getExchangeTax, but with act "p" instead of "getTax".
     */
    fun userExchangeGold(
        pwealth: String,
        userCoinV: String = ""
    ): Observable<HttpContentBean<String>> {
        val map = HashMap<String, String>()
        map["rtype"] = "json"
        map["act"] = "p"
        map["pwealth"] = pwealth
        map["user_coin_v"] = userCoinV
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(GoldExchangeApi::class.java).userExchangeGold("user-exchange.php", map)

    }

    suspend fun getAngelPayList(): HttpContentBean<GoldExchangeBean>? {
        val map = HashMap<String, String>()
        map.put("type", "exchange")
        map.put("padapi", "coop-mobile-getAngelPayList.php")
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(GoldExchangeApi::class.java).getAngelPayList(map)
    }

    /**
     * act "exchange6coin" tells the shared auth-getAuthCode.php script which code to issue.
     */
    suspend fun getExchangeAuthCode(): HttpContentBean<GoldExchangeVcodeBean>? {
        val map = HashMap<String, String>()
        map.put("act", "exchange6coin")
        map.put("padapi", "auth-getAuthCode.php")
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(GoldExchangeApi::class.java).getExchangeAuthCode(map)
    }

    /**
     * The code string is sent unchanged under "code" to auth-exchangeCoin.php.
     */
    suspend fun userExchangeAuth(code: String): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        map.put("code", code)
        map.put("padapi", "auth-exchangeCoin.php")
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(GoldExchangeApi::class.java).userExchangeAuth(map)
    }

    /**
     * The uid goes out as logiuid and the ticket as encpass; LinkedHashMap keeps the three
     * parameters in insertion order.
     */
    fun getLatestUserInfo(uid: String, ticket: String): Observable<HttpContentBean<UserBean>> =
        HFNetWorkManager.getInstance()
            .getRetrofit(HFNetConstants.BASE_INDEX_INFO_URL, HFNetWorkManager.RetrofitType.RXJAVA_GSON, false)
            .create(LoginApi::class.java).getUserInfo(LinkedHashMap<String, String>().apply {
                this["padapi"] = "coop-mobile-getUserInfo.php"
                this["logiuid"] = uid
                this["encpass"] = ticket
            })

}
