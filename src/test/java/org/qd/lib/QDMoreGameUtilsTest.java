/*
 * Robolectric tests check which VIEW intent QDMoreGameUtils starts for a given package and
 * channel. Each test calls the utility on a test activity, then reads the recorded intent from the
 * shadow activity. opened() consumes one intent per read, so calls and reads must alternate.
 * onlyInstalled turns on activity resolution so that startActivity fails unless a registered app
 * handles the scheme, which drives the Play Store and browser paths.
 */
package org.qd.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QDMoreGameUtilsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Removes the next recorded start from the shadow queue, so the following read sees the next
     * intent; if nothing was started, the null intent makes the action check fail.
     */
    private String opened() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** Makes startActivity throw unless an installed app answers the intent; pkg answers scheme. */
    private void onlyInstalled(String pkg, String scheme) {
        // Without this, Robolectric records any started intent; with it, an intent that no
        // activity resolves raises ActivityNotFoundException.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName app = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    @Test
    public void channelOpensListedGamePage() {
        QDMoreGameUtils.downloadGameByPackageID(activity, "com.tf.wq2", "3839");
        assertEquals("https://www.3839.com/a/96677.htm", opened());
        // An uppercase package and a mixed-case channel still open the expected page, so both are
        // matched ignoring case.
        QDMoreGameUtils.downloadGameByPackageID(activity, "COM.TF.LJS", "TapTap");
        assertEquals("https://www.taptap.com/app/82393", opened());
        QDMoreGameUtils.downloadGameByPackageID(activity, "com.ze.dm1", "4399");
        assertEquals("https://a.4399.cn/game-id-117886.html", opened());
    }

    @Test
    public void playStoreOpensGameById() {
        onlyInstalled("com.android.vending", "market");
        QDMoreGameUtils.downloadGameByPackageID(activity, "com.tf.sse", "gp");
        // Peeking leaves the intent queued, so opened() can still consume it and check the URL.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals("market://details?id=com.tf.sse", opened());
        assertEquals("com.android.vending", intent.getPackage());
        // Masking ignores any other flags the utility sets.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void missingPlayStoreOpensWebPage() {
        // Only http resolves here, so the market intent fails and the web page is opened instead.
        onlyInstalled("com.example.browser", "http");
        QDMoreGameUtils.gotoPlayStoreByPID(activity, "com.tf.sse");
        assertEquals("http://play.google.com/store/apps/details?id=com.tf.sse", opened());
    }

    @Test
    public void uncheckedCasesOpenNothing() {
        QDMoreGameUtils.downloadGameByPackageID(activity, "com.tf.sse", null);
        QDMoreGameUtils.downloadGameByPackageID(activity, "com.tf.sse", "huawei");
        QDMoreGameUtils.downloadGameByPackageID(activity, "com.other", "taptap");
        QDMoreGameUtils.downloadGameByPackageID(activity, "com.tf.wq.ssn", "4399");
        QDMoreGameUtils.downloadGameByPackageID(activity, "com.tf.notouch", "4399");
        QDMoreGameUtils.downloadGameByPackageID(activity, "", "GP");
        // Resolution checks are off in this test, so any startActivity would have been recorded;
        // null shows that none of the six calls started anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
