/*
 * Drives the new-message composer through a photo capture under Robolectric with native graphics,
 * so real bitmaps are encoded and decoded. takePhoto stands in for the camera: it writes an
 * 800x600 JPEG with a chosen EXIF orientation at the path the composer asked for, then delivers
 * RESULT_OK. assertQuarters samples four points to tell which colour ended up where. The first
 * test follows one photo from the preview through the queued record and the local message to the
 * chat row and its enlarge dialog; the others cover storage that cannot be written and a half
 * turn.
 */
package com.dramebex.lcp.messenger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.dramebex.lcp.messenger.db.DBGetters;
import com.dramebex.lcp.messenger.db.pojo.MessageModelDB;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The composer's photo: camera request, EXIF turn, sending and showing it in the chat. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CreateNewMessagePhotoTest.DecodingMedia.class)
public class CreateNewMessagePhotoTest extends AppTest {

    /**
     * Decodes the picture behind the Uri as Android does (before ImageDecoder: a plain
     * BitmapFactory decode, EXIF left to the app); Robolectric's own shadow gives a blank 100x100.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The stream is closed even when decoding throws; decodeStream returns null rather
            // than throwing for data it cannot read, so an unreadable file reaches the caller as a
            // null bitmap.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Presses the photo button and answers as the camera does: an 800x600 JPEG at the asked path,
     * left half red, right half blue, with the given EXIF orientation. Gives the file.
     */
    private static File takePhoto(Activity composer, int orientation) throws Exception {
        // Robolectric records the capture request instead of launching a camera, and
        // getNextStartedActivityForResult takes that record off the queue.
        composer.findViewById(R.id.photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(composer).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // receiveResult below replays this same intent, and Robolectric finds the request code
        // from it, so the result comes back to the composer with code 1.
        assertEquals(1, camera.requestCode);
        // The composer reads the picture back from the output Uri, so the fake photo has to be
        // written exactly there; the Uri's path is used directly as a filesystem path.
        File file = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // Only x 400 to 800 is painted blue, so the unturned picture is red on the left and blue
        // on the right, and the rotation can be read off from where the colours land.
        new Canvas(picture).drawRect(400, 0, 800, 600, blue);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // At quality 95 the two flat colours stay close to pure red and blue after
            // compression, well inside assertQuarters' thresholds of above 180 and below 80.
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The orientation tag is added after compression because Bitmap.compress writes no EXIF;
        // saveAttributes rewrites the file in place.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        // An empty result Intent is enough, as with a camera that was given EXTRA_OUTPUT: the
        // picture can only be reached through the file at the requested path.
        shadowOf(composer).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        return file;
    }

    /**
     * Expects a BitmapDrawable; any other drawable throws ClassCastException, and an ImageView
     * with no drawable throws NullPointerException.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** A 600x800 picture whose quarters (top left, top right, bottom left, bottom right) are as given. */
    private static void assertQuarters(String expected, Bitmap picture) {
        // The size is checked first, so a photo left at 800x600 fails here before any colour is
        // compared.
        assertEquals(600, picture.getWidth());
        assertEquals(800, picture.getHeight());
        StringBuilder seen = new StringBuilder();
        // These are the centres of the four 300x400 quarters, far from the middle lines, so JPEG
        // blur and scaling at the colour edge cannot reach them.
        for (int[] p : new int[][]{{150, 200}, {450, 200}, {150, 600}, {450, 600}}) {
            int c = picture.getPixel(p[0], p[1]);
            // Each sample becomes 'R', 'B' or '?'; for example a ROTATE_90 photo has red on top,
            // so the two upper samples give R, the lower two give B, and the result is "RRBB".
            seen.append(Color.red(c) > 180 && Color.blue(c) < 80 ? 'R' : Color.blue(c) > 180 && Color.red(c) < 80 ? 'B' : '?');
        }
        assertEquals(expected, seen.toString());
    }

    @Test
    public void photoIsTurnedRightSentWithTheMessageAndEnlargedInTheChat() throws Exception {
        // A logged-in user is needed here because this test goes on to send and store the message;
        // the other tests only exercise the capture.
        login("alice", "alice123");
        CreateNewMessageActivity composer = Robolectric.buildActivity(CreateNewMessageActivity.class).setup().get();
        // ROTATE_90 means the stored pixels must be turned 90 degrees clockwise to stand upright,
        // which makes the 800x600 picture 600x800.
        File file = takePhoto(composer, ExifInterface.ORIENTATION_ROTATE_90);
        // Turned right: the left (red) half is now on top.
        assertQuarters("RRBB", shown(composer.findViewById(R.id.photo)));
        // The camera's file is expected to be gone once the composer has read the picture.
        assertFalse(file.exists());

        // Blank message text keeps the composer open and queues nothing, even with a photo
        // attached.
        assertFalse(CreateNewMessageActivityTest.send(composer, "Pump", "Bob Jones", " ").isFinishing());
        assertTrue(DBGetters.getAllUnSyncedSavedRecords().isEmpty());
        assertTrue(CreateNewMessageActivityTest.send(composer, "Pump", "Bob Jones", "See the photo").isFinishing());

        // The first unsynced record's data is JSON holding a messages array; the photo travels
        // inside its first message.
        JsonObject sent = new Gson().fromJson(DBGetters.getAllUnSyncedSavedRecords().get(0).getData(), JsonObject.class)
                .getAsJsonArray("messages").get(0).getAsJsonObject();
        assertTrue(sent.get("imagePresent").getAsBoolean());
        // Gson maps the JSON array of numbers to byte[]. Decoding these bytes must give the turned
        // picture, so the rotation is applied to the photo that is stored and sent, not only to
        // the preview.
        byte[] photo = new Gson().fromJson(sent.get("photo"), byte[].class);
        assertQuarters("RRBB", BitmapFactory.decodeByteArray(photo, 0, photo.length));
        // The local message for the new file must hold exactly the bytes that were queued for the
        // server.
        String fileId = DBGetters.getAllFiles().get(0).getFile_id();
        MessageModelDB local = DBGetters.getLatestMessage(fileId);
        assertTrue(local.isPhotoPresent());
        assertArrayEquals(photo, local.getPhoto());

        ChatViewActivity chat = open(ChatViewActivity.class, new Intent(app, ChatViewActivity.class).putExtra("fileId", fileId));
        // getView is called on the adapter directly to build row 0 without laying out the list.
        ImageView attachment = chat.chatListView.getAdapter().getView(0, null, chat.chatListView).findViewById(R.id.attachment);
        assertQuarters("RRBB", shown(attachment));
        // The tap should open a dialog with the full image; ShadowDialog.getLatestDialog finds it
        // without a window manager.
        attachment.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertQuarters("RRBB", shown(dialog.findViewById(R.id.originalImage)));
    }

    /** Storage that is not there: the public folders lie under a path that is no folder. */
    @Implements(Environment.class)
    public static class NoStorage extends ShadowEnvironment {
        /**
         * /dev/null is a device file, not a folder, so any folder or file made under it fails to
         * be created.
         */
        @Implementation
        protected static File getExternalStoragePublicDirectory(String type) {
            return new File("/dev/null", type);
        }
    }

    @Test
    @Config(shadows = NoStorage.class)
    public void withoutStorageTheComposerOpensAndSaysNoPhotoCanBeTaken() {
        CreateNewMessageActivity composer = Robolectric.buildActivity(CreateNewMessageActivity.class).setup().get();
        composer.findViewById(R.id.photo).performClick();
        // No camera is started when there is nowhere to put the picture; the toast checked next
        // tells the user instead.
        assertNull(shadowOf(composer).getNextStartedActivityForResult());
        assertEquals("Photo cannot be taken now!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upsideDownPhotoIsTurnedBack() throws Exception {
        CreateNewMessageActivity composer = Robolectric.buildActivity(CreateNewMessageActivity.class).setup().get();
        // A half turn moves red from the left half to the right, so a missed rotation would read
        // "RBRB" instead of "BRBR".
        takePhoto(composer, ExifInterface.ORIENTATION_ROTATE_180);
        // Turned half round, then stretched to 600x800: blue left, red right.
        assertQuarters("BRBR", shown(composer.findViewById(R.id.photo)));
    }
}
