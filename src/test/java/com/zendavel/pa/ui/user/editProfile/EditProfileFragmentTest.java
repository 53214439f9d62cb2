/*
 * Edits the signed-in user's profile on the page opened by the avatar on the profile screen. Each
 * change is checked on the page and in the server's record of the user. Each editor is found with
 * TestEnv.screen, filled in and saved with its right-hand button. The case then waits for the edit
 * page to show again with the new value. The PA id editor also needs a dialog confirmed, and the
 * avatar path goes through a permission request and a gallery pick answered by hand.
 */
package com.zendavel.pa.ui.user.editProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendavel.pa.AppCase;
import com.zendavel.pa.R;
import com.zendavel.pa.TestEnv;
import com.zendavel.pa.server.StandInServer;
import com.zendavel.pa.ui.user.UserActivity;
import com.zendavel.pa.ui.user.profile.ProfileFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class EditProfileFragmentTest extends AppCase {

    /** The edit page, opened by the profile's avatar. */
    private static View openEditPage(UserActivity page) throws Exception {
        // Waits for the avatar before tapping it, then for a non-empty nickname, so the page
        // returned has loaded the user's data.
        TestEnv.waitUntil(() -> TestEnv.screen(page, ProfileFragment.class).findViewById(R.id.sdv_avatar) != null);
        TestEnv.screen(page, ProfileFragment.class).findViewById(R.id.sdv_avatar).performClick();
        TestEnv.waitUntil(() -> TestEnv.screen(page, EditProfileFragment.class) != null
                && ((TextView) TestEnv.screen(page, EditProfileFragment.class).findViewById(R.id.tv_nick_name)).length() > 0);
        return TestEnv.screen(page, EditProfileFragment.class);
    }

    /**
     * The id must belong to a TextView inside the given view, or the cast fails.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Each edit reaches the server and shows on the page when its editor returns. */
    @Test
    public void nicknameIntroAndGenderReachTheServerAndShowOnThePage() throws Exception {
        StandInServer server = TestEnv.server();
        int me = TestEnv.login("13800000501", "Ned");
        UserActivity page = TestEnv.openUserPage();
        View edit = openEditPage(page);
        assertEquals("Ned", text(edit, R.id.tv_nick_name));
        // With no intro set, the field shows the tip string.
        assertEquals(page.getString(R.string.user_edit_profile_intro_null_tip), text(edit, R.id.tv_intro));

        edit.findViewById(R.id.ll_nick_name).performClick();
        TestEnv.waitUntil(() -> TestEnv.screen(page, EditProfileNickNameFragment.class) != null);
        View nick = TestEnv.screen(page, EditProfileNickNameFragment.class);
        ((EditText) nick.findViewById(R.id.et_nick_name)).setText("  ");
        nick.findViewById(R.id.tv_right).performClick(); // an empty name is not saved
        Thread.sleep(800); // save drops a second tap within 800 ms
        // Runs pending main-thread work so that any screen change from the first tap would already
        // have happened.
        ShadowLooper.idleMainLooper();
        assertTrue(nick.isShown());
        ((EditText) nick.findViewById(R.id.et_nick_name)).setText("Nova");
        nick.findViewById(R.id.tv_right).performClick();
        TestEnv.waitUntil(() -> edit.isShown() && "Nova".equals(text(edit, R.id.tv_nick_name)));
        // The server's JSON for the user holds the new nickname.
        assertEquals("Nova", server.self(me).get("nickname").getAsString());

        edit.findViewById(R.id.ll_intro).performClick();
        TestEnv.waitUntil(() -> TestEnv.screen(page, EditProfileIntroFragment.class) != null);
        View intro = TestEnv.screen(page, EditProfileIntroFragment.class);
        ((EditText) intro.findViewById(R.id.et_intro)).setText("Likes long walks");
        // "Likes long walks" is 16 characters, so the counter reads 16 of 26.
        assertEquals("16/26", text(intro, R.id.tv_count_limit));
        intro.findViewById(R.id.tv_right).performClick();
        TestEnv.waitUntil(() -> edit.isShown() && "Likes long walks".equals(text(edit, R.id.tv_intro)));
        assertEquals("Likes long walks", server.self(me).get("intro").getAsString());
        // Once an intro is set, its text uses the item title colour instead of the tip's.
        assertEquals(page.getResources().getColor(R.color.user_edit_profile_item_title),
                ((TextView) edit.findViewById(R.id.tv_intro)).getCurrentTextColor());

        edit.findViewById(R.id.ll_gender).performClick();
        TestEnv.waitUntil(() -> TestEnv.sheet(page) != null);
        TestEnv.sheet(page).findViewById(R.id.tv_select_male).performClick();
        TestEnv.waitUntil(() -> page.getString(R.string.normal_user_male).equals(text(edit, R.id.tv_gender)));
        // Choosing male stores gender 1 on the server.
        assertEquals(1, server.self(me).get("gender").getAsInt());
    }

    /** The PA id is set once; a taken one is refused with the server's message. */
    @Test
    public void paIdIsSetOnceAndATakenOneIsRefused() throws Exception {
        StandInServer server = TestEnv.server();
        int me = TestEnv.login("13800000511", "Pat");
        // The other user's id with "pa" in front is the value refused as taken.
        int other = server.addUser("13800000512", "Pam");
        UserActivity page = TestEnv.openUserPage();
        View edit = openEditPage(page);
        // The edit icon shows while no PA id has been chosen.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ib_edit_pa_id).getVisibility());

        edit.findViewById(R.id.ll_pa_id).performClick();
        TestEnv.waitUntil(() -> TestEnv.screen(page, EditProfilePaIdFragment.class) != null);
        View paId = TestEnv.screen(page, EditProfilePaIdFragment.class);
        ((EditText) paId.findViewById(R.id.et_pa_id)).setText("pa" + other);
        paId.findViewById(R.id.tv_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil(() -> "This PA id is taken".equals(ShadowToast.getTextOfLatestToast()));
        // A refused id keeps the editor open.
        assertTrue(paId.isShown());

        Thread.sleep(800); // save drops a second tap within 800 ms
        ((EditText) paId.findViewById(R.id.et_pa_id)).setText("pat_01");
        paId.findViewById(R.id.tv_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil(() -> edit.isShown() && "pat_01".equals(text(edit, R.id.tv_pa_id)));
        assertEquals("pat_01", server.self(me).get("paid").getAsString());
        // Once the id is set, the edit icon is gone.
        assertEquals(View.GONE, edit.findViewById(R.id.ib_edit_pa_id).getVisibility());
        // Waits past the 800 ms window again, so the next tap on the row is not dropped and the
        // null screen shows that the row no longer opens the editor.
        Thread.sleep(800);
        edit.findViewById(R.id.ll_pa_id).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(TestEnv.screen(page, EditProfilePaIdFragment.class));
    }

    /** The picked picture goes through the storage permission, is compressed and uploaded. */
    @Test
    public void avatarUploadSendsTheCompressedPicture() throws Exception {
        StandInServer server = TestEnv.server();
        int me = TestEnv.login("13800000521", "Ava");
        // A 3000 by 2000 PNG is written under the app's files directory, larger than 1280 on both
        // sides.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/beach.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserActivity page = TestEnv.openUserPage();
        View edit = openEditPage(page);

        edit.findViewById(R.id.sdv_avatar).performClick();
        // The avatar tap first asks for permissions. The case grants what was asked and answers
        // with two grants, which matches a request for two permissions.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(page).getLastRequestedPermission();
        Shadows.shadowOf(page.getApplication()).grantPermissions(asked.requestedPermissions);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The gallery opens with ACTION_PICK only after the grant, and its result is the picture's
        // file Uri.
        ShadowActivity.IntentForResult gallery = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Shadows.shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));

        TestEnv.waitUntil(() -> server.avatar(me) != null);
        byte[] sent = server.avatar(me);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Decoding with inJustDecodeBounds reads only the header, filling outMimeType, outWidth
        // and outHeight without allocating pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(sent, 0, sent.length, size);
        assertEquals("image/jpeg", size.outMimeType);
        // The sent picture must be JPEG and fit within 1280 on both sides, and the failure message
        // shows its actual size.
        assertTrue(size.outWidth + "x" + size.outHeight, size.outWidth <= 1280 && size.outHeight <= 1280);
        // The server's avatar URL for the user ends in .jpg.
        assertTrue(server.self(me).get("avatar_url").getAsString().endsWith(".jpg"));
    }
}
