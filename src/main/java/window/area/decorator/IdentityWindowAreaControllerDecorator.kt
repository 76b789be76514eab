/*
 * A decorator that returns the given WindowAreaController unchanged, so the controller keeps its
 * original behaviour.
 */
package window.area.decorator

import androidx.window.area.WindowAreaController
import androidx.window.area.WindowAreaControllerDecorator

object IdentityWindowAreaControllerDecorator : WindowAreaControllerDecorator {

    override fun decorate(controller: WindowAreaController): WindowAreaController {
        return controller
    }

}
