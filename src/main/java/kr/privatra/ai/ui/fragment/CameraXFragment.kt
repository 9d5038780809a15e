/*
 * Runs a CameraX preview, still-capture and frame-analysis pipeline inside a fragment. On resume
 * it checks the camera permission, and startCamera binds the preview, capture and analysis use
 * cases to the fragment's lifecycle, sending frames to a CameraAnalyzer on one background thread.
 * The display and orientation listeners are active only between onResume and onPause; the display
 * listener keeps the capture and analysis rotation in step with the screen. The most recently
 * built fragment is kept in a static field, and the frame fields and result callback are public so
 * outside code can read frames and receive results.
 */
package kr.privatra.ai.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.hardware.display.DisplayManager.DisplayListener
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import app.databinding.CameraPreviewBinding as FragmentCameraXBinding
import app.mask.ui.BaseFragment
import app.mask.ui.CameraAnalyzer
import app.mask.ui.CameraOrientationListener
import app.mask.ui.EmptyViewModel as CameraXVM
import kr.privatra.ai.R
import lib.media.frame.core.convert.FrameConverter

class CameraXFragment: BaseFragment() {

    companion object {
        private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        private const val PERMISSION_CAMERA_REQUEST = 10

        private const val TAG = "CameraXFragment"

        /**
         * The init block sets this for every new fragment, so it holds the latest one built;
         * getInstance returns it and constructs a fragment only when none exists yet.
         */
        @JvmField var instance: CameraXFragment? = null
        @JvmStatic fun getInstance(): CameraXFragment = instance ?: CameraXFragment()

        // The camera's parts, for the listeners written around the fragment.
        @JvmStatic fun getImageCapture(fragment: CameraXFragment) = fragment.imageCapture
        @JvmStatic fun getCameraControl(fragment: CameraXFragment) = fragment.cameraControl
    }

    private lateinit var binding: FragmentCameraXBinding

    private val viewModel: CameraXVM by lazy { ViewModelProvider(this).get(CameraXVM::class.java) }

    private var camera: Camera? = null
    /**
     * Resolved once, on first read, from the camera bound by startCamera; lazy caches that first
     * value, so later rebinds do not change it.
     */
    private val cameraControl: CameraControl by lazy { camera!!.cameraControl }
    /**
     * Sized from the preview view on first use, so it should be read after layout; a 1080x1440
     * view gives a factory over 1080f by 1440f. Those first values are kept afterwards.
     */
    @JvmField val meteringPointFactory: Lazy<SurfaceOrientedMeteringPointFactory> = lazy { SurfaceOrientedMeteringPointFactory(binding.previewView.width.toFloat(), binding.previewView.height.toFloat()) }
    /**
     * Takes the display rotation at first use; displayListener keeps it updated after that.
     */
    private val imageCapture: ImageCapture by lazy {
        ImageCapture.Builder().build().apply {
            targetRotation = requireActivity().display!!.rotation
        }
    }
    /**
     * Read only when imageAnalysis is built, so assigning it directly does not rebuild the use
     * case; updateResolution does both.
     */
    var resolution: Size = Size(1440, 1880)
    var imageAnalysis: ImageAnalysis = ImageAnalysis.Builder().let {
        // the constant below indicates that only the latest image
        // will be kept and delivered, this is mainly aimed for
        // maximum efficiency (don't process more than we have to)
        it.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        it.setTargetResolution(resolution)
        it.build()
    }
    /**
     * A single thread, so analyzer calls run one after another and never overlap.
     */
    private val analysisExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
    private val orientationListener by lazy { CameraOrientationListener(CameraXFragmentOwner(this), requireContext()) }
    // a stored value of 0 selects the back camera
    @JvmField var cameraSelector: CameraSelector = if(getGlobal().getInt("camera_selector", 0) == 0) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
    @JvmField var lastFrame: Bitmap? = null
    @JvmField var previousFrame: Bitmap? = null
    @JvmField var currentFrame: Bitmap? = null
    @JvmField var resultCallback: ((Bitmap, Boolean) -> Unit)? = null
    /**
     * Hands each frame on with the turn it was taken at: 90 when the analyzer turned it, else 0.
     */
    fun setResultCallback(callback: kr.privatra.ai.api.model.ResultCallback) {
        resultCallback = { frame, rotated -> callback.resultCallback(frame, if (rotated) 90 else 0) }
    }

    private val displayListener = object : DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayRemoved(displayId: Int) {}
        // Reacts only to the display this activity is shown on. The preview is not updated here
        // and keeps the rotation from createPreview until the next bind.
        override fun onDisplayChanged(displayId: Int) {
            requireActivity().display?.let { display ->
                if (display.displayId == displayId) {
                    imageAnalysis.setTargetRotation(display.rotation)
                    imageCapture.setTargetRotation(display.rotation)
                    Log.d(TAG, "화면이 회전됨: ${display.rotation} (onDisplayChanged)")
                }
            }
        }
    }

    init {
        instance = this
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        val cameraProvider = cameraProviderFuture.get()
        // Releases every use case bound earlier, so the same imageCapture and a rebuilt
        // imageAnalysis can be bound again on each start or resolution change.
        cameraProvider.unbindAll()
        cameraProviderFuture.addListener({
            // A new analyzer is set on every start because onPause and updateResolution clear the
            // previous one; this runs on the main executor once the provider future completes.
            imageAnalysis.setAnalyzer(analysisExecutor, CameraAnalyzer(
                CameraXFragmentOwner(this),
                FrameConverter(requireContext())
            ))

            try {
                // Ties the use cases to this fragment's lifecycle; if binding throws, the error is
                // logged and camera keeps its earlier value.
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, createPreview(), imageCapture, imageAnalysis)
            } catch (exc: Exception) {
                Log.e(TAG, "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }
    /**
     * The old use case's analyzer is cleared first, then the use case is replaced and the stored
     * frames are dropped so that none from the old resolution remain. startCamera then unbinds
     * everything and binds the new use case; any exception it throws is discarded.
     */
    fun updateResolution(resolution: Size) {
        this.resolution = resolution
        imageAnalysis.clearAnalyzer()
        imageAnalysis = ImageAnalysis.Builder().let {
            // the constant below indicates that only the latest image
            // will be kept and delivered, this is mainly aimed for
            // maximum efficiency (don't process more than we have to)
            it.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            it.setTargetResolution(this.resolution)
            it.build()
        }
        lastFrame = null
        previousFrame = null
        currentFrame = null
        try {
            startCamera()
        } catch (exception: Exception) { }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding must be set before createPreview or meteringPointFactory read previewView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_x, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The analyzer's thread ends with the fragment, not at each stop: a restarted camera (back from
     * another screen) hands its frames to the same executor.
     */
    override fun onDestroy() {
        super.onDestroy()
        analysisExecutor.shutdown()
    }
    override fun onResume() {
        super.onResume()
        // The camera restarts on every resume once the permission is held; otherwise the request
        // is made and onRequestPermissionsResult starts the camera.
        if (hasCameraPermissions()) {
            startCamera()
        } else {
            requestPermissions(CAMERA_PERMISSIONS, PERMISSION_CAMERA_REQUEST)
        }
        // Creates an app_name folder under the first external media directory; when there is no
        // such directory, or the folder does not exist after mkdirs, filesDir is used instead.
        val photosDir = requireActivity().getExternalMediaDirs().let {
            val firstMediaDir = if (it.isEmpty()) null else it[0]
            firstMediaDir?.let {dir ->
                File(dir, getString(R.string.app_name)).apply { mkdirs() }
            }
        }
        val outputDirectory = if (photosDir != null && photosDir.exists())
            photosDir else requireContext().filesDir
        // Both listeners registered here are removed in onPause, so registrations stay paired
        // across resume and pause.
        orientationListener.enable()
        (requireActivity().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).registerDisplayListener(displayListener, null)
    }

    override fun onPause() {
        super.onPause()
        // Stops frames from reaching the executor while the fragment is paused; the next
        // startCamera sets a fresh analyzer.
        imageAnalysis.clearAnalyzer()
        orientationListener.disable()
        (requireActivity().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).unregisterDisplayListener(displayListener)
    }

    override fun onViewDestroyed() {}

    /**
     * True only when every listed permission is granted; with one entry, that means CAMERA alone.
     */
    private fun hasCameraPermissions(): Boolean = CAMERA_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }
    /**
     * Asks for a 4:3 ratio at the display rotation current at bind time and routes the frames to
     * previewView.
     */
    private fun createPreview(): Preview {
        val previewUseCase = Preview.Builder().apply {
            setTargetAspectRatio(AspectRatio.RATIO_4_3)
            setTargetRotation(requireActivity().display!!.rotation)
        }.build().apply {
            setSurfaceProvider(binding.previewView.surfaceProvider)
        }
        return previewUseCase
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Other request codes are ignored. The permission is checked again rather than reading
        // grantResults.
        if (requestCode == PERMISSION_CAMERA_REQUEST) {
            if (hasCameraPermissions()) {
                startCamera()
            } else {
                Toast.makeText(requireContext(), "Permissions not granted by the user.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Hands the fragment to the camera's analyzer and orientation listener.
     */
    class CameraXFragmentOwner(@JvmField val fragment: CameraXFragment)
}
