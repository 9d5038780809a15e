/*
 * Binds the DL camera layout to an ItemViewModel. The constructor maps the layout into a 16-slot
 * view array and hands the views to the base class by position; init tags the root, builds the
 * three click listeners and requests the first pass. Five LiveData of the view model sit in slots
 * 0–4: a change arrives through onFieldChange, sets that slot's dirty bit and asks for a rebind,
 * and executeBindings later re-reads only the flagged values. Clicks come back through
 * onIndexedClick, which writes a one-shot event into the view model. Every access to the dirty
 * flags holds the binding's lock.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dl.canvas.OneShotValue
import app.listener.IndexedClickCallback
import app.listener.IndexedClickListener
import app.mask.ui.ItemViewModel
import app.ui.BaseActivity
import androidx.databinding.adapters.TextViewBindingAdapter
import kr.privatra.ai.BR
import kr.privatra.ai.R
import kr.privatra.ai.api.model.DlType
import kr.privatra.ai.util.DlCanvasImageView

/**
 * Layout holds 16 view slots (0–15) and observes five LiveData slots (0–4); each bindings index
 * here must match VIEW_ID_MAP or the layout tags.
 */
open class DlCameraBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DlCameraBaseBinding(
    bindingComponent,
    root, 5,
    bindings[6] as AppCompatImageView?,
    bindings[5] as AppCompatImageView?,
    bindings[8] as AppCompatImageView?,
    bindings[15] as AppCompatImageView?,
    bindings[14] as CoordinatorLayout?,
    bindings[10] as FragmentContainerView?,
    bindings[9] as CardView?,
    bindings[11] as DlCanvasImageView?,
    bindings[7] as RecyclerView?,
    bindings[13] as RecyclerView?,
    bindings[12] as DlCanvasImageView?,
    bindings[1] as TextView?,
    bindings[4] as TextView?,
    bindings[2] as TextView?,
    bindings[3] as TextView?), IndexedClickCallback {

    /**
     * mapBindings walks root's view tree into 16 slots: the layout's binding tags fill the tagged
     * slots, and VIEW_ID_MAP fills slots 9–15 by view id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_ID_MAP))

    /**
     * Bits 0x1–0x10 mark the latency, skipped, dlTypes, fps and skip-set LiveData. 0x20 appears in
     * every value mask. 0x80 means a full first pass.
     */
    var mDirtyFlags: Long = -1L

    /**
     * The bound views under the names of their layout ids: the close, setting and camera switch
     * buttons, the type list and the four figure texts.
     */
    private val btnCameraClose get() = closeButton
    private val btnCameraSetting get() = settingButton
    private val btnCameraSwitch get() = switchButton
    private val rvToolList get() = toolList
    private val tvLatency get() = latencyText
    private val tvSkippedFrameCount get() = skippedCountText
    private val tvFps get() = fpsText
    private val tvFrameSkipSet get() = skipSetText
    /**
     * Slot 0; unlike the views above it has no base field behind it, so init assigns it from the
     * array.
     */
    val rootLayout: ConstraintLayout
    /**
     * Built once in init around this binding, with the positions that onIndexedClick switches on.
     */
    val closeClickListener: View.OnClickListener
    val settingClickListener: View.OnClickListener
    val switchClickListener: View.OnClickListener

    /**
     * Flags are copied and cleared under the lock, then views are updated outside it; a change
     * arriving meanwhile sets its bit again for the next pass.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // Read into a local once, so every value in this pass comes from the same view model even
        // if setVariable swaps it meanwhile.
        val currentViewModel = layoutViewModel
        // These stay null unless their bit is set and the view model holds the LiveData.
        var viewmodelLatencyTextGetValue: String? = null
        var viewmodelSkippedCountTextGetValue: String? = null
        var viewmodelDlTypesGetValue: List<DlType>? = null
        var viewmodelFpsTextGetValue: String? = null
        var viewmodelSkipSetTextGetValue: String? = null
        // 0xbf covers bits 0x1–0x20 plus 0x80, i.e. any reason to re-read a value.
        if (dirtyFlags and 0xbfL != 0L) {
            // 0xa1 = 0x80 | 0x20 | 0x1: the latency text is re-read on its own change, on 0x20, or on
            // the first pass.
            if (dirtyFlags and 0xa1L != 0L) {
                // With no view model this is null, and registering null in a slot drops whatever
                // LiveData the slot watched before.
                val viewmodelLatencyText = currentViewModel?.latencyText
                // The slot number must match case 0 in onFieldChange, or changes mark the wrong
                // bit.
                updateLiveDataRegistration(0, viewmodelLatencyText)
                if (viewmodelLatencyText != null) {
                    // value is whatever was last set, or null if nothing was.
                    viewmodelLatencyTextGetValue = viewmodelLatencyText.value
                }
            }
            // The same steps repeat per slot, each mask being the slot's own bit plus 0xa0. Flags
            // of 0x2 alone, for instance, match only 0xa2 here, so only the skipped-count text is
            // re-read.
            if (dirtyFlags and 0xa2L != 0L) {
                val viewmodelSkippedCountText = currentViewModel?.skippedCountText
                updateLiveDataRegistration(1, viewmodelSkippedCountText)
                if (viewmodelSkippedCountText != null) {
                    viewmodelSkippedCountTextGetValue = viewmodelSkippedCountText.value
                }
            }
            if (dirtyFlags and 0xa4L != 0L) {
                val viewmodelDlTypes = currentViewModel?.dlTypes
                // The dlTypes registration uses slot 2, which onFieldChange maps to bit 0x4.
                updateLiveDataRegistration(2, viewmodelDlTypes)
                if (viewmodelDlTypes != null) {
                    viewmodelDlTypesGetValue = viewmodelDlTypes.value
                }
            }
            if (dirtyFlags and 0xa8L != 0L) {
                val viewmodelFpsText = currentViewModel?.fpsText
                updateLiveDataRegistration(3, viewmodelFpsText)
                if (viewmodelFpsText != null) {
                    viewmodelFpsTextGetValue = viewmodelFpsText.value
                }
            }
            if (dirtyFlags and 0xb0L != 0L) {
                val viewmodelSkipSetText = currentViewModel?.skipSetText
                updateLiveDataRegistration(4, viewmodelSkipSetText)
                if (viewmodelSkipSetText != null) {
                    viewmodelSkipSetTextGetValue = viewmodelSkipSetText.value
                }
            }
        }
        // Listeners are attached only when 0x80 is set, which the code sets only in init and invalidateAll.
        if (dirtyFlags and 0x80L != 0L) {
            btnCameraClose.setOnClickListener(closeClickListener)
            btnCameraSwitch.setOnClickListener(switchClickListener)
            btnCameraSetting.setOnClickListener(settingClickListener)
        }
        // A null list leaves the adapter's current list in place. rvToolList must already hold a
        // ListAdapter, otherwise the cast throws.
        if (dirtyFlags and 0xa4L != 0L) {
            if (viewmodelDlTypesGetValue != null) {
                (rvToolList.adapter as ListAdapter<DlType, *>).submitList(viewmodelDlTypesGetValue)
            }
        }
        if (dirtyFlags and 0xa1L != 0L) {
            // Runs even when the value is null, e.g. with no viewModel.
            TextViewBindingAdapter.setText(this.tvLatency, viewmodelLatencyTextGetValue)
        }
        // setText compares with the view's current text and leaves the view untouched when they
        // match.
        if (dirtyFlags and 0xa2L != 0L) {
            TextViewBindingAdapter.setText(this.tvSkippedFrameCount, viewmodelSkippedCountTextGetValue)
        }
        if (dirtyFlags and 0xa8L != 0L) {
            TextViewBindingAdapter.setText(this.tvFps, viewmodelFpsTextGetValue)
        }
        if (dirtyFlags and 0xb0L != 0L) {
            TextViewBindingAdapter.setText(this.tvFrameSkipSet, viewmodelSkipSetTextGetValue)
        }
    }

    /**
     * Uses the same lock as every writer of mDirtyFlags, so a bit set on another thread is seen
     * here.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including an unfinished first pass, counts as pending.
            return if (mDirtyFlags != 0.toLong()) {
                true
            } else false
        }
    }

    /**
     * Only fieldId 0 marks the bit; other ids return false and change nothing.
     */
    private fun onChangeViewModelTitleText(viewModel: LiveData<String>?, fieldId: Int): Boolean {
        // A registered LiveData reports each change of its value with field id 0.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // OR keeps the other bits set since the last pass; executeBindings takes and clears
            // them together.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Returning true tells the base class the binding is stale, so it schedules a rebind.
        return true
    }

    /**
     * Slot 1, the skipped-count text: marks 0x2 under the same rules as the slot 0 handler.
     */
    private fun onChangeViewModelProgressText(viewModel: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    /**
     * Slot 2, the dlTypes list: marks 0x4, which makes the next pass submit the list to the tool
     * list adapter.
     */
    private fun onChangeViewModelDlTypes(viewModel: LiveData<List<DlType>>?,
                                            fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    /**
     * Slot 3, the fps text: marks 0x8.
     */
    private fun onChangeViewModelFooterText(viewModel: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    /**
     * Slot 4, the skip-set text: marks 0x10.
     */
    private fun onChangeViewModelHint(viewModel: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration; unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Routes by slot: onFieldChange(3, fpsLiveData, 0) marks 0x8, and the next pass matches
        // only the 0xa8 mask, so only the fps text is re-read and set.
        return when (localFieldId) {
            0 -> {
                onChangeViewModelTitleText(`object` as LiveData<String>?, fieldId)
            }
            1 -> {
                onChangeViewModelProgressText(`object` as MutableLiveData<String>?, fieldId)
            }
            2 -> {
                onChangeViewModelDlTypes(`object` as LiveData<List<DlType>>?, fieldId)
            }
            3 -> {
                onChangeViewModelFooterText(`object` as MutableLiveData<String>?, fieldId)
            }
            4 -> {
                onChangeViewModelHint(`object` as MutableLiveData<String>?, fieldId)
            }
            else -> false
        }
    }

    /**
     * Positions come from the listeners: btnCameraSwitch → 1 (switch), btnCameraClose → 2 (close),
     * btnCameraSetting → 3 (setting). Other positions and a null viewModel do nothing.
     */
    final override fun onIndexedClick(position: Int, view: View?) {
        val currentViewModel: ItemViewModel? = layoutViewModel
        when(position) {
            1 -> {
                // setValue must run on the main thread, which is where click callbacks run.
                currentViewModel?.switchEvent?.value = OneShotValue(true)
            }
            2 -> {
                currentViewModel?.closeEvent?.value = OneShotValue(true)
            }
            3 -> {
                currentViewModel?.settingEvent?.value = OneShotValue(true)
            }
        }

    }

    companion object {
        /**
         * Exposes the map as a static field, so Java code reads it without going through the
         * companion.
         */
        @JvmField
        val VIEW_ID_MAP = SparseIntArray()

        init {
            // These indices fill slots 9–15 and must agree with the constructor casts, e.g.
            // btn_shutter → 15.
            VIEW_ID_MAP.put(R.id.cv_preview, 9)
            VIEW_ID_MAP.put(R.id.container, 10)
            VIEW_ID_MAP.put(R.id.ocv_ocr_result_canvas, 11)
            VIEW_ID_MAP.put(R.id.test_canvas_view, 12)
            VIEW_ID_MAP.put(R.id.rv_mask_list, 13)
            VIEW_ID_MAP.put(R.id.cl_snack_bar, 14)
            VIEW_ID_MAP.put(R.id.btn_shutter, 15)
        }
    }

    /**
     * Property initializers above run first, in declaration order, so mDirtyFlags is still -1
     * until the lock below sets 0x80.
     */
    init {
        // Clearing the tags on every bound view precedes tagging root with this binding.
        btnCameraClose.setTag(null)
        btnCameraSwitch.setTag(null)
        btnCameraSetting.setTag(null)
        // rootLayout is a val with no initializer, so it must get its value in this block.
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        rvToolList.setTag(null)
        tvLatency.setTag(null)
        tvSkippedFrameCount.setTag(null)
        tvFps.setTag(null)
        tvFrameSkipSet.setTag(null)
        // This tag is how the binding is found again from its root view, as
        // DataBindingUtil.getBinding does.
        root.setTag(R.id.dataBinding, this)
        // Each listener carries this binding and a fixed position; the positions must stay in step
        // with the when in onIndexedClick.
        closeClickListener = IndexedClickListener(this, 2)
        settingClickListener = IndexedClickListener(this, 3)
        switchClickListener = IndexedClickListener(this, 1)
        // Replaces the initial -1. Every value mask includes 0x80, so the first pass reads all
        // five values and attaches listeners.
        synchronized(this) { mDirtyFlags = 0x80L }
        // Schedules the first executeBindings rather than running it now.
        requestRebind()
    }

    /**
     * Sets 0x80 alone and drops other pending bits; since every mask includes 0x80, all values,
     * the tool list and the listeners are still redone.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x80L }
        requestRebind()
    }

    /**
     * 0x20 marks the view model (every value mask includes it); the activity is kept for the
     * layout and read by nothing here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Unknown ids return false before any notify or rebind, telling the caller the layout has
        // no such variable.
        when (variableId) {
            BR.layoutViewModel -> {
                // For example, a new view model sets 0x20, every value mask matches, and all five
                // slots switch to the new LiveData; the listeners are not re-attached, as 0x80 is
                // clear.
                layoutViewModel = variable as ItemViewModel?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            }
            BR.activity -> activity = variable as BaseActivity?
            else -> return false
        }
        // The binding is itself an Observable, so its own observers hear that the variable
        // changed.
        notifyPropertyChanged(variableId)
        // For activity no bit is set, so the pass this schedules changes no view.
        requestRebind()
        return true
    }
}
