/*
 * RxJava mapping step that unwraps a BaseModel holding BaseData. A response whose isSuccess is
 * false is thrown as an ApiException with its result code and message, ending the stream with
 * onError; otherwise the inner data is emitted.
 */
package com.renvenia.jiaozie.mvp.network.function;

import com.lordebex.exception.ApiException;
import com.renvenia.jiaozie.info.base.BaseData;
import com.renvenia.jiaozie.info.base.BaseModel;

import io.reactivex.functions.Function;

public class RetrofitDataFunc<T> implements Function<BaseModel<BaseData<T>>, T> {
    @Override
    public T apply(BaseModel<BaseData<T>> filetBaseModel) throws Exception {
        if (!filetBaseModel.isSuccess()) {
            ApiException apiException = new ApiException();
            apiException.setMsg(filetBaseModel.getResultMsg());
            apiException.setExceptiom(filetBaseModel.getResultCode(), filetBaseModel.getResultMsg());
            throw apiException;
        }
        return filetBaseModel.getModel().getData();
    }
}
