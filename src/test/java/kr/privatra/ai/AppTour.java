/*
 * Tours the app the way it starts on a device. It launches SplashActivity, then repeats a round:
 * grant any pending permission request, advance the main looper by a second, and take the next
 * started intent. Each intent is printed. An intent for MainActivity is built into a new activity
 * whose screen is printed, and the tour stops at the first round that starts nothing or starts
 * anything else. The print methods walk the fragment manager and the view tree, printing visible
 * texts, with each list row on one line.
 */
package kr.privatra.ai;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kr.privatra.ai.ui.activity.MainActivity;
import kr.privatra.ai.ui.activity.SplashActivity;

/**
 * The README's start command: the app started from its launcher activity, Robolectric playing the
 * host's part only (normal permissions granted at install, the camera granted when asked, no taps),
 * printing each screen it reaches. Not a test (surefire's name patterns leave it out); run it with
 * mvn -B -q test -Dtest=AppTour -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(HostTestRunner.class)
public class AppTour {
    @Test
    public void start() {
        // The stub file is used only when no value was given on the command line, so a -D setting
        // takes precedence.
        if (System.getProperty("firebase.database.file") == null) {
            System.setProperty("firebase.database.file", "stubs/firebase-database.json");
        }
        // Granted before the first activity, as install-time permissions are on a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(Duration.ZERO);
        print(activity);
        while (true) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) {
                // The request also appears as a started activity. Taking it off here lets the
                // later getNextStartedActivity return the next screen.
                shadowOf(activity).getNextStartedActivity(); // the prompt
                System.out.println("asks for: " + String.join(", ", request.requestedPermissions) + " -> granted");
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                // The zero-filled array reports every permission as granted, since
                // PackageManager.PERMISSION_GRANTED is 0.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
            }
            // Advancing the clock by a second runs delayed work, such as a posted screen change,
            // that is due within it.
            idle(Duration.ofSeconds(1));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            String extras = "";
            // Keys are printed in the bundle's own order; the empty set covers an intent with no
            // extras.
            for (String key : next.getExtras() == null ? new java.util.TreeSet<String>() : next.getExtras().keySet()) extras += " " + key + "=" + next.getExtras().get(key);
            // An intent without a component is described by its action and data. The note also
            // records whether the current activity is finishing.
            System.out.println("starts: " + (next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction() + " " + next.getData()) + extras
                    + (activity.isFinishing() ? ", " + activity.getClass().getSimpleName() + " finishes" : ""));
            // Only MainActivity is followed; anything else, including an implicit intent, ends the
            // tour.
            if (next.getComponent() == null || !next.getComponent().getClassName().equals(MainActivity.class.getName())) break;
            activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            idle(Duration.ZERO);
            print(activity);
        }
        System.out.println("== no further screen without a tap");
    }

    private static void idle(Duration time) {
        // idleFor runs what falls due as the clock moves, and idle then runs anything that work
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        List<Fragment> shown = new ArrayList<>();
        // Only a FragmentActivity has a support fragment manager to list.
        if (activity instanceof FragmentActivity) {
            shown.addAll(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        }
        View content = activity.findViewById(android.R.id.content);
        for (Fragment fragment : shown) {
            if (!(fragment instanceof DialogFragment)) System.out.println("fragment " + fragment.getClass().getSimpleName());
        }
        // Dialog fragments are printed separately after the content tree, since their views are
        // not under the activity's content view.
        print(content, "  ");
        for (Fragment fragment : shown) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                System.out.println("dialog " + fragment.getClass().getSimpleName());
                print(fragment.getView(), "  ");
            }
        }
    }

    /** the texts shown under view, each list item on a line of its own */
    private static void print(View view, String indent) {
        // An invisible or gone view hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            System.out.println(indent + "list, " + list.getAdapter().getItemCount() + " items:");
            // Only rows attached as children are printed, so fewer rows than the adapter's count
            // may appear.
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println(indent + "  item " + (i + 1) + ":" + line(list.getChildAt(i)));
            }
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    private static String line(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return " " + ((TextView) view).getText();
        // An image shows as a marker only when it has a drawable.
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() != null ? " [image]" : "";
        String line = "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) line += line(((ViewGroup) view).getChildAt(i));
        }
        return line;
    }
}
