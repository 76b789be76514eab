package com.hf.hf_anim_player.video_special.inter;

import android.graphics.Bitmap;

import com.hf.hf_anim_player.video_special.mix.HFResource;
import com.hf.hf_anim_player.video_special.mix.HFTextResource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Supplies the content of a special-effect video's slots: an image or a text for each slot, passed
 * to the result callback (possibly from a worker thread), and releases the fetched images when the
 * video ends.
 */
public interface IHFFetchResource {

    void fetchImage(HFResource hfResource, Function1<Bitmap, Unit> result);

    void fetchText(HFResource hfResource, Function1<HFTextResource, Unit> result);

    void releaseResource(List<HFResource> hfResources);
}
