/*
 * An error that carries a code string, a technical msg and a display zhMsg, and whose getters
 * return "" instead of null. setExceptiom sets code and zhMsg but leaves msg, which lets
 * ApiErrorInflater keep e.toString() there. The int overload stores the code as a decimal string,
 * and the two-argument constructor uses msg for both texts.
 */
package com.lordebex.exception;

/**
 * 描    述： 统一错误
 */
public class ApiException extends RuntimeException {

    /**
     * 错误代码
     */
    private String code;
    /**
     * 错误提示
     */
    private String msg;

    /**
     * 中文错误描述
     */
    private String zhMsg;

    public ApiException() {
    }

    public ApiException(String code, String msg){
        this.code = code;
        this.msg = msg;
        this.zhMsg = msg;
    }

    public ApiException(String code, String msg, String zhMsg){
        this.code = code;
        this.msg = msg;
        this.zhMsg = zhMsg;
    }

    public void setExceptiom(String code,String zhMsg){
        this.code = code;
        this.zhMsg = zhMsg;
    }

    public void setExceptiom(int code,String zhMsg){
        this.code = String.valueOf(code);
        this.zhMsg = zhMsg;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getZhMsg() {
        return zhMsg == null ? "" : zhMsg;
    }

    public void setZhMsg(String zhMsg) {
        this.zhMsg = zhMsg;
    }
}
