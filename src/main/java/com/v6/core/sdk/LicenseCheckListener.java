/*
 * Implements the xmagic license-check listener interface but declares no members of its own.
 */
package com.v6.core.sdk;

import com.tencent.xmagic.telicense.TELicenseCheck;

public final class LicenseCheckListener implements TELicenseCheck.TELicenseCheckListener {
}
