/*
 * Binds the folio list layout to a LayoutViewModel (listViewModel) and a FolioViewModel
 * (dlTypeViewModel). setVariable calls and LiveData changes routed through onFieldChange OR bits
 * into mDirtyFlags under synchronized(this), then call requestRebind. executeBindings later takes
 * and clears those bits, re-registers the LiveData that each bit covers, and writes header
 * padding, the list, bottom paddings, progress visibility and footer height. Observer slots 0 to 4
 * pair with bits 0x1 to 0x10.
 */
package app.databinding

import android.util.Log
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dl.canvas.LayoutViewModel
import app.dl.canvas.ScreenHelper
import app.mask.ui.FolioViewModel
import kr.privatra.ai.BR
import kr.privatra.ai.R
import kr.privatra.ai.api.model.DlType
import kotlin.math.roundToInt

/**
 * The 5 is the count of LiveData observer slots, matching localFieldIds 0 to 4 in onFieldChange;
 * slots 6 to 9 of bindings are filled through VIEW_ID_MAP.
 */
open class FolioBinding private constructor(
    dataBindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ListBaseBinding(
    dataBindingComponent,
    root, 5,
    bindings[6] as ConstraintLayout?,
    bindings[7] as ConstraintLayout?,
    bindings[8] as AppCompatImageView?,
    bindings[2] as RecyclerView?,
    bindings[9] as TextView?,
    bindings[3] as View?,
    bindings[5] as ConstraintLayout?,
    bindings[4] as View?
) {
    /**
     * mapBindings walks root into a 10-slot array with no included layouts, which the private
     * constructor then unpacks.
     */
    constructor(dataBindingComponent: DataBindingComponent?, root: View) :
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 10, null, VIEW_ID_MAP))

    /**
     * Bits 0x1 headerHeight, 0x2 statusBarHeight, 0x4 hasSoftwareKeys, 0x8 items, 0x10
     * navigationBarHeight. 0x40 is in every listViewModel mask, 0x20 in the items mask, and 0x80
     * means a full first pass.
     */
    var mDirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout
    val scrollView: NestedScrollView

    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear in one locked step: a change landing mid-pass sets fresh bits and
        // schedules another pass rather than being wiped when this pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val folioViewModel = dlTypeViewModel
        val viewmodel = listViewModel
        var folioItems: List<DlType>? = null
        // 0xa8 is full pass 0x80, new folio view model 0x20 or items change 0x8; re-registering
        // slot 3 moves the observer to the current items LiveData.
        if (dirtyFlags and 0xa8L != 0L) {
            val vmItems = folioViewModel?.items
            updateLiveDataRegistration(3, vmItems)
            if (vmItems != null) {
                folioItems = vmItems.value
            }
        }
        var headerHeight = 0
        var itemHeight = 0
        var commonPadding = 0
        var progressVisibility = 0
        // 0xd7 is the union of the four listViewModel masks, so the block is skipped when none is
        // dirty; a lone 0x2 passes here and 0xc2 but not 0xc1, 0xc4 or 0xd0, so only the footer
        // height changes.
        if (dirtyFlags and 0xd7L != 0L) {
            if (dirtyFlags and 0xc1L != 0L) {
                val viewmodelHeaderHeight = viewmodel?.headerHeight
                updateLiveDataRegistration(0, viewmodelHeaderHeight)
                // safeUnbox turns a missing view model or a null value into 0.
                headerHeight = ViewDataBinding.safeUnbox(viewmodelHeaderHeight?.value)
            }
            if (dirtyFlags and 0xc2L != 0L) {
                val viewmodelStatusBarHeight = viewmodel?.statusBarHeight
                updateLiveDataRegistration(1, viewmodelStatusBarHeight)
                itemHeight = ViewDataBinding.safeUnbox(viewmodelStatusBarHeight?.value)
            }
            val flagDirty = dirtyFlags and 0xc4L
            if (flagDirty != 0L) {
                val viewmodelHasSoftwareKeys = viewmodel?.hasSoftwareKeys
                updateLiveDataRegistration(2, viewmodelHasSoftwareKeys)
                val hasSoftwareKeysValue = ViewDataBinding.safeUnbox(viewmodelHasSoftwareKeys?.value)
                if (flagDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (hasSoftwareKeysValue) 0x200L else 0x100L
                }
                // A null flag unboxes to false, which hides progressLayout.
                progressVisibility = if (!hasSoftwareKeysValue) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0xd0L != 0L) {
                val viewmodelNavigationBarHeight = viewmodel?.navigationBarHeight
                updateLiveDataRegistration(4, viewmodelNavigationBarHeight)
                commonPadding = ViewDataBinding.safeUnbox(viewmodelNavigationBarHeight?.value)
            }
        }

        if (dirtyFlags and 0xc1L != 0L) {
            Log.d("Binding Adapter", "\ud5e4\ub354 \ub192\uc774\ub294?? " + headerHeight)
            // headerHeight becomes the top padding; a missing value gives 0 padding.
            scrollView.setPadding(0, headerHeight, 0, 0)
        }
        if (dirtyFlags and 0xa8L != 0L) {
            // A null list is not submitted, so the adapter keeps its previous list;
            // recyclerView.adapter must already be a ListAdapter or the cast throws.
            if (folioItems != null) {
                (recyclerView.adapter as ListAdapter<DlType, *>).submitList(folioItems)
            }
        }
        if (dirtyFlags and 0xd0L != 0L) {
            // emptyView and progressLayout both get the same navigationBarHeight value, 0 when
            // absent.
            BindingAdapters.setPaddingBottom(emptyView, commonPadding)
            BindingAdapters.setPaddingBottom(progressLayout, commonPadding)
        }
        if (dirtyFlags and 0xc4L != 0L) {
            progressLayout.visibility = progressVisibility
        }
        if (dirtyFlags and 0xc2L != 0L) {
            // A height of 0 falls back to 40dp.
            if (itemHeight == 0) {
                val screenHelper = ScreenHelper.instance
                // applyDimension multiplies by display density, so at density 2.0 the 40dp
                // fallback becomes 80 pixels.
                itemHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    40.0f,
                    (screenHelper ?: ScreenHelper(null)).displayMetrics
                ).roundToInt()
            }
            val layoutParams = footerView.layoutParams
            layoutParams.height = itemHeight
            // Setting layoutParams back, rather than only editing height, makes the view request a
            // new layout.
            footerView.layoutParams = layoutParams
        }
    }

    /**
     * Any set bit counts, including the 0x80 left by init or invalidateAll before the first pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0.toLong()) {
                true
            } else false
        }
    }

    private fun onChangeViewModelThumbSize(viewModel: MutableLiveData<Int>?, fieldId: Int): Boolean {
        // LiveData changes arrive with fieldId 0; any other id is ignored, and false means no
        // rebind.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Slot 1 is registered with statusBarHeight, so 0x2 drives the footer-height step.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeListViewModelFlagData(viewModel: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Slot 2 carries hasSoftwareKeys; 0x4 reruns the progress visibility step.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeListViewModelLargeSize(viewModel: MutableLiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Slot 0 carries headerHeight; 0x1 reruns the scroll view top padding.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeDlTypeViewModelFolioList(viewModel: LiveData<List<DlType>>?,
                                                 fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Slot 3 carries the folio items; 0x8 resubmits the list.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeListViewModelMediumSize(viewModel: MutableLiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Slot 4 carries navigationBarHeight; 0x10 reruns both bottom paddings.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
        // base class request a rebind, and unknown slots return false.
        return when (localFieldId) {
            0 -> {
                onChangeListViewModelLargeSize(`object` as MutableLiveData<Int>?, fieldId)
            }
            1 -> {
                onChangeViewModelThumbSize(`object` as MutableLiveData<Int>?, fieldId)
            }
            2 -> {
                onChangeListViewModelFlagData(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            3 -> {
                onChangeDlTypeViewModelFolioList(`object` as LiveData<List<DlType>>?, fieldId)
            }
            4 -> {
                onChangeListViewModelMediumSize(`object` as MutableLiveData<Int>?, fieldId)
            }
            else -> false
        }
    }

    companion object {
        /**
         * VIEW_ID_MAP sends views found by resource id to slots 6 to 9.
         */
        @JvmField
        val VIEW_ID_MAP = SparseIntArray()

        init {
            VIEW_ID_MAP.put(R.id.cl_footer, 6)
            VIEW_ID_MAP.put(R.id.cl_header, 7)
            VIEW_ID_MAP.put(R.id.iv_logo, 8)
            VIEW_ID_MAP.put(R.id.tv_folio_title, 9)
        }
    }

    init {
        this.rootLayout = bindings[0] as ConstraintLayout
        // Clearing the tags left on bound views and tagging root with this binding lets the
        // binding be looked up from its root view.
        this.rootLayout.setTag(null)
        scrollView = bindings[1] as NestedScrollView
        scrollView.setTag(null)
        this.recyclerView.setTag(null)
        this.emptyView.setTag(null)
        this.progressLayout.setTag(null)
        this.footerView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // 0x80 passes every mask in executeBindings, so the first pass reads and applies every
        // value.
        synchronized(this) { mDirtyFlags = 0x80L }
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x80L }
        requestRebind()
    }

    /**
     * Public for FolioFragment, which sets the variables itself: the pass waits until the fragment
     * has started, when onViewCreated has given recyclerView its adapter.
     */
    public override fun requestRebind() = super.requestRebind()

    /**
     * 0x40 marks the layout view model and 0x20 the folio view model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Storing a variable sets 0x40 or 0x20 so the next pass re-registers that model's
        // LiveData; an unknown variableId returns false with no rebind.
        when (variableId) {
            BR.layoutViewModel -> {
                listViewModel = variable as LayoutViewModel?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
            }
            BR.viewModel -> {
                dlTypeViewModel = variable as FolioViewModel?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            }
            else -> return false
        }
        notifyPropertyChanged(variableId)
        requestRebind()
        return true
    }
}
