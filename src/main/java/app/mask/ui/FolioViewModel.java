package app.mask.ui;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.main.core.AppGlobal;
import app.dl.canvas.OneShotValue;
import kr.privatra.ai.api.model.DlType;

/**
 * Only the mutable fields are written to. items and result expose the same objects as read-only
 * types.
 */
public final class FolioViewModel extends f0.q.y {
    public final i0.c dlTypesLazy;

    public final LiveData<List<DlType>> items;
    public final f0.q.q<List<DlType>> mutableItems;

    public final f0.q.q<OneShotValue<DlType>> mutableResult;
    public final f0.q.q<OneShotValue<DlType>> result;

    public final AppGlobal global;

    public FolioViewModel(AppGlobal appGlobal) {
        super();

        i0.o.b.d.e(appGlobal, "mGlobal");
        this.global = appGlobal;

        this.mutableResult = new f0.q.q<>();
        this.result = this.mutableResult;

        this.mutableItems = new f0.q.q<>();
        this.items = this.mutableItems;

        // The DlType list is built once, on first access of dlTypesLazy.
        this.dlTypesLazy = g0.d.a.c.a.X(new unnamed.DlTypeListProvider(1, this));
    }
}
