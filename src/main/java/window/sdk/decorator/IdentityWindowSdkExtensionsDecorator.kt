/*
 * A decorator that returns the given WindowSdkExtensions instance unchanged and adds no behaviour
 * of its own.
 */
package window.sdk.decorator

import androidx.window.WindowSdkExtensions
import androidx.window.WindowSdkExtensionsDecorator

object IdentityWindowSdkExtensionsDecorator : WindowSdkExtensionsDecorator {
    override fun decorate(windowSdkExtensions: WindowSdkExtensions): WindowSdkExtensions {
        return windowSdkExtensions
    }
}
