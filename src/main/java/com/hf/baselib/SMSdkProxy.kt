/*
 * Configures and starts the anti-fraud SDK. An SmOption is built with an organization, app ID and
 * public key, plus a set of fields the SDK is told not to collect. A callback records the result
 * of the device-ID request in ShuMeiSDKManager.initSuccess. The callback is registered before
 * SmAntiFraud.create, so the outcome of that create call reaches it.
 */
package com.hf.baselib

import android.content.Context
import com.hf.baselib.utils.ShuMeiSDKManager
import com.hf.baselibcore.hflog.HFLog
import com.ishumei.smantifraud.SmAntiFraud

class SMSdkProxy {
    companion object {
        fun initShuMei(context: Context) {
            val smOption = SmAntiFraud.SmOption()
            //设置组织ID
            smOption.organization = "YOUR_SHUMEI_ORGANIZATION"
            //设置实例ID
            smOption.appId = "YOUR_SHUMEI_APP_ID"
            //设置公钥
            smOption.publicKey =
                "MIIDOzCCAiOgAwIBAgIBMDANBgkqhkiG9w0BAQUFADA4MQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEaMBgGA1UEAwwRZS5iYW5rLmVjaXRpYy5jb20wHhcNMTgwMjExMDg0NTIyWhcNMzgwMjA2MDg0NTIyWjA4MQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEaMBgGA1UEAwwRZS5iYW5rLmVjaXRpYy5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCkF+2AicVKj7SaHw3dbJt3i6fkL1WfLw1WRqe8r8Cc7qJOshaqNvCzW1qRX6E5H/umtl1Uj99V07uewUFk96xY/+s/GuBnbGoSrcu3OAHDgEGuY5atZo+umIk7LufAif2VUcNGY3nWxGcig20ExO/6nAf/G3Xxo4QL8fBdPG/prOXxSvtJiPls1Qg9zzSgAH+HMCAINMsuJmzDQiTt6Me8k7YHts+jWQF7KF25plITcW1Qmy3Aw8qYjVhbHn8KTAEeuQhmM5RS6KP1Hu71q4DYOWcx44QThSbiAYwG1JQBBwM8XnBfVYMpr6Qi0owibNYoZ/S6xwfRFGB0W1HeG9WfAgMBAAGjUDBOMB0GA1UdDgQWBBT0iLEXY9HIKNy5DG4d72l+R7Nf1zAfBgNVHSMEGDAWgBT0iLEXY9HIKNy5DG4d72l+R7Nf1zAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQB5MWz1RGFG537rJCtHp+LqxR9iJSFsHiW3ZoLIAeyD0oJ69RcL2gE/TNWmE9zYUkd9TdNtXqxlNPpj1P1/+x781neWnGou/n/XFS82T5S339X3DIjHc/IqOzwnxEOKH2V0NmK9iKgx6H05Q9MMvUXFsL3QK2hDMAVY28roRiC4S1yfJJaA08DfvXZf6cVx1xfWl+ks57+3knkoWap1rjwh1RdGk5ChPbzD0AnAcWTMWRCbjuJnttlmWZnI1I6mhcQUKUEMoj8sR8m11YJ5woscYPsIle/rJOOosuMghczD1vRcg3eLUaWn1A5rsBa82RyxhiuYocEQVX59Hy6v3npT"

            // Every name added here ends up in smOption.notCollect; adding or removing a name
            // changes what the SDK is asked to skip.
            val notCollect: HashSet<String> = HashSet()
            notCollect.add("abtmac")
            notCollect.add("apps")
            notCollect.add("imei")
            notCollect.add("mac")
            notCollect.add("net")
            notCollect.add("riskapp")
            smOption.notCollect = notCollect

            SmAntiFraud.registerServerIdCallback(object : SmAntiFraud.IServerSmidCallback {
                // On failure the error code is logged and initSuccess becomes false.
                override fun onError(errCode: Int) {
                    HFLog.e("shuMei", "error:$errCode")
                    ShuMeiSDKManager.initSuccess = false
                }
                // On success the returned device ID is logged and initSuccess becomes true;
                // whichever callback fires last decides the flag.
                override fun onSuccess(smID: String) {
                    HFLog.d("shuMei", "device:$smID")
                    ShuMeiSDKManager.initSuccess = true
                }
            })
            SmAntiFraud.create(context, smOption)
        }
    }
}
