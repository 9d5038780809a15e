/*
 * Holds the item list and one-shot results for the folio screen. mutableItems backs items, and
 * mutableResult and result are the same object.
 */
package app.mask.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.main.core.AppGlobal;
import app.dl.canvas.OneShotValue;
import kr.privatra.ai.api.model.DlType;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class FolioViewModel extends ViewModel {
    /**
     * Computed by its provider on first getValue and cached for the life of this view model.
     */
    public final Lazy dlTypesLazy;

    public final LiveData<List<DlType>> items;
    public final MutableLiveData<List<DlType>> mutableItems;

    public final MutableLiveData<OneShotValue<DlType>> mutableResult;
    public final MutableLiveData<OneShotValue<DlType>> result;

    public final AppGlobal mGlobal;

    public FolioViewModel(AppGlobal appGlobal) {
        super();

        Intrinsics.checkNotNullParameter(appGlobal, "mGlobal");
        this.mGlobal = appGlobal;

        this.mutableResult = new MutableLiveData<>();
        // Same object as mutableResult, so observers of result see every value set on
        // mutableResult.
        this.result = this.mutableResult;

        this.mutableItems = new MutableLiveData<>();
        this.items = this.mutableItems;

        this.dlTypesLazy = LazyKt.lazy(new unnamed.DlTypeListProvider(1, this));
    }
}
