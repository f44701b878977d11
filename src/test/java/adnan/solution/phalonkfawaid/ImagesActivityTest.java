/*
 * Tests ImagesActivity under Robolectric by starting it, clicking its bIleri and bGeri buttons,
 * and checking the page counter text, the drawable shown, button visibility and the ad dialogs.
 * The page index is the static field ImagesActivity.Posi, so it is shared by every activity built
 * in a test. Tests set it before start() to begin on a chosen page. After each start or click, the
 * tests idle the main looper so posted work has run before they assert, including the stub
 * interstitial's load.
 */
package adnan.solution.phalonkfawaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ImagesActivityTest {

    @Before
    public void setUp() {
        // Posi is static, so the page reached in one test would carry into the next; 0 is shown as
        // page 1.
        ImagesActivity.Posi = 0;
        // The activity's AsyncTask does nothing in the background; run it inline so its result
        // reaches the main looper before the test idles it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static ImagesActivity start() {
        // setup() creates, starts, resumes and shows the activity; the idle after it delivers the
        // interstitial load that the stub posts to the main looper.
        ImagesActivity activity = Robolectric.buildActivity(ImagesActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after the click lets handlers posted by it finish before the caller asserts, such as
     * a reloaded ad's load.
     */
    private static void press(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String counter(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txtImageCounter)).getText().toString();
    }

    private static int image(Activity activity) {
        ImageView view = activity.findViewById(R.id.idImageViewPic);
        // The drawable records the resource id it was created from, so tests can compare it with
        // R.drawable.fruitN.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void startShowsFirstPageInAssetFont() {
        ImagesActivity activity = start();

        assertEquals("Page No. is : 1/36", counter(activity));
        assertEquals(R.drawable.fruit1, image(activity));
        assertEquals(View.GONE, visibility(activity, R.id.bGeri));
        assertEquals(View.VISIBLE, visibility(activity, R.id.bIleri));
        TextView text = activity.findViewById(R.id.txtImageCounter);
        assertEquals("fonts/AlfaSlabOne-Regular.ttf",
                shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void nextTurnsPageAndHidesItselfOnLastPage() {
        ImagesActivity activity = start();
        press(activity, R.id.bIleri);
        assertEquals("Page No. is : 2/36", counter(activity));
        assertEquals(R.drawable.fruit2, image(activity));
        assertEquals(View.VISIBLE, visibility(activity, R.id.bGeri));

        // The counter shows Posi + 1, so 34 starts on page 35 and one press of bIleri reaches page
        // 36 of 36.
        ImagesActivity.Posi = 34;
        ImagesActivity last = start();
        press(last, R.id.bIleri);
        assertEquals("Page No. is : 36/36", counter(last));
        assertEquals(View.GONE, visibility(last, R.id.bIleri));
    }

    @Test
    public void previousTurnsBackAndStopsOnFirstPage() {
        // Posi 1 starts on page 2. The second press of bGeri checks that the counter stays at 1
        // rather than going below it.
        ImagesActivity.Posi = 1;
        ImagesActivity activity = start();
        press(activity, R.id.bGeri);
        assertEquals("Page No. is : 1/36", counter(activity));
        assertEquals(View.GONE, visibility(activity, R.id.bGeri));

        press(activity, R.id.bGeri);
        assertEquals("Page No. is : 1/36", counter(activity));
    }

    @Test
    public void reopenedActivityKeepsPage() {
        ImagesActivity first = start();
        press(first, R.id.bIleri);
        press(first, R.id.bIleri);

        // The new activity reads Posi = 2, left by the first one, so it opens on page 3.
        ImagesActivity second = start();
        assertEquals("Page No. is : 3/36", counter(second));
        assertEquals(R.drawable.fruit3, image(second));
        assertEquals(View.VISIBLE, visibility(second, R.id.bGeri));
    }

    @Test
    public void bannerIsAddedToLayout() {
        ViewGroup layout = start().findViewById(R.id.layout);
        // The banner is expected as the layout's last child; the stub AdView becomes VISIBLE only
        // once loadAd has run.
        View last = layout.getChildAt(layout.getChildCount() - 1);
        assertTrue(last instanceof AdView);
        assertEquals(View.VISIBLE, last.getVisibility());
    }

    @Test
    public void interstitialOpensWhenLeavingPageOneNotPageTwo() {
        ImagesActivity activity = start();
        press(activity, R.id.bIleri);
        // getShownDialogs counts every dialog shown in this test, so the later count of 1 means
        // leaving page 2 showed nothing new.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ShadowDialog.getLatestDialog().dismiss();
        press(activity, R.id.bIleri);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void interstitialOpensOnStartAtPageSevenAndTouchLeavesApp() {
        // Posi 6 is page 7, where an ad shows as soon as the load posted during start completes.
        ImagesActivity.Posi = 6;
        ImagesActivity activity = start();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        ViewGroup content = ad.findViewById(android.R.id.content);
        // In the stub, clicking the ad dismisses it and calls onAdLeftApplication, to which the
        // activity responds by finishing.
        content.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());

        // Back closes the start ad; the one reloaded by Next waits for its own page.
        ImagesActivity.Posi = 6;
        ImagesActivity again = start();
        // Cancelling fires the stub's onAdClosed. The total of 2 counts only the two start-up ads,
        // so moving from page 7 to page 8 shows none.
        ShadowDialog.getLatestDialog().cancel();
        press(again, R.id.bIleri);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void adLoadFailsWithoutNetworkAndPagesStillTurn() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network the stub interstitial reports ERROR_CODE_NETWORK_ERROR, and
        // the activity logs it under the tag AdFullScreen.
        shadowOf(cm).setActiveNetworkInfo(null);

        ImagesActivity activity = start();
        assertTrue(ShadowLog.getLogsForTag("AdFullScreen").stream()
                .anyMatch(log -> log.msg.equals("onAdFailedToLoad (Network Error)")));
        press(activity, R.id.bIleri);
        // No ad was loaded, so no dialog appears, yet the page still turns.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        assertEquals("Page No. is : 2/36", counter(activity));
    }
}
