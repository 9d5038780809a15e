package app.mask.ui;

import kr.privatra.ai.api.model.Mask;

public final class MaskDiffCallback extends f0.t.b.a0<Mask> {
    @Override // f0.t.b.a0
    public boolean a(Mask oldItem, Mask newItem) {
        i0.o.b.d.e(oldItem, "oldItem");
        i0.o.b.d.e(newItem, "newItem");
        return false;
    }

    @Override // f0.t.b.a0
    public boolean b(Mask oldItem, Mask newItem) {
        i0.o.b.d.e(oldItem, "oldItem");
        i0.o.b.d.e(newItem, "newItem");
        // Contents match only when both b() and c() agree.
        return i0.o.b.d.a(oldItem.b(), newItem.b()) && oldItem.c() == newItem.c();
    }
}
