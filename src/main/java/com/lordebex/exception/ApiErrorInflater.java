/*
 * Turns any Throwable into an ApiException that holds a code string and a Chinese message for
 * display, and logs the result. The branches are tested in order and the first instanceof match
 * wins. ApiException is therefore checked before RuntimeException, its superclass. msg starts as
 * e.toString() in every case except an incoming ApiException, which is returned as it is.
 */
package com.lordebex.exception;

import android.net.ParseException;

import com.lordebex.tools.LogManager;
import com.google.gson.JsonParseException;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 描    述：与底层服务器交互产生的异常 用retrofit与服务器交互的接口采用统一错误返回给UI层处理
 */
public class ApiErrorInflater {

    /*****未知*****/
    private static final int UNKNOWN_ERROR = 976;
    /**
     * These local codes lie between 976 and 986. The HttpException branch reports the server's
     * HTTP status instead, such as 404.
     */
    private static final int ILLEGAL_ARGUMENT_ERROR = 977;//非法参数异常，把程序运行崩溃的异常捕获，程序不崩溃
    private static final int INNER_FILE_NOT_FOUND_ERROR = 978;//文件未找到错误(程序自身错误)
    private static final int INNER_JSON_PARSE_ERROR = 979;//解析错误 (json解析异常)
    private static final int INSIDE_ERROR = 980;//内部错误 (一般都是运行时异常)

    /******HTTP错误码******/
    private static final int HTTP_TIMEOUT_ERROR= 984;//请求超时
    private static final int HTTP_UNKNOWN_HOST_ERROR = 985;//断网
    private static final int HTTP_CONNECTION_ERROR = 986;//断网

    /*****中文描述*****/
    private static final String INNER_ERROR_MSG = "内部错误";
    private static final String HTTP_ERROR_MSG = "请检查您的网络连接";//网络错误
    private static final String JSON_PARSE = "解析错误";
    private static final String FILE_NOT_FOUND = "文件未找到";
    private static final String SCOKET_TIME_OUT = "请求超时，稍后重试";
    private static final String ILLEGAL_ARGUMENT = "非法参数异常";

    public static ApiException getError(Throwable e){
        ApiException apiException = new ApiException();
        apiException.setMsg(e.toString());
        // ConnectException and UnknownHostException share the network message but keep the
        // separate codes 986 and 985.
        if (e instanceof ConnectException){
            apiException.setExceptiom(HTTP_CONNECTION_ERROR, HTTP_ERROR_MSG);
        }else if (e instanceof UnknownHostException){
            apiException.setExceptiom(HTTP_UNKNOWN_HOST_ERROR, HTTP_ERROR_MSG);
        }else if (e instanceof SocketTimeoutException){
            apiException.setExceptiom(HTTP_TIMEOUT_ERROR, SCOKET_TIME_OUT);
        }else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException){
            apiException.setExceptiom(INNER_JSON_PARSE_ERROR, JSON_PARSE);//json解析异常
        }else if (e instanceof FileNotFoundException){
            apiException.setExceptiom(INNER_FILE_NOT_FOUND_ERROR, FILE_NOT_FOUND);//程序自身错误
        }else if (e instanceof IllegalArgumentException){
            apiException.setExceptiom(ILLEGAL_ARGUMENT_ERROR, ILLEGAL_ARGUMENT);//非法参数异常，把程序运行崩溃的异常捕获，程序不崩溃
        }else if (e instanceof HttpException){
            HttpException httpException = (HttpException) e;
            apiException.setExceptiom(httpException.code(),httpException.message());
        } else if (e instanceof  ApiException){
            // The ApiException built above, with msg set to e.toString(), is discarded here.
            apiException = (ApiException) e;
        }else if (e instanceof RuntimeException){
            //运行时异常 就报程序内部错误
            apiException.setExceptiom(INSIDE_ERROR, INNER_ERROR_MSG);
        }else {
            // Checked exceptions that match no branch, such as a plain IOException, get 976 and
            // their toString() as the display text.
            apiException.setExceptiom(UNKNOWN_ERROR,e.toString());
        }

        // The log uses msg, the technical text, rather than zhMsg. For example: "ErrorCode:986
        // ，java.net.ConnectException: …".
        String msg = "ErrorCode:"+apiException.getCode()+" ，"+apiException.getMsg();
        LogManager.e("异常类信息: " + msg);
        return apiException;
    }
}
