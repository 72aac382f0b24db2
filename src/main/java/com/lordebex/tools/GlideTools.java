/*
 * Wraps Glide to load network URLs or local files into an ImageView, switching to GIF decoding
 * when the name's suffix is gif. Every load entry point first checks that its Activity, Fragment
 * or Context owner is still usable and returns false (or nothing) instead of starting a request.
 * The with helpers return null for the same cases, and every loader tests for that null.
 * downloadImage hands GIF sources to the matching downloadGif overload and otherwise loads a
 * default drawable. Overloads take either a placeholder resource, with -1 meaning none, or a full
 * RequestOptions; preloadImage and loadPreloadImage share the source-data disk cache.
 */
package com.lordebex.tools;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideTools {

    //是否是gif图片
    public static boolean isGif(String imgUrl) {
        // True when the suffix that FileUtils.getFileSuffix returns equals gif in any letter case,
        // so "a.GIF" and "b.Gif" both take the GIF path.
        return FileUtils.getFileSuffix(imgUrl).equalsIgnoreCase("gif");
    }

    //获取RequestManager，页面已销毁或正在关闭时返回null
    public static RequestManager with(Activity activity) {
        // Both flags are checked because isFinishing is already true after finish() but before
        // onDestroy. Glide.with rejects a destroyed Activity with an exception, so this turns that
        // case into a null the callers test.
        if(!activity.isDestroyed() && !activity.isFinishing()){
            return Glide.with(activity);
        }
        return null;
    }
    //获取RequestManager，fragment未添加时返回null
    public static RequestManager with(Fragment fragment) {
        // A fragment that is not added has no host activity for Glide to bind the request's
        // lifecycle to.
        if (!fragment.isAdded()) {
            return null;
        }
        return Glide.with(fragment);
    }
    //获取RequestManager，context为空或页面已销毁时返回null
    public static RequestManager with(Context context) {
        if(context == null){
            return null;
        }else{
            // Only an Activity is checked for state. Other contexts, such as the application
            // context, go straight to Glide.with.
            if(context instanceof Activity){
                Activity activity = (Activity) context;
                if(activity.isDestroyed() || activity.isFinishing()){
                    return null;
                }
            }
        }
        return Glide.with(context);
    }
    
    //======================================自动检测是否是GiF 网络、activity、url================================
    public static boolean downloadImage(Activity activity,String uri, ImageView img) {
        // -1 is the sentinel for "no placeholder" in every placeImg overload below.
        return downloadImage(activity,uri,img,-1);
    }
    public static boolean downloadImage(Activity activity,String uri, ImageView img,@DrawableRes int placeImg) {
        // The GIF test runs before any owner check, so GIF URLs rely on downloadGif's own checks.
        if (isGif(uri)) {
            return downloadGif(activity,uri, img,placeImg);
        }else {
            // Returns false before touching the view, so a closing page's ImageView is left
            // unchanged.
            if(activity.isDestroyed() || activity.isFinishing()){
                return false;
            }
            // The placeholder is shown at once, before Glide starts. An empty uri then returns
            // false and leaves the placeholder in place. With no placeholder (-1), an empty uri is
            // still passed to Glide.
            if (placeImg != -1) {
                img.setImageResource(placeImg);
                if(TextUtils.isEmpty(uri)){
                    return false;
                }
            }
            // with(activity) repeats the state check, so the null test still guards the request.
            RequestManager requestManager = with(activity);
            if(requestManager == null){
                return false;
            }
            if(placeImg != -1){
                // The placeholder is also given to Glide so it stays shown while the load runs.
                RequestBuilder requestBuilder = requestManager.load(uri).placeholder(placeImg);
                requestBuilder.into(img);
            }else {
                requestManager.load(uri).into(img);
            }
            // True only means the request was handed to Glide. The load finishes asynchronously,
            // and a failed load does not change this result.
            return true;
        }
    }
    /**
     * With RequestOptions there is no empty-uri check; the placeholder, error image and caching
     * all come from the options.
     */
    public static boolean downloadImage(Activity activity, String uri, ImageView img, @NonNull RequestOptions options) {
        if (isGif(uri)) {
            return downloadGif(activity,uri, img,options);
        }else {
            if(activity.isDestroyed() || activity.isFinishing()){
                return false;
            }
            RequestManager requestManager = with(activity);
            if(requestManager == null){
                return false;
            }
            // apply after load layers the caller's options over the request's defaults.
            requestManager.load(uri).apply(options).into(img);
            return true;
        }
    }
    //自动检测是否是GiF 网络、fragment、url
    public static boolean downloadImage(Fragment fragment,String uri, ImageView img) {
        // Same flow as the Activity overloads, with fragment.isAdded() as the owner check.
        return downloadImage(fragment,uri,img,-1);
    }
    public static boolean downloadImage(Fragment fragment,String uri, ImageView img,@DrawableRes int placeImg) {
        if (isGif(uri)) {
            return downloadGif(fragment,uri, img,placeImg);
        }else {
            // A detached fragment returns false before the placeholder is set.
            if (!fragment.isAdded()) {
                return false;
            }
            if (placeImg != -1) {
                img.setImageResource(placeImg);
                if(TextUtils.isEmpty(uri)){
                    return false;
                }
            }
            RequestManager requestManager = with(fragment);
            if(requestManager == null){
                return false;
            }
            if(placeImg != -1){
                RequestBuilder requestBuilder = requestManager.load(uri).placeholder(placeImg);
                requestBuilder.into(img);
            }else {
                requestManager.load(uri).into(img);
            }
            return true;
        }
    }
    /**
     * The options variant for fragments skips the placeholder step and hands everything to the
     * options.
     */
    public static boolean downloadImage(Fragment fragment, String uri, ImageView img, @NonNull RequestOptions options) {
        if (isGif(uri)) {
            return downloadGif(fragment,uri, img,options);
        }else {
            if (!fragment.isAdded()) {
                return false;
            }
            RequestManager requestManager = with(fragment);
            if(requestManager == null){
                return false;
            }
            requestManager.load(uri).apply(options).into(img);
            return true;
        }
    }
    //自动检测是否是GiF 网络、context、url
    public static boolean downloadImage(Context context,String uri, ImageView img) {
        // Context overloads accept null and return false for it instead of throwing.
        return downloadImage(context, uri, img, -1);
    }
    public static boolean downloadImage(Context context,String uri, ImageView img,@DrawableRes int placeImg) {
        if (isGif(uri)) {
            return downloadGif(context,uri, img,placeImg);
        }else {
            // A null context, or an Activity that is destroyed or finishing, stops the load. Any
            // other context passes.
            if (context == null) {
                return false;
            } else {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isDestroyed() || activity.isFinishing()){
                        return false;
                    }
                }
            }
            // Same placeholder-then-empty-uri rule as the Activity overload.
            if (placeImg != -1) {
                img.setImageResource(placeImg);
                if(TextUtils.isEmpty(uri)){
                    return false;
                }
            }
            RequestManager requestManager = with(context);
            if(requestManager == null){
                return false;
            }
            if(placeImg != -1){
                RequestBuilder requestBuilder = requestManager.load(uri).placeholder(placeImg);
                requestBuilder.into(img);
            }else {
                requestManager.load(uri).into(img);
            }
            return true;
        }
    }
    /**
     * The options variant for contexts runs the same null and Activity checks, then applies the
     * options.
     */
    public static boolean downloadImage(Context context,String uri, ImageView img,  @NonNull RequestOptions options) {
        if (isGif(uri)) {
            return downloadGif(context,uri, img,options);
        }else {
            if (context == null) {
                return false;
            } else {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        return false;
                    }
                }
            }
            RequestManager requestManager = with(context);
            if(requestManager == null){
                return false;
            }
            requestManager.load(uri).apply(options).into(img);
            return true;
        }
    }
    //==============下载 本地图片===============
    //自动检测是否是GiF 本地文件、activity
    public static boolean downloadImage(Activity activity,File file, ImageView img) {
        // The File overloads mirror the URL ones, with file.exists() in place of the empty-uri
        // test.
        return downloadImage(activity,file,img,-1);
    }
    public static boolean downloadImage(Activity activity, File file, ImageView img,@DrawableRes int placeImg) {
        // file.getName() runs before any check, so file must not be null. Only the file name is
        // tested for gif, not its directories.
        if (isGif(file.getName())) {
            return downloadGif(activity,file, img,placeImg);
        }else {
            if(activity.isDestroyed() || activity.isFinishing()){
                return false;
            }
            if (placeImg != -1) {
                img.setImageResource(placeImg);
                // The existence check only runs when a placeholder was given. Without one, a
                // missing file is still passed to Glide.
                if(!file.exists()){
                    return false;
                }
            }
            RequestManager requestManager = with(activity);
            if(requestManager == null){
                return false;
            }
            if(placeImg != -1){
                RequestBuilder requestBuilder = requestManager.load(file).placeholder(placeImg);
                requestBuilder.into(img);
            }else {
                requestManager.load(file).into(img);
            }
            return true;
        }
    }
    /**
     * A missing file is not checked here; Glide receives the file as is.
     */
    public static boolean downloadImage(Activity activity,File file, ImageView img, @NonNull RequestOptions options) {
        if (isGif(file.getName())) {
            return downloadGif(activity,file, img,options);
        }else {
            if(activity.isDestroyed() || activity.isFinishing()){
                return false;
            }
            RequestManager requestManager = with(activity);
            if(requestManager == null){
                return false;
            }
            requestManager.load(file).apply(options).into(img);
            return true;
        }
    }
    //自动检测是否是GiF 本地文件、fragment
    public static boolean downloadImage(Fragment fragment,File file, ImageView img) {
        return downloadImage(fragment,file,img,-1);
    }
    /**
     * Fragment version of the File loader; it returns false if the fragment is not added.
     */
    public static boolean downloadImage(Fragment fragment, File file, ImageView img,@DrawableRes int placeImg) {
        if (isGif(file.getName())) {
            return downloadGif(fragment,file, img,placeImg);
        }else {
            if (!fragment.isAdded()) {
                return false;
            }
            if (placeImg != -1) {
                img.setImageResource(placeImg);
                if(!file.exists()){
                    return false;
                }
            }
            RequestManager requestManager = with(fragment);
            if(requestManager == null){
                return false;
            }
            if(placeImg != -1){
                RequestBuilder requestBuilder = requestManager.load(file).placeholder(placeImg);
                requestBuilder.into(img);
            }else {
                requestManager.load(file).into(img);
            }
            return true;
        }
    }
    /**
     * Fragment options variant for files; no existence check.
     */
    public static boolean downloadImage(Fragment fragment,File file, ImageView img,  @NonNull RequestOptions options) {
        if (isGif(file.getName())) {
            return downloadGif(fragment,file, img,options);
        }else {
            if (!fragment.isAdded()) {
                return false;
            }
            RequestManager requestManager = with(fragment);
            if(requestManager == null){
                return false;
            }
            requestManager.load(file).apply(options).into(img);
            return true;
        }
    }
    //自动检测是否是GiF 本地文件、context
    public static boolean downloadImage(Context context,File file, ImageView img) {
        return downloadImage(context,file,img,-1);
    }
    /**
     * Context version of the File loader, with the same null and Activity checks as the URL form.
     */
    public static boolean downloadImage(Context context,File file, ImageView img,@DrawableRes int placeImg) {
        if (isGif(file.getName())) {
            return downloadGif(context,file, img,placeImg);
        }else {
            if (context == null) {
                return false;
            } else {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isDestroyed() || activity.isFinishing()){
                        return false;
                    }
                }
            }
            if (placeImg != -1) {
                img.setImageResource(placeImg);
                // A missing file leaves the placeholder shown and returns false.
                if(!file.exists()){
                    return false;
                }
            }
            RequestManager requestManager = with(context);
            if(requestManager == null){
                return false;
            }
            if(placeImg != -1){
                RequestBuilder requestBuilder = requestManager.load(file).placeholder(placeImg);
                requestBuilder.into(img);
            }else {
                requestManager.load(file).into(img);
            }
            return true;
        }
    }
    /**
     * Context options variant for files; the options alone decide placeholder and caching.
     */
    public static boolean downloadImage(Context context,File file, ImageView img,  @NonNull RequestOptions options) {
        if (isGif(file.getName())) {
            return downloadGif(context,file, img,options);
        }else {
            if (context == null) {
                return false;
            } else {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        return false;
                    }
                }
            }
            RequestManager requestManager = with(context);
            if(requestManager == null){
                return false;
            }
            requestManager.load(file).apply(options).into(img);
            return true;
        }
    }

    //==============预加载图片===============
    public static void preloadImage(Context context, String url, RequestListener listener) {
        RequestManager requestManager = with(context);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(listener)
                .preload();
    }

    /**
     * Pairs with preloadImage: the same URL and DiskCacheStrategy.DATA let this load use the bytes
     * already cached.
     */
    public static void loadPreloadImage(Context context, String url, ImageView iv) {
        RequestManager requestManager = with(context);
        if (requestManager == null) {
            return;
        }
        // GIFs use asGif so the cached bytes decode as an animation rather than a still frame.
        if (isGif(url)) {
            requestManager
                    .asGif()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(iv);
        } else {
            requestManager
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(iv);
        }
    }

    //======================================gif================================
//==============下载 网络图片===============
    //下载gif、网络、activity、url
    public static boolean downloadGif(Activity activity, String uri, ImageView img) {
        // Forces GIF decoding whatever the suffix; -1 again means no placeholder.
        return downloadGif(activity, uri, img, -1);
    }
    public static boolean downloadGif(Activity activity, String uri, ImageView img,@DrawableRes int placeImg) {
        // Unlike downloadImage, the owner check here comes first, since no suffix test precedes
        // it.
        if(activity.isDestroyed() || activity.isFinishing()){
            return false;
        }
        if (placeImg != -1) {
            img.setImageResource(placeImg);
            if(TextUtils.isEmpty(uri)){
                return false;
            }
        }
        RequestManager requestManager = with(activity);
        if(requestManager == null){
            return false;
        }
        if(placeImg != -1){
            // asGif makes Glide decode the source as an animated GIF; the placeholder shows until
            // the first frame is ready.
            RequestBuilder requestBuilder = requestManager.asGif().load(uri).placeholder(placeImg);
            requestBuilder.into(img);
        }else {
            requestManager.asGif().load(uri).into(img);
        }
        return true;
    }
    /**
     * The options variant combines asGif with the caller's options and has no empty-uri check.
     */
    public static boolean downloadGif(Activity activity, String uri, ImageView img, @NonNull RequestOptions options) {
        if(activity.isDestroyed() || activity.isFinishing()){
            return false;
        }
        RequestManager requestManager = with(activity);
        if(requestManager == null){
            return false;
        }
        requestManager.asGif().load(uri).apply(options).into(img);
        return true;
    }
    //下载gif、网络、fragment、url
    public static boolean downloadGif(Fragment fragment, String uri, ImageView img) {
        // Fragment GIF loader; it stops when the fragment is not added.
        return downloadGif(fragment, uri, img, -1);
    }
    public static boolean downloadGif(Fragment fragment, String uri, ImageView img,@DrawableRes int placeImg) {
        if (!fragment.isAdded()) {
            return false;
        }
        if (placeImg != -1) {
            img.setImageResource(placeImg);
            if(TextUtils.isEmpty(uri)){
                return false;
            }
        }
        RequestManager requestManager = with(fragment);
        if(requestManager == null){
            return false;
        }
        if(placeImg != -1){
            RequestBuilder requestBuilder = requestManager.asGif().load(uri).placeholder(placeImg);
            requestBuilder.into(img);
        }else {
            requestManager.asGif().load(uri).into(img);
        }
        return true;
    }
    /**
     * Fragment GIF options variant.
     */
    public static boolean downloadGif(Fragment fragment, String uri, ImageView img, @NonNull RequestOptions options) {
        if (!fragment.isAdded()) {
            return false;
        }
        RequestManager requestManager = with(fragment);
        if(requestManager == null){
            return false;
        }
        requestManager.asGif().load(uri).apply(options).into(img);
        return true;
    }
    //下载gif、网络、context、url
    public static boolean downloadGif(Context context, String uri, ImageView img) {
        // Context GIF loader; it accepts null and returns false.
        return downloadGif(context, uri, img, -1);
    }
    public static boolean downloadGif(Context context, String uri, ImageView img,@DrawableRes int placeImg) {
        if (context == null) {
            return false;
        } else {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return false;
                }
            }
        }
        // The placeholder is set before the empty-uri test, so an empty uri still shows it.
        if (placeImg != -1) {
            img.setImageResource(placeImg);
            if(TextUtils.isEmpty(uri)){
                return false;
            }
        }
        RequestManager requestManager = with(context);
        if(requestManager == null){
            return false;
        }
        if(placeImg != -1){
            RequestBuilder requestBuilder = requestManager.asGif().load(uri).placeholder(placeImg);
            requestBuilder.into(img);
        }else {
            requestManager.asGif().load(uri).into(img);
        }
        return true;
    }
    /**
     * Context GIF options variant, with the same null and Activity checks.
     */
    public static boolean downloadGif(Context context,String uri, ImageView img, @NonNull RequestOptions options) {
        if (context == null) {
            return false;
        } else {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return false;
                }
            }
        }
        RequestManager requestManager = with(context);
        if(requestManager == null){
            return false;
        }
        requestManager.asGif().load(uri).apply(options).into(img);
        return true;
    }
    //==============下载 本地图片===============
    //下载gif、本地文件、activity
    public static boolean downloadGif(Activity activity, File file, ImageView img) {
        // The file-based GIF loaders mirror the URL ones, with file.exists() gating only the
        // placeholder branch.
        return downloadGif(activity, file, img, -1);
    }
    public static boolean downloadGif(Activity activity, File file, ImageView img,@DrawableRes int placeImg) {
        if(activity.isDestroyed() || activity.isFinishing()){
            return false;
        }
        if (placeImg != -1) {
            img.setImageResource(placeImg);
            // Returns false for a missing file while leaving the placeholder visible.
            if(!file.exists()){
                return false;
            }
        }
        RequestManager requestManager = with(activity);
        if(requestManager == null){
            return false;
        }
        if(placeImg != -1){
            RequestBuilder requestBuilder = requestManager.asGif().load(file).placeholder(placeImg);
            requestBuilder.into(img);
        }else {
            requestManager.asGif().load(file).into(img);
        }
        return true;
    }
    /**
     * Activity GIF options variant for files; no existence check.
     */
    public static boolean downloadGif(Activity activity, File file, ImageView img, @NonNull RequestOptions options) {
        if(activity.isDestroyed() || activity.isFinishing()){
            return false;
        }
        RequestManager requestManager = with(activity);
        if(requestManager == null){
            return false;
        }
        requestManager.asGif().load(file).apply(options).into(img);
        return true;
    }
    //下载gif、本地文件、fragment
    public static boolean downloadGif(Fragment fragment, File file, ImageView img) {
        return downloadGif(fragment, file, img, -1);
    }
    /**
     * Fragment GIF loader for files.
     */
    public static boolean downloadGif(Fragment fragment, File file, ImageView img,@DrawableRes int placeImg) {
        if (!fragment.isAdded()) {
            return false;
        }
        if (placeImg != -1) {
            img.setImageResource(placeImg);
            if(!file.exists()){
                return false;
            }
        }
        RequestManager requestManager = with(fragment);
        if(requestManager == null){
            return false;
        }
        if(placeImg != -1){
            RequestBuilder requestBuilder = requestManager.asGif().load(file).placeholder(placeImg);
            requestBuilder.into(img);
        }else {
            requestManager.asGif().load(file).into(img);
        }
        return true;
    }
    /**
     * Fragment GIF options variant for files.
     */
    public static boolean downloadGif(Fragment fragment, File file, ImageView img, @NonNull RequestOptions options) {
        if (!fragment.isAdded()) {
            return false;
        }
        RequestManager requestManager = with(fragment);
        if(requestManager == null){
            return false;
        }
        requestManager.asGif().load(file).apply(options).into(img);
        return true;
    }
    //下载gif、本地文件、context
    public static boolean downloadGif(Context context, File file, ImageView img) {
        return downloadGif(context, file, img, -1);
    }
    /**
     * Context GIF loader for files, with the null and Activity checks first.
     */
    public static boolean downloadGif(Context context, File file, ImageView img,@DrawableRes int placeImg) {
        if (context == null) {
            return false;
        } else {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return false;
                }
            }
        }
        if (placeImg != -1) {
            img.setImageResource(placeImg);
            if(!file.exists()){
                return false;
            }
        }
        RequestManager requestManager = with(context);
        if(requestManager == null){
            return false;
        }
        if(placeImg != -1){
            RequestBuilder requestBuilder = requestManager.asGif().load(file).placeholder(placeImg);
            requestBuilder.into(img);
        }else {
            requestManager.asGif().load(file).into(img);
        }
        return true;
    }
    /**
     * Context GIF options variant for files.
     */
    public static boolean downloadGif(Context context,File file, ImageView img, @NonNull RequestOptions options) {
        if (context == null) {
            return false;
        } else {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return false;
                }
            }
        }
        RequestManager requestManager = with(context);
        if(requestManager == null){
            return false;
        }
        requestManager.asGif().load(file).apply(options).into(img);
        return true;
    }

}
