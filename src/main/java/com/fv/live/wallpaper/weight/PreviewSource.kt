/*
 * Shows a live CameraX preview in a PreviewView and saves still photos to the app's external
 * pictures folder, reporting results through CameraSourceListener. setUpCamera fetches the camera
 * provider asynchronously and then binds a preview and an image capture use case to the activity's
 * lifecycle. switchCamera toggles the lens and binds again, which replaces both use cases.
 * takePicture uses whichever capture use case was bound last. Capture results arrive on a private
 * background thread, not on the main thread.
 */
package com.fv.live.wallpaper.weight

import android.app.Activity
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.util.concurrent.Executors

class PreviewSource(private val activity: Activity) {

    /**
     * Stays null until the first successful bind, and until then takePicture returns without doing
     * anything.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Runs the photo-save callbacks, so the listener's callbacks from takePicture run on this
     * thread. onDestroy shuts it down.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * The back lens is used first, and switchCamera toggles it.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var previewView: PreviewView? = null

    private var cameraProvider: ProcessCameraProvider? = null
    private var previewUseCase: Preview? = null
    private var camera: Camera? = null
    private var rotation: Int = 0

    private var sourceListener: CameraSourceListener? = null

    fun setSourceListener(listener: CameraSourceListener) {
        this.sourceListener = listener
    }

    fun setUpCamera(view: PreviewView) {
        this.previewView = view
        // The provider is ready only after the future completes, and the listener runs on the main
        // executor, so binding happens on the UI thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)
        cameraProviderFuture.addListener(
            { onCameraProviderReady(cameraProviderFuture) },
            ContextCompat.getMainExecutor(activity)
        )
    }

    private fun onCameraProviderReady(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // The listener runs only after completion, so get() returns without blocking here.
        cameraProvider = cameraProviderFuture.get()
        bindCameraUseCases()
    }

    private fun bindCameraUseCases() {
        // The view must already be attached to a display, because its current rotation is read
        // here.
        val localRotation = previewView?.display!!.rotation
        rotation = localRotation
        val cameraProvider =
            cameraProvider ?: throw IllegalStateException("Camera initialization failed.")
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val previewBuilder = Preview.Builder()
            .setTargetResolution(Size(1080, 1920))
            .setTargetRotation(localRotation)
        val preview = previewBuilder.build()
        val imageCaptureBuilder = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetRotation(localRotation)
            .setTargetResolution(Size(1080, 1920))
            .setFlashMode(ImageCapture.FLASH_MODE_ON)
        val capture = imageCaptureBuilder.build()
        this.previewUseCase = preview
        this.imageCapture = capture
        // Clearing earlier bindings first lets a lens switch replace the old use cases instead of
        // adding to them.
        cameraProvider.unbindAll()
        try {
            camera = cameraProvider.bindToLifecycle(
                activity as LifecycleOwner,
                cameraSelector,
                preview,
                capture
            )
            preview.setSurfaceProvider(previewView?.surfaceProvider)
        } catch (exc: Exception) {
            // When binding fails, the failure is logged and reported to the listener. The camera
            // field is cleared.
            Log.e("PreviewSource", "Use case binding failed", exc)
            camera = null
            sourceListener?.onError()
        }
    }

    fun switchCamera() {
        // Front becomes back, and any other value becomes front.
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            CameraSelector.LENS_FACING_BACK
        } else {
            CameraSelector.LENS_FACING_FRONT
        }
        bindCameraUseCases()
    }

    fun takePicture() {
        val imageCapture = this.imageCapture ?: return
        val photoFile = createImageFile()
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        imageCapture.takePicture(
            outputOptions,
            executor,
            object : ImageCapture.OnImageSavedCallback {

                override fun onError(exception: ImageCaptureException) {
                    sourceListener?.onError()
                }
                // savedUri can be null, and in that case neither listener method is called.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    val uri = outputFileResults.savedUri
                    uri?.apply {
                        sourceListener?.onPhotoListener(this)
                    }
                }
            })
    }

    private fun createImageFile(): File {
        val timeStamp = System.currentTimeMillis()
        val storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds a unique part between the prefix and suffix, so photos taken in the
        // same millisecond still get distinct names. If storageDir is null, Java uses the system
        // temp directory.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    fun onDestroy() {
        // Queued save callbacks still finish, but the executor accepts no new tasks after this.
        executor.shutdown()
    }

    interface CameraSourceListener {
        fun onPhotoListener(photo: Uri)
        fun onError()
    }

    companion object
}
