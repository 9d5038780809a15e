/*
 * Adapts a View click into an IndexedClickCallback call with a position fixed at construction, so
 * one callback can serve many views.
 */
package app.listener;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public final IndexedClickCallback callback;
    public final int position;

    public IndexedClickListener(IndexedClickCallback cb, int position) {
        this.callback = cb;
        this.position = position;
    }

    @Override public void onClick(View v) {
        this.callback.onIndexedClick( this.position, v);
    }
}
