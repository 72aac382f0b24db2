/*
 * Wraps an OkHttp request body so uploads report progress. writeTo sends the wrapped body's bytes
 * through a counting forwarding sink. After each write, that sink gives an optional listener the
 * byte count and a 0–100 percentage, tagged with the path or name given at construction. Content
 * type and length come straight from the wrapped body.
 */
package com.renvenia.jiaozie.mvp.network.body;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {
    private final UploadProgressListeners progressListeners;
    private final RequestBody requestBody;
    private BufferedSink bufferedSink;
    private String path;

    /**
     * Listeners receive the file's absolute path, and the body is typed multipart/form-data.
     */
    public ProgressRequestBody(File file, UploadProgressListeners progressListeners) {
        this(RequestBody.create(MediaType.parse("multipart/form-data"), file), file.getAbsolutePath(), progressListeners);
    }

    public ProgressRequestBody(String fileName, byte[] result, UploadProgressListeners progressListeners) {
        this(RequestBody.create(MediaType.parse("multipart/form-data"), result), fileName, progressListeners);
    }

    /**
     * The listener may be null; bytes are still counted, but nothing is reported.
     */
    public ProgressRequestBody(RequestBody requestBody, String path, UploadProgressListeners progressListeners) {
        this.path = path;
        this.requestBody = requestBody;
        this.progressListeners = progressListeners;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A fresh counting sink wraps each sink passed in. The final flush pushes any buffered
        // bytes through it, so the last counts are reported.
        bufferedSink = Okio.buffer(sink(sink));
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0L;
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                if (contentLength == 0) {
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                // Example: 2,500 of 10,000 bytes gives 25; the result is then clamped to the range
                // 0–100.
                int progress = (int) (bytesWritten * 100L / contentLength);
                if (progress >= 100) {
                    progress = 100;
                }
                if (progress <= 0) {
                    progress = 0;
                }
                if (progressListeners != null) {
                    progressListeners.onUploadProgress(path, bytesWritten, contentLength, bytesWritten == contentLength);
                    progressListeners.onUploadProgress(path, progress);
                }
            }
        };
    }
}
