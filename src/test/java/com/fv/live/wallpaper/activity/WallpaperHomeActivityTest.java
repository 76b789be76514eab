package com.fv.live.wallpaper.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.wallpaper.R;
import com.fv.live.wallpaper.viewmodel.WallpaperMyImageViewModel;
import com.fv.live.wallpaper.weight.PreviewSource;
import com.hf.baselib.net.TestSandbox;
import com.hf.baselibcore.kvstore.HFKVStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import apiserver.ApiServer;
import apiserver.PeopleLogin;

/**
 * The wallpaper home lays out its label list under the banner: the server's labels, each drawn with its picture, in one
 * row, and the banner its theme's picture; a selfie shot on the camera page is confirmed and handed in as my face
 * picture; with a face, the creation sheet lists the theme's tags and creates from them; my images' 添加 leads to a photo
 * from the album that 确定 hands in, and 删除 removes the current face.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class WallpaperHomeActivityTest {

    private static final String AGREED = "ai_wallpaper_user_info_agreement";

    @Test
    public void theLabelsAreDrawn() throws Exception {
        TestSandbox.renew(); // the router starts the title's page on this test's application
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            WallpaperHomeActivity home = driver.launch(WallpaperHomeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WallpaperHomeActivity.class));
            RecyclerView labels = home.findViewById(R.id.recyclerview);
            // the data file's two labels (风景, 动漫), side by side in the row
            assertTrue(driver.settleUntil(() -> labels.getAdapter().getItemCount() == 2 && labels.getHeight() > 0
                    && labels.getChildCount() == 2 && labels.getChildAt(0).getWidth() > 0
                    && labels.getChildAt(1).getRight() <= labels.getWidth(), 30000));
            // each label's cover and the theme's banner show the server's picture
            View banner = home.findViewById(R.id.wallpaper_banner);
            assertTrue(driver.settleUntil(() -> pictured(labels.getChildAt(0), R.id.iv_cover)
                    && pictured(labels.getChildAt(1), R.id.iv_cover) && pictured(banner, R.id.hf_pic), 10000));
            // 我的形象 at the title's right opens the image's making; 关闭 leaves
            driver.tap(home.findViewById(com.hf.baselib.R.id.titlebar_tv_right));
            assertTrue(driver.settleUntil(() -> driver.nextStarted() != null, 10000));
            driver.tap(home.findViewById(R.id.image_close));
            assertTrue(home.isFinishing());
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void aSelfieIsConfirmedAndHandedIn() throws Exception {
        TestSandbox.renew(); // the router starts the camera page on this test's application
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            WallpaperHomeActivity home = driver.launch(WallpaperHomeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WallpaperHomeActivity.class));
            View create = home.findViewById(R.id.tv_free_creation);
            // the first tap asks for the face-information consent (its last 同意 is the button), the next offers the selfie
            driver.tap(create);
            ArrayList<View> agree = new ArrayList<>();
            driver.dialogView().findViewsWithText(agree, "同意", View.FIND_VIEWS_WITH_TEXT);
            driver.tap(agree.get(agree.size() - 1));
            driver.tap(create);
            View[] selfie = {null};
            assertTrue(driver.settleUntil(() -> driver.dialogView() != null
                    && (selfie[0] = driver.dialogView().findViewById(R.id.iv_create_selfie)) != null, 10000));
            driver.tap(selfie[0]);
            Intent[] next = {null};
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            WallpaperCameraActivity camera = (WallpaperCameraActivity) driver.follow(next[0]);
            // back, flip, take and the preview lie on the screen with a size
            for (int id : new int[]{R.id.image_back, R.id.iv_camera_reversal, R.id.iv_camera_take, R.id.surfaceView}) {
                View control = camera.findViewById(id);
                assertTrue(driver.settleUntil(() -> seen(control), 10000));
            }
            View sure = camera.findViewById(R.id.tv_camera_sure);
            assertFalse(sure.isShown());

            // 闪光灯 takes a tap; the shot (拍照): the camera writes its picture and reports it saved, as CameraX does
            driver.tap(camera.findViewById(R.id.iv_camera_flash));
            driver.tap(camera.findViewById(R.id.iv_camera_take));
            File shot = File.createTempFile("shot", ".jpg", camera.getExternalFilesDir(null));
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            Files.write(shot.toPath(), jpeg.toByteArray());
            PreviewSource source = ReflectionHelpers.getField(camera, "previewSource");
            ReflectionHelpers.<PreviewSource.CameraSourceListener>getField(source, "sourceListener").onPhotoListener(Uri.fromFile(shot));
            assertTrue(driver.settleUntil(sure::isShown, 10000));
            driver.tap(sure);

            WallpaperMyImageViewModel mine = new WallpaperMyImageViewModel();
            assertTrue(driver.settleUntil(() -> {
                mine.getNoviceFaceData();
                return mine.getMNoviceFaceLiveData().getValue() != null
                        && !mine.getMNoviceFaceLiveData().getValue().getModelFaceList().isEmpty();
            }, 10000));
            String face = mine.getMNoviceFaceLiveData().getValue().getModelFaceList().get(0).getPic();
            assertArrayEquals(jpeg.toByteArray(), api.world().file(face.substring(face.lastIndexOf('/') + 1)));
            // the home's polling finds the face examined: my image is made and the loading dialog goes
            com.fv.live.wallpaper.fragment.WallpaperHomeFragment shown = ReflectionHelpers.getField(home, "fragment");
            android.app.Dialog loading = ReflectionHelpers.getField(shown, "uploadLoadingDialog");
            assertTrue(driver.settleUntil(() -> shown.getAnchorStatus() == 1 && !loading.isShowing(), 10000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void myImagesListTheFacesOneIsSetCurrentAndOneDeleted() throws Exception {
        TestSandbox.renew(); // the router starts my images on this test's application
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            com.fv.live.wallpaper.viewmodel.CreateMyImageViewModel create = new com.fv.live.wallpaper.viewmodel.CreateMyImageViewModel();
            for (int i = 0; i < 2; i++) {
                create.getUploadPicLiveData().setValue(null);
                create.uploadPic(new byte[]{1, 2, (byte) i});
                assertTrue(driver.settleUntil(() -> create.getUploadPicLiveData().getValue() != null, 10000));
                create.sendInFacePic("[{\"size\":3,\"pic\":\"" + create.getUploadPicLiveData().getValue().getUrl().getLink()
                        + "\",\"w\":0,\"h\":0}]");
            }
            WallpaperMyImageViewModel mine = new WallpaperMyImageViewModel();
            assertTrue(driver.settleUntil(() -> {
                mine.getNoviceFaceData();
                return mine.getMNoviceFaceLiveData().getValue() != null
                        && mine.getMNoviceFaceLiveData().getValue().getModelFaceList().size() == 2;
            }, 10000));
            String second = mine.getMNoviceFaceLiveData().getValue().getModelFaceList().get(1).getPic();

            WallpaperHomeActivity home = driver.launch(WallpaperHomeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WallpaperHomeActivity.class));
            com.fv.live.wallpaper.fragment.WallpaperHomeFragment shown = ReflectionHelpers.getField(home, "fragment");
            assertTrue(driver.settleUntil(() -> shown.getAnchorStatus() == 1, 10000));
            driver.tap(home.findViewById(R.id.tv_my_image));
            Intent[] next = {null};
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            WallpaperMyImageActivity images = (WallpaperMyImageActivity) driver.follow(next[0]);
            RecyclerView faces = images.findViewById(R.id.recyclerview);
            com.fv.live.wallpaper.adapter.WallpaperMyImageAdapter adapter = (com.fv.live.wallpaper.adapter.WallpaperMyImageAdapter) faces.getAdapter();
            // the two faces and the add tile, each drawn with a size inside the grid
            assertTrue(driver.settleUntil(() -> faces.getChildCount() == 3 && drawnIn(faces), 10000));

            // the second face is set current, then the first deleted, from each face's sheet
            driver.tap(faces.getChildAt(1));
            assertTrue(driver.settleUntil(() -> driver.dialogView() != null
                    && driver.dialogView().findViewById(R.id.tv_set_current) != null, 10000));
            driver.tap(driver.dialogView().findViewById(R.id.tv_set_current));
            assertTrue(driver.settleUntil(() -> {
                mine.getNoviceFaceData();
                return second.equals(mine.getMNoviceFaceLiveData().getValue().getModelFacePic());
            }, 10000));
            assertTrue(driver.settleUntil(() -> adapter.getSelectPos() == 1, 10000));
            assertTrue(driver.settleUntil(() -> driver.dialogView() == null, 10000));
            driver.tap(faces.getChildAt(0));
            View[] delete = {null};
            assertTrue(driver.settleUntil(() -> driver.dialogView() != null
                    && (delete[0] = driver.dialogView().findViewById(R.id.view_delete)) != null
                    && delete[0].getGlobalVisibleRect(new android.graphics.Rect()), 10000));
            driver.tap(delete[0]);
            assertTrue(driver.settleUntil(() -> faces.getChildCount() == 2 && drawnIn(faces) && adapter.getData().size() == 1
                    && second.equals(adapter.getData().get(0).getPic()), 10000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    public void theCreationSheetListsTheThemesTagsAndCreatesFromThem() throws Exception {
        TestSandbox.renew(); // the router starts the loading page on this test's application
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            // she agreed to the face information before (the selfie test goes through that dialog)
            HFKVStore.put(AGREED, true);
            com.fv.live.wallpaper.viewmodel.CreateMyImageViewModel face = new com.fv.live.wallpaper.viewmodel.CreateMyImageViewModel();
            face.uploadPic(new byte[]{1, 2, 3});
            assertTrue(driver.settleUntil(() -> face.getUploadPicLiveData().getValue() != null, 10000));
            face.sendInFacePic("[{\"size\":3,\"pic\":\"" + face.getUploadPicLiveData().getValue().getUrl().getLink() + "\",\"w\":0,\"h\":0}]");
            WallpaperHomeActivity home = driver.launch(WallpaperHomeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WallpaperHomeActivity.class));
            com.fv.live.wallpaper.fragment.WallpaperHomeFragment shown = ReflectionHelpers.getField(home, "fragment");
            assertTrue(driver.settleUntil(() -> shown.getAnchorStatus() == 1 && ReflectionHelpers.getField(shown, "currentTheme") != null, 10000));
            driver.tap(home.findViewById(R.id.tv_free_creation));
            // the theme's tag and the add entry, each a row on the screen
            RecyclerView[] tags = {null};
            assertTrue(driver.settleUntil(() -> driver.dialogView() != null
                    && (tags[0] = driver.dialogView().findViewById(R.id.recyclerview)) != null && tags[0].getChildCount() == 2
                    && seen(tags[0].getChildAt(0)) && seen(tags[0].getChildAt(1)), 10000));
            driver.tap(driver.dialogView().findViewById(R.id.iv_create_wallpaper));
            Intent[] next = {null};
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 10000));
            assertTrue(next[0].getComponent().getClassName().endsWith("WallpaperCreateLoadingActivity"));
            assertTrue(next[0].getStringExtra("desc").startsWith("雪山与湖泊"));
        } finally {
            HFKVStore.remove(AGREED); // the store outlives the test
            driver.closeAll();
            api.shutdown();
        }
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void myImagesAddTileTakesAPhotoFromTheAlbumThatItsConfirmHandsInAndItsDeleteRemovesTheCurrentOne() throws Exception {
        TestSandbox.renew(); // the router starts the pages on this test's application
        ApiServer api = PeopleLogin.start();
        AppDriver driver = new AppDriver(null, false);
        try {
            PeopleLogin.as(api, "1001");
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.yanzhenjie.permission.runtime.Permission.Group.STORAGE);
            com.fv.live.wallpaper.viewmodel.CreateMyImageViewModel create = new com.fv.live.wallpaper.viewmodel.CreateMyImageViewModel();
            create.uploadPic(new byte[]{1, 2, 3});
            assertTrue(driver.settleUntil(() -> create.getUploadPicLiveData().getValue() != null, 10000));
            create.sendInFacePic("[{\"size\":3,\"pic\":\"" + create.getUploadPicLiveData().getValue().getUrl().getLink() + "\",\"w\":0,\"h\":0}]");
            WallpaperMyImageViewModel mine = new WallpaperMyImageViewModel();
            assertTrue(driver.settleUntil(() -> faces(mine) == 1, 10000));

            WallpaperMyImageActivity images = driver.launch(WallpaperMyImageActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WallpaperMyImageActivity.class));
            View add = images.findViewById(R.id.iv_add);
            assertTrue(driver.settleUntil(() -> seen(add), 10000));
            assertTrue(AppDriver.visibleTexts((View) add.getParent()).contains("添加"));
            driver.tap(add);
            // the router starts the page once its interceptors, on the router's own threads, let the route pass: a busy
            // machine gets its time
            Intent[] next = {null};
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null, 30_000));
            CreateMyImageActivity creating = (CreateMyImageActivity) driver.follow(next[0]);
            android.widget.TextView sure = creating.findViewById(R.id.tv_sure);
            // no photo yet: 确定 shows, and waits for one
            assertEquals("确定", sure.getText().toString());
            assertFalse(sure.isEnabled());
            driver.tap(creating.findViewById(R.id.iv_photo_upload));
            View[] album = {null};
            assertTrue(driver.settleUntil(() -> driver.dialogView() != null
                    && (album[0] = driver.dialogView().findViewById(com.hf.baselib.R.id.tv_select_photo)) != null, 10000));
            driver.tap(album[0]);
            // the album hands back a picture
            File picked = new File(creating.getCacheDir(), "face.png");
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            Files.write(picked.toPath(), png.toByteArray());
            org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(creating);
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra(com.ralrafen.Matisse.EXTRA_RESULT_SELECTION, new ArrayList<>(java.util.List.of(Uri.fromFile(picked)))));
            assertTrue(driver.settleUntil(sure::isEnabled, 10000));
            // with one photo, 添加 offers a next one
            View more = creating.findViewById(R.id.iv_add_pic);
            assertTrue(more.isShown());
            assertTrue(driver.settleUntil(() -> AppDriver.unread(more) == null, 10000)); // its word once laid out
            driver.tap(sure);
            // handed in: my images open again with both faces
            assertTrue(driver.settleUntil(() -> (next[0] = driver.nextStarted()) != null
                    && next[0].getComponent().getClassName().endsWith("WallpaperMyImageActivity"), 30_000));
            assertTrue(driver.settleUntil(() -> faces(mine) == 2, 10000));
            assertArrayEquals(png.toByteArray(), api.world().file(last(mine)));
            // 删除 removes the current face
            WallpaperMyImageActivity again = (WallpaperMyImageActivity) driver.follow(next[0]);
            View delete = again.findViewById(R.id.iv_remove_model);
            assertTrue(driver.settleUntil(() -> seen(delete) && ((RecyclerView) again.findViewById(R.id.recyclerview)).getChildCount() == 3, 10000));
            driver.tap(delete);
            assertTrue(driver.settleUntil(() -> faces(mine) == 1, 10000));
        } finally {
            driver.closeAll();
            api.shutdown();
        }
    }

    private static int faces(WallpaperMyImageViewModel mine) {
        mine.getMNoviceFaceLiveData().setValue(null);
        mine.getNoviceFaceData();
        AppDriver.settleMainLooper(() -> mine.getMNoviceFaceLiveData().getValue() != null, 5000);
        return mine.getMNoviceFaceLiveData().getValue() == null || mine.getMNoviceFaceLiveData().getValue().getModelFaceList() == null
                ? 0 : mine.getMNoviceFaceLiveData().getValue().getModelFaceList().size();
    }

    private static String last(WallpaperMyImageViewModel mine) {
        java.util.List<com.fv.live.wallpaper.bean.ModelFaceInfo> list = mine.getMNoviceFaceLiveData().getValue().getModelFaceList();
        String pic = list.get(list.size() - 1).getPic();
        return pic.substring(pic.lastIndexOf('/') + 1);
    }

    /** Wholly on the screen with a size, as a person sees it. */
    private static boolean seen(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** Whether the view's picture of the id shows one loaded, not its placeholder. */
    private static boolean pictured(View in, int id) {
        View picture = in.findViewById(id);
        return picture instanceof android.widget.ImageView
                && ((android.widget.ImageView) picture).getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
    }

    private static boolean drawnIn(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (child.getWidth() == 0 || child.getHeight() == 0 || child.getBottom() > grid.getHeight()) {
                return false;
            }
        }
        return grid.getChildCount() > 0 && grid.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** Robolectric's ImageDecoder makes none from a file's descriptor (an ImageView shown a file): the file is read as a stream. */
    @Implements(className = "android.graphics.ImageDecoder$ContentResolverSource", isInAndroidSdk = false)
    public static class FileImageDecoder {
        @RealObject ImageDecoder.Source source;

        @Implementation
        protected ImageDecoder createImageDecoder(boolean animated) throws IOException {
            Uri uri = ReflectionHelpers.getField(source, "mUri");
            InputStream in = ReflectionHelpers.<ContentResolver>getField(source, "mResolver").openInputStream(uri);
            return ReflectionHelpers.callStaticMethod(ImageDecoder.class, "createFromStream", from(InputStream.class, in),
                    from(boolean.class, true), from(boolean.class, animated), from(ImageDecoder.Source.class, source));
        }
    }
}
