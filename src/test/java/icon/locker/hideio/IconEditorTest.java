/*
 * Adds a fake launcher app, Notes, to Robolectric's package manager, then walks to the app list
 * through the Widget tab's "add icon". The editor is opened for Notes by tapping its row. The
 * tests then check the editor's extras, its icon picks, its back control, and what "create" does
 * when unpaid and when paid.
 */
package icon.locker.hideio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import icon.locker.hideio.Pay.GooglePayHelper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

/** Jobs 12 and 13: the app list and the icon editor, reached from the Widget tab's "add icon". */
public class IconEditorTest extends AppTest {
    /**
     * Package and activity of the fake app; later checks compare the pinned shortcut's target with
     * this exact component.
     */
    private static final ComponentName NOTES = new ComponentName("com.example.notes", "com.example.notes.NotesActivity");
    private Activity appList;

    @Before
    public void open() {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // addActivityIfNotPresent returns the ActivityInfo it registers, so the label is set on
        // that object directly.
        packages.addActivityIfNotPresent(NOTES).nonLocalizedLabel = "Notes";
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Without the MAIN/LAUNCHER filter the activity would not be found as a launcher activity,
        // and Notes would be missing from the list.
        packages.addIntentFilterForActivity(NOTES, launcher);
        Activity page = launch();
        click(page, R.id.sub_close);
        Activity main = next();
        click(main, R.id.widget);
        click(main, R.id.addIcon);
        // The widget tab must be selected first so that addIcon is on the page shown.
        appList = next();
    }

    /**
     * Only rows laid out as children are searched; if none is labelled Notes, nothing is clicked
     * and next() fails with "no activity was started".
     */
    private Activity editNotes() {
        RecyclerView apps = appList.findViewById(R.id.deskRec);
        for (int i = 0; i < apps.getChildCount(); i++) {
            if ("Notes".contentEquals(((TextView) apps.getChildAt(i).findViewById(R.id.iconName)).getText())) {
                click(apps.getChildAt(i).findViewById(R.id.iconImage));
            }
        }
        return next();
    }

    /**
     * The editor's preview of the icon to be created lives in the name1 ImageView.
     */
    private static Drawable icon(Activity editor) {
        return ((ImageView) editor.findViewById(R.id.name1)).getDrawable();
    }

    @Test
    public void appListShowsEveryLauncherActivityAndOpensTheEditor() {
        RecyclerView apps = appList.findViewById(R.id.deskRec);
        // Two rows: the app's own launcher activity and Notes.
        assertEquals(2, apps.getAdapter().getItemCount());
        Activity editor = editNotes();
        Intent opened = editor.getIntent();
        assertEquals("com.example.notes", opened.getStringExtra("packageName"));
        assertEquals("com.example.notes.NotesActivity", opened.getStringExtra("main"));
        assertEquals("Notes", ((EditText) editor.findViewById(R.id.name2)).getText().toString());
        // The app's icon reaches the editor as a bitmap, not as the resource drawable.
        assertTrue(icon(editor) instanceof BitmapDrawable);
    }

    @Test
    public void libraryAndAppsPicksReplaceTheShownIcon() {
        Activity editor = editNotes();
        RecyclerView library = editor.findViewById(R.id.libraryRec);
        // Child 2 is the third library entry, so the preview is built from icon_3, as
        // getCreatedFromResId shows.
        click(library.getChildAt(2));
        assertEquals(R.drawable.icon_3, shadowOf(icon(editor)).getCreatedFromResId());
        // descApps switches the picker to the installed apps list, appsRec.
        click(editor, R.id.descApps);
        Drawable picked = icon(editor);
        RecyclerView apps = editor.findViewById(R.id.appsRec);
        click(apps.getChildAt(0));
        // Picking an app icon sets a new drawable whose bitmap has real width.
        assertNotSame(picked, icon(editor));
        assertTrue(((BitmapDrawable) icon(editor)).getBitmap().getWidth() > 0);
    }

    @Test
    public void backReturnsToTheAppList() {
        Activity editor = editNotes();
        click(editor, R.id.desk2Desc);
        assertTrue(editor.isFinishing());
        assertTrue(next() instanceof desktopActivity);
    }

    @Test
    public void createOpensTheSubscribePageWhenUnpaid() {
        Activity editor = editNotes();
        click(editor, R.id.createBtn);
        assertTrue(next() instanceof SubscribePageActivity);
    }

    @Test
    public void createPinsTheEditedShortcutWhenPaid() {
        // Set after the base class's reset and before the editor opens, so the editor sees the app
        // as paid.
        GooglePayHelper.isOk = true;
        Activity editor = editNotes();
        ((EditText) editor.findViewById(R.id.name2)).setText("Diary");
        click(editor, R.id.createBtn);
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        ShortcutInfo shortcut = pinned.get(0);
        assertEquals("Diary", shortcut.getShortLabel().toString());
        assertEquals(NOTES, shortcut.getIntent().getComponent());
        // The pinned shortcut takes the edited label, the Notes component and the very bitmap
        // shown in the preview.
        assertEquals(((BitmapDrawable) icon(editor)).getBitmap(), shortcut.getIcon().getBitmap());
    }
}
