/*
 * Serves the Flutter about screen's host calls: it returns the launcher icon as PNG bytes and
 * turns each about action into a native screen. Document actions go through openEventPage with a
 * fixed URL and title, the customer service action opens the dialer, and two actions throw.
 */
package com.fv.live.ad.flutter

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.fv.live.flutter.pigeon.AboutAction
import com.fv.live.flutter.pigeon.FvLiveAboutApi
import com.hf.baselib.R
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import java.io.ByteArrayOutputStream

class FlutterAboutHostApi(
    private val activity: FlutterPocActivity,
) : FvLiveAboutApi {

    /**
     * Any failure, such as a null decode rejected by requireNotNull or a compression error, is
     * caught and returned to Flutter as null instead of an icon.
     */
    override fun getAppIcon(): ByteArray? = runCatching {
        val bitmap = requireNotNull(BitmapFactory.decodeResource(activity.resources, R.drawable.icon_launcher))
        ByteArrayOutputStream().use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.toByteArray()
        }
    }.getOrNull()

    override fun openAboutAction(action: AboutAction) {
        when (action) {
            AboutAction.USER_AGREEMENT -> openEventPage(
                url = UrlStrs.URL_USER_AGREEMENT,
                title = "用户协议",
            )

            AboutAction.PRIVACY_AGREEMENT -> openEventPage(
                url = UrlStrs.URL_USER_PRIVICY,
                title = "用户隐私协议",
            )

            AboutAction.CIVILIZATION_CONVENTION -> openEventPage(
                url = UrlStrs.URL_CIVILIZATION_CONVENTION,
                title = "示例文明公约",
            )

            AboutAction.MANAGEMENT_RULES -> openEventPage(
                url = UrlStrs.URL_MANAGER_EXPLANATION,
                title = "示例最新管理规范及说明",
            )

            AboutAction.CONTENT_RULES -> openEventPage(
                url = UrlStrs.URL_CONTENT_EXPLANATION,
                title = "最新内容管理规范",
            )

            AboutAction.COPYRIGHT_PROTECTION -> openEventPage(
                url = UrlStrs.URL_COPYRIGHT_PROTECTION,
                title = "示例直播平台版权保护指引",
            )

            AboutAction.REPORTING_GUIDE -> openEventPage(
                url = UrlStrs.URL_REPORT_FEEDBACK,
                title = "页面举报指引",
            )

            // Opens the dialer with the number filled in and leaves the user to place the call, so
            // no call permission is involved.
            AboutAction.CUSTOMER_SERVICE -> activity.startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:400-000-0000"),
                )
            )

            // These two actions have no Android handling; error throws IllegalStateException with
            // the action in its message.
            AboutAction.INFORMATION_COLLECTION,
            AboutAction.APP_RATING,
                -> error("Unsupported Android about action: $action")
        }
    }

    fun openEventPage(url: String, title: String) {
        IntentUtils.startEventActivity(url, title)
    }
}
