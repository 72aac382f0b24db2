/*
 * RxJava mapping step for BaseModel responses. When isSuccess is false it throws an ApiException
 * built from the result code and message, turning the stream into an error; otherwise it emits
 * getModel().
 */
package com.renvenia.jiaozie.mvp.network.function;

import com.lordebex.exception.ApiException;
import com.renvenia.jiaozie.info.base.BaseModel;

import io.reactivex.functions.Function;

public class RetrofitFunc<T> implements Function<BaseModel<T>, T> {
    @Override
    public T apply(BaseModel<T> baseModel) throws Exception {

        if (!baseModel.isSuccess()) {
            ApiException apiException = new ApiException();
            apiException.setMsg(baseModel.getResultMsg());
            apiException.setExceptiom(baseModel.getResultCode(), baseModel.getResultMsg());
            throw apiException;
        }

        return baseModel.getModel();
    }
}
