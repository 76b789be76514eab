package com.v6.core.sdk.provider;

/**
 * Where the downloaded beauty/effect resources are.
 */
public interface EffectResourceProvider {

    /**
     * The folder holding the xmagic models, filters (Filter/) and makeups (Makeup/).
     */
    String getXMagicResPath();
}
