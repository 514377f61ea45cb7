package com.dorsavio.general;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Class to handle some basic file manipulations.
 */
public class General_Files {

    /**
     * Method to create a temp file for an image upload.
     *
     * @param file_type file extension (.jpeg etc.) of the file
     * @return the created file
     * @throws IOException if file cannot be created
     */
    public static File createImageFile(String file_type) throws IOException {

        // The second-resolution timestamp keeps names apart between uploads; createTempFile also
        // adds its own random part, so two calls in the same second do not collide.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = simpleDate.format(new Date());
        String prepend = "twm_upload_";
        // The app's external pictures directory needs no storage permission; if it is null,
        // createTempFile falls back to the system temp directory.
        File directory = General_Context.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        return File.createTempFile(prepend + timeStamp, file_type, directory);

    }

    /**
     * The extension of a picked file's display name, dot included ("IMG_1.png" gives ".png"), or
     * "" for a name without a dot.
     */
    public static String getExtension(String displayName) {
        int dotIndex = displayName.lastIndexOf(".");
        return dotIndex >= 0 ? displayName.substring(dotIndex) : "";
    }

    /**
     * Method to create a File to be used for saving a picture from camera.
     *
     * @return created file
     */
    public static File createCameraFile(){
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = simpleDate.format(new Date());

        String imageFileName = "twm_camera_"+timeStamp;
        File storageDir = General_Context.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // Two calls within the same second give the same path, so an earlier photo of that second
        // would be overwritten.
        return new File(storageDir + File.separator + imageFileName+ ".jpeg");
    }

    /**
     * Copies given {@link InputStream} to {@link OutputStream}.
     *
     * @param in InputStream to be read
     * @param out OutputStream to be written
     * @throws IOException if reading or writing files went wrong
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException{
        int bytesRead;
        int BUFFER_SIZE = 1024;
        byte[] buffer = new byte[BUFFER_SIZE];

        // Only the bytes actually read are written; the streams are neither flushed nor closed
        // here, so the caller has to do that.
        while ((bytesRead = in.read(buffer)) != -1) {
            out.write(buffer, 0, bytesRead);
        }
    }
}
