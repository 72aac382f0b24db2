/*
 * Builds and sends a multipart/form-data POST by hand over HttpURLConnection, carrying text fields
 * and one file. addParam and the addFile variants queue items in one list: fields are inserted at
 * the front and files appended, so every field precedes the files. upload writes the part headers,
 * the first queued file's bytes and the closing boundary, reporting byte progress, then reads the
 * response on HTTP 200. Results reach an optional OnUploadListener: onProgress while writing,
 * onUpload with the body on success, and onFail on a non-200 code or an exception.
 */
package com.gensee.utils.upload;

import android.util.Log;

import com.gensee.utils.GenseeLog;
import com.gensee.utils.StringUtil;
import com.gensee.utils.ThreadPool;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 文件上传的封装, 使用时可以多个文件, 但只会取第一个文件值
 */
public class FileUploader {

    private static final String TAG = "FileUploader";
    private static final int TIME_OUT = 10000; // 超时时间
    private static final String CHARSET = "utf-8"; // 设置编码

    /**
     * One random boundary per instance, shared by every part and by the Content-Type request
     * header.
     */
    String boundary = UUID.randomUUID().toString(); // 边界标识 随机生成
    String prefix = "--", line_end = "\r\n";
    String content_type = "multipart/form-data"; // 内容类型

    private List<UploadItem> items;


    /**
     * Writes one text part: delimiter line, Content-Disposition header, blank line, then the value
     * followed by CRLF.
     */
    private String getStringValue(String key, String val) {
        StringBuffer res = new StringBuffer();
        res.append(prefix);
        res.append(boundary);
        res.append(line_end);
        res.append("Content-Disposition: form-data; name=\"" + key + "\""
                + line_end);
        res.append(line_end);
        res.append(val + line_end);
        return res.toString();
    }

    /**
     * contentType already holds the whole "Content-Type: ..." header line as stored by
     * addImageFile, and null leaves it out. No data follows the blank line here because the file
     * bytes are streamed separately.
     */
    private String getFileValue(String key, String filename, String contentType) {
        StringBuffer res = new StringBuffer();
        res.append(prefix);
        res.append(boundary);
        res.append(line_end);
        res.append("Content-Disposition: form-data; name=\"" + key
                + "\"; filename=\"" + filename + "\"" + line_end);
        if (contentType != null) {
            res.append(contentType + line_end);
        }
        res.append(line_end);
        return res.toString();
    }

    private List<UploadItem> getItems() {
        if (items == null) {
            items = new ArrayList<>(1);
        }
        return items;
    }

    public FileUploader addFile(String key, File f) {
        return addImageFile(key, f, "application/octet-stream; charset=uft-8");
    }

    public FileUploader addImageFile(String key, File f) {
        String[] tmp = f.getName().split("\\.");
        String ext = "png";
        // Only a name with exactly one dot yields its extension: "photo.jpg" gives image/jpg,
        // while "photo" or "a.b.png" fall back to image/png.
        if (tmp != null && 2 == tmp.length) {
            ext = tmp[1];
        }
        return addImageFile(key, f, "image/" + ext);
    }

    public FileUploader addImageFile(String key, File f, String contentType) {
        UploadItem item = new UploadItem();
        item.setName(key);
        item.setValue(f.getAbsolutePath());
        item.setType("FILE_TYPE");
        item.setContentType("Content-Type: " + contentType);
        getItems().add(item);
        return this;
    }

    public FileUploader addParam(String key, String val) {
        UploadItem item = new UploadItem();
        item.setName(key);
        item.setValue(val);
        item.setType("VALUE_TYPE");
        // Inserting at index 0 keeps fields ahead of files; several fields end up in the reverse
        // of the order they were added.
        getItems().add(0, item);
        return this;
    }

    public String upload(final String uploadUrl) {
        return uploadFile(getItems(), uploadUrl);
    }

    public void asynUpload(final String uploadUrl) {
        // Runs on the shared thread pool and drops the returned string, so the outcome arrives
        // only through the listener.
        ThreadPool.getExecutorService().submit(new Runnable() {

            @Override
            public void run() {
                upload(uploadUrl);
            }
        });
    }

    /**
     * android上传文件到服务器
     *
     * @param items
     * @param uploadUrl
     * @return 返回响应的内容
     */
    public String uploadFile(List<UploadItem> items, final String uploadUrl) {
        String result = "";

        String realUrl = getReqUrl(uploadUrl);
        // With nothing queued, no request is made and an empty string is returned.
        if (items == null || 0 >= items.size()) {
            return result;
        }

        try {

            HttpURLConnection conn = (HttpURLConnection) new URL(realUrl)
                    .openConnection();
            conn.setReadTimeout(TIME_OUT);
            conn.setConnectTimeout(TIME_OUT);
            conn.setDoInput(true); // 允许输入流
            conn.setDoOutput(true); // 允许输出流
            conn.setRequestMethod("POST"); // 请求方式
            conn.setRequestProperty("Charset", CHARSET); // 设置编码
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", content_type
                    + ";boundary=" + boundary);
            File uploadFile = null;
            // Only the first FILE_TYPE item supplies file content.
            for (UploadItem item : items) {
                if (item.getType().equals("FILE_TYPE")) {
                    uploadFile = new File(item.getValue());
                    break;
                }
            }
            // A missing file is only logged: no request is made, onFail is not called and the
            // empty result is returned.
            if (uploadFile != null && uploadFile.exists()) {
                Log.i(TAG, "uploadfile start......");
                StringBuffer allData = new StringBuffer();
                long curUploadBytes = 0;
                for (UploadItem item : items) {
                    if (item.getType().equals("VALUE_TYPE")) {
                        allData.append(
                                getStringValue(item.getName(), item.getValue()));
                    } else if (item.getType().equals("FILE_TYPE")) {
                        String fileName = uploadFile.getName();
                        allData.append(getFileValue(item.getName(), fileName,
                                item.getContentType()));
                    }
                }

                // Headers are encoded with the platform default charset, and their byte length,
                // not their character count, goes into Content-Length.
                byte[] allbyte = allData.toString().getBytes();
                byte[] endbyte = line_end.getBytes();
                byte[] enddata = (prefix + boundary + prefix + line_end)
                        .getBytes();


                // Total body size, computed before writing so it can be sent as Content-Length:
                // header bytes plus file size plus the CRLF after the file plus the closing
                // "--boundary--" line.
                long contentLenght = allbyte.length + uploadFile.length()
                        + endbyte.length + enddata.length;
                conn.setRequestProperty("Content-Length", contentLenght + "");
                DataOutputStream dos = new DataOutputStream(
                        conn.getOutputStream());

                dos.write(allbyte);
                curUploadBytes += allbyte.length;
                updateProgress(curUploadBytes, contentLenght);

                InputStream fis = new FileInputStream(uploadFile);
                int length = -1;
                // Streams the file 1 KB at a time, reporting progress after each chunk.
                byte[] buffer = new byte[1024];// 每次读1KB数据,
                while ((length = fis.read(buffer)) != -1) {// 没有数据了返回-1
                    dos.write(buffer, 0, length); // 将缓冲区数据写入输出流
                    curUploadBytes += length;
                    updateProgress(curUploadBytes, contentLenght);

                }

                fis.close();// 关闭数据流
                // This CRLF ends the file data so the closing delimiter starts on its own line.
                dos.write(endbyte);
                curUploadBytes += endbyte.length;
                updateProgress(curUploadBytes, contentLenght);

                dos.write(enddata);// 写上结尾标识
                curUploadBytes += enddata.length;
                // A mismatch, such as the file changing size after it was measured, is only
                // logged; progress is still reported as complete.
                if (contentLenght != curUploadBytes) {
                    GenseeLog.w("it maybe upload error by that contentLenght = " + contentLenght
                            + " curUploadBytes = " + curUploadBytes);
                }
                updateProgress(contentLenght, contentLenght);
                dos.flush();

                int res = conn.getResponseCode(); // 得到响应码
                // Only 200 counts as success; any other code calls onFail and the result stays
                // empty.
                if (res == 200) {
                    InputStream in = null;
                    InputStreamReader isr = null;
                    BufferedReader reader = null;
                    try {
                        in = conn.getInputStream();
                        isr = new InputStreamReader(in);
                        reader = new BufferedReader(isr);
                        StringBuffer dataBuf = new StringBuffer();
                        String line = null;
                        // readLine drops line breaks, so a multi-line response is joined into one
                        // string.
                        while ((line = reader.readLine()) != null) {
                            dataBuf.append(line);
                        }
                        result = dataBuf.toString();
                        if (listener != null) {
                            listener.onUpload(result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failure while reading calls onFail; result stays empty unless the body
                        // was fully read first.
                        uploadFail();
                    } finally {
                        if (reader != null) {
                            reader.close();
                        }
                        if (isr != null) {
                            isr.close();
                        }
                        if (in != null) {
                            in.close();
                        }
                    }
                    GenseeLog.i(TAG, "uploadfile result = " + result);
                    return result;
                } else {
                    GenseeLog.i(TAG, "uploadfile getResponseCode = " + res);
                    uploadFail();
                }

            } else {
                GenseeLog.e(TAG, "uploadfile file is not exist! file:"
                        + uploadFile + ",upload url:" + realUrl);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            GenseeLog.w(TAG, e);
            uploadFail();
        } catch (IOException e) {
            e.printStackTrace();
            GenseeLog.w(TAG, e);
            uploadFail();
        } catch (Exception e) {
            e.printStackTrace();
            GenseeLog.w(TAG, e);
            uploadFail();
        }
        return result;
    }

    /**
     * Forwards byte counts to the listener, if any; both values include headers and the closing
     * boundary as well as the file.
     */
    private void updateProgress(long cur, long all) {
        if (listener != null) {
            listener.onProgress(cur, all);
        }
    }

    private void uploadFail() {
        if (listener != null) {
            listener.onFail();
        }
    }

    public interface OnUploadListener {

        void onProgress(long cur, long all);

        void onUpload(String str);

        void onFail();
    }

    private OnUploadListener listener;

    /**
     * Returns this for chaining; set it before upload so progress and results are delivered.
     */
    public FileUploader setUploadListener(OnUploadListener l) {
        this.listener = l;
        return this;
    }

    protected String getReqUrl(String uploadUrl) {
        // Passes the address through StringUtil.fixScheme before connecting; subclasses can
        // override this to change the request address.
        return StringUtil.fixScheme(uploadUrl);
    }


}
