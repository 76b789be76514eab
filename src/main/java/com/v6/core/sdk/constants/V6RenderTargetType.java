package com.v6.core.sdk.constants;

/**
 * Where an icon or mirror setting applies: the preview or the output (pushed) picture, by scene
 * name.
 */
public enum V6RenderTargetType {
    V6_RENDER_TO_PREVIEW("SN_CAMERASCENE"),
    V6_RENDER_TO_OUTPUT("SN_OUTPUTSCENE");

    public final String scene;

    V6RenderTargetType(String scene) {
        this.scene = scene;
    }

    public String getScene() {
        return scene;
    }
}
