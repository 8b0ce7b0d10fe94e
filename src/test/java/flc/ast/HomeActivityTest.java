/*
 * Checks the launcher's tab switching and its reaction to the ACTION_IS_DISMISS broadcast. Each
 * tab click must put its fragment into flHomeContainer, and an IS_DISMISS extra of true hides the
 * tab bar while false shows it again.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.fgxmao.zuiju.R;

import flc.ast.fragment.DramaFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.TeleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void tabsOpenTheirPagesAndTheBarFollowsTheEditBroadcast() {
        Utils.init(RuntimeEnvironment.getApplication());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling the main looper runs the pending work on it, such as the fragment transaction,
        // before the container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(activity) instanceof HomeFragment);

        activity.findViewById(R.id.tvHomeTab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(activity) instanceof TeleFragment);

        activity.findViewById(R.id.tvHomeTab3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(activity) instanceof DramaFragment);

        View bar = activity.findViewById(R.id.llHomeTab);
        // The broadcast's effect is checked only after idling the main looper, so any work it
        // posted there has run.
        activity.sendBroadcast(new Intent("ACTION_IS_DISMISS").putExtra("IS_DISMISS", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());
        activity.sendBroadcast(new Intent("ACTION_IS_DISMISS").putExtra("IS_DISMISS", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    /**
     * Returns whatever fragment currently sits in the container, or null when there is none.
     */
    private static Object page(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flHomeContainer);
    }
}
