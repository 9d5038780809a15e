package app.mask.ui

import android.content.Context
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
import app.databinding.PhotoEditorBaseBinding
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
import kr.privatra.ai.api.model.Mask
import kr.privatra.ai.ui.fragment.CameraXFragment

class DlCameraFragment : BaseFragment() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    private lateinit var binding: PhotoEditorBaseBinding
    /**
     * Needs the "deep_learning_type" argument and an inflated binding, so it must not be touched
     * before onCreateView. A missing argument throws on first access.
     */
    private val processor by lazy {
        val dlType = arguments?.getString("deep_learning_type")!!
        DlProcessor(dlType, binding.ocvOcrResultCanvas, 80)
    }
    private val viewModel by lazy {
        ViewModelProvider(this, ItemViewModelFactory(global)).get(DlCameraXVM::class.java)
    }
    private var isActive = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding  = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dl_camera_x, container, false
        )

        binding.activity = baseActivity
        binding.layoutViewModel = viewModel
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        processor.timerTaskHolder.value.cancel()
        processor.timerHolder.value.cancel()
        processor.isReleased = true
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        Log.d(TAG, "onResume!!!")
        super.onResume()
        fullscreen = true
        keepScreenOn = true
    }

    override fun onStart() {
        super.onStart()
        // Enabled only while started, so sensor callbacks stop once the fragment is no longer
        // visible.
        orientationListener.enable()
    }

    override fun onStop() {
        super.onStop()
        fullscreen = false
        keepScreenOn = false
        orientationListener.disable()
    }

    /**
     * Rotates about the view's centre over 800 ms. Overshoot makes it swing past the target before
     * settling.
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
        object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(orientation: Int) {
                // Each branch accepts about ±10° around a right angle. Readings between the bands,
                // and the -1 reported when the device lies flat, match no branch, so the last
                // orientation stays in effect.
                when (orientation) {
                    // 세로 (위)
                    in 0..10, in 350..360 -> {
                        Log.d("ORIENTATION", "PORTRAIT!!")
                        viewModel.setOrientationChanged(Configuration.ORIENTATION_PORTRAIT)
                        viewModel.setOrientationChangedPos(0)
                    }
                    // 가로 (왼쪽)
                    in 80..100 -> {
                        Log.d("ORIENTATION", "REVERSE_PORTRAIT!!")
                        viewModel.setOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
                        viewModel.setOrientationChangedPos(90)
                    }
                    // 세로 (아래)
                    in 170..190 -> {
                        Log.d("ORIENTATION", "REVERSE_PORTRAIT!!")
                    }
                    // 가로(오른쪽)
                    in 260..280 -> {
                        Log.d("ORIENTATION", "REVERSE_LANDSCAPE!!")
                        viewModel.setOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
                        viewModel.setOrientationChangedPos(90)
                    }
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses the existing camera instance when there is one, so the callback is attached to
        // the fragment that is actually producing frames.
        val cameraFragment =  CameraXFragment.instance ?:  CameraXFragment()

        cameraFragment.setResultCallback(ResultCallback())

        binding.apply {
            // initializes the text-to-speech engine
            textToSpeech
            ocvOcrResultCanvas.setOnTouchListener(touchListener)
        }


        viewModel.apply {
            k.observe(viewLifecycleOwner) {
                startCamera(it)
            }
            j.observe(viewLifecycleOwner) {
                switchCamera()
            }
            l.observe(viewLifecycleOwner) {
                startDialogFragment(binding.root.context, it)
            }
            n.observe(viewLifecycleOwner) {
                selectMask(it)
            }
            p.observe(viewLifecycleOwner) {
                selectDlType(it)
            }
            t.observe(viewLifecycleOwner) {
                when (it) {
                    Configuration.ORIENTATION_PORTRAIT -> {
                        viewModel.setOrientationChanged(-1)
                    }
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> {
                        viewModel.setOrientationChangedPos(90)
                    }
                    else -> {
                        viewModel.setOrientationChanged(-1)
                    }
                }
            }
        }


        processor.apply {
            dlTypeData.observe(viewLifecycleOwner) {
                binding.executePendingBindings()
            }
            frameSkipCountData.observe(viewLifecycleOwner) { binding.ocvOcrResultCanvas.frameSkipCount = it.toInt() }
            skippedFrameCount.observe(viewLifecycleOwner) { binding.ocvOcrResultCanvas.skippedFrameCount = it }
            frameSkipCountSet.observe(viewLifecycleOwner) { }
            latency.observe(viewLifecycleOwner) {

            }
        }

        viewModel.apply {
            h.value = v.value
        }


        binding.toolList?.adapter = dlAdapter
        // Deferred with post so it runs after the list view is attached. The matching index is
        // kept in pendingIndex.
        binding.toolList?.post {
            dlAdapter.currentList.forEachIndexed { idx, dl ->
                if (dl.type == processor.dlTypeData.value) {
                    selectDlType(dl.type)
                    pendingIndex = idx
                }
            }
        }
        // The translator follows this lifecycle, which lets ML Kit close it when the fragment is
        // destroyed.
        lifecycle.addObserver(translator)
        // Sets no conditions, so the model may download on any network and in any charging state.
        val conditions = DownloadConditions.Builder()
            .build()
        translator.downloadModelIfNeeded(conditions)
            .addOnSuccessListener { Log.d(TAG, "translation model ready") }
            .addOnFailureListener { Log.e(TAG, "translation model download failed", it) }
    }

    private val touchListener by lazy { MaskNavigator(this, requireContext()) }
    private val textToSpeech by lazy {
        TextToSpeech(requireContext()) { status ->
            if (status == TextToSpeech.SUCCESS) {
                binding.ocvOcrResultCanvas.speech = textToSpeech
            } else {
                Log.e("TTS", "initialization failed")
            }
        }
    }
    private val audioManager: AudioManager by lazy {
        requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    private val translator: Translator by lazy {
        val options = TranslatorOptions.Builder()
            .setSourceLanguage(TranslateLanguage.KOREAN)
            .setTargetLanguage(TranslateLanguage.ENGLISH)
            .build()
        Translation.getClient(options)
    }


    private inner class ResultCallback : kr.privatra.ai.api.model.ResultCallback {
        override fun resultCallback(frameParam: Any, rotateDegree: Int) {
            // Frames arrive off the main thread and are handed to the UI thread.
            UiThreads.post(Variant(4, frameParam))
        }
    }

    fun selectDlType(dlType: String) {
        processor.apply {
            // Pauses processing while the filter is swapped. It resumes after latency
            // milliseconds, and latency must already hold a value or the !! throws.
            isReleased = true
            this.dlTypeData.value = dlType
            filterAction = createFilter(dlType)
            UiThreads.postDelayed2({
                isReleased = false
            }, latency.value!!.toLong())
        }
        // Sign-board OCR needs more detail, so it uses quality 90 at 1440×1880. Every other type
        // uses 80 at 480×640.
        if (dlType == "sign_board_ocr") {
            processor.jpegQuality = 90
            (CameraXFragment.instance ?: CameraXFragment()).updateResolution(Size(1440, 1880))
        } else {
            processor.jpegQuality = 80
            (CameraXFragment.instance ?: CameraXFragment()).updateResolution(Size(480, 640))
        }

        // Exactly one item, the matching type, ends up selected. If nothing matches, none is
        // selected and the scroll goes to position 0.
        var selectedPosition = 0
        dlAdapter.currentList.forEachIndexed { idx, item ->
            if (item.type == dlType) {
                dlAdapter.currentList[idx].isSelected = true
                selectedPosition = idx
                // Stored in the arguments so a recreated fragment starts with this type.
                arguments?.putString(
                    "deep_learning_type",
                    dlAdapter.currentList[idx].type
                )
            } else {
                dlAdapter.currentList[idx].isSelected = false
            }
        }
        dlAdapter.submitList(dlAdapter.currentList)
        binding.toolList?.apply {
            // The 200 ms delay lets the list settle before scrolling.
            postDelayed({ binding.toolList?.scrollToPosition(selectedPosition) },  200L)
        }
    }

    private var pendingIndex = 0

    /**
     * Masks are matched by name, so two masks with the same name would both be marked selected.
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
        binding.layerList?.apply {
            postDelayed({ binding.layerList?.scrollToPosition(selectedPos) }, 200L)
        }
    }



    private fun showSnackbar(message: String, translated: String, hasVoice: Boolean) {
        val parent = binding.clSnackBar
        // Created with empty text because the default content is removed and replaced by the
        // custom layout.
        val snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_SHORT)
        val customSnackBar = snackbar.view as Snackbar.SnackbarLayout

        val inflater = LayoutInflater.from(parent.context)
        val binding2: SnackBarBaseBinding =
            DataBindingUtil.inflate(inflater, R.layout.snackbar_single, null, false)!!

        customSnackBar.removeAllViews()
        // Transparent, so only the custom layout's own background shows.
        customSnackBar.setBackgroundColor(ContextCompat.getColor(customSnackBar.context, android.R.color.transparent))
        customSnackBar.addView(binding2.root, 0)

        // All optional rows start hidden. The voice row appears only when hasVoice is true, and
        // the translation row only when translated is non-empty.
        binding2.apply {
            ivIcVolume.isVisible = false
            tvVolumeUp.isVisible = false
            ivIcLanguage.isVisible = false
            tvTranslated.isVisible = false
            tvSnackMessage.text = message
        }
        if (hasVoice) {
            binding2.apply {
                ivIcVolume.isVisible = true
                tvVolumeUp.isVisible = true
            }
        }

        if (translated.isNotEmpty()) {
            binding2.apply {
                ivIcLanguage.isVisible = true
                tvTranslated.isVisible = true
                tvTranslated.text = translated
            }
        }

        snackbar.show()
    }


    private val dlAdapter: DlTypeAdapter by lazy {
        DlTypeAdapter(viewModel)
    }

    private val maskAdapter: MaskAdapter by lazy {
        MaskAdapter(viewModel)
    }

    private fun switchCamera() {
        processor.apply {
            // Pauses processing during the switch. It resumes after latency milliseconds, but only
            // if sendResultCallback is set; otherwise it stays paused.
            isReleased = true
            UiThreads.postDelayed2({
                sendResultCallback?.let {
                    isReleased = false
                }
            }, latency.value!!.toLong())
        }

        val cameraFragment = CameraXFragment.instance ?: CameraXFragment()
        var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        // Back switches to front and any other selector switches to back. The choice is saved as 1
        // for front and 0 for back under "camera_selector".
        if (cameraFragment.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            cameraFragment.global.d(
                "camera_selector", 1
            )
        } else {
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            cameraFragment.global.d(
                "camera_selector", 0
            )
        }

        cameraFragment.cameraSelector = cameraSelector
        try {
            cameraFragment.startCamera()
        } catch (e: Exception) { }
        val newFragment =
            childFragmentManager.beginTransaction()
        // Card-flip animations for enter, exit and the back-stack pair.
        newFragment.setCustomAnimations(
            R.anim.cardflip_right_in, R.anim.cardflip_right_out,
            R.anim.cardflip_left_in, R.anim.cardflip_left_out
        )
        newFragment.replace(R.id.container, CameraXFragment.instance ?: CameraXFragment())
        newFragment.commit()
    }
}
