/*
 * Robolectric tests for AdCardView and ElasticInterpolator. A card built from an aqj is expected
 * to load its large image asynchronously and show it with rounded top corners, at a size derived
 * from the card width. A load failure is expected to be reported through EventReporter along with
 * the card position. The interpolator's curve is checked at three points, and native graphics mode
 * lets the test read drawn pixels back.
 */
package gallalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.clean.speed.cleaner.booster.master.device.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdCardViewTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static String imageFile(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(190, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile(name, ".png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return "file://" + file.getPath();
    }


    @Test
    public void cardShowsTextsAndTheBigImageWithTopCornersRounded() throws Exception {
        aqj ad = new aqj("Title", "Install", "Description", 4.5f, imageFile("big", Color.RED),
                imageFile("icon", Color.GREEN), "ad-1");
        // Position 3 is passed in and later appears in failure reports.
        final AdCardView card = new AdCardView(activity, 3, ad);
        activity.setContentView(card);
        // The image finishes loading asynchronously and is posted back to the main thread, so the
        // loop sleeps and idles the looper until a RoundedBitmapDrawable is set, giving up after
        // about five seconds.
        for (int i = 0; i < 100 && !(card.bigImage.getDrawable() instanceof RoundedBitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(card.bigImage.getDrawable() instanceof RoundedBitmapDrawable);
        assertEquals("Title", ((TextView) card.findViewById(R.id.ad_name)).getText().toString());
        assertEquals("Install", ((TextView) card.findViewById(R.id.ad_btn)).getText().toString());
        assertEquals("Description", ((TextView) card.findViewById(R.id.ad_des)).getText().toString());

        // The expected height is width / 1.9, truncated to an int; for example, a 380 px width
        // gives 200 px.
        int width = activity.getResources().getDimensionPixelOffset(R.dimen.scene_ad_card_width);
        int height = (int) (width / 1.9);
        assertEquals(width, card.bigImage.getWidth());
        assertEquals(height, card.bigImage.getHeight());
        Bitmap drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        card.bigImage.draw(new Canvas(drawn));
        // The center is opaque red and both top corners are transparent from the rounding, while
        // the bottom corners stay red, so only the top is rounded.
        assertEquals(Color.RED, drawn.getPixel(width / 2, height / 2));
        assertEquals(0, Color.alpha(drawn.getPixel(0, 0)));
        assertEquals(0, Color.alpha(drawn.getPixel(width - 1, 0)));
        assertEquals(Color.RED, drawn.getPixel(0, height - 1));
        assertEquals(Color.RED, drawn.getPixel(width - 1, height - 1));
    }

    @Test
    public void unreadableImageReportsTheFailureWithThePosition() throws Exception {
        // The image string names a file that cannot be read, and no icon is given.
        new AdCardView(activity, 3, new aqj("T", "B", "D", 0, "file:///no/such/image.png", null, "ad-2"));
        // Waits the same way, this time for the failure report.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("EventReporter").isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String event = ShadowLog.getLogsForTag("EventReporter").get(0).msg;
        // The elapsed ms value varies between runs, so only the prefix and suffix are checked, and
        // the suffix carries the reason, ad id and position.
        assertTrue(event, event.startsWith("ad_card image_fail ms="));
        assertTrue(event, event.endsWith("reason=IO_ERROR id=ad-2 position=3"));
    }

    @Test
    public void elasticInterpolatorSettlesAtOneAndOvershootsOnTheWay() {
        ElasticInterpolator interpolator = new ElasticInterpolator();
        // The curve is expected to be 1 at inputs 0 and 1, and 1 + e^-0.15, about 1.861, at input
        // 0.05, which is above 1.
        assertEquals(1f, interpolator.getInterpolation(0f), 1e-6f);
        assertEquals(1f, interpolator.getInterpolation(1f), 1e-4f);
        assertEquals(1 + Math.exp(-0.15), interpolator.getInterpolation(0.05f), 1e-4);
    }
}
