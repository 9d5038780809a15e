package app.mask.ui;

import kr.privatra.ai.api.model.DlType;

public final class DlTypeDiffCallback2 extends f0.t.b.a0<DlType> {
    @Override // f0.t.b.a0
    public boolean a(DlType oldItem, DlType newItem) {
        i0.o.b.d.e(oldItem, "oldItem");
        i0.o.b.d.e(newItem, "newItem");
        return false;
    }

    @Override // f0.t.b.a0
    public boolean b(DlType oldItem, DlType newItem) {
        i0.o.b.d.e(oldItem, "oldItem");
        i0.o.b.d.e(newItem, "newItem");
        // Contents match only when both c() and d() agree.
        return i0.o.b.d.a(oldItem.c(), newItem.c()) && oldItem.d() == newItem.d();
    }
}
