/*
 * Names the engine's render scenes. Each constant carries a fixed scene-name string, read through
 * scene or getScene().
 */
package com.v6.core.sdk.constants;

/**
 * The engine's render scenes, by name.
 */
public enum V6RenderSceneType {
    V6_SCENE_CAMERA("SN_CAMERASCENE"),
    V6_SCENE_OUTPUT("SN_OUTPUTSCENE"),
    V6_SCENE_MIXSTREAM("SN_MIXSTREAM");

    public final String scene;

    V6RenderSceneType(String scene) {
        this.scene = scene;
    }

    public String getScene() {
        return scene;
    }
}
