/*
 * Fetches red-rain status and claims red-rain rewards, parsing the raw JSON body by hand into
 * result objects. Both calls read the body as text, turn bad JSON or missing fields into an
 * INVALID_RESPONSE outcome, and wrap every result in an HttpContentBean. Status requests go
 * through the shared coroutine Retrofit. Claims use a separate client built so that each call
 * sends its request at most once and only for the account that is logged in. Only JSONException is
 * caught, so network errors from the API calls reach the caller.
 */
package com.fv.live.room.repository

import com.fv.live.room.bean.RedRainOutcome
import com.fv.live.room.bean.RedRainQueryResult
import com.fv.live.room.bean.RedRainReward
import com.fv.live.room.bean.RedRainStatusBean
import com.fv.live.room.request.AlchemyRedRainApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject

class AlchemyRedRainRepository {

    /**
     * Built on first use and then reused by every status call.
     */
    private val queryApi: AlchemyRedRainApi by lazy { createQueryApi() }

    /**
     * Built on first use with its own OkHttp client, separate from the one behind queryApi.
     */
    private val claimApi: AlchemyRedRainApi by lazy { createClaimApi() }

    /**
     * Content fields missing from the JSON become 0 (or false for the two boolean fields), because
     * the opt getters return defaults instead of throwing.
     */
    suspend fun status(roomUid: Long): HttpContentBean<RedRainQueryResult> {
        // use closes the response body after it is read, including when reading throws.
        val bodyText = queryApi.status(roomUid).use { it.string() }
        val root = try {
            JSONObject(bodyText)
        } catch (_: JSONException) {
            return wrapResult(
                RedRainQueryResult(
                    error = invalidResponse()
                )
            )
        }
        // Only flag "001" is treated as success; any other flag is parsed as a failure from the
        // same root object.
        val result = if (root.optString("flag") == "001") {
            val content = root.optJSONObject("content")
            if (content == null) {
                RedRainQueryResult(error = invalidResponse())
            } else {
                RedRainQueryResult(
                    status = RedRainStatusBean(
                        serverTm = content.optLong("serverTm"),
                        roomUid = content.optLong("roomUid"),
                        rainId = content.optLong("rainId"),
                        rainStatus = content.optInt("rainStatus"),
                        totalNum = content.optInt("totalNum"),
                        claimedNum = content.optInt("claimedNum"),
                        openTm = content.optLong("openTm"),
                        expireTm = content.optLong("expireTm"),
                        hasClaimed = content.optInt("hasClaimed") == 1,
                        canClaim = content.optInt("canClaim") == 1
                    )
                )
            }
        } else {
            RedRainQueryResult(error = parseFailure(root))
        }
        return wrapResult(result)
    }

    /**
     * Network errors propagate; unparseable text gives INVALID_RESPONSE, and any other body is
     * judged by parseClaim.
     */
    suspend fun claim(rainId: Long, accountUid: String): HttpContentBean<RedRainOutcome> {
        val bodyText = claimApi.claim(rainId, accountUid).use { it.string() }
        val root = try {
            JSONObject(bodyText)
        } catch (_: JSONException) {
            return wrapResult(invalidResponse())
        }
        return wrapResult(parseClaim(root, rainId))
    }

    private fun createQueryApi(): AlchemyRedRainApi {
        return getNetWorkManager().coroutineJsonnRetrofit.create(AlchemyRedRainApi::class.java)
    }

    /**
     * Turns off connection retries, redirects and authenticator replays, then adds the interceptor
     * that checks the account and allows the body to be written once.
     */
    private fun createClaimApi(): AlchemyRedRainApi {
        val okHttpClient = getNetWorkManager().okHttpClient.newBuilder()
            .retryOnConnectionFailure(false)
            .followRedirects(false)
            .followSslRedirects(false)
            .authenticator(Authenticator.NONE)
            .proxyAuthenticator(Authenticator.NONE)
            .addInterceptor(RedRainAccountInterceptor())
            .build()
        return getNetWorkManager().coroutineJsonnRetrofit.newBuilder()
            .client(okHttpClient)
            .build()
            .create(AlchemyRedRainApi::class.java)
    }

    private fun getNetWorkManager(): HFNetWorkManager {
        return HFNetWorkManager.getInstance()
    }

    /**
     * Every result gets flag "001", even errors, so callers must read the content's error or kind
     * to learn the real outcome.
     */
    private fun <T> wrapResult(value: T): HttpContentBean<T> {
        return HttpContentBean<T>().apply {
            flag = "001"
            content = value
        }
    }

    /**
     * Returns WON only when the flag is "001", the content has a claim for this rainId with status
     * 3, and the reward has an awardId above 0, an awardNum above 0 and a non-blank name. Anything
     * else gives INVALID_RESPONSE or a parsed failure; for example, a reward with awardNum 0 gives
     * INVALID_RESPONSE.
     */
    internal fun parseClaim(root: JSONObject, rainId: Long): RedRainOutcome {
        if (root.optString("flag") != "001") return parseFailure(root)
        val content = root.optJSONObject("content") ?: return invalidResponse()
        val claim = content.optJSONObject("claim") ?: return invalidResponse()
        if (claim.optLong("rainId") != rainId || claim.optInt("status") != 3) {
            return invalidResponse()
        }
        val rewardJson = claim.optJSONObject("reward") ?: return invalidResponse()
        val reward = RedRainReward(
            awardType = rewardJson.optInt("awardType"),
            awardId = rewardJson.optLong("awardId"),
            awardNum = rewardJson.optInt("awardNum"),
            durationDays = rewardJson.optInt("durationDays"),
            name = rewardJson.optString("name"),
            icon = rewardJson.optString("icon")
        )
        if (reward.awardId <= 0L || reward.awardNum <= 0 || reward.name.isBlank()) {
            return invalidResponse()
        }
        return RedRainOutcome(
            kind = RedRainOutcome.Kind.WON,
            reward = reward,
            flag = "001"
        )
    }

    /**
     * Content can be an object holding code and message, or a plain string. For
     * {"flag":"002","content":"busy"}, code is 0 and message is "busy", which gives
     * BUSINESS_ERROR.
     */
    private fun parseFailure(root: JSONObject): RedRainOutcome {
        val flag = root.optString("flag")
        val content = root.optJSONObject("content")
        val code = content?.optInt("code") ?: 0
        // When content is an object without a message, optString returns an empty string rather
        // than null, so the plain-string fallback is skipped.
        val message = content?.optString("message") ?: root.opt("content") as? String ?: ""
        // MISSED needs both code 1003 and one of the two marker texts in the message; code 1003
        // with any other message is still BUSINESS_ERROR.
        val kind = if (code == 1003 && (message.contains("领完") || message.contains("过期"))) {
            RedRainOutcome.Kind.MISSED
        } else {
            RedRainOutcome.Kind.BUSINESS_ERROR
        }
        return RedRainOutcome(kind = kind, code = code, flag = flag, message = message)
    }

    private fun invalidResponse(): RedRainOutcome =
        RedRainOutcome(kind = RedRainOutcome.Kind.INVALID_RESPONSE)
}
