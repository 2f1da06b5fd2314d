/*
 * Checks the Home tab's wallpaper grid under Robolectric. wallpapers() backdates the stored
 * install time, launches the app, taps sub_close and returns the homeRec grid of the activity that
 * starts next. One test reads the item count against install age. The others tap an image: with
 * GooglePayHelper's isOk false the tap opens a BigImageDialog preview, and with it true a toast
 * appears and a system wallpaper is set.
 */
package icon.locker.hideio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;

import icon.locker.hideio.Pay.GooglePayHelper;
import icon.locker.hideio.dialog.BigImageDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 9: the Home tab's wallpapers from icon.plist. */
public class WallpaperTest extends AppTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private RecyclerView wallpapers(long installedDaysAgo) {
        // The grid size is worked out from this stored time, so it is written before launch.
        SPStaticUtils.put("first_install_time", System.currentTimeMillis() - installedDaysAgo);
        Activity page = launch();
        click(page, R.id.sub_close);
        return next().findViewById(R.id.homeRec);
    }

    @Test
    public void fourMoreUnlockForEachFullThreeDaysUpToTheList() {
        assertEquals(4, wallpapers(0).getAdapter().getItemCount());
        // Three days less a minute holds no full three-day period, so the count stays at the base
        // of 4.
        assertEquals(4, wallpapers(3 * DAY - 60000).getAdapter().getItemCount());
        // Three days plus a minute is one full period: 4 + 4 = 8.
        assertEquals(8, wallpapers(3 * DAY + 60000).getAdapter().getItemCount());
        // Sixty days is twenty periods, 4 + 80 = 84, which the list's length caps at 9.
        assertEquals(9, wallpapers(60 * DAY).getAdapter().getItemCount());
    }

    @Test
    public void unpaidTapPreviewsTheWallpaperAndOpensItLarge() {
        RecyclerView grid = wallpapers(0);
        click(grid.getChildAt(0).findViewById(R.id.homeImage));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof BigImageDialog);
        click(preview.findViewById(R.id.dialogImage));
        Activity big = next();
        assertEquals("wallpaper_1", big.getIntent().getStringExtra("imageBig"));
        ImageView image = big.findViewById(R.id.bigImage);
        // The full-size image must be loaded from the drawable named by the extra, not merely show
        // some image.
        assertEquals(R.drawable.wallpaper_1, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void paidTapSetsTheWallpaper() {
        RecyclerView grid = wallpapers(0);
        // Set only after the grid is built, so the flag is read when the image is tapped.
        GooglePayHelper.getInstance().isOk = true;
        click(grid.getChildAt(1).findViewById(R.id.homeImage));
        assertEquals("壁纸设置成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
