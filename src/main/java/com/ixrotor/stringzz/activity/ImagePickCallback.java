/*
 * Receives images picked on one of five screens and hands them to that screen, with kind choosing
 * which BaseActivity subclass the activity is cast to; a mismatched pair throws ClassCastException
 * on the first pick. Every branch appends all picked images to that screen's list, but only the
 * first image is acted on. It is shown in the profile form, uploaded to the chat, stored as an
 * attachment, or recompressed and uploaded as a profile or note photo. Errors from the picker are
 * only printed.
 */
package com.ixrotor.stringzz.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.util.AppUtils;

import media.PickedImage;
import picker.PickerCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class ImagePickCallback extends PickerCallback {

    /**
     * Fixed at construction: 0 is profile edit, 1 chat, 2 command detail, 3 user photos, and any
     * other value the notes photos screen.
     */
    public final int kind;

    public final BaseActivity activity;

    public ImagePickCallback(BaseActivity baseActivity, int kind) {
        super();
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override // picker.PickerCallback
    public final void onError(Throwable error) {
        // Every kind handles a picker error the same way, by printing the stack trace.
        switch (this.kind) {
            case 0:
                error.printStackTrace();
                break;
            case 1:
                error.printStackTrace();
                break;
            case 2:
                error.printStackTrace();
                break;
            case 3:
                error.printStackTrace();
                break;
            default:
                error.printStackTrace();
                break;
        }
    }

    @Override // picker.PickerCallback
    public final void onImagesPicked(PickedImage[] images) {

        File absoluteFile;
        switch (this.kind) {
            case 0:
                UpdateProfileActivity profileActivity = (UpdateProfileActivity) this.activity;
                int length = images.length;
                int index = 0;
                while (index < length) {
                    PickedImage image = images[index];
                    image.file.toString();
                    index++;
                }
                // The whole array is appended, so repeated picks accumulate in photoList. An empty
                // array adds nothing and leaves photoPath as it was.
                profileActivity.photoList.addAll(Arrays.asList(images));
                if (images.length > 0) {
                    // A non-null photoPath makes UpdateProfileCallback kind 0 follow a successful
                    // profile save with updateAvatar for this file.
                    profileActivity.photoPath = images[0].file.getAbsolutePath();
                    Glide.with(profileActivity).load(profileActivity.photoPath).centerCrop().into(profileActivity.ivProfile);
                }
                break;
            case 1:
                ChatActivity chatActivity = (ChatActivity) this.activity;
                int length3 = images.length;
                for (int i = 0; i < length3; i = i + 1) {
                    PickedImage image3 = images[i];
                    image3.file.toString();
                }
                chatActivity.selectedPhotos.addAll(Arrays.asList(images));
                if (images.length > 0) {
                    // Only the first picked image is uploaded. ChatResponseCallback kind 5 then
                    // sends the returned URL as a chat message.
                    absoluteFile = images[0].file.getAbsoluteFile();
                    String absolutePath = absoluteFile.getAbsolutePath();
                    // The file goes as part "file"; without a connection APIManager offers the
                    // retry of addMediaToChat.
                    chatActivity.apiManager.addMediaToChat(absolutePath, new ChatResponseCallback(chatActivity, 5));
                }
                break;
            case 2:
                CommandDetailActivity commandActivity = (CommandDetailActivity) this.activity;
                int length2 = images.length;
                // The outer while(true) runs once, because the break after the UI update always
                // leaves it.
                while (true) {
                    int index2 = 0;
                    while (index2 < length2) {
                        PickedImage image2 = images[index2];
                        image2.file.toString();
                        index2++;
                    }
                    commandActivity.photoList.addAll(Arrays.asList(images));
                    if (images.length > 0) {
                        // attachmentKey holds the local path of the first image.
                        // ScreenUpdateRunnable kind 3 is posted to the UI thread afterwards, even
                        // when the pick was empty.
                        commandActivity.attachmentKey = images[0].file.getAbsolutePath();
                    }
                    commandActivity.runOnUiThread(new ScreenUpdateRunnable(commandActivity, 3));
                    break;
                }
                break;
            case 3:
                UserPhotosActivity photosActivity = (UserPhotosActivity) this.activity;
                int length4 = images.length;
                while (true) {
                    int index4 = 0;
                    while (index4 < length4) {
                        PickedImage image4 = images[index4];
                        image4.file.toString();
                        index4++;
                    }
                    photosActivity.photoList.addAll(Arrays.asList(images));
                    // An empty pick stops here after adding nothing, so no file is written and
                    // nothing is uploaded.
                    if (images.length == 0) {
                        break;
                    }
                    absoluteFile = images[0].file.getAbsoluteFile();
                    StringBuilder sb = new StringBuilder("compressed_image.");
                    sb.append(AppUtils.getFileExtension(absoluteFile));
                    // The name is fixed apart from the extension taken from the original, so each
                    // pick with the same extension writes to, and replaces, the same file in the
                    // app's private files directory.
                    File compressedFile = new File(photosActivity.getFilesDir(), sb.toString());
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        Bitmap scaledBitmap = BitmapFactory.decodeFile(absoluteFile.getAbsolutePath(), options);
                        // decodeFile returns null for a file it cannot decode. The break leaves
                        // the loop with no upload and no message.
                        if (scaledBitmap == null) {
                            break;
                        }
                        FileOutputStream out = new FileOutputStream(compressedFile);
                        try {
                            // Quality 60 of 100 re-encodes the image as JPEG whatever its original
                            // format. The finally block closes the stream even if compress or
                            // flush throws.
                            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
                            out.flush();
                        } finally {
                            out.close();
                        }
                        // cameraRequested is read only after compression succeeds: the camera view
                        // sets the upload as the profile photo, the others add it to the photos.
                        boolean cameraRequested = photosActivity.cameraRequested;
                        String absolutePath2 = compressedFile.getAbsolutePath();
                        if (cameraRequested) {
                            // Both uploads send the compressed copy, not the picked file. They
                            // report to ActivityCallback with kind 2 for the avatar and kind 4 for
                            // an added photo.
                            photosActivity.apiManager.updateAvatar(absolutePath2, new ActivityCallback(photosActivity, 2));
                        } else {
                            photosActivity.apiManager.addPhotoToProfile(absolutePath2, new ActivityCallback(photosActivity, 4));
                        }
                    } catch (final IOException exc) {
                        exc.printStackTrace();
                    }
                    break;
                }
                break;
            default:
                UserPhotosForNotesActivity notesActivity = (UserPhotosForNotesActivity) this.activity;
                int length5 = images.length;
                for (int i3 = 0; i3 < length5; i3 = i3 + 1) {
                    PickedImage image5 = images[i3];
                    image5.file.toString();
                }
                notesActivity.photoList.addAll(Arrays.asList(images));
                if (images.length == 0) {
                    break;
                }
                // Same flow as kind 3, except that the photo is added to the note about
                // profileUser, whose photos come back to the ResponseHandler's notes branch.
                absoluteFile = images[0].file.getAbsoluteFile();
                StringBuilder sb2 = new StringBuilder("compressed_image.");
                sb2.append(AppUtils.getFileExtension(absoluteFile));
                File compressedFile2 = new File(notesActivity.getFilesDir(), sb2.toString());
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap scaledBitmap = BitmapFactory.decodeFile(absoluteFile.getAbsolutePath(), options);
                    // An undecodable file breaks out of the switch directly here, since this
                    // branch has no surrounding loop.
                    if (scaledBitmap == null) {
                        break;
                    }
                    FileOutputStream out = new FileOutputStream(compressedFile2);
                    try {
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                    String absolutePath3 = compressedFile2.getAbsolutePath();
                    // profileUser must be non-null when a pick completes, or getId throws
                    // NullPointerException before any upload, after the compressed file has
                    // already been written.
                    notesActivity.apiManager.addNotePhoto(notesActivity.profileUser.getId(), absolutePath3, new ResponseHandler(notesActivity, 27));
                } catch (final IOException exc) {
                    exc.printStackTrace();
                }
                break;
        }
    }
}
