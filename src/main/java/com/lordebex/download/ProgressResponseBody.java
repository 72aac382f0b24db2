package com.lordebex.download;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps a download body and reports progress as it is read, on the main thread (the download listeners
 * show it in their views), once for each new percentage. Counts start at startsPoint, the bytes already
 * on disk, so a resumed download reports the whole file.
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final long startsPoint;
    private final ProgressListerer listener;
    private BufferedSource bufferedSource;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int reported = -1;

    public ProgressResponseBody(ResponseBody responseBody, long startsPoint, ProgressListerer listener) {
        this.responseBody = responseBody;
        this.startsPoint = startsPoint;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (listener != null) {
                    final long total = startsPoint + responseBody.contentLength();
                    final long done = startsPoint + totalBytesRead;
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != reported) {
                        reported = progress;
                        main.post(() -> listener.progress(done, total, progress));
                    }
                }
                return bytesRead;
            }
        };
    }

    public interface ProgressListerer {
        void progress(long byteLen, long contentLength, int progress);
    }
}
