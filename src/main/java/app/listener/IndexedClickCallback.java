/*
 * Contract for a callback that receives a clicked item's position together with the clicked view.
 */
package app.listener;

import android.view.View;

public interface IndexedClickCallback {
    void onIndexedClick(int position, View view);
}
