/*
 * Runs a camera screen in which frames from a CameraX child fragment come in through
 * ResultCallback, are posted to the UI thread and are handed to FrameCallback. A lazily built
 * DlProcessor holds the shared processing state: the isReleased and isSkipping flags, latency, the
 * mask and the filter. onViewCreated ties view-model events and processor LiveData to helper
 * observer classes, and those helpers reach back into the private members through the companion's
 * static accessors. Choosing a DL type or switching the camera sets isReleased, and a delayed
 * UI-thread task clears it again after latency milliseconds. A text-to-speech engine and a
 * Korean-to-English ML Kit translator are also created lazily and exposed to those helpers.
 */
package app.mask.ui

import android.content.Context
import android.graphics.Bitmap
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import androidx.camera.core.CameraSelector
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.DlCameraBaseBinding
import app.databinding.SnackBarBaseBinding
import app.dl.canvas.DlProcessor
import app.dl.canvas.UiThreads
import com.google.android.material.snackbar.Snackbar
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import kr.privatra.ai.R
import kr.privatra.ai.api.model.DlType
import kr.privatra.ai.api.model.Mask
import kr.privatra.ai.ui.fragment.CameraXFragment
import unnamed.CameraButtonObserver
import unnamed.DlTypeObserver
import unnamed.FrameStatsObserver

class DlCameraFragment : BaseFragment() {
    companion object {
        const val DEFAULT_MODE = 0
        private const val TAG = "DlCameraFragment"

        // The screen's parts, for the listeners and observers written around it.
        @JvmStatic fun getBinding(fragment: DlCameraFragment) = fragment.binding
        @JvmStatic fun selectMask(fragment: DlCameraFragment, mask: Mask) = fragment.selectMask(mask)
        @JvmStatic fun rotateView(fragment: DlCameraFragment, view: View, initial: Float, end: Float) = fragment.rotateView(view, initial, end)
        @JvmStatic fun switchCamera(fragment: DlCameraFragment) = fragment.switchCamera()
        /**
         * Forwards to showSnackbar, so an empty translated string leaves the translation row
         * hidden.
         */
        @JvmStatic fun showMessage(fragment: DlCameraFragment, message: String, translated: String, lowVolume: Boolean) =
            fragment.showSnackbar(message, translated, lowVolume)
        @JvmStatic fun getTranslator(fragment: DlCameraFragment) = fragment.translator
        @JvmStatic fun getTextToSpeech(fragment: DlCameraFragment) = fragment.textToSpeech
        @JvmStatic fun getAudioManager(fragment: DlCameraFragment) = fragment.audioManager
        @JvmStatic fun getDlAdapter(fragment: DlCameraFragment) = fragment.dlAdapter
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DlCameraBaseBinding
    /**
     * Kept as a lambda so onCreateView can build a fresh lazy from it. It reads the
     * "deep_learning_type" argument only when the processor is first accessed, so a type stored by
     * selectDlType becomes the starting type of a recreated processor. The !! throws if the
     * argument is missing.
     */
    private val newProcessor = {
        val dlType = arguments?.getString("deep_learning_type")!!
        DlProcessor(dlType, binding.canvasView, 80)
    }
    /**
     * A var so that onCreateView can swap it; the processor getter always reads whichever lazy is
     * current.
     */
    private var processorLazy = lazy(newProcessor)
    private val processor get() = processorLazy.value
    /**
     * The processor that the frames go to.
     */
    fun getDlProcessor() = processor

    val viewModel by lazy {
        ViewModelProvider(this, ItemViewModelFactory(global)).get(ItemViewModel::class.java)
    }
    /**
     * Starts false, and nothing in this class sets it; the fragment itself is passed to the model
     * download listeners in onViewCreated.
     */
    @JvmField var isTranslatorReady = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A view made again (back from the server setting) gets a processor of its own, drawing on
        // its canvas and calling the DL server stored by then; the old one stops.
        if (processorLazy.isInitialized()) {
            processor.timerHolder.value.cancel()
            processor.isReleased = true
            // The new lazy is built only on the next access to processor, in onViewCreated. By
            // then binding has been reassigned below, so the new processor draws on the new
            // canvas.
            processorLazy = lazy(newProcessor)
        }
        binding  = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dl_camera_x, container, false
        )

        binding.activity = baseActivity
        binding.layoutViewModel = viewModel
        return binding.root
    }

    /**
     * Cancels both processor timers, marks the processor released and shuts down the speech
     * engine.
     */
    override fun onDestroy() {
        super.onDestroy()

        processor.timerTaskHolder.value.cancel()
        processor.timerHolder.value.cancel()
        processor.isReleased = true
        textToSpeech.shutdown()
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        Log.d(TAG, "onResume!!!")
        super.onResume()
        // These are set on each resume and cleared only in onStop.
        fullscreen = true
        keepScreenOn = true
    }

    override fun onStart() {
        super.onStart()
        // The orientation listener runs only between onStart and onStop.
        orientationListener.enable()
    }

    override fun onStop() {
        super.onStop()
        fullscreen = false
        keepScreenOn = false
        orientationListener.disable()
    }

    /**
     * Spins the view about its centre. For example, going from 0 to 90 over 800 ms, the overshoot
     * interpolator passes 90 briefly before settling on it.
     */
    private fun rotateView(view: View, initial: Float, end: Float) {
        val rotateAnimation = RotateAnimation(
            initial, end, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 800
            interpolator = OvershootInterpolator()
            fillAfter =
                true // This is crucial to keep the new rotation after the animation completes.
        }
        view.startAnimation(rotateAnimation)
    }

    private val orientationListener by lazy {
        DeviceOrientationListener(OrientationHost(this), requireContext())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses the existing camera fragment instance if there is one; otherwise it creates a new
        // fragment.
        val cameraFragment =  CameraXFragment.instance ?:  CameraXFragment()

        // From this point, camera results flow into ResultCallback.
        cameraFragment.setResultCallback(ResultCallback())

        binding.apply {
            // initializes the text-to-speech engine
            textToSpeech
            canvasView.setOnTouchListener(touchListener)
        }


        // The shared observer classes receive an index that tells them which event they are bound
        // to: 0 for close, 1 for switch and 2 for settings.
        viewModel.apply {
            mask.observe(viewLifecycleOwner, MaskObserver<Any>(this@DlCameraFragment))
            dlTypeEvent.observe(viewLifecycleOwner, DlTypeObserver<Any>(0, this@DlCameraFragment))
            afterDeviceOrientation.observe(viewLifecycleOwner, OrientationObserver<Any>(this, this@DlCameraFragment))
            closeEvent.observe(viewLifecycleOwner, CameraButtonObserver<Any>(0, this@DlCameraFragment))
            switchEvent.observe(viewLifecycleOwner, CameraButtonObserver<Any>(1, this@DlCameraFragment))
            settingEvent.observe(viewLifecycleOwner, CameraButtonObserver<Any>(2, this@DlCameraFragment))
        }


        processor.apply {
            dlTypeData.observe(viewLifecycleOwner) {
                binding.executePendingBindings()
            }
            // fpsData has two observers: this one copies the value into the canvas after toInt,
            // and FrameStatsObserver with index 1 further down.
            fpsData.observe(viewLifecycleOwner) { binding.canvasView.frameSkipCount = it.toInt() }
            skippedFrameCount.observe(viewLifecycleOwner) { binding.canvasView.skippedFrameCount = it }
            // Indices 0, 1 and 2 match frameSkipCountSet, fpsData and skippedFrameCount in that
            // order.
            frameSkipCountSet.observe(viewLifecycleOwner, FrameStatsObserver<Any>(0, this@DlCameraFragment))
            fpsData.observe(viewLifecycleOwner, FrameStatsObserver<Any>(1, this@DlCameraFragment))
            skippedFrameCount.observe(viewLifecycleOwner, FrameStatsObserver<Any>(2, this@DlCameraFragment))
            dlTypeData.observe(viewLifecycleOwner, MaskVisibilityObserver<Any>(this@DlCameraFragment))
            latency.observe(viewLifecycleOwner, LatencyObserver<Any>(this@DlCameraFragment))
        }

        viewModel.apply {
            // The unchecked cast throws ClassCastException only if the value is not a List; its
            // elements are not checked here.
            dlTypesData.value = dlTypeList.value as List<DlType>
        }


        // If the layout has no toolList, both the adapter setup and the posted runnable are
        // skipped.
        binding.toolList?.adapter = dlAdapter
        // Deferred with post so it runs after the list view is attached.
        binding.toolList?.post(DlTypeArgRunnable(this))
        // As a lifecycle observer, the translator is closed along with the fragment's lifecycle.
        lifecycle.addObserver(translator)
        // No conditions are set, so the model download is not restricted to any network type or
        // charging state.
        val conditions = DownloadConditions.Builder()
            .build()
        translator.downloadModelIfNeeded(conditions)
            .addOnSuccessListener(ModelDownloadSuccessListener<Void>(this))
            .addOnFailureListener(ModelDownloadFailureListener(this))
    }

    private val touchListener by lazy { DlTypeNavigator(this, requireContext()) }
    /**
     * The callback runs once the engine has initialised. Only on SUCCESS does the canvas receive
     * the engine; on failure it is logged and the canvas is left without one.
     */
    private val textToSpeech: TextToSpeech by lazy {
        TextToSpeech(requireContext()) { status ->
            if (status == TextToSpeech.SUCCESS) {
                binding.canvasView.speech = textToSpeech
            } else {
                Log.e("TTS", "initialization failed")
            }
        }
    }
    private val audioManager: AudioManager by lazy {
        requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    /**
     * The language pair is fixed: Korean source, English target.
     */
    private val translator: Translator by lazy {
        val options = TranslatorOptions.Builder()
            .setSourceLanguage(TranslateLanguage.KOREAN)
            .setTargetLanguage(TranslateLanguage.ENGLISH)
            .build()
        Translation.getClient(options)
    }


    /**
     * Receives camera frames and posts each one to the UI thread. frameParam must be a Bitmap or
     * the cast throws. Any non-zero rotateDegree, for example 90, is passed as true; 0 is passed
     * as false.
     */
    private inner class ResultCallback : kr.privatra.ai.api.model.ResultCallback {
        override fun resultCallback(frameParam: Any, rotateDegree: Int) {
            UiThreads.post { FrameCallback(this@DlCameraFragment).invoke(frameParam as Bitmap, rotateDegree != 0) }
        }
    }

    /**
     * Pauses the processor, switches its type and filter, and resumes after latency milliseconds;
     * with a latency of 300, frames are accepted again 300 ms later. latency must be non-null or
     * the !! throws.
     */
    fun selectDlType(dlType: String) {
        processor.apply {
            isReleased = true
            this.dlTypeData.value = dlType
            filterAction = createFilter(dlType)
            UiThreads.postDelayed({
                isReleased = false
                // An answer that came during the pause was dropped without ending its wait.
                isSkipping = false
            }, latency.value!!.toLong())
        }
        // "sign_board_ocr" gets 1440x1880 frames at quality 90; every other type gets 480x640 at
        // quality 80.
        if (dlType == "sign_board_ocr") {
            processor.jpegQuality = 90
            (CameraXFragment.instance ?: CameraXFragment()).updateResolution(Size(1440, 1880))
        } else {
            processor.jpegQuality = 80
            (CameraXFragment.instance ?: CameraXFragment()).updateResolution(Size(480, 640))
        }

        // Marks only matching rows as selected. If nothing matches, the scroll goes to position 0
        // and the stored argument stays unchanged. If several rows match, the last one supplies
        // the position.
        var selectedPosition = 0
        dlAdapter.currentList.forEachIndexed { idx, item ->
            if (item.type == dlType) {
                dlAdapter.currentList[idx].isSelected = true
                selectedPosition = idx
                arguments?.putString(
                    "deep_learning_type",
                    dlAdapter.currentList[idx].type
                )
            } else {
                dlAdapter.currentList[idx].isSelected = false
            }
        }
        dlAdapter.submitList(dlAdapter.currentList)
        // The same list changes nothing in the adapter, so the rows are bound again for their marks.
        dlAdapter.notifyDataSetChanged()
        binding.toolList?.apply {
            postDelayed({ binding.toolList?.scrollToPosition(selectedPosition) },  200L)
        }
    }

    @JvmField var pendingIndex = 0

    /**
     * Sets the processor's mask, then marks and scrolls to the row with the same name; with no
     * match it scrolls to position 0.
     */
    private fun selectMask(mask: Mask) {
        processor.mask = mask
        var selectedPos = 0
        maskAdapter.currentList.forEachIndexed { idx, item ->
            if (item.name == mask.name) {
                maskAdapter.currentList[idx].isSelected = true
                selectedPos = idx
            } else {
                maskAdapter.currentList[idx].isSelected = false
            }
        }
        maskAdapter.submitList(maskAdapter.currentList)
        // Submitting the same list makes no change in the adapter, so a full rebind is forced to
        // refresh the selection marks.
        maskAdapter.notifyDataSetChanged()
        binding.maskList?.apply {
            postDelayed({ binding.maskList?.scrollToPosition(selectedPos) }, 200L)
        }
    }



    private fun showSnackbar(message: String, translated: String, lowVolume: Boolean) {
        val parent = binding.coordinatorLayout
        // The default text is empty because the snackbar's own contents are removed below and
        // replaced with the custom layout.
        val snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_SHORT)
        val customSnackBar = snackbar.view as Snackbar.SnackbarLayout

        val inflater = LayoutInflater.from(parent.context)
        val snackBinding: SnackBarBaseBinding =
            DataBindingUtil.inflate(inflater, R.layout.snackbar_single, null, false)!!

        customSnackBar.removeAllViews()
        // A transparent background leaves the inflated layout as the only visible part.
        customSnackBar.setBackgroundColor(ContextCompat.getColor(customSnackBar.context, android.R.color.transparent))
        customSnackBar.addView(snackBinding.root, 0)

        // All optional rows start hidden. The voice row appears only when lowVolume is true, and
        // the translation row only when translated is non-empty.
        snackBinding.apply {
            ivIcVolume.isVisible = false
            tvVolumeUp.isVisible = false
            ivIcLanguage.isVisible = false
            tvTranslated.isVisible = false
            tvSnackMessage.text = message
        }
        if (lowVolume) {
            snackBinding.apply {
                ivIcVolume.isVisible = true
                tvVolumeUp.isVisible = true
            }
        }

        if (translated.isNotEmpty()) {
            snackBinding.apply {
                ivIcLanguage.isVisible = true
                tvTranslated.isVisible = true
                tvTranslated.text = translated
            }
        }

        snackbar.show()
    }


    /**
     * Shared with helper classes through getDlAdapter, and set on toolList in onViewCreated.
     */
    private val dlAdapter: DlTypeAdapter by lazy {
        DlTypeAdapter(viewModel)
    }

    val maskAdapter: MaskAdapter by lazy {
        MaskAdapter(viewModel)
    }

    /**
     * Toggles between the back and front cameras, stores the choice under "camera_selector" as 1
     * for front and 0 for back, and restarts the camera.
     */
    private fun switchCamera() {
        processor.apply {
            // Pauses processing during the switch. It resumes after latency milliseconds.
            isReleased = true
            UiThreads.postDelayed({
                // Processing resumes only if sendResultCallback is non-null; otherwise isReleased
                // stays true after the delay.
                sendResultCallback?.let {
                    isReleased = false
                    isSkipping = false
                }
            }, latency.value!!.toLong())
        }

        val cameraFragment = CameraXFragment.instance ?: CameraXFragment()
        var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        // Only a back selector leads to the front camera; any other selector, including front,
        // goes back to the rear camera.
        if (cameraFragment.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            cameraFragment.global.putInt(
                "camera_selector", 1
            )
        } else {
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            cameraFragment.global.putInt(
                "camera_selector", 0
            )
        }

        cameraFragment.cameraSelector = cameraSelector
        try {
            cameraFragment.startCamera()
        } catch (e: Exception) { Log.e(TAG, "startCamera failed", e) }
        val transaction =
            childFragmentManager.beginTransaction()
        // The four animations are, in order, enter, exit, pop-enter and pop-exit, giving the
        // card-flip effect on the swap.
        transaction.setCustomAnimations(
            R.anim.cardflip_right_in, R.anim.cardflip_right_out,
            R.anim.cardflip_left_in, R.anim.cardflip_left_out
        )
        transaction.replace(R.id.container, CameraXFragment.instance ?: CameraXFragment())
        transaction.commit()
    }
}
