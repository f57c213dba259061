/*
 * Saves an input stream as a file in one folder and finds, checks or deletes files there by name
 * and extension. prepareFile drives the write: createFileFromStream buffers the whole stream
 * through convertStream, writes it, and reports a path or null. Each name-based helper builds its
 * path from getDirectoryPath, which creates the folder if it is missing.
 */
package com.valvador.networklib.utils;

import android.content.ActivityNotFoundException;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WriteFile {

    /**
     * Used directly as the path prefix, with the name appended without a separator, so it should
     * end in one.
     */
    private String folderName;
    private static final int DEFAULT_BUFFER_SIZE = 4096;

    public WriteFile(String folderName) {

        this.folderName = folderName;
    }

    /**
     * A null path from the writer makes new File throw a NullPointerException, which is caught, so
     * null is returned; a path whose file is missing still comes back as a File. Closing the
     * stream in finally may throw IOException to the caller.
     */
    public File prepareFile(InputStream inputStream, String name, String mExt) throws IOException {
        String mFilePath = createFileFromStream(inputStream, name, mExt);
        File file = null;
        try {
            file = new File(mFilePath);
            if (file.exists()) {
                return file;
            }
        } catch (NullPointerException | ActivityNotFoundException e) {
            LogUtil.e("Error", Log.getStackTraceString(e));
        } catch (Exception e) {
            LogUtil.e("Error", Log.getStackTraceString(e));
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return file;
    }

    private String createFileFromStream(InputStream inputStream, String name, String mExt) {
        String mFilePath = "";
        FileOutputStream outputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            if (inputStream == null) {
                LogUtil.e("File", "inputStream == null");
                return null;
            }
            // For example, folder "quotes/", name "q1" and ext "pdf" give "quotes/q1.pdf".
            mFilePath = getDirectoryPath() + name + "." + mExt;
            outputStream = new FileOutputStream(mFilePath);
            // write the inputStream to the outputStream
            bufferedOutputStream = new BufferedOutputStream(outputStream);
            bufferedOutputStream.write(convertStream(inputStream));
        } catch (IOException e) {
            LogUtil.e("ERROR", "File write failed: " + Log.getStackTraceString(e));
            // Removes a partial file and signals failure with a null path.
            new File(mFilePath).delete();
            mFilePath = null;
        } catch (Exception e) {
            // Other exceptions keep the path, so the caller still gets a File.
            LogUtil.e("ERROR", "File write failed: " + Log.getStackTraceString(e));
        } finally {
            try {
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                // A failed close also discards the file and returns null.
                LogUtil.e("ERROR", Log.getStackTraceString(e));
                if (mFilePath != null) {
                    new File(mFilePath).delete();
                }
                mFilePath = null;
            }
        }
        return mFilePath;
    }

    /**
     * False when the file is absent or deletion fails.
     */
    public boolean deleteFile(String name, String mExt) {
        File mFile = new File(getDirectoryPath() + name + "." + mExt);
        return mFile.exists() && mFile.delete();
    }

    public boolean isFileExists(String name, String ext) {
        File mFile = new File(getDirectoryPath() + name + "." + ext);
        return mFile.exists();
    }

    /**
     * length() is also 0 for a missing file, whose delete then returns false, so false covers both
     * non-empty and missing files.
     */
    public static boolean deleteIfZeroKBFile(File file) {
        boolean status = false;
        if (file.length() == 0) {
            status = file.delete();
        }

        return status;
    }

    /**
     * Returns the absolute path whether or not the file exists; the folder is still created as a
     * side effect.
     */
    public String getFilePath(String name, String ext) {
        File mFile = new File(getDirectoryPath() + name + "." + ext);
        return mFile.getAbsolutePath();
    }

    public String getFilePathIfExists(String name, String ext) {
        String path = null;
        File mFile = new File(getDirectoryPath() + name + "." + ext);
        if (isFileExists(name, ext)) {
            path = mFile.getAbsolutePath();
        }
        return path;
    }

    public File getFile(String name, String ext) {
        File mFile = new File(getDirectoryPath() + name + "." + ext);
        if (mFile.exists()) {
            return mFile;
        }
        return null;
    }

    /**
     * Creates the folder and its parents on each call; a failed mkdirs is ignored and shows up
     * later when a file is opened.
     */
    private String getDirectoryPath() {
        String path = folderName;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * Deletes only plain files directly inside the folder, leaving subfolders and their contents.
     * listFiles gives null on an I/O error, which skips the loop.
     */
    public void deleteDefaultFolderContent() {
        File[] files = new File(getDirectoryPath()).listFiles();
        if (files != null) {
            for (File file : files) {
                LogUtil.i("File Name", file.getName());
                if (!file.isDirectory()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Reads in 4096-byte chunks until read returns -1 and closes the input in finally; an
     * IOException is logged and rethrown wrapped.
     */
    private byte[] convertStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = DEFAULT_BUFFER_SIZE;
        byte[] buffer;
        try {
            buffer = new byte[bufferSize];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            return byteBuffer.toByteArray();
        } catch (IOException e) {

            LogUtil.e("Exception in inputstream", e);

            throw new IOException(e);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }

    }


}
