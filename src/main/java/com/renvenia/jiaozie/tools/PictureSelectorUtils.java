/*
 * Opens the PictureSelector camera or image gallery from an Activity, a Fragment or a ready
 * PictureSelector, with Glide as the image engine, and reads back the chosen media. Each public
 * overload creates the selector and funnels into one of two builders. These builders configure the
 * model and call forResult right away, so the picker is already launched when the model is
 * returned. The chosen items come back in the caller's result Intent under the given requestCode
 * and are decoded with getResult.
 */
package com.renvenia.jiaozie.tools;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lordebex.tools.GlideEngine;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectorUtils {

    //-----------------------------------openCamera--------------------------------------
    public static PictureSelectionModel openCamera(Activity activity, int requestCode) {
        return openCamera(PictureSelector.create(activity), requestCode);
    }

    public static PictureSelectionModel openCamera(Fragment fragment, int requestCode) {
        return openCamera(PictureSelector.create(fragment), requestCode);
    }

    public static PictureSelectionModel openCamera(PictureSelector pictureSelector, int requestCode) {
        // Restricted to image MIME types, so the camera captures photos only.
        PictureSelectionModel pictureSelectionModel = pictureSelector.openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine());
        // The screen is launched here, before the model is handed back to the caller.
        pictureSelectionModel.forResult(requestCode);
        return pictureSelectionModel;
    }

    //-----------------------------------openGallery-------------------------------------
    public static PictureSelectionModel openGallery(Activity activity, int requestCode) {
        return openGallery(PictureSelector.create(activity), requestCode);
    }

    public static PictureSelectionModel openGallery(Fragment fragment, int requestCode) {
        return openGallery(PictureSelector.create(fragment), requestCode);
    }

    public static PictureSelectionModel openGallery(PictureSelector pictureSelector, int requestCode) {
        // Uses a default gallery grid of 4 columns.
        return openGallery(pictureSelector, requestCode, 4);
    }


    public static PictureSelectionModel openGallery(Activity activity, int requestCode, int imageSpanCount) {
        return openGallery(PictureSelector.create(activity), requestCode, imageSpanCount);
    }

    public static PictureSelectionModel openGallery(Fragment fragment, int requestCode, int imageSpanCount) {
        return openGallery(PictureSelector.create(fragment), requestCode, imageSpanCount);
    }

    /**
     * Private, so outside callers with a selector in hand use the two-argument overload and its
     * default of 4 columns.
     */
    private static PictureSelectionModel openGallery(PictureSelector pictureSelector, int requestCode, int imageSpanCount) {
        PictureSelectionModel pictureSelectionModel = pictureSelector.openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine());
        // imageSpanCount sets the grid's column count, and isPreviewImage(true) turns on image
        // preview before the result is delivered.
        pictureSelectionModel.imageSpanCount(imageSpanCount)
                .isPreviewImage(true)
        .forResult(requestCode);
        return pictureSelectionModel;
    }
    public static List<LocalMedia> getResult(Intent data) {
        // Pass the Intent received for the matching requestCode; it is decoded into the list of
        // chosen LocalMedia items.
        return PictureSelector.obtainMultipleResult(data);
    }
}
