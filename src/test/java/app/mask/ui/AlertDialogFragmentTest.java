/*
 * Shows an AlertDialogFragment over a fully set-up MainActivity and gives its confirm and cancel
 * buttons actions that record which one ran and whether the dialog was still showing at that
 * moment. The checks read texts, visibilities and ConstraintLayout params through the dialog's
 * binding. After a click, closed idles the main looper so the dismissal commits before the "alert"
 * tag is looked up.
 */
package app.mask.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kr.privatra.ai.HostTestRunner;
import kr.privatra.ai.R;
import kr.privatra.ai.ui.activity.MainActivity;

/** The confirm dialog shown over the running app, as its callers show it. */
@RunWith(HostTestRunner.class)
public class AlertDialogFragmentTest {
    /**
     * Built in a field initializer, so each test method gets its own activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final List<String> ran = new ArrayList<>();

    private AlertDialogFragment show(int confirm, int cancel) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setTitleRes(R.string.title_ssl_error).setMessage("계속하시겠습니까?");
        // Recording isShowing shows the action runs before the dialog is dismissed: both click
        // tests expect "true".
        dialog.setConfirmButton(confirm, () -> { ran.add("confirm " + dialog.getDialog().isShowing()); return Unit.INSTANCE; });
        dialog.setCancelButton(cancel, () -> { ran.add("cancel " + dialog.getDialog().isShowing()); return Unit.INSTANCE; });
        dialog.show(main.getSupportFragmentManager(), "alert");
        // Idles so the show transaction commits and the binding exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private boolean closed() {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag("alert") == null;
    }

    private static ConstraintLayout.LayoutParams at(View view) {
        return (ConstraintLayout.LayoutParams) view.getLayoutParams();
    }

    @Test
    public void showsItsTextsAndConfirmRunsItsActionThenCloses() {
        AlertDialogFragment dialog = show(R.string.btn_yes, R.string.txt_go_detail);
        assertEquals("보안 경고", dialog.binding.titleText.getText().toString());
        assertEquals("계속하시겠습니까?", dialog.binding.messageText.getText().toString());
        assertEquals(View.VISIBLE, dialog.binding.messageText.getVisibility());
        assertEquals("예", dialog.binding.confirmButton.getText().toString());
        // "바로가기" has four characters, the longest label that still keeps the buttons side by side.
        assertEquals("바로가기", dialog.binding.cancelButton.getText().toString());
        assertEquals(View.VISIBLE, dialog.binding.cancelButton.getVisibility());
        // four characters: side by side
        assertEquals(R.id.cl_btn, at(dialog.binding.confirmButton).topToTop);
        // Side by side: the confirm button shares the button area's top and starts where the
        // cancel text ends.
        assertEquals(R.id.txt_cancel, at(dialog.binding.confirmButton).startToEnd);

        dialog.binding.confirmButton.performClick();
        assertTrue(closed());
        // Exactly one entry, so the cancel action did not run on confirm.
        assertEquals(List.of("confirm true"), ran);
    }

    @Test
    public void cancelRunsItsOwnActionThenCloses() {
        AlertDialogFragment dialog = show(R.string.btn_yes, R.string.btn_no);
        dialog.binding.cancelButton.performClick();
        assertTrue(closed());
        assertEquals(List.of("cancel true"), ran);
    }

    @Test
    public void aLabelOverFourCharactersStacksTheButtons() {
        // txt_camera_switch is the label here expected to run over four characters.
        AlertDialogFragment dialog = show(R.string.btn_yes, R.string.txt_camera_switch);
        // Stacked: confirm sits below the top line, aligned to the area's start, and cancel sits
        // below the horizontal line, aligned to its end.
        assertEquals(R.id.view_top_line, at(dialog.binding.confirmButton).topToBottom);
        assertEquals(R.id.cl_btn, at(dialog.binding.confirmButton).startToStart);
        assertEquals(R.id.view_horizontal_cancel_line, at(dialog.binding.cancelButton).topToBottom);
        assertEquals(R.id.cl_btn, at(dialog.binding.cancelButton).endToEnd);
        // When stacked, only the cancel divider shows.
        assertEquals(View.VISIBLE, dialog.binding.cancelDivider.getVisibility());
        assertEquals(View.GONE, dialog.binding.confirmDivider.getVisibility());
    }
}
