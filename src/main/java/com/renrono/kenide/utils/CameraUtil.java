/*
 * Builds and starts the intents for picking a gallery image, taking a photo into a given file and
 * cropping an image into another file, and turns a pick result back into a file path.
 * getOutputMediaFileUri supplies the file URIs that captureImage and cropImage write to. Results
 * come back to the calling activity's onActivityResult under the given request codes.
 */
package com.renrono.kenide.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.renrono.kenide.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Camera, gallery and crop intents of the car photo screens. Output files are plain file URIs.
 */
public class CameraUtil {
    /**
     * getOutputMediaFileUri treats any type other than MEDIA_TYPE_VIDEO as an image.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    public static void pickImageSimple(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A new file in the app's picture (or movie) folder, named by the current time.
     */
    public static Uri getOutputMediaFileUri(Context context, int type) {
        // Uses the app-specific external folder; when that returns null, an "image" or "video"
        // folder under internal files is used instead.
        File dir = context.getExternalFilesDir(type == MEDIA_TYPE_VIDEO ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type == MEDIA_TYPE_VIDEO ? "video" : "image");
        }
        // The folder is created on first use.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The timestamp reaches milliseconds, so two calls within the same second still get
        // different names, such as IMG_ plus the formatted time plus .jpg.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date());
        String name = type == MEDIA_TYPE_VIDEO ? "VID_" + time + ".mp4" : "IMG_" + time + ".jpg";
        // Only the name is chosen here; the file itself is created by whichever app writes to the
        // URI.
        return Uri.fromFile(new File(dir, name));
    }

    public static void captureImage(Activity activity, Uri outputUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera app writes the photo to outputUri instead of returning
        // it in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void cropImage(Activity activity, Uri inputUri, Uri outputUri, int requestCode,
                                 int aspectX, int aspectY, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inputUri, "image/*");
        // Grants the crop app read access to the input and write access to the output.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // aspectX and aspectY fix the ratio of the crop frame, and outputX and outputY the pixel
        // size of the result; for example, 1, 1, 300, 300 gives a square 300×300 image.
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data false, the image stays out of the result intent and is read from
        // outputUri instead.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The file path of the picked image; null when it cannot be resolved.
     */
    public static String parsePickImageResult(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        // A file URI already carries the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Content URIs are resolved through the application context by querying MediaStore's DATA
        // column.
        Context context = MyApplication.getContext();
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every path, and the null check covers a query
        // that returns no cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            // Any failure in the query is printed and falls through to null.
            e.printStackTrace();
        }
        return null;
    }
}
