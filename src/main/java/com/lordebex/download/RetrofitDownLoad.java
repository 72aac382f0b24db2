/*
 * Queues file downloads and runs them one at a time over OkHttp. Each download resumes from
 * whatever is already in the target file, and its progress, success and failure go out to the
 * listeners registered for that URL. downLoad(path, url) checks its arguments and appends an entry
 * to the queue. The private downLoad() starts the head entry only when nothing is running, and
 * startdownLoad sends a Range request and writes the response into the file. success and fail move
 * onto the Android main thread, clear isLoading, notify and drop that URL's listeners, remove the
 * queue head and start the next entry. The maps, queue and flag all live on the shared singleton
 * and are used from OkHttp callback threads as well as the main thread.
 */
package com.lordebex.download;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.lordebex.exception.ApiErrorInflater;
import com.lordebex.tools.FileUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描    述： 下载工具类
 */
public class RetrofitDownLoad {

    /**
     * Lazily created single instance, so every caller shares one queue, one listener map and one
     * loading flag.
     */
    private static RetrofitDownLoad retrofit;

    private RetrofitDownLoad(){

    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test, made under the
     * class lock, stops two first callers racing here from each building an instance.
     */
    public static RetrofitDownLoad getInstance(){
        if (retrofit == null){
            synchronized (RetrofitDownLoad.class){
                if (retrofit == null){
                    retrofit = new RetrofitDownLoad();
                }
            }
        }
        return retrofit;
    }

    /**
     * 是否下载中
     */
    private boolean isLoading = false;
    /**
     * 当前正在下载的任务
     */
    private HashMap<String,Call> callHashMap = new HashMap<>();
    /**
     * 接口注册
     */
    private Map<String,ArrayList<DownloadCallListener>> callMap = new HashMap<>();
    /**
     * 下载队列
     */
    private List<RetrofitDownLoadInfo> downLoadQueue = new ArrayList<>();

    /**
     * Several listeners may share one URL, and each of them gets every callback. An empty URL
     * returns at once without storing the listener, and the listener's url field is overwritten
     * with this URL.
     */
    public RetrofitDownLoad addDownloadCallListener(final String url, DownloadCallListener callListener){

        if(TextUtils.isEmpty(url)){
            return this;
        }

        ArrayList<DownloadCallListener> callList = callMap.get(url);
        // The first registration for a URL creates the list, and put then stores it; later
        // registrations put the same list back.
        if (null == callList){
            callList = new ArrayList<>();
        }
        callListener.url = url;
        callList.add(callListener);
        callMap.put(url,callList);
        return this;
    }

    /**
     * 下载文件
     * @param path 保存地址
     * @param url 下载地址
     */
    public RetrofitDownLoad downLoad(String path,String url){
        // Bad arguments go through reject, which notifies listeners but leaves the queue and
        // isLoading untouched, because nothing was queued.
        if (TextUtils.isEmpty(path)){
            reject(url,"保存地址不能为空");
            return this;
        }

        if (TextUtils.isEmpty(url)){
            reject(url,"下载地址不能为空");
            return this;
        }

        // This is only a prefix test, so URLs starting with "https" also pass.
        if(!url.startsWith("http")){
            reject(url,"下载地址不以http开头");
            return this;
        }

        // The entry is appended even while another download runs. In that case downLoad() returns
        // early, and the entry waits until success or fail removes the head and calls downLoad()
        // again.
        downLoadQueue.add(new RetrofitDownLoadInfo(path,url));
        try {
            downLoad();
        } catch (Exception e) {
            // Errors thrown while starting are reported here. For example, a malformed URL makes
            // Request.Builder.url throw IllegalArgumentException, which ApiErrorInflater turns
            // into code 977. fail then clears isLoading and drops the head entry.
            fail(url,ApiErrorInflater.getError(e).getZhMsg());
            e.printStackTrace();
        }

        return this;
    }

    /**
     * isLoading stays true until success or fail resets it on the main thread, so this path keeps
     * at most one request in flight.
     */
    private  void downLoad() throws Exception{

        if (downLoadQueue.size() == 0)
            return;
        if (isLoading){
            return;
        }
        isLoading = true;
        // The entry stays at index 0 while it downloads, so that success or fail can remove it
        // afterwards.
        RetrofitDownLoadInfo retrofitDownLoadInfo = downLoadQueue.get(0);
        String url = retrofitDownLoadInfo.getUrl();
        String path = retrofitDownLoadInfo.getPath();
        startdownLoad(path,url);

    }

    /**
     * 开始下载
     */
    private void startdownLoad(final String path, final String url) throws Exception{

        // The target is prepared before its existing length is measured, because that length
        // becomes the Range start.
        FileUtils.newFile(path);
        //获取已经下载的长度
        final File file = new File(path);
        // The resume offset is what is already on disk. For example, with 1000 bytes present the
        // header is "bytes=1000-"; a 206 answer is written from offset 1000.
        final long startsPoint = FileUtils.getDirSize(file);
        //开始下载 最后一个参数RANGE后面跟着“=”，和起始坐标
        Request request = new Request.Builder()
                .url(url)
                .header("RANGE", "bytes=" + startsPoint + "-").build();

        // A new client is built for each download, so its network interceptor captures this
        // download's url and startsPoint.
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                //设置拦截器抓取网络请求的进度
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response originalResponse = chain.proceed(chain.request());
                        // The body is wrapped so that reading it reports progress. The count
                        // starts at startsPoint only for a 206, so a full 200 body counts from
                        // zero instead of adding bytes that are about to be overwritten.
                        return originalResponse.newBuilder()
                                .body(new ProgressResponseBody(originalResponse.body(),
                            originalResponse.code() == 206 ? startsPoint : 0, new ProgressResponseBody.ProgressListerer() {
                                    @Override
                            public void progress(long byteLen, long contentLength, int progress) {
                                // ProgressResponseBody calls this on the main thread, where the
                                // listeners update their views.
                                downProgress(url,byteLen,contentLength,progress);
                            }
                        })).build();
                    }
                }).build();

        // The call is stored by URL so that stop(url) can cancel it. A cancelled enqueued call
        // ends in onFailure, which leads to fail.
        final Call call = client.newCall(request);
        callHashMap.put(url,call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(url,ApiErrorInflater.getError(e).getZhMsg());
            }

            @Override
            public void onResponse(Call call, Response response) {

                InputStream is = null;
                BufferedInputStream bufferedInputStream = null;
                RandomAccessFile randomAccessFile = null;
                // Data is copied in 2048-byte chunks until read returns -1 at the end of the
                // stream.
                byte[] buff = new byte[2048];
                int len = 0;
                try {
                    // A non-2xx status becomes an IOException so it takes the same path as a
                    // network error. For example, a 416 answer to a Range that starts past the end
                    // of the file reaches listeners as code 976 with the text
                    // "java.io.IOException: HTTP 416".
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    bufferedInputStream = new BufferedInputStream(is);
                    // Mode "rwd" writes every chunk's content synchronously to the storage device.
                    randomAccessFile = new RandomAccessFile(path, "rwd");
                    // A 206 answer continues after the bytes already present; any other answer
                    // carries the whole file, which replaces what is on disk.
                    long offset = response.code() == 206 ? startsPoint : 0;
                    randomAccessFile.setLength(offset);
                    randomAccessFile.seek(offset);
                    while ((len = bufferedInputStream.read(buff)) != -1) {
                        randomAccessFile.write(buff, 0, len);
                    }
                    // success is posted only after the stream has been read to the end; the
                    // streams are closed afterwards in finally.
                    success(url,path);
                } catch (Exception e) {
                    fail(url,ApiErrorInflater.getError(e).getZhMsg());
                    e.printStackTrace();
                }finally {
                    try {
                        if (is != null)
                            is.close();
                        if (bufferedInputStream != null)
                            bufferedInputStream.close();
                        if (randomAccessFile != null)
                            randomAccessFile.close();
                    } catch (Exception e) {
                        fail(url,ApiErrorInflater.getError(e).getZhMsg());
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * 停止下载
     * @param url 下载地址
     */
    public void stop(String url){
        // This only cancels the call. The queue entry, the listeners and isLoading are cleared
        // once the cancelled call reaches onFailure and then fail. A URL with no stored call, such
        // as one that already succeeded, does nothing.
        Call call = callHashMap.get(url);
        if (null != call){
            if (!call.isCanceled()){
                call.cancel();
            }
        }
    }

    /**
     * 下载进度
     * @param progress 当前下载的进度
     */
    private void downProgress(String url,final long byteLen,final long contentLength,final int progress){
        // Listeners are looked up again on every update, so one added during a download receives
        // the remaining progress.
        ArrayList<DownloadCallListener> callList = callMap.get(url);
        if(null != callList && callList.size() > 0){
            for (int i = 0; i < callList.size(); i++) {
                callList.get(i).download(byteLen,contentLength,progress);
            }
        }
    }

    /**
     * 成功
     */
    @SuppressLint("CheckResult")
    private void success(final String url,final String path){
        // The call is dropped on the callback thread before listeners are notified, so from here
        // stop(url) finds nothing to cancel.
        callHashMap.put(url,null);
        callHashMap.remove(url);
        // Observable.just(1) serves only to run the following block on the main thread, where
        // listeners, the queue and isLoading are handled.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        isLoading = false;
                        ArrayList<DownloadCallListener> callList = callMap.get(url);
                        if(null != callList && callList.size() > 0){
                            for (int i = 0; i < callList.size(); i++) {
                                callList.get(i).success(path);
                            }
                            // Listeners are removed after they are notified, so each registration
                            // fires at most once. A later download of the same URL needs new
                            // registrations.
                            if (callMap != null){
                                callMap.put(url,null);
                                callMap.remove(url);
                            }
                        }
                        // isLoading was cleared first, so the downLoad() call below does not
                        // return early and can start the next entry.
                        downLoadQueue.remove(0);
                        downLoad();//下载完成后 下载下一个剩余的
                    }
                });

    }

    /**
     * 失败
     */
    @SuppressLint("CheckResult")
    private void fail(final String url,final String msg){
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public  void accept(Integer integer) throws Exception {
                        // The cleanup matches success, except that listeners receive msg and
                        // callHashMap keeps this URL's call.
                        isLoading = false;
                        ArrayList<DownloadCallListener> callList = callMap.get(url);
                        if(null != callList && callList.size() > 0){
                            for (int i = 0; i < callList.size(); i++) {
                                callList.get(i).fail(msg);
                            }
                            if (callMap != null){
                                callMap.put(url,null);
                                callMap.remove(url);
                            }
                        }

                        // The size check keeps remove(0) from throwing on an empty queue.
                        if (downLoadQueue.size() > 0)
                        downLoadQueue.remove(0);
                        downLoad();//下载失败后 下载下一个剩余的
                    }
                });
    }

    /**
     * 参数错误，只通知监听，不影响下载队列
     */
    @SuppressLint("CheckResult")
    private void reject(final String url,final String msg){
        // Unlike fail, this leaves isLoading and the queue alone. With an empty or null url no
        // list is found, because addDownloadCallListener never stores one under an empty key, so
        // nothing is notified.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        ArrayList<DownloadCallListener> callList = callMap.get(url);
                        if(null != callList && callList.size() > 0){
                            for (int i = 0; i < callList.size(); i++) {
                                callList.get(i).fail(msg);
                            }
                            callMap.remove(url);
                        }
                    }
                });
    }

    /**
     * 获取下载长度
     */
    private long getContentLength(String downloadUrl) {
        Request request = new Request.Builder().url(downloadUrl).build();
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .build();
            // execute() blocks the calling thread until the response headers arrive.
            Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                // contentLength() is -1 when the server sends no length. A non-2xx answer or an
                // IOException gives 0.
                long contentLength = response.body().contentLength();
                response.close();
                return contentLength;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A queue entry pairing the target path with its URL. The getters return "" for null fields.
     */
    class RetrofitDownLoadInfo{
        /**
         * 保存地址
         */
        String path;
        /**
         * 下载地址
         */
        String url;

        public RetrofitDownLoadInfo(String path,String url){
            this.path = path;
            this.url = url;
        }

        public String getPath() {
            return path == null ? "" : path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
